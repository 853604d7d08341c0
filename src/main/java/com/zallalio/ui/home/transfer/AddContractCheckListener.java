package com.zallalio.ui.home.transfer;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.b0_2;

import holder.MinePersonalBinding;

/**
 * Actions 0/1 show or hide the chain section's extra field, 2/3 do the same in the platform
 * section, and 4 or above switch the mode. Only checking acts; unchecking is ignored, so each pair
 * relies on its partner's check.
 */
public final class AddContractCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final AddContractActivity activity;

    public AddContractCheckListener(AddContractActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final AddContractActivity activity = this.activity;
        switch (action) {
            case 0: {
                if (isChecked) {
                    ((EditText) ((MinePersonalBinding) activity.binding.chainLayout).second).setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                if (isChecked) {
                    ((EditText) ((MinePersonalBinding) activity.binding.chainLayout).second).setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                if (isChecked) {
                    ((EditText) ((b0_2) activity.binding.platformLayout).b).setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: {
                if (isChecked) {
                    ((EditText) ((b0_2) activity.binding.platformLayout).b).setVisibility(View.GONE);
                }
                break;
            }
            case 4: {
                if (isChecked) {
                    activity.platformMode = true;
                    activity.updateVisibility();
                }
                break;
            }
            default: {
                if (isChecked) {
                    // Any action above 4 clears platform mode.
                    activity.platformMode = false;
                    activity.updateVisibility();
                }
                break;
            }
        }
    }
 }
