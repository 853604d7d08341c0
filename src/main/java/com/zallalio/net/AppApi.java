/*
 * Maps each app feature onto one backend endpoint. A call sends a JSON body or query string,
 * together with the class or list type token the reply should decode into, and passes the caller's
 * ResultCallback on to ApiClient. Most methods go through ApiClient's post, get or getWithType
 * with a relative path. A few build an OkHttp Request themselves against absolute URLs on other
 * hosts. The enum has no fields and every method returns void, so calls share no state here, can
 * be made in any order, and deliver results only through the callback.
 */
package com.zallalio.net;

import android.net.Uri;
import android.text.TextUtils;

import com.zallalio.bean.AddressBook;
import com.zallalio.bean.AllAddressBookRsp;
import com.zallalio.bean.ChargeConfig;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.AddressBookCryptoListRsp;
import com.zallalio.bean.rsp.AddressBookFiatListRsp;
import com.zallalio.bean.rsp.AddressBookPlatformListRsp;
import com.zallalio.bean.rsp.AppVersionRsp;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.BindGoogleRsp;
import com.zallalio.bean.rsp.CryptoAccountRsp;
import com.zallalio.bean.rsp.FiatAccountRsp;
import com.zallalio.bean.rsp.FiatAccountStateRsp;
import com.zallalio.bean.rsp.LoginRsp;
import com.zallalio.bean.rsp.PlatformUserInfo;
import com.zallalio.bean.rsp.PreviewFeeRsp;
import com.zallalio.bean.rsp.RatingPointsRsp;
import com.zallalio.bean.rsp.RecordDepositDetailRsp;
import com.zallalio.bean.rsp.RecordRsp;
import com.zallalio.bean.rsp.RecordSwapDetailRsp;
import com.zallalio.bean.rsp.RecordSwapRsp;
import com.zallalio.bean.rsp.RecordWithdrawalDetailRsp;
import com.zallalio.bean.rsp.RedbagInfo;
import com.zallalio.bean.rsp.RedbagList;
import com.zallalio.bean.rsp.SLSTokenRsp;
import com.zallalio.bean.rsp.SwapCfgRsp;
import com.zallalio.bean.rsp.SwapLockResp;
import com.zallalio.bean.rsp.WithdrawalCryptoCfgRsp;
import com.zallalio.bean.rsp.WithdrawalFiatCfgRsp;

import app.account.AssetType;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Used as AppApi.instance; the single-constant enum gives exactly one instance without any locking
 * code here.
 */
public enum AppApi {
    instance;

    /**
     * The caller builds the JSON body; the reply decodes into LoginRsp, while preLogin's reply
     * decodes into UserInfo.
     */
    public void login(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/login", json, LoginRsp.class, callback);
    }

    public void preLogin(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/pre/login", json, UserInfo.class, callback);
    }

    /**
     * Both verify-code calls decode the reply as a Boolean, so the callback gets only a yes or no
     * rather than a response object.
     */
    public void sendVerifyCode(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/verify-code/code/send", json, Boolean.class, callback);
    }

    public void checkVerifyCode(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/verify-code/code/verify", json, Boolean.class, callback);
    }

    /**
     * Sent as a GET with no body or parameters; the reply decodes as a Boolean.
     */
    public void cancellation(ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/user/cancel", Boolean.class, callback);
    }

    /**
     * The set/ calls from here to setCurrency all post caller-built JSON and decode a Boolean,
     * differing only in path.
     */
    public void setPassword(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/set/setPassword", json, Boolean.class, callback);
    }

    public void alterEmail(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/set/alterEmail", json, Boolean.class, callback);
    }

    public void resetPassword(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/set/resetPassword", json, Boolean.class, callback);
    }

    public void setUserName(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/set/username", json, Boolean.class, callback);
    }

    public void setCurrency(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/set/currency", json, Boolean.class, callback);
    }

    public void getUserInfo(ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/user/info", UserInfo.class, callback);
    }

