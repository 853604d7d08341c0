/*
 * Callback interface signalling that the chip drawable's size has changed.
 */
package app.chip;

public interface  ChipDrawableSizeListener {
    void onChipDrawableSizeChange();
}
