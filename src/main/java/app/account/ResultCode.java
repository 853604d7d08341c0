/*
 * Defines the catalogue of numeric result codes and their user-facing messages for account, KYC,
 * withdrawal, swap, activity and risk operations. Each constant pairs an int code with a message
 * string fixed at construction. get(int) turns a numeric code back into its constant by scanning
 * all constants, and falls back to UNKNOWN when nothing matches, so callers always receive a
 * constant. Codes are grouped into numeric ranges per business area, with 0 for success and
 * negative values for generic failures.
 */
package app.account;

public enum ResultCode {
	/**
	 * 0 marks success and 400 a general service fault; the entries that follow open the 5100xx
	 * range for cross-cutting errors such as login, validation and locking.
	 */
	SUCCESS(0, "成功"),
	SERVER_ERROR(400, "服务异常"),
	LOGIN_FAILURE1(510000, "登录失败,请重新登录"),
	LOGIN_FAILURE(510001, "登录无效,请重新登录"),
	LOGIN_TOKEN_OFFLINE(510002, "用户在其它设备登陆，被强制下线"),
	VERIFY_CODE_ERROR(510003, "验证码无效"),
	PARAMS_ERROR(510004, "参数错误"),
	REQUIRED_PARAMETER_NOT_FOUND(510005, "必填参数未填写"),
	DATA_IS_NULL(510006, "数据不存在"),
	DATA_CONVERT_ERROR(510007, "数据转换异常"),
	DUPLICATE_DATA_KEY(510008, "数据重复"),
	DATA_PARSING_FAILURE(510009, "数据解析失败"),
	DATA_PERMISSIONS_LIMITED(510010, "数据权限受限"),
	ACCOUNT_FROZEN_ERROR(510011, "账号已冻结,请联系管理员"),
	GOOGLE_ERROR(510012, "Google验证码错误"),
	LOCK_KEY_CONFLICT(510013, "业务处理中，请稍后再试"),
	LOCK_KEY_FAIL(510014, "获取锁失败"),
	DATABASE_OPERATION_ERROR(510015, "数据库操作失败"),
	EXCHANGE_RATE_SET_ERROR(510016, "汇率配置错误"),
	MAILBOX_NOT_EXIST(510017, "邮箱不存在"),
	INPUT_LENGTH_EXCEEDS_LIMIT(510018, "输入长度超过限制"),
	ERROR_PHONE_NUMBER(510019, "错误的手机号码"),
	UNSUPPORTED_CURRENCY(510020, "不支持的币种"),
	UNSUPPORTED_CHANNEL(510021, "不支持的渠道"),
	GOOGLE_KEY_EXPIRED(510022, "Google Key已过期，请重新获取"),
	USER_CANCEL_FAILED(510023, "用户注销失败"),
	USER_CANCEL_LOGIN_FAILED(510024, "登录失败,注销用户不允许登录"),

	/**
	 * Codes jump from 510024 to 510031 here; values 510025 to 510030 match no constant, so get
	 * returns UNKNOWN for them.
	 */
	SMS_SEND_EXCEEDING_THE_MAXIMUM(510031, "短信发送次数已达上限"),
	PHONE_NUMBER_ILLEGAL(510032, "无效的手机号码"),
	COUNTRY_NOT_SUPPORT(510033, "不支持该国家地区"),
	CHINESE_NOT_SUPPORT(510034, "不支持中文"),
	ADDRESS_TEN_CHARACTERS(510035, "地址至少输入十个字符"),
	LOST_HOUSE_NUMBER(510036, "至少要有一个数字的门牌号"),
	
