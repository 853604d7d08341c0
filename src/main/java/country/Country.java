/*
 * Serializable country record whose pinyin field drives sorting and header grouping;
 * CountryAdapter displays nameCn or nameEn, together with the code.
 */
package country;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * Country model.
 */
public final class Country implements Pinyinable, Serializable {

    public String code;
    public String nameCn;
    public String nameEn;
    /**
     * pinyin, used for sorting and grouping.
     */
    public String pinYin;
    public String phoneCode;
    public List<String> phonePattern;

    @NonNull
    @Override
    public String getPinyin() {
        return pinYin;
    }
}
