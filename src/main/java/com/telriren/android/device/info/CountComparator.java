package com.telriren.android.device.info;

import java.util.Comparator;
import java.util.Map;

/** Orders values by how often they were seen, most often first; equal counts by the value itself. */
class CountComparator implements Comparator<String> {
    private final Map<String, Integer> counts;

    CountComparator(Map<String, Integer> counts) {
        this.counts = counts;
    }

    @Override
    public int compare(String a, String b) {
        int byCount = Integer.compare(counts.get(b), counts.get(a));
        return byCount != 0 ? byCount : a.compareTo(b);
    }
}
