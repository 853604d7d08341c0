package country;

/**
 * Pinyin supportable.
 */
public interface Pinyinable {

    /**
     * Used for sorting and grouping; the first character picks the letter header.
     */
    String getPinyin();
}
