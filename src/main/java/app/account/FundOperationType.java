/*
 * Fund operation kinds, each with a code from 0 to 2 and a short label; get maps a stored code
 * back to its kind.
 */
package app.account;

import androidx.annotation.NonNull;

/**
 * 资产操作类型
 *
 */
public enum FundOperationType {

	DEPOSIT(0, "充值"),

	WITHDRAWAL(1, "提现"),

	SWAP(2, "兑换");

	private final int code;

	private final String value;

	private FundOperationType(int cd, String value) {
		this.code = cd;
		this.value = value;
	}

	public static FundOperationType get(int cd) {
		for (FundOperationType type : FundOperationType.values()) {
			if (type.getCode() == cd) {
				return type;
			}
		}
		// Unmatched codes fall back to DEPOSIT, so get(5) gives the same result as get(0).
		return DEPOSIT;
	}

	public int getCode() {
		return code;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The androidx annotation marks the returned text as non-null for callers.
	 */
	@NonNull
	@Override
	public String toString() {
		return "OpenAccountStatus{" +
				"value='" + value + '\'' +
				", code=" + code +
				'}';
	}
}
