package app.shape;

/**
 * Views of one record row (item_record.xml). The constructor only records the kind; the adapter
 * that inflates the row assigns every view field after its lookup succeeds.
 */
public final class ItemBinding {
    /**
     * The kind of row; RecordAdapter creates record rows with kind 0.
     */
    public final int kind;

    public Object root;
    public Object typeIcon;
    public Object itemLine;
    public Object lineSplit;
    public Object amount1;
    public Object amount2;
    public Object amountCurrency1;
    public Object amountCurrency2;
    public Object itemInfo;
    public Object itemTitle;
    public Object state;
    public Object time;

    public ItemBinding(int kind) {
        this.kind = kind;
    }
}
