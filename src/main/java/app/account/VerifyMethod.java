/*
 * Maps integer codes to verification methods with text labels, using the same codes as BindMethod
 * plus PASSWORD as code 4.
 */
package app.account;

public enum VerifyMethod {
    UNKNOWN(0,"unknown"),EMAIL(1,"email"),PHONE(2,"phone"),FA2(3,"2FA"),PASSWORD(4,"password");
    private final int code;
    private final String value;

    VerifyMethod(int code,String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * An unmatched code, for example 9, returns UNKNOWN rather than null.
     */
    public static VerifyMethod get(int code)
    {
        for (VerifyMethod verifyMethod:VerifyMethod.values())
        {
            if (verifyMethod.getCode()==code)return verifyMethod;
        }
        return UNKNOWN;
    }
}
