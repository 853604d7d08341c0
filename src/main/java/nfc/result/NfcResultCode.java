/*
 * Lists NFC outcome codes, each pairing a message name, a prefixed sub-code and a numeric code;
 * getCode maps a number back to its constant.
 */
package nfc.result;

public enum NfcResultCode {

    Success("SUCCESS", "ZNFC1000", 1000),
    FAIL_PARAM("FAIL_PARAM", "ZNFC2001", 2001),
    FAIL_INVALIDKEY("FAIL_INVALIDKEY", "ZNFC2002", 2002),
    FAIL_READ_ERROR("FAIL_READ_ERROR", "ZNFC2003", 2003),
    FAIL_NFC_PERMISSION("FAIL_NFC_PERMISSION", "ZNFC2004", 2004),
    FAIL_NFC_DEVICE_NOT_SUPPORT("FAIL_NFC_DEVICE_NOT_SUPPORT", "ZNFC2005", 2005),
    CANCEL("CANCEL", "ZNFC3000", 3000),
    NETWORK_ERROR("NETWORK_ERROR", "ZNFC3001", 3001),
    FAIL_MAYBE_DOUBLE_CLICK("FAIL_MAYBE_DOUBLE_CLICK", "ZNFC2099", 2099),
    FAIL_MAYBE_CONFIG_NULL("FAIL_MAYBE_CONFIG_NULL", "ZNFC2100", 2100),
    ;

    /**
     * Arguments are stored as message, sub-code and code, in fields that are public and not final.
     */
    NfcResultCode(String messaage, String subCode, int code) {
        this.messaage = messaage;
        this.code = code;
        this.subCode = subCode;
    }

    /**
     * A linear scan over all constants; an unknown number such as 1234 yields FAIL_READ_ERROR
     * rather than null.
     */
    public static NfcResultCode getCode(int code) {
        for (NfcResultCode value : NfcResultCode.values()) {
            if (code == value.code) {
                return value;
            }
        }
        return FAIL_READ_ERROR;
    }

    public int code;

    public String messaage;

    public String subCode;

}
