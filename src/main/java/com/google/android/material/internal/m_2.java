package com.google.android.material.internal;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View pool of the country lists: keeps up to the given number of spare holders for each of the
 * two row types, letter headers (0) and country rows (1).
 */
public final class m_2 extends RecyclerView.RecycledViewPool {

    public m_2(int maxPerType) {
        setMaxRecycledViews(0, maxPerType);
        setMaxRecycledViews(1, maxPerType);
    }
}
