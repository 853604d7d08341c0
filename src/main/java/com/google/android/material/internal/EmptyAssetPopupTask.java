package com.google.android.material.internal;

import com.zallalio.ui.home.transfer.AssetPopupTask;
import com.zallalio.ui.home.transfer.TransferFragment;

import java.util.ArrayList;

/**
 * UI step of the transfer screen, chosen by kind. Kind 1 follows a failed load of the assets for
 * the asset popup: the popup of that side (outAsset true for the outgoing one) opens with no
 * assets, so it shows its no-data view.
 */
public final class EmptyAssetPopupTask implements Runnable {
    public final int kind;
    public final TransferFragment fragment;
    public final boolean outAsset;

    public EmptyAssetPopupTask(TransferFragment fragment, boolean outAsset, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.outAsset = outAsset;
    }

    @Override
    public final void run() {
        new AssetPopupTask(fragment, outAsset, null, new ArrayList()).run();
    }
}
