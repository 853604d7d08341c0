/*
 * Maps integer codes to the ways an account can be bound, each with a short text label; get scans
 * the constants and returns UNKNOWN when no code matches, for example get(7).
 */
package app.account;

public enum BindMethod {
    UNKNOWN(0,"unknown"),EMAIL(1,"email"),PHONE(2,"phone"),FA2(3,"2FA");
    private final int code;
    private final String value;

    BindMethod(int code,String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public static BindMethod get(int code)
    {
        for (BindMethod bindMethod:BindMethod.values())
        {
            if (bindMethod.getCode()==code)return bindMethod;
        }
        return UNKNOWN;
    }
}
