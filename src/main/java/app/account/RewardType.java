/*
 * Reward categories, each with a value equal to its constant name and a description, but with no
 * integer code and no lookup method.
 */
package app.account;

public enum RewardType {

	INVITE("INVITE", "邀请奖励"),
	BE_INVITED("BE_INVITED", "受邀奖励"),
	EXCLUSIVE_REWARD("EXCLUSIVE_REWARD", "专属奖励");
	private final String value;
	private final String desc;
	private RewardType(String val, String desc) {
		this.value = val;
		this.desc = desc;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "OpenAccountStatus{" +
				"value='" + value + '\'' +
				", desc='" + desc + '\'' +
				'}';
	}
}
