package com.telriren.android.device.probe2;

import androidx.annotation.NonNull;

import java.util.List;

public class ItemLists {
    private final List activeItems;
    private final List failedItems;
    private final List pendingItems;

    public ItemLists(@NonNull List act, @NonNull List fail, @NonNull List pend) {
        this.activeItems = act;
        this.failedItems = fail;
        this.pendingItems = pend;
    }


    public List getActiveItems() {
        return this.activeItems;
    }

    public List getPendingItems() {
        return pendingItems;
    }

    public List getFailedItems() {
        return failedItems;
    }


}
