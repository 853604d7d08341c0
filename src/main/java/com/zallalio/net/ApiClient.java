/*
 * Builds and sends the app's HTTP requests through one shared OkHttp client, adding the stored
 * token, a decoded tdToken, language, local date-time, app version and a device User-Agent to each
 * request. buildGetRequest and post both get their headers from buildRequestBuilder, then enqueue
 * the call with a response callback that receives this client and a flag (0 for GET, 1 for POST).
 * When a result carries a login-failure code, handleLoginFailure makes a synchronous blockCheck
 * call to refine the code and message. exitOnError then maps the codes it knows to an app exit
 * with a distinct argument.
 */
package com.zallalio.net;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.zallalio.Zallalio;
import com.zallalio.bean.rsp.Result;

import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.account.ResultCode;
import app.util.AppUtils;

import common.AppInfo;

import datetime.DateUtils;

public final class ApiClient {
    /**
     * Built once in the constructor with 20-second connect, write and read timeouts, and shared by
     * every request method.
     */
    public final OkHttpClient httpClient;
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed client.
     */
    public static volatile ApiClient instance;
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");
    public static final String BASE_URL = "https://api.example";

    /**
     * Only LOGIN_FAILURE triggers the blockCheck call, which uses execute() and so blocks the
     * calling thread; every path ends in exitOnError.
     */
    public static void handleLoginFailure(ApiClient client, Result rsp) {
        if (rsp.getCode() == ResultCode.LOGIN_FAILURE.getCode()) {
            Request req = buildGetRequest("/api/v1/token/blockCheck?token=" + Zallalio.app().sp().getToken());
            try {
                OkHttpClient client2 = client.httpClient;
                ResponseBody body = client2.newCall(req).execute().body();
                Objects.requireNonNull(body);
                JSONObject blockCheckObj = new JSONObject(body.string());
                // An outer code of 0 lets data.code and data.msg replace the result's values, and
                // an inner "0" maps back to LOGIN_FAILURE. Example: data {code:"0"} leads to
                // LOGIN_FAILURE and exit(2), while data {code:"7"} leads to code 7 and exits only
                // if 7 matches a mapped code.
                if (blockCheckObj.optInt("code", 0) == 0) {
                    JSONObject subbloobj = blockCheckObj.getJSONObject("data");
                    String subcode = subbloobj.getString("code");
                    String submsg = subbloobj.getString("msg");
                    int scode = Integer.parseInt(subcode);
                    if (scode == 0) {
                        scode = ResultCode.LOGIN_FAILURE.getCode();
                    }
                    rsp.setCode(scode);
                    rsp.setMsg(submsg);
                }
                exitOnError(rsp);
            } catch (Exception e) {
                exitOnError(rsp);
            }
        } else {
            exitOnError(rsp);
        }
    }

    /**
     * LOGIN_FAILURE1 and LOGIN_FAILURE give exit(2), LOGIN_TOKEN_OFFLINE gives 1 and
     * COUNTRY_NOT_SUPPORT gives 3; any other code returns without exiting.
     */
    public static void exitOnError(Result rsp) {
        if (rsp.getCode() == ResultCode.LOGIN_FAILURE1.getCode()
                || rsp.getCode() == ResultCode.LOGIN_FAILURE.getCode()) {
            Zallalio.app().exit(2);
        } else if (rsp.getCode() == ResultCode.LOGIN_TOKEN_OFFLINE.getCode()) {
            Zallalio.app().exit(1);
        } else if (rsp.getCode() == ResultCode.COUNTRY_NOT_SUPPORT.getCode()) {
            Zallalio.app().exit(3);
        }
    }

    public static Request buildGetRequest(String resource) {
        final String url = BASE_URL + resource;
        Request.Builder builder = buildRequestBuilder(url);
        builder.get();
        return builder.build();
    }

