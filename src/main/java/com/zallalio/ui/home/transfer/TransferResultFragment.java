/*
 * Shows the screen seen after a transfer is submitted. initData reads an optional "type" flag from
 * the arguments, and createView checks each required child before building the binding. initView
 * sets the success title, attaches three click listeners and reveals the outside-tips text only
 * when the flag is true.
 */
package com.zallalio.ui.home.transfer;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.coordinatorlayout.widget.h_2;

import com.zallalio.base.BaseFragment;
import com.zallalio.wallet.R;

public class TransferResultFragment extends BaseFragment {
    /**
     * Stays false when there are no arguments or no "type" key.
     */
    public boolean showOutsideTips = false;
    public h_2 binding;


    @Override
    public final void initData() {
        // containsKey guards the lookup, so a missing key keeps the default rather than changing
        // it.
        if (getArguments() != null && getArguments().containsKey("type")) {
            showOutsideTips = getArguments().getBoolean("type", false);
        }
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_transfer_result, null, false);
        // Each required child is looked up in turn; the first missing one ends up in the exception.
        int id = R.id.btn_ok;
        lookup:
        {
            Button btnOk = (Button) ViewBindings.findChildViewById(view, id);
            if (btnOk == null) break lookup;

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView == null) break lookup;
            i0_2 header = i0_2.b(headerView);

            id = R.id.img_state;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;

            id = R.id.tv_fiat_outside_tips;
            TextView tvFiatOutsideTips = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFiatOutsideTips == null) break lookup;

            id = R.id.tv_lab;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break lookup;

            id = R.id.tv_record;
            TextView tvRecord = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvRecord == null) break lookup;

            id = R.id.tv_tips;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break lookup;

            // The layout root must be a LinearLayout or this cast throws.
            LinearLayout root = (LinearLayout) view;
            binding = new h_2(root, btnOk, header, tvFiatOutsideTips, tvRecord);
            return root;
        }
        // The message names the first child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initView(View rootView) {
        // The returned controller is not kept, but the call throws if no NavController is attached
        // above the view.
        androidx.navigation.Navigation.findNavController(rootView);
        ((TextView) ((i0_2) binding.b).f_2).setText(R.string.title_submit_success);
        ((RelativeLayout) ((i0_2) binding.b).b).setOnClickListener(new ResultClickListener(this, 0));
        // This only ever shows the view; when the flag is false, the visibility from the layout
        // stays in place.
        if (showOutsideTips) {
            ((TextView) binding.c).setVisibility(View.VISIBLE);
        }
        ((TextView) binding.d).setOnClickListener(new ResultClickListener(this, 1));
        ((Button) binding.a).setOnClickListener(new ResultClickListener(this, 2));
    }
}
