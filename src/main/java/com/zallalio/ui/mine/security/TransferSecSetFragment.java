/*
 * Builds a settings screen with a header and two SwitchCompat controls. createView inflates the
 * layout and wraps the header and both switches in a BitStreamDecoder binding. initView titles the
 * header, forces one switch on, and sets the other from the current user's Google 2FA flag. It
 * then attaches click listeners, giving the NavController to the 2FA listener. initView reads
 * binding, so createView must succeed first.
 */
package com.zallalio.ui.mine.security;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.NavController;

import androidx.navigation.Navigation;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseFragment;
import com.zallalio.wallet.R;

import listeners.TransferSecSetClickListener;
import listeners.TransferSecSetSwitchListener;

import app.popup.BitStreamDecoder;

public class TransferSecSetFragment extends BaseFragment {

    /**
     * Null until createView succeeds; its fields bits, decodedBitStream and result are what
     * initView works with.
     */
    public BitStreamDecoder binding;

    /**
     * No arguments are read; everything shown comes from the layout and the current user info.
     */
    @Override
    public final void initData() {

    }

    @Override
    public final View createView() {
        // Inflated with no parent; the root is cast to LinearLayout, so any other root type throws
        // ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.fragment_transfer_sec_set, null, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            i0_2 header = i0_2.b(headerView);
            id = R.id.sc_email;
            SwitchCompat scEmail = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sc_email);
            if (scEmail != null) {
                id = R.id.sc_google;
                SwitchCompat scGoogle = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sc_google);
                if (scGoogle != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new BitStreamDecoder(root, header, scEmail, scGoogle);
                    return root;
                }
            }
        }
        // id names the last view looked up, which is the one that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initView(View view) {
        // Resolved from the passed view; the navigation library throws IllegalStateException if no
        // NavController is attached above it.
        NavController controller = Navigation.findNavController(view);

        ((TextView) ((i0_2) binding.bits).f_2).setText(R.string.title_withdrawal_set);
        ((RelativeLayout) ((i0_2) binding.bits).b).setOnClickListener(new TransferSecSetClickListener(this,0));
        ((SwitchCompat) binding.decodedBitStream).setChecked(true);
        ((SwitchCompat) binding.decodedBitStream).setOnClickListener(new TransferSecSetClickListener(this,1));

        // Read once; the switch and the listener both get this snapshot, so a later change to the
        // user's binding is not reflected until initView runs again.
        boolean google_is_bind = Zallalio.app().getUserInfo().isBindGoogle2fa();

        ((SwitchCompat) binding.result).setChecked(google_is_bind);
        ((SwitchCompat) binding.result).setOnClickListener(new TransferSecSetSwitchListener(this, google_is_bind,controller));
    }

}