	/**
	 * The 5102xx block covers external callbacks, account opening, user records, KYC checks,
	 * receivers and swap-rate setup.
	 */
	BISONPAY_CALLBACK_FAIL_ERROR(510200, "BisonPay回调失败"),
	OPEN_ACCOUNT_ERROR(510201, "开户失败"),
	OPEN_CRYPTO_ACCOUNT_ERROR(510202, "数字币开户失败"),
	OPEN_FIAT_ACCOUNT_FAIL_KYC_ERROR(510203, "法币开户失败,没有完成KYC"),
	OPEN_FIAT_ACCOUNT_FAIL_UPLOAD_KYC_ERROR(510204, "法币开户失败,上传KYC文件失败"),
	USER_ACCOUNT_EXIST_NULL(510205, "用户账号不存在"),
	USER_CREATE_ERROR(510206, "创建用户失败"),
	USER_ACCOUNT_CREATE_ERROR(510207, "创建账户失败"),
	USER_EXIST_NULL(510208, "用户不存在"),
	USER_CANCELLATION(510209, "用户已禁用"),
	VERIFY_CODE_TYPE_ERROR(510210, "没有找到匹配的验证码类型"),
	USER_GENERATE_INVITATION_CODE_ERROR(510211, "生成邀请码失败"),
	USER_INVITATION_CODE_ERROR(510212, "邀请码错误"),
	USER_INVITATION_CODE_CAN_NOT_CHANGE(510213, "邀请码不允被修改"),
	BISONPAY_CREATE_TENANT_ERROR(510214, "创建租户失败"),
	PWD_ERROR(510215, "密码错误"),
	EMAIL_DISABLE_LOGIN(510216, "此类邮箱禁止登陆"),
	KYC_DOCUMENT_RECHECK_FAIL(510217, "证件照片审核未通过，请稍后重试"),
	KYC_ERROR(510218, "KYC异常"),
	KYC_OCR_FAIL(510219, "证件识别失败"),
	KYC_FACE_FAIL(510220, "人脸识别失败"),
	KYC_COMPARE_FAIL(510221, "信息比对失败"),
	ASSET_TRANSACTION_RECORD_ERROR(510222, "生成交易流水生成失败"),
	KYC_PROCESSING(510223, "审核中，禁止重复KYC认证"),
	UPDATE_ASSET_BALANCE_ERROR(510224, "更新资产余额失败"),
	GENERATE_ASSET_ID_ERROR(510225, "生成资产ID失败"),
	KYC_RECHECK_INIT_FAIL(510226, "KYC操作失败，请稍后再试"),
	OPEN_FIAT_ACCOUNT_PROCESSING(510227, "审核中，禁止重复开户"),
	PROCESSING_FORBID_EDITING(510228, "审核中，暂不支持编辑"),
	ADD_RECEIVER_ACCOUNT_ERROR(510229, "添加收款⼈账⼾失败"),
	INVALID_WALLET_ADDRESS(510230, "无效的钱包地址"),
	FIAT_ACCOUNT_NOT_OPENED(510231, "请先开通法币账户"),
	DEL_RECEIVER_ERROR(510232, "删除收款⼈失败"),
	SWAP_RATE_NOT_SET(510233, "兑换汇率未配置"),
	ACCOUNT_INFO_NOT_EXIST(510234, "账户信息不存在"),
	ADD_RECEIVER_CHAIN_ERROR(510235, "添加收款链失败"),

