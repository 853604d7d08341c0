/*
 * Builds a table from CharacterMode ordinal to a small case label, so switch statements can branch
 * on the mode.
 */
package qr.mode;

// Maps CharacterMode ordinals to switch case labels
public abstract class ModeSwitchMap {
    /**
     * The table is sized to all six constants; BINARY is never assigned, so its slot stays 0.
     */
    public static final int[] $SwitchMap$qr$mode$CharacterMode = new int[CharacterMode.values().length];

    static {
        // Each catch lets class loading go on if a constant is absent at run time.
        try {
            $SwitchMap$qr$mode$CharacterMode[CharacterMode.UPPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qr$mode$CharacterMode[CharacterMode.LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qr$mode$CharacterMode[CharacterMode.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$qr$mode$CharacterMode[CharacterMode.PUNCT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Labels follow assignment order, so PUNCT gets 4 and DIGIT gets 5 even though DIGIT is
        // declared first.
        try {
            $SwitchMap$qr$mode$CharacterMode[CharacterMode.DIGIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
