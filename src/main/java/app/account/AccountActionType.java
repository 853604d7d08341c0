/*
 * Maps integer codes to account actions, each with a lowercase string value; get scans every
 * constant in order and returns the first one whose code matches.
 */
package app.account;

public enum AccountActionType {
	UNKNOWN(0,"unknown"), LOGIN(1,"login"), ALTER_EMAIL(2, "alter_email"), BIND_GOOGLE(3, "bind_2fa"), ALTER_GOOGLE(4,"alter_2fa"), WITHDRAWAL(5,"withdrawal"), SET_PWD(6, "set_password"), ALTER_PWD(7, "alter_password"), RESET_PWD(8, "find_password"), CANCELLATION(9,"cancellation"), BANK_VERIFY(10, "bank_verify");

	private final int code;
	private final String value;

	private AccountActionType(int code, String value) {
		this.code = code;
		this.value = value;
	}
	public static AccountActionType get(int cd) {
		for (AccountActionType c : AccountActionType.values()) {
			if (c.getCode() == cd) {
				return c;
			}
		}
		// A code outside 0 to 10, such as 42, falls through to UNKNOWN instead of null.
		return UNKNOWN;
	}

	public int getCode(){
		return code;
	}

	public String getValue() {
		return value;
	}
}
