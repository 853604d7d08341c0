/*
 * Enumerates six character modes; their ordinals index ModeSwitchMap's table.
 */
package qr.mode;

public enum CharacterMode {
    UPPER,
    LOWER,
    MIXED,
    DIGIT,
    PUNCT,
    BINARY;
}
