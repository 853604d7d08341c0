package app.region;

import com.telriren.mobrisk.TDRisk;

public final class CountryCodes {

    public static CountryCodes instance;

    /**
     * 默认国家码
     */
    public static final String defaultCountry;

    static {
        // Only the Singapore code is kept; the China code reads are never used
        String cn = TDRisk.COUNTRY_CN;
        String cnCode = TDRisk.COUNTRY_CN;
        // The final field must be assigned exactly once in this static block, before any use of
        // the class; it takes TDRisk's Singapore code.
        defaultCountry = TDRisk.COUNTRY_SG;
        String cnCountry = TDRisk.COUNTRY_CN;
        String chinaCode = TDRisk.COUNTRY_CN;
        String chinaCountry = TDRisk.COUNTRY_CN;
        String mainlandCode = TDRisk.COUNTRY_CN;
        String mainlandCountry = TDRisk.COUNTRY_CN;
    }
}
