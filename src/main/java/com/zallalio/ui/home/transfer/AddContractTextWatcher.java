/*
 * Reacts to text edits in AddContractActivity by action code. Code 0 shows the current length
 * against 20, and any other code hides the TextView that AddContractRunnable shows.
 */
package com.zallalio.ui.home.transfer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import app.locale.TextWatcherAdapter;
import bindings.FragmentIdOneInterestsBinding;

public final class AddContractTextWatcher extends TextWatcherAdapter {
    public final int action;
    public final AddContractActivity activity;

    public AddContractTextWatcher(AddContractActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        AddContractActivity activity = this.activity;
        switch (action) {
            // Shows the length, not a remaining count, so typing 7 characters gives "7/20";
            // nothing in this method limits the input to 20.
            case 0: {
                ((TextView) ((FragmentIdOneInterestsBinding) activity.binding.fourth).ninth).setText(s.length() + "/20");
                break;
            }
            default: {
                ((TextView) ((b0_2) activity.binding.sixth).f).setVisibility(View.GONE);
                break;
            }
        }
    }
}
