/*
 * Security operations, each with a code from 0 to 5 and a string value; get resolves a code by
 * scanning every constant.
 */
package app.account;

public enum SecurityOperation {

	UNKNOWN(0, "unknown"),
	VERIFY(1, "verify"),
	LOGIN(2, "login"),
	ALTER_PWD(3, "setPassword"),
	ALTER_EMAIL(4, "alterEmail"),
	ALTER_2FA(5, "alterGoogle2fa");

	private final int code;
	private final String value;

	private SecurityOperation(int code, String value) {
		this.code = code;
		this.value = value;
	}

	public static SecurityOperation get(int cd) {
		for (SecurityOperation c : SecurityOperation.values()) {
			if (c.getCode() == cd) {
				return c;
			}
		}
		// Codes outside 0 to 5 fall back to UNKNOWN, so callers never receive null.
		return UNKNOWN;
	}

	public int getCode() {
		return code;
	}

	public String getValue() {
		return value;
	}
}
