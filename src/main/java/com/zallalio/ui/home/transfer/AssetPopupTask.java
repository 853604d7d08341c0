/*
 * Builds and shows a bottom sheet listing the assets to pick as the transfer's outgoing or
 * incoming side. Nothing happens while the fragment's loadingDialog is showing, so repeated runs
 * cannot stack sheets. Otherwise that field is replaced by a new dialog with its close button,
 * title and asset list wired up. The list is filled from the given pairs, and the sheet is shown
 * over the fragment root. The pick listener receives the fragment, the audit status and the out/in
 * flag, so a pick is handled with the same context the sheet was opened with.
 */
package com.zallalio.ui.home.transfer;

import app.account.AccountAuditStatus;
import app.adapter.AssetAdapter2;
import app.util.AmountFormat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.widgets.LoadView;

import java.util.ArrayList;
import java.util.List;

public final class AssetPopupTask implements Runnable {
    public final TransferFragment fragment;

    /**
     * When true, the sheet uses the outgoing-asset title; when false, it uses the incoming-asset
     * title.
     */
    public final boolean outAsset;
    public final AccountAuditStatus assetType;
    /**
     * This is an untyped list whose elements are added to the adapter as they are.
     */
    public final List pairs;

    public AssetPopupTask(TransferFragment fragment, boolean outAsset, AccountAuditStatus assetType, List pairs) {
        this.fragment = fragment;
        this.outAsset = outAsset;
        this.assetType = assetType;
        this.pairs = pairs;
    }

    @Override
    public final void run() {
        // A null or hidden dialog lets a new sheet be built. A visible one makes this run a no-op.
        if (fragment.loadingDialog == null || !fragment.loadingDialog.isShowing()) {
            androidx.appcompat.widget.b0_2 binding = androidx.appcompat.widget.b0_2.j(fragment.getLayoutInflater());
            fragment.loadingDialog = new BottomDialog(fragment.activity, (LinearLayout) binding.a, (LinearLayout) binding.d);
            ((ImageView) binding.b).setOnClickListener(new TransferClickListener(fragment, 6));
            int titleString = outAsset ? R.string.title_select_out_asset : R.string.title_select_in_asset;
            ((TextView) binding.f).setText(titleString);
            AssetAdapter2 adapter = new AssetAdapter2(fragment.activity, new com.bumptech.glide.manager.AssetPickListener(fragment, assetType,outAsset));
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            RecyclerView recyclerView = (RecyclerView) binding.e;
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            adapter.approxPrefix = AmountFormat.getCurrencySymbol();
            // The item list is created when absent and cleared when present, so the adapter ends
            // up holding exactly the given pairs.
            if (adapter.items == null) {
                adapter.items = new ArrayList<>();
            } else {
                adapter.items.clear();
            }
            // The audit status is handed to the adapter before items are added.
            adapter.state = assetType;
            adapter.items.addAll(pairs);
            // An empty list switches the sheet to its no-data view, but the sheet is still shown.
            if (pairs.isEmpty()) {
                ((LoadView) binding.c).showNoData();
            }
            fragment.loadingDialog.show(fragment.binding.root);
        }
    }
}
