/*
 * Immutable pairing of an option's display text with an integer type code.
 */
package com.zallalio.ui.mine.rating;

public final class RatingOption {

    public final String text;

    public final int type;

    public RatingOption(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
