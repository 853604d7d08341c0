/*
 * Maps string status codes to operation outcomes, each with a display value.
 */
package app.account;

import java.util.Objects;

public enum OperationStatus {
    SUCCESS("SUCCESS", "成功"),
    FAIL("FAILED", "失败"),
    PROCESSING("PROCESSING", "处理中");

    private final String code;
    private final String value;

    OperationStatus(String code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Matches with Objects.equals, so a null argument or any string other than SUCCESS, FAILED or
     * PROCESSING returns null, which callers must check; the FAIL constant is found by the code
     * FAILED.
     */
    public static OperationStatus get(String code) {
        for (OperationStatus status : values()) {
            if (Objects.equals(status.getCode(), code)) return status;
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "OpenAccountStatus{" +
                "value='" + value + '\'' +
                ", code=" + code +
                '}';
    }

}
