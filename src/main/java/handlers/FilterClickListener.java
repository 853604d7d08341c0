/*
 * Handles clicks on the record screen and its filter and date popups, with the behaviour chosen by
 * a fixed action code given at construction. This lets one class serve several buttons. Codes 0 to
 * 5 each select a branch, and any other code sets the fragment's cancelled flag and closes the
 * filter popup. Applying the filter copies the fragment's pending selections into the shared
 * RecordContentFragment and reloads its list.
 */
package handlers;

import android.view.View;

import app.account.TransactionType2;

import com.zallalio.wallet.R;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It must match the code the fragment passes for each button: 3
     * for the type label, and 4, 5 and 6 for the filter popup buttons.
     */
    public final int action;
    public final RecordFragment owner;

    public FilterClickListener(RecordFragment recordFragment, int i) {
        this.action = i;
        this.owner = recordFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Refills the date radios and the picker's default date from the pending dates.
                this.owner.updateDatePicker();
                return;
            case 1:
                this.owner.datePopup.dismiss();
                return;
            case 2:
                RecordFragment recordFragment = this.owner;
                recordFragment.datePopup.dismiss();
                // The dates picked in the date popup (kept as the initial dates) become the range.
                recordFragment.startDate = recordFragment.initialStartDate;
                recordFragment.endDate = recordFragment.initialEndDate;
                return;
            case 3:
                // Passing true makes the popup start from the filter last applied to the list, not
                // from unapplied edits.
                this.owner.showFilterPopup(true);
                return;
            case 4:
                RecordFragment recordFragment2 = this.owner;
                RecordContentFragment recordContentFragment = recordFragment2.filterState;
                recordContentFragment.type = recordFragment2.typeFilter;
                recordContentFragment.filter = recordFragment2.stateFilter;
                recordContentFragment.currency = recordFragment2.currencyFilter;
                String str = recordFragment2.startDate;
                String str2 = recordFragment2.endDate;
                recordContentFragment.timeStart = str;
                recordContentFragment.timeEnd = str2;
                // All filter fields are written before setupRecycler so the reload uses the new
                // selection.
                recordContentFragment.setupRecycler();
                recordFragment2.filterPopup.dismiss();
                // A null type shows the deposit label, which matches the default used in
                // showFilterFragment.
                if (recordFragment2.typeFilter == null) {
                    recordFragment2.binding.label.setText(R.string.btn_deposit);
                    return;
                }
                if (recordFragment2.typeFilter == TransactionType2.SWAP) {
                    recordFragment2.binding.label.setText(R.string.btn_swap);
                    return;
                } else if (recordFragment2.typeFilter == TransactionType2.WITHDRAWAL) {
                    recordFragment2.binding.label.setText(R.string.btn_withdrawal);
                    return;
                } else {
                    recordFragment2.binding.label.setText(R.string.btn_deposit);
                    return;
                }
            case 5:
                this.owner.filterPopup.dismiss();
                return;
            default:
                RecordFragment recordFragment3 = this.owner;
                // The flag is set before dismissing so it is already in place for whatever reacts
                // to the dismissal.
                recordFragment3.cancelled = true;
                recordFragment3.filterPopup.dismiss();
                return;
        }
    }
}
