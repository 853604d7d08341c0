/*
 * Orders rows in three bands after lower-casing each pinyin. Rows starting with an ASCII letter
 * come first, in String order. Next comes the '#' header, then the remaining non-letter rows in
 * String order.
 */
package country;

import java.util.Comparator;

/**
 * Pinyin rules comparator.
 */
public final class PinyinComparator implements Comparator {

    public final BaseCountryAdapter adapter;

    public PinyinComparator(BaseCountryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Pinyinable entity1 = (Pinyinable) o1;
        Pinyinable entity2 = (Pinyinable) o2;
        BaseCountryAdapter adapter = this.adapter;
        String pinyin1 = entity1.getPinyin().toLowerCase();
        String pinyin2 = entity2.getPinyin().toLowerCase();
        // Every pinyin must be non-null and non-empty here; charAt(0) throws on an empty string.
        char ch1 = pinyin1.charAt(0);
        char ch2 = pinyin2.charAt(0);
        //以 a~z a-z 开头 升序
        if (BaseCountryAdapter.isAlphabetic(ch1) && BaseCountryAdapter.isAlphabetic(ch2)) {
            // For example, header "c" against "china" gives a negative value, because a prefix
            // sorts first, so the header precedes its group.
            return pinyin1.compareTo(pinyin2);
        }
        //字母开头的排在前面
        if (BaseCountryAdapter.isAlphabetic(ch1) && !BaseCountryAdapter.isAlphabetic(ch2)) {
            return -1;
        }
        if (!BaseCountryAdapter.isAlphabetic(ch1) && BaseCountryAdapter.isAlphabetic(ch2)) {
            return 1;
        }
        //# 字母项排在其他非字母项前面
        if (ch1 == adapter.otherLetter && entity1 instanceof Letter) {
            return -1;
        }
        if (ch2 == adapter.otherLetter && entity2 instanceof Letter) {
            return 1;
        }
        //标准ASCII码 升序
        return pinyin1.compareTo(pinyin2);
    }
}
