/*
 * Asset categories, each with a lowercase value, a description and a code from 0 to 3; get
 * resolves a code and never returns null.
 */
package app.account;

public enum AssetType {

	CRYPTO("crypto", "数字币", 0),
	FIAT("fiat", "法币", 1),
	REWARD("reward", "平台奖励", 2),

	UNKNOWN("unknown", "未知", 3);

	private final int code;
	private final String value;
	private final String desc;

	private AssetType(String val, String desc, int code) {
		this.code = code;
		value = val;
		this.desc = desc;
	}

	public static AssetType get(int cd) {
		for (AssetType c : AssetType.values()) {
			if (c.getCode() == cd) {
				return c;
			}
		}
		// Any code other than 0, 1 or 2 ends here, so get(3) and get(-1) both return UNKNOWN.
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
