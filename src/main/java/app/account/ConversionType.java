/*
 * Maps integer codes to three conversion kinds, each with a label; lookup by code always yields a
 * constant.
 */
package app.account;

public enum ConversionType {
	// 兑换类型
	C2F(1, "数币对法币"), F2C(2, "法币对数币"), F2F(3, "法币对法币");
	private final int code;
	private final String value;

	ConversionType(int code, String value) {
		this.code = code;
		this.value = value;
	}

	public static ConversionType get(int code) {
		for (ConversionType i : ConversionType.values()) {
			if (i.getCode() == code) {
				return i;
			}
		}
		// Unmatched codes fall back to C2F instead of null.
		return C2F;
	}

	public int getCode() {
		return code;
	}

	public String getValue() {
		return value;
	}
}