	/**
	 * 5103xx codes report withdrawal limit, balance, receiver and fee checks.
	 */
	WITHDRAW_FORBIDDEN(510300, "无法进行提现操作"),
	WITHDRAW_EXCEED_AVAILABLE_BALANCE(510301, "提现超出可用余额"),
	WITHDRAW_NO_LESS_THAN_SINGLE_MIN_LIMIT(510302, "提现不能少于单笔最小限额"),
	WITHDRAW_NO_MORE_THAN_SINGLE_MAX_LIMIT(510303, "提现不能超过单笔最大限额"),
	WITHDRAW_FAIL(510304, "提现失败"),
	WITHDRAW_NO_MORE_THAN_DAILY_MAX_LIMIT(510305, "提现不能超过每日最大限额"),
	WITHDRAW_BALANCE_INSUFFICIENT(510306, "提现余额不足"),
	WITHDRAW_OTHER_NOT_OPEN_FIAT_ACCOUNT(510307, "对方暂未开通全球账户"),
	WITHDRAW_NUMBER_ERROR(510308, "错误的提现金额"),
	WITHDRAW_RECEIVER_INFO_ERROR(510309, "提现接收人信息有误，请核对"),
	WITHDRAW_RECEIVER_NONSUPPORT_CURRENCY(510310, "提现接收人不支持此币种"),
	WITHDRAW_PROCEDURE_FEE_CHANGE(510311, "检测到手续费有变动，请重新确认"),
	WITHDRAW_PROCEDURE_FEE_CONFIG_ERROR(510312, "手续费配置有误"),
	WITHDRAW_APPLY_FAILED(510313, "提现申请失败"),
	CURRENCY_UNSUPPORTED_CURRENT_BUSINESS(510314, "币种不支持当前业务"),

	/**
	 * 5104xx starts with recharge and allot failures, and swap codes continue in the same range
	 * from 510404, so the range alone does not identify the business area.
	 */
	RECHARGE_RECORD_PARAMS_ERROR(510400, "充值记录保存失败，参数不合法"),
	RECHARGE_RECORD_ERROR(510401, "充值失败,请稍后重试"),
	ALLOT_ERROR(510402, "调拨失败,请稍后重试"),
	ALLOT_EXCEPTION_PROCESS_ERROR(510403, "异常调拨处理失败,请人工处理"),

	SWAP_NO_LESS_THAN_SINGLE_MIN_LIMIT(510404, "兑换不能少于单笔最小限额"),
	SWAP_NO_MORE_THAN_SINGLE_MAX_LIMIT(510405, "兑换不能超过单笔最大限额"),
	SWAP_FAIL(510406, "兑换失败"),
	SWAP_NO_MORE_THAN_DAILY_MAX_LIMIT(510407, "兑换不能超过每日最大限额"),
	SWAP_BALANCE_INSUFFICIENT(510408, "资产余额不足"),
	SWAP_LOCK_ID_ERROR(510409, "兑换汇率锁ID错误"),
	SWAP_FORBIDDEN(510410, "无法进行兑换操作"),
	SWAP_SWAP_TYPE_ERROR(510411, "兑换类型参数与选择的币种不匹配"),
	SWAP_LOCK_RATE_MISMATCHING(510412, "锁汇币种与兑换币种不匹配"),
	SWAP_GOOD_TYPE_ERROR(510413, "兑换币种不存在"),

