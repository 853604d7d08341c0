package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zallalio.Zallalio;
import com.zallalio.net.ApiClient;
import com.zallalio.net.AppApi;

import l6.ResultDispatcher;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's log helper for page, event and crash records. Zallalio.onCreate starts it with
 * initSLS, which asks the server for the log service's STS credentials; the answer reaches
 * ResultDispatcher kind 26, which hands them to initClient and sets tokenExpireTime.
 *
 * print keeps every record, in arrival order, until it has been sent. Records are sent as one
 * JSON batch with the app's OkHttp client once credentials are held and a log address is stored
 * under "log_url" in the app preferences (with "app_id" as the topic); the STS access key id and
 * security token go along as x-acs-* headers. Until then the records stay kept, up to
 * MAX_RECORDS, the oldest being dropped first.
 */
public final class SlsHelper {
    public static final SlsHelper INSTANCE = new SlsHelper();

    /**
     * Epoch millis at which the STS token stops being valid, 0 while unknown. Set by the token
     * callback after initClient.
     */
    public static volatile long tokenExpireTime;

    private static final int MAX_RECORDS = 500;
    /** A token request that got no answer is repeated after this long. */
    private static final long REQUEST_INTERVAL = 60 * 1000L;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final List<JSONObject> records = new ArrayList<>();
    private Context context;
    private String accessKeyId;
    private String securityToken;
    private long requestTime;
    private boolean sending;

    private SlsHelper() {
    }

    /**
     * Requests the STS credentials. While a request made less than REQUEST_INTERVAL ago is still
     * unanswered, no second one is made.
     */
    public void initSLS() {
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (requestTime != 0 && now - requestTime < REQUEST_INTERVAL) {
                return;
            }
            requestTime = now;
        }
        AppApi.instance.getSLSToken(new ResultDispatcher(26));
    }

    /**
     * Stores the credentials on helper and sends whatever was kept while there were none. The
     * secret is only for signing requests to the log service itself and is never sent, so it is not
     * kept.
     */
    public static void initClient(SlsHelper helper, Context context, String accessKeyId, String accessKeySecret, String securityToken) {
        synchronized (helper) {
            helper.context = context;
            helper.accessKeyId = accessKeyId;
            helper.securityToken = securityToken;
            helper.requestTime = 0;
        }
        helper.send();
    }

    /**
     * Keeps one record (time, tag, content) and writes it to the system log. An expired token
     * asks for new credentials first; the record is sent with them.
     */
    public void print(String tag, String content) {
        Log.i(tag, String.valueOf(content));
        JSONObject record = new JSONObject();
        try {
            record.put("time", System.currentTimeMillis() / 1000);
            record.put("tag", tag);
            record.put("content", String.valueOf(content));
        } catch (Exception e) {
            return;
        }
        boolean expired;
        synchronized (this) {
            records.add(record);
            while (records.size() > MAX_RECORDS) {
                records.remove(0);
            }
            expired = accessKeyId == null || (tokenExpireTime > 0 && System.currentTimeMillis() >= tokenExpireTime);
        }
        if (expired) {
            initSLS();
        } else {
            send();
        }
    }

    /**
     * Posts the kept records as one batch. They are removed only once the server accepted them,
     * so a failed post leaves them for the next attempt.
     */
    private void send() {
        final List<JSONObject> batch;
        final String url;
        String topic;
        Request.Builder builder;
        synchronized (this) {
            if (sending || records.isEmpty() || accessKeyId == null || context == null) {
                return;
            }
            url = Zallalio.app().sp().prefs.getString("log_url", "");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            topic = Zallalio.app().sp().prefs.getString("app_id", "");
            batch = new ArrayList<>(records);
            sending = true;
            builder = new Request.Builder().url(url)
                    .addHeader("x-acs-security-token", securityToken == null ? "" : securityToken)
                    .addHeader("x-acs-access-key-id", accessKeyId);
        }
        JSONObject body = new JSONObject();
        try {
            body.put("__topic__", topic);
            body.put("__source__", "Android");
            body.put("__logs__", new JSONArray(batch));
        } catch (Exception e) {
            synchronized (this) {
                sending = false;
            }
            return;
        }
        builder.post(RequestBody.create(body.toString(), JSON_TYPE));
        ApiClient.getInstance().httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                synchronized (SlsHelper.this) {
                    sending = false;
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean accepted = response.isSuccessful();
                response.close();
                synchronized (SlsHelper.this) {
                    sending = false;
                    if (accepted) {
                        records.removeAll(batch);
                    }
                }
            }
        });
    }
}