    /**
     * token.type carries the generic list type that getWithType decodes into, which a plain Class
     * cannot express.
     */
    public void getAssetList(AssetType assetType, ResultCallback callback) {
        AssetListToken token = new AssetListToken();
        // A null assetType sends the bare path with no query string, so no filter is applied on
        // the client side.
        if (assetType == null) {
            ApiClient.getInstance().getWithType("/api/v1/user/assets/list", token.type, callback);
        } else {
            // With a type whose code is 1 the path becomes /api/v1/user/assets/list?assetType=1.
            ApiClient.getInstance().getWithType("/api/v1/user/assets/list?assetType=" + assetType.getCode(), token.type, callback);
        }
    }

    /**
     * assetType is dereferenced, so it must not be null here; currencyCode is appended as given
     * with no Uri.encode, unlike the account search below.
     */
    public void getAsset(AssetType assetType, String currencyCode, ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/user/assets/currency" +
                "?assetType=" + assetType.getCode() +
                "&currencyCode=" + currencyCode, Asset.class, callback);
    }

    /**
     * The caller's version string goes straight into the query and the reply decodes into
     * AppVersionRsp.
     */
    public void getAppVersionInfo(String currentVersion, ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/configCenter/app/info?version=" + currentVersion, AppVersionRsp.class, callback);
    }

    /**
     * Delegates with a null channel, so only the assetType filter, if any, is sent.
     */
    public void getCurrencyList(AssetType assetType, ResultCallback callback) {
        getCurrencyList(assetType, null, callback);
    }

    public void getCurrencyList(AssetType assetType, String channel, ResultCallback callback) {
        CurrencyListToken token = new CurrencyListToken();
        // The builder starts with a trailing question mark, so with a null assetType and an empty
        // channel the request path ends in a bare ?.
        StringBuilder builder = new StringBuilder("/api/v1/configCenter/currency/list?");
        if (assetType != null) {
            builder.append("assetType=")
                    .append(assetType.getCode());
        }
        // TextUtils.isEmpty treats null and the empty string alike, so either one leaves out the
        // channel parameter.
        if (!TextUtils.isEmpty(channel)) {
            // The ampersand is added only when assetType was appended first: a type with code 2
            // plus channel X gives ?assetType=2&channel=X, while channel X alone gives ?channel=X.
            if (assetType != null) {
                builder.append("&");
            }
            builder.append("channel=").append(channel);
        }

        ApiClient.getInstance().getWithType(builder.toString(), token.type, callback);
    }

    public void getPriceCurrencyList(ResultCallback callback) {
        PriceCurrencyListToken token = new PriceCurrencyListToken();
        ApiClient.getInstance().getWithType("/api/v1/configCenter/price/currency/list", token.type, callback);
    }

    /**
     * A null or empty currencyCode requests the unfiltered channel list; otherwise the code is
     * appended unencoded.
     */
    public void getChannelList(String currencyCode, ResultCallback callback) {
        ChannelListToken token = new ChannelListToken();
        if (TextUtils.isEmpty(currencyCode)) {
            ApiClient.getInstance().getWithType("/api/v1/configCenter/cryptoChannel/list", token.type, callback);
        } else {
            ApiClient.getInstance().getWithType("/api/v1/configCenter/cryptoChannel/list?currencyCode=" + currencyCode, token.type, callback);
        }
    }

    public void getFiatAccountInfo(ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/financial/account/fiat/info", FiatAccountRsp.class, callback);
    }

    public void getFiatAccountState(ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/financial/account/open/status", FiatAccountStateRsp.class, callback);
    }

    /**
     * Both codes are appended as given, so the caller must pass values that are already valid in a
     * query string.
     */
    public void getCryptoAccountInfo(String channelCode, String currencyCode, ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/financial/account/crypto/info?channelCode=" + channelCode +
                "&currencyCode=" + currencyCode, CryptoAccountRsp.class, callback);
    }

    /**
     * Uses the /api/common prefix rather than /api/v1, as previewCharge does further down.
     */
    public void getFeeChargeConfig(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/common/charge/queryChargeConfig", json, ChargeConfig.class, callback);
    }

    public void getSwapCfg(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/swap/rate/info", json, SwapCfgRsp.class, callback);
    }

    /**
     * The request is built and enqueued here, not through post, so a list type token can be given
     * to TypeResponseCallback instead of a Class.
     */
    public void getSwapPairList(String json, ResultCallback callback) {
        SwapPairListToken token = new SwapPairListToken();
        ApiClient client = ApiClient.getInstance();
        // An absolute URL is passed, so this request does not get whatever base address
        // ApiClient's post would add.
        Request.Builder builder = ApiClient.buildRequestBuilder("https://app.service.example/api/v1/configCenter/swapRate/list");
        // The caller's JSON string becomes the POST body with ApiClient's shared JSON media type.
        builder.post(RequestBody.create(json, ApiClient.jsonMediaType));
        Request request = builder.build();
        // enqueue returns at once; OkHttp runs the call on its own threads and
        // TypeResponseCallback decodes the list type and reports to the callback.
        client.httpClient.newCall(request).enqueue(new TypeResponseCallback(client, token.type, callback, 1));
    }

    public void getWithdrawalCryptoCfg(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/withdraw/crypto/limit", json, WithdrawalCryptoCfgRsp.class, callback);
    }

    public void getWithdrawalFiatCfg(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/withdraw/fiat/limit", json, WithdrawalFiatCfgRsp.class, callback);
    }

    /**
     * Record lists post caller-built filter JSON and decode into RecordRsp; deposits use the same
     * reply class.
     */
    public void getWithdrawalRecord(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/transaction/record/withdraw/record", json, RecordRsp.class, callback);
    }

    /**
     * The id goes into the path, so txId 42 requests
     * /api/v1/transaction/record/withdraw/detail/42.
     */
    public void getWithdrawalRecordDetail(int txId, ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/transaction/record/withdraw/detail/" + txId, RecordWithdrawalDetailRsp.class, callback);
    }

    public void getDepositRecord(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/transaction/record/deposit/record", json, RecordRsp.class, callback);
    }

    public void getDepositRecordDetail(int txId, ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/transaction/record/deposit/detail/" + txId, RecordDepositDetailRsp.class, callback);
    }

    /**
     * Swap records decode into their own RecordSwapRsp rather than the shared RecordRsp.
     */
    public void getSwapRecord(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/transaction/record/swap", json, RecordSwapRsp.class, callback);
    }

    public void getSwapRecordDetail(int txId, ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/transaction/record/swap/detail/" + txId, RecordSwapDetailRsp.class, callback);
    }

    /**
     * The rate lock reply decodes into SwapLockResp, while submitSwap only returns a Boolean.
     */
    public void lockSwapRate(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/swap/rate/lock", json, SwapLockResp.class, callback);
    }

    public void submitSwap(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/swap/submit", json, Boolean.class, callback);
    }

    /**
     * The four withdrawal calls differ by asset kind and destination, chain or outside versus
     * platform; each posts JSON and decodes a Boolean.
     */
    public void withdrawalCrypto2Chain(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/withdraw/crypto/blockchain", json, Boolean.class, callback);
    }

    public void withdrawalFiat2Outside(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/withdraw/fiat/outside", json, Boolean.class, callback);
    }

    /**
     * Decodes into PreviewFeeRsp and, like getFeeChargeConfig, lives under /api/common.
     */
    public void previewCharge(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/common/charge/previewCharge", json, PreviewFeeRsp.class, callback);
    }

    public void withdrawalCrypto2Platform(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/withdraw/crypto/platform", json, Boolean.class, callback);
    }

    public void withdrawalFiat2Platform(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/withdraw/fiat/platform", json, Boolean.class, callback);
    }

    public void getPlatformUserInfo(String userAccount, ResultCallback callback) {
        // Uri.encode escapes reserved characters, so an account such as a+b@x is sent as a%2Bb%40x
        // and cannot break the query.
        ApiClient.getInstance().get("/api/v1/user/baseInfo/search?userAccount=" + Uri.encode(userAccount), PlatformUserInfo.class, callback);
    }

    /**
     * The three address book page calls share one pattern, posting paging JSON and decoding a
     * kind-specific list class.
     */
    public void getAddressPlatformBooks(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/addressBook/platform/page", json, AddressBookPlatformListRsp.class, callback);
    }

    public void getAddressCryptoBooks(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/addressBook/crypto/page", json, AddressBookCryptoListRsp.class, callback);
    }

    public void getAddressFiatBooks(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/addressBook/fiat/page", json, AddressBookFiatListRsp.class, callback);
    }

    public void getAddressBookDetail(int tx, ResultCallback callback) {
        // The id travels as a query parameter here, while the email check and change calls put it
        // in the path.
        ApiClient.getInstance().get("/api/v1/addressBook/detail?id=" + tx, AddressBook.class, callback);
    }

    public void delAddressBook(Integer tx, ResultCallback callback) {
        // Deletion is a GET with the id in the query and a Boolean reply.
        ApiClient.getInstance().get("/api/v1/addressBook/del?id=" + tx, Boolean.class, callback);
    }

    /**
     * The add and modify calls for each book kind post JSON and decode a Boolean, differing only
     * in path.
     */
    public void addCryptoAddressBook(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/addressBook/crypto/add", json, Boolean.class, callback);
    }

    public void addFiatAddressBook(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/addressBook/fiat/add", json, Boolean.class, callback);
    }

    public void addPlatformAddressBook(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/addressBook/platform/add", json, Boolean.class, callback);
    }

    public void modifyCryptoAddressBook(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/addressBook/crypto/modify", json, Boolean.class, callback);
    }

    public void modifyFiatAddressBook(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/addressBook/fiat/modify", json, Boolean.class, callback);
    }

    public void modifyPlatformAddressBook(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/addressBook/platform/modify", json, Boolean.class, callback);
    }

    /**
     * This overload takes an email, encoded into the query; the int overload below checks by id in
     * the path instead.
     */
    public void checkBookPlatformUser(String email, ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/addressBook/email/user/check?email=" + Uri.encode(email), Boolean.class, callback);
    }

    public void checkBookPlatformUser(int id, ResultCallback callback) {
        ApiClient.getInstance().get("/api/v1/addressBook/email/check/" + id, Boolean.class, callback);
    }

    public void changeBookPlatformUser(int id, ResultCallback callback) {
        // The reply decodes as a plain String rather than a Boolean.
        ApiClient.getInstance().get("/api/v1/addressBook/email/change/" + id, String.class, callback);
    }

    public void sendRedbag(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/laisee/view/create", json, RedbagInfo.class, callback);
    }

    public void getWaitReceiveList(ResultCallback callback) {
        // The waiting list comes back as a generic list, so it needs a type token instead of a
        // Class.
        RedbagListToken token = new RedbagListToken();
        ApiClient.getInstance().getWithType("/api/v1/laisee/view/waitReceive/list", token.type, callback);
    }

    public void getRedbagSendHistory(String startTime, String endTime, int pageNo, ResultCallback callback) {
        // Page size is fixed at 10 and pageNo goes in as given, so pageNo 2 gives
        // &pageNo=2&pageSize=10; the two times are appended unencoded.
        ApiClient.getInstance().get("/api/v1/laisee/view/created/list?startTime=" + startTime + "&endTime=" + endTime + "&pageNo=" + pageNo + "&pageSize=10", RedbagList.class, callback);
    }

    public void getRedbagReceiveHistory(String startTime, String endTime, int pageNo, ResultCallback callback) {
        // Same query shape and fixed page size as the send history, but on the received path.
        ApiClient.getInstance().get("/api/v1/laisee/view/received/list?startTime=" + startTime + "&endTime=" + endTime + "&pageNo=" + pageNo + "&pageSize=10", RedbagList.class, callback);
    }

    public void getSLSToken(ResultCallback callback) {
        // A plain GET whose reply decodes into SLSTokenRsp.
        ApiClient.getInstance().get("/api/v1/configCenter/sts/info", SLSTokenRsp.class, callback);
    }

    /**
     * Posts caller JSON to bind and decodes a Boolean; the key itself comes from
     * getGoogleVerifyKey.
     */
    public void bindGoogle2FA(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v1/set/bindGoogle", json, Boolean.class, callback);
    }

    public void getGoogleVerifyKey(ResultCallback callback) {
        // The reply decodes into BindGoogleRsp.
        ApiClient.getInstance().get("/api/v1/set/getGoogleKey", BindGoogleRsp.class, callback);
    }

    public void getAllAddressBookList(String json, ResultCallback callback) {
        // Posts the caller's JSON and decodes every address book kind at once into
        // AllAddressBookRsp.
        ApiClient.getInstance().post("/api/v1/addressBook/addressbook/all", json,
                AllAddressBookRsp.class, callback);
    }

    /**
     * The rating endpoints use absolute URLs and hand the builder to ApiClient.enqueueBuilder. This
     * status call decodes as an Integer.
     */
    public void checkRatingState(ResultCallback callback) {
        ApiClient client = ApiClient.getInstance();
        Request.Builder builder = ApiClient.buildRequestBuilder("https://app.service.example/credit/rating/api/v1/kyc/getStatus");
        // Sets the method to GET explicitly on the builder before it is handed over.
        builder.get();
        // enqueueBuilder gets the builder, not a built Request, along with the reply class and
        // callback.
        client.enqueueBuilder(Integer.class, callback, builder);
    }

    public void submitRatingInfo(String json, ResultCallback callback) {
        ApiClient client = ApiClient.getInstance();
        Request.Builder builder = ApiClient.buildRequestBuilder("https://app.service.example/credit/rating/api/v1/kyc/insert");
        // Same body construction as getSwapPairList, but the call is enqueued through
        // enqueueBuilder with a Boolean reply.
        builder.post(RequestBody.create(json, ApiClient.jsonMediaType));
        client.enqueueBuilder(Boolean.class, callback, builder);
    }

    public void getRatingScores(ResultCallback callback) {
        ApiClient client = ApiClient.getInstance();
        Request.Builder builder = ApiClient.buildRequestBuilder("https://app.service.example/credit/rating/api/v1/kyc/getScore");
        builder.get();
        // Decodes the score reply into RatingPointsRsp.
        client.enqueueBuilder(RatingPointsRsp.class, callback, builder);
    }

    public void getHotActivityList(String activityCode, ResultCallback callback) {
        ActivityListToken token = new ActivityListToken();
        // A null or empty activityCode requests every activity; otherwise the code is appended
        // unencoded as a filter.
        if (TextUtils.isEmpty(activityCode)) {
            ApiClient.getInstance().getWithType("/api/user/activity/list",
                    token.type, callback);
        } else {
            ApiClient.getInstance().getWithType("/api/user/activity/list?activityCode=" + activityCode,
                    token.type, callback);
        }
    }

    public void getActiveProgress(String activityCode, ResultCallback callback) {
        ActivityProgressListToken progressListToken = new ActivityProgressListToken();
        // Same optional activityCode rule as the activity list, decoded with a separate progress
        // list token.
        if (TextUtils.isEmpty(activityCode)) {
            ApiClient.getInstance().getWithType("/api/user/activity/progress",
                    progressListToken.type, callback);
        } else {
            ApiClient.getInstance().getWithType("/api/user/activity/progress?activityCode=" + activityCode,
                    progressListToken.type, callback);
        }
    }

    public void getBannerList(ResultCallback callback) {
        // Banners decode as a generic list, so a type token is used.
        BannerListToken token = new BannerListToken();
        ApiClient.getInstance().getWithType("/api/v1/app/banner/getBannerInfo",
                token.type, callback);
    }

    /**
     * The direct and mine reward claims each post JSON and decode a Boolean.
     */
    public void claimExclusiveReward(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/user/activity/reward/direct/claim", json, Boolean.class, callback);
    }

    public void claimInviteReward(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/user/activity/reward/mine/claim", json, Boolean.class, callback);
    }

    public void uploadDeviceFinger(String json, ResultCallback callback) {
        ApiClient client = ApiClient.getInstance();
        // Device data goes to a separate absolute host through the same builder and enqueueBuilder
        // path as the rating calls.
        Request.Builder builder = ApiClient.buildRequestBuilder("https://app-risk.service.example/api/v1/device/finger");
        builder.post(RequestBody.create(json, ApiClient.jsonMediaType));
        client.enqueueBuilder(Boolean.class, callback, builder);
    }
}
