/*
 * Callback through which an option picker hands back the chosen item's text as a string.
 */
package com.zallalio.ui.mine.rating;

public interface ValueSelectListener{
    void onValueSelected(String value);
}
