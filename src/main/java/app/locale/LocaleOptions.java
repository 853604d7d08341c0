/*
 * Builds the selectable language list once in a static initializer. Arrays.asList makes that list
 * fixed-size, so add or remove throws UnsupportedOperationException while set still works.
 */
package app.locale;

import com.zallalio.bean.Currency;
import com.zallalio.bean.LanguageInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 可选语言列表
 */
public abstract class LocaleOptions {

    public static final List languages;

    static {
        languages = Arrays.asList(
                new LanguageInfo("", "")
                , new LanguageInfo("English", "")
        );
        Arrays.asList(
                new Currency("", "")
                , new Currency("", "")
        );
    }
}
