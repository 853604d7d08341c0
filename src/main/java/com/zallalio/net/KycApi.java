/*
 * Sends identity-check requests and passes decoded results to a ResultCallback, following the same
 * pattern as AppApi. Single objects go through ApiClient get or post with a Class, and lists go
 * through getWithType with a TypeHolder subclass. The city list is the one exception: it is posted
 * to an absolute URL and enqueued directly with a TypeResponseCallback.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.KycState;

import okhttp3.Request;
import okhttp3.RequestBody;

public enum KycApi {
    instance;

    public void kycInit(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v2/kyc/init", json, String.class, callback);
    }

    public void bankAuth(String json, ResultCallback callback) {
        ApiClient.getInstance().post("/api/v2/kyc/bank/auth", json, Boolean.class, callback);
    }

    /**
     * transId and module are concatenated unencoded, and module is sent under the parameter name
     * docType; the payload is decoded as an Integer.
     */
    public void kycFinish(String transId, String module, ResultCallback callback) {
        ApiClient.getInstance().get("/api/v2/kyc/finished?transId=" + transId + "&docType=" + module, Integer.class, callback);
    }

    public void kycState(ResultCallback callback) {
        ApiClient.getInstance().get("/api/v2/kyc/user/certificate", KycState.class, callback);
    }

    public void kycQuotaConf(ResultCallback callback) {
        QuotaConfListToken token = new QuotaConfListToken();
        ApiClient.getInstance().getWithType("/api/v2/kyc/quota/conf", token.type, callback);
    }

    public void getCountryList(ResultCallback callback) {
        CountryListToken token = new CountryListToken();
        ApiClient.getInstance().getWithType("/api/v2/kyc/country/list", token.type, callback);
    }

    public void kycCertificates(String countryCode, ResultCallback callback) {
        KycCertificateListToken token = new KycCertificateListToken();
        ApiClient.getInstance().getWithType("/api/v2/kyc/country/certificate/" + countryCode, token.type, callback);
    }

    public void getCityList(String province, ResultCallback callback) {
        CityListToken token = new CityListToken();
        ApiClient client = ApiClient.getInstance();
        Request.Builder builder = ApiClient.buildRequestBuilder("https://app.service.example/api/v2/kyc/city/list");
        // province itself is the request body, sent with the JSON media type, so callers must pass
        // JSON text rather than a bare name.
        builder.post(RequestBody.create(province, ApiClient.jsonMediaType));
        Request request = builder.build();
        // Enqueued directly, as in AppApi.getSwapPairList, so the city list reaches the callback
        // decoded as ArrayList<CityInfo>.
        client.httpClient.newCall(request).enqueue(new TypeResponseCallback(client, token.type, callback, 1));
    }
}
