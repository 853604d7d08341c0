/*
 * Receives the tag of an option picked in one of the filter lists and stores it on the owner as a
 * pending filter. Kind 0 sets the transaction type, 1 the status, and anything else the currency.
 */
package handlers;

import app.account.OperationStatus;
import app.account.TransactionType2;

public final class FilterSelector {
    public final int kind;
    public final RecordFragment owner;

    public FilterSelector(RecordFragment recordFragment, int i) {
        this.kind = i;
        this.owner = recordFragment;
    }

    public final void accept(String str) {
        switch (this.kind) {
            case 0:
                RecordFragment recordFragment = this.owner;
                // Type tags are numeric codes built as strings in initData, so parseInt can read
                // them back.
                recordFragment.typeFilter = TransactionType2.get(Integer.parseInt(str));
                return;
            case 1:
                RecordFragment recordFragment2 = this.owner;
                recordFragment2.stateFilter = OperationStatus.get(str);
                return;
            default:
                RecordFragment recordFragment3 = this.owner;
                recordFragment3.currencyFilter = str;
                return;
        }
    }
}
