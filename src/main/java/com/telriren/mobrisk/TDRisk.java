package com.telriren.mobrisk;

/**
 * The risk SDK's public constants (written from their callers: CountryCodes reads the country codes
 * that TDRiskOption.getCountry() carries to the engine).
 */
public final class TDRisk {
    public static final String COUNTRY_CN = "cn";
    public static final String COUNTRY_SG = "sg";

    private TDRisk() {
    }
}
