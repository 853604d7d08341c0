package app.chip;

/**
 * Stands in for the selection-change listener that material's ChipGroup registers on its checkable
 * group (package-private in the library). ChipGroupHolder implements it; it declares no members.
 */
public interface ChipGroupListener {
}
