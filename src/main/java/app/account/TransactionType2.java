/*
 * Maps integer codes to transaction kinds, each with a text label.
 */
package app.account;

public enum TransactionType2 {
    DEPOSIT(0,"充值"),WITHDRAWAL(1,"提现"),SWAP(3,"兑换");
    private final int code;
    private final String value;

    TransactionType2(int code,String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Codes are 0, 1 and 3; any other code, including 2, falls back to DEPOSIT, so an unknown code
     * cannot be told apart from a real deposit here.
     */
    public static TransactionType2 get(int code) {
        for (TransactionType2 type : values()) {
            if (type.getCode()==code) return type;
        }
        return DEPOSIT;
    }

    public int getCode() {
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
