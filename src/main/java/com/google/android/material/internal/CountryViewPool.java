package com.google.android.material.internal;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View pool of the country lists: keeps up to the given number of spare holders for each of the
 * two row types, letter headers (0) and country rows (1).
 */
public final class CountryViewPool extends RecyclerView.RecycledViewPool {

    public CountryViewPool(int maxPerType) {
        setMaxRecycledViews(0, maxPerType);
        setMaxRecycledViews(1, maxPerType);
    }
}