    public static ApiClient getInstance() {

        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Token, language and tdToken are read fresh on every call, so a changed token applies from
     * the next request.
     */
    public static Request.Builder buildRequestBuilder(String url) {
        String token = Zallalio.app().sp().getToken();
        SharedPreferences sp = Zallalio.app().sp().prefs;
        String tdToken = sp.getString("tdToken", "");
        // The stored value is decoded only when non-empty, and the second check turns an empty or
        // null result into "", because OkHttp's addHeader rejects a null value.
        if (!TextUtils.isEmpty(tdToken)) {
            tdToken = AppInfo.decode(tdToken);
        }
        if (TextUtils.isEmpty(tdToken)) {
            tdToken = "";
        }
        LocalDateTime localDateTime = LocalDateTime.now();
        ZonedDateTime asiazoned = ZonedDateTime.of(localDateTime, ZoneId.systemDefault());
        String dateTime = asiazoned.format(DateUtils.DATE_TIME_FORMATTER);
        String lang = Zallalio.app().sp().getLanguage();
        // Any language other than "zh" gives "en-US". The version header drops the first character
        // of the version name, so "v1.2.3" becomes "1.2.3", while the User-Agent keeps the full
        // name. removeHeader keeps User-Agent to a single value.
        Request.Builder builder = new Request.Builder().addHeader("Token", token)
                .addHeader("tdToken", tdToken)
                .addHeader("Accept-Language", lang.equals("zh") ? "zh-CN" : "en-US")
                .addHeader("DateTime", dateTime)
                .addHeader("deviceType", "Android")
                .addHeader("version", AppUtils.getAppVersionName(Zallalio.app()).substring(1))
                .removeHeader("User-Agent").
                addHeader("User-Agent", "ExampleApp/" + AppUtils.getAppVersionName(Zallalio.app())
                        + " (Android " + Build.VERSION.RELEASE + "; "
                        + Build.BRAND + "; " + Build.MODEL + ")");
        return builder.url(url);
    }

    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS);
        // -Dzallalio.server=<base URL, e.g. http://127.0.0.1:PORT> sends every request, whatever its
        // host, to that server with path and query kept (the local stand-in, stubs/server). Unset:
        // the hosts stay as written.
        String server = System.getProperty("zallalio.server");
        if (server != null) {
            // HttpUrl.get throws for a property that is not an http or https URL, so a malformed
            // value makes construction fail.
            HttpUrl to = HttpUrl.get(server);
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build()));
        }

        SSLSocketFactory sslFactory = null;
        X509TrustManager systemManager = null;

        try {
            // 创建ssl socket factory，使用系统默认的证书校验
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, null, new SecureRandom());
            sslFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp's sslSocketFactory overload needs exactly one X509TrustManager to pair with
            // the factory, so any other shape is rejected here.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            systemManager = (X509TrustManager) trustManagers[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        httpClient = builder.sslSocketFactory(sslFactory, systemManager).readTimeout(20, TimeUnit.SECONDS).build();
    }

    /**
     * Sends a builder the caller has already filled in; SimpleClassCallback gets neither this
     * client nor a flag.
     */
    public void enqueueBuilder(Class responseClass, ResultCallback callback, Request.Builder builder) {
        Request req = builder.build();
        httpClient.newCall(req).enqueue(new SimpleClassCallback(responseClass, callback));
    }

    public void get(String resource, Class responseClass, ResultCallback callback) {
        ApiClient.getInstance();
        final Request req = buildGetRequest(resource);
        // ClassResponseCallback parses the body into responseClass and gets flag 0, the flag used
        // for GET.
        httpClient.newCall(req).enqueue(new ClassResponseCallback(this,
                responseClass, callback, 0));
    }

    /**
     * Same as get, but takes a Type so that generic response shapes can be parsed.
     */
    public void getWithType(String resource, Type responseType, ResultCallback callback) {
        ApiClient.getInstance();
        final Request req = buildGetRequest(resource);
        httpClient.newCall(req).enqueue(new TypeResponseCallback(this,
                responseType, callback, 0));
    }

    public void post(String resource, String jsonReq, Class responseClass, ResultCallback callback) {
        ApiClient.getInstance();
        final String url = BASE_URL + resource;

        Request.Builder builder = buildRequestBuilder(url);
        // The JSON string is sent unchanged as the body, with the UTF-8 JSON content type.
        builder.post(RequestBody.create(jsonReq, jsonMediaType));
        final Request req = builder.build();
        httpClient.newCall(req).enqueue(new ClassResponseCallback(this,
                responseClass, callback, 1));
    }
}
