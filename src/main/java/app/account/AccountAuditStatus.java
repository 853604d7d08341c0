/*
 * Account audit states, each pairing a string value and a description with an integer code from 0
 * to 3; get maps a code back to its constant.
 */
package app.account;

/**
 * 账户审核状态
 */
public enum AccountAuditStatus{

	PROC("processing", "审核中", 0),
	PASS("pass", "审核通过", 1),
	FAIL("Fail", "驳回，审核失败", 2),
	UNKNOWN("unknown", "未开通", 3);

	private final int code;
	private final String value;
	private final String desc;

	/**
	 * The code comes last here, so each constant lists its string value, then its description,
	 * then its code.
	 */
	private AccountAuditStatus(String val, String desc, int code) {
		this.code = code;
		value = val;
		this.desc = desc;
	}

	public static AccountAuditStatus get(int cd) {
		for (AccountAuditStatus c : AccountAuditStatus.values()) {
			if (c.getCode() == cd) {
				return c;
			}
		}
		// UNKNOWN has code 3 and is also the fallback, so get(3) and get(99) both return it.
		return UNKNOWN;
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
