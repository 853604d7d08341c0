/*
 * Exposes a constant default country code for other code to read.
 */
package app.region;

import com.telriren.mobrisk.TDRisk;

public final class CountryCodes {

    public static CountryCodes instance;

    /**
     * 默认国家码
     */
    public static final String defaultCountry;

    static {
        // Set once when the class loads, from TDRisk.COUNTRY_SG, and final after that.
        defaultCountry = TDRisk.COUNTRY_SG;
    }
}
