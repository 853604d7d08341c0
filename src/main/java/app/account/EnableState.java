/*
 * Maps integer codes to account enable states, each with a text description.
 */
package app.account;

public enum EnableState {
    DISABLE(0, "禁用"),
    ENABLE(1, "启用"),
    LOCKED(2, "锁定");
    private final int code;
    private final String desc;

    EnableState(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans the three constants; an unmatched code such as 5 or -1 falls back to ENABLE rather
     * than null or an exception.
     */
    public static EnableState get(int code) {
        for (EnableState state : values()) {
            if (state.getCode() == code) return state;
        }
        return ENABLE;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "OpenAccountStatus{" +
                ", desc='" + desc + '\'' +
                ", code=" + code +
                '}';
    }

}
