/*
 * Three audit states with codes 1 to 3, each carrying a string value and a description; get
 * resolves codes against a separate status enum.
 */
package app.account;

public enum AuditStatus {

	PROC("processing", "审核中", 1),
	PASS("pass", "通过", 2),
	FAIL("Fail", "失败", 3);

	private final int code;
	private final String value;
	private final String desc;

	private AuditStatus(String val, String desc, int code) {
		this.code = code;
		value = val;
		this.desc = desc;
	}

	// Looks the code up among the account audit statuses
	public static AccountAuditStatus get(int cd) {
		for (AccountAuditStatus c : AccountAuditStatus.values()) {
			if (c.getCode() == cd) {
				return c;
			}
		}
		// Codes not found there give AccountAuditStatus.UNKNOWN, and this enum's own constants are
		// never returned by get.
		return AccountAuditStatus.UNKNOWN;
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
