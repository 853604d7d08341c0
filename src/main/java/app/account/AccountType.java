/*
 * Account kinds, each with an uppercase value, a description and a code from 0 to 2; get turns a
 * stored code back into its constant.
 */
package app.account;

public enum AccountType {

	CRYPTO("CRYPTO", "数字地址", 0),
	FIAT("FIAT", "法币账户", 1),
	PLATFORM("PLATFORM", "平台账户", 2);

	private final int code;
	private final String value;
	private final String desc;

	private AccountType(String val, String desc, int code) {
		this.code = code;
		value = val;
		this.desc = desc;
	}

	public static AccountType get(int cd) {
		for (AccountType c : AccountType.values()) {
			if (c.getCode() == cd) {
				return c;
			}
		}
		// Unmatched codes fall back to CRYPTO, code 0, so the result of get(7) looks the same as
		// the result of get(0).
		return CRYPTO;
	}

	public int getCode(){
		return code;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "OpenAccountStatus{" +
				"value='" + value + '\'' +
				", desc='" + desc + '\'' +
				", code=" + code +
				'}';
	}
}
