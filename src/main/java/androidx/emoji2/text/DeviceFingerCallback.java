package androidx.emoji2.text;

import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;

/**
 * Answer of a request made with a value, chosen by kind. Kind 6 is the device-fingerprint upload
 * of a risk black box; its outcome only goes to the app log.
 */
public final class DeviceFingerCallback implements ResultCallback {
    public final int kind;
    public final String value;

    public DeviceFingerCallback(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onResult(Result result) {
        // The black box itself is not logged, only its length, as the upload log masks the user id.
        if (result.getCode() == 0) {
            com.bumptech.glide.EventLog.info("upload device finger success, blackBox length = " + value.length());
        } else {
            com.bumptech.glide.EventLog.info("upload device finger fail, code = " + result.getCode() + ", msg = " + result.getMsg());
        }
    }

    @Override
    public final void onError(String err) {
        com.bumptech.glide.EventLog.info("upload device finger error: " + err);
    }
}