	/**
	 * 5105xx covers activity reward eligibility and caps, plus a few related trading, config and
	 * deposit failures.
	 */
	GENERATE_CLAIM_RECORD_ERROR(510500, "生成领奖记录失败"),
	ACTIVITY_UNABLE_TO_PARTICIPATE(510501, "无法参与活动"),
	ACTIVITY_NOT_EXIST(510502, "活动不存在"),
	ACTIVITY_CLAIM_ERROR(510503, "活动认领失败"),
	NO_ACTIVITY_PERMISSION(510504, "无参加活动权限"),
	ACTIVITY_REWARD_RECORD_UPDATE_PERMISSION(510505, "更新活动奖励记录失败"),
	ACTIVITY_REWARD_RECORD_DATA_ERROR(510506, "活动奖励记录数据错误"),
	ACTIVITY_REACHED_LIMIT(510507, "活动已满额"),
	ACTIVITY_REWARD_SEND_REVERSE_FAIL(510508, "活动奖励回退失败"),
	ACTIVITY_STATISTIC_UPDATE_FAIL(510509, "活动统计更新失败"),
	TRADING_FACADE_SEND_FAIL(510510, "交易中台发货失败"),
	TRADING_FACADE_ORDER_OPERATE_FAIL(510511, "交易中台订单操作失败"),
	USER_DATA_ERROR(510512, "用户数据错误"),
	NACOS_CONFIG_DATA_EMPTY(510513, "nacos配置数据为空"),
	REWARD_CLAIM_AMOUNT_TOO_LESS(510514, "奖励领取数额太少"),
	ACTIVITY_CONDITION_NOT_FINISHED(510515, "活动奖励条件未完成"),
	NO_ACTIVITY_AVAILABLE_FOR_CURRENT_USER(510516, "没有可参加的活动"),
	NO_ACTIVITY_REWARD_TO_CLAIM(510517, "没有未领取的活动奖励"),
	NO_CLAIMABLE_ACTIVITY_REWARD(510518, "没有可领取的活动奖励"),
	ACTIVITY_NOT_ONLINE(510519, "活动不是上线状态"),
	ACTIVITY_DATA_ERROR(510520, "活动数据错误"),
	ACTIVITY_WHITELIST_MISS_MATCH(510521, "用户不在活动白名单"),
	ACTIVITY_SINGLE_USER_REWARD_TIMES_REACHED_LIMIT(510522, "用户已达到活动的单用户奖励次数限制"),
	ACTIVITY_OUT_OF_TIME_RANGE(510523, "活动不在有效期"),
	ACTIVITY_GENERATED_USER_COUNT_REACHED_LIMIT(510524, "活动的总发放人数已达到限制"),
	ACTIVITY_CLAIMED_USER_COUNT_REACHED_LIMIT(510525, "活动的总领取人数已达到限制"),
	ACTIVITY_GENERATED_AMOUNT_REACHED_LIMIT(510526, "活动的总发放金额已达到限制"),
	ACTIVITY_CLAIMED_AMOUNT_REACHED_LIMIT(510527, "活动的总领取金额已达到限制"),
	SAVE_DEPOSIT_RECORD_FAIL(510528, "保存充值记录失败"),
	ACTIVITY_SINGLE_USER_REWARD_REACHED_LIMIT(510529, "用户已达到活动的单用户奖励金额限制"),

	/**
	 * Unlike the other constants, these two carry English messages.
	 */
	KYC_SMS_SEND_ERROR(510900, "SMS sending failure"),
	KYC_BANK_CERTIFICATION_ERROR(510901, "Bank certification failure"),
	// 风控相关
	RISK_USER_FROZEN(520100, "用户已冻结"), RISK_TRANSFER_FAILURE(520101, "交易失败"),
	RISK_LOGIN_FAILURE(520102, "登陆失败"), RISK_REGISTER_FAILURE(520103, "注册失败"),
	RISK_REDBAG_TIMEOUT(520104, "利是失效"), RISK_REDBAG_FAILURE(520105, "领取发送失败"),

	/**
	 * Negative codes sit outside the business ranges; UNKNOWN is also the fallback of get, so a
	 * caller cannot tell a genuine -1 from an unmatched code.
	 */
	UNKNOWN(-1, "未知错误"), PARSE_ERROR(-2, "解析异常");

	/**
	 * Codes are unique across all constants, so the first match found in get is the only match.
	 */
	private final int code;
	private final String value;

	/**
	 * Enum constructors are implicitly private; both values are set once per constant and never
	 * change.
	 */
	ResultCode(int code, String value) {
		this.code = code;
		this.value = value;
	}

	/**
	 * Scans values() linearly, which allocates a fresh array on each call; for example get(510301)
	 * returns WITHDRAW_EXCEED_AVAILABLE_BALANCE, while get(12345) returns UNKNOWN.
	 */
	public static ResultCode get(int code) {
		for (ResultCode i : ResultCode.values()) {
			if (i.getCode() == code) {
				return i;
			}
		}
		return UNKNOWN;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Returns the message text paired with the code, which is independent of the constant's
	 * name().
	 */
	public String getValue() {
		return value;
	}

}
