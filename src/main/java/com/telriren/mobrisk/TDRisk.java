package com.telriren.mobrisk;

/**
 * The risk SDK's public constants (written from their callers: CountryCodes reads the country code
 * that TDRiskOption.getCountry() carries to the engine).
 */
public final class TDRisk {
    public static final String COUNTRY_SG = "sg";

    private TDRisk() {
    }
}
