package com.zallalio.ui.home.redbag;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.rsp.RedbagInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import common.AppInfo;

/** A user opens the red packet page and finds the packet another user sent them among those received. */
public class RedbagJobTest extends JobTest {

    private static RedbagReceiveFragment received(RedbagActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedbagReceiveFragment && f.getView() != null) return (RedbagReceiveFragment) f;
        }
        return null;
    }

    @Test
    public void userSeesAPacketTheyOpenedAmongThoseReceived() throws Exception {
        server.issueToken("jay@mail.test");
        String sender = server.issueToken("ivy@mail.test");
        server.deposit("ivy@mail.test", "USDT", "50");
        // The sender's app sends the packet to jay: the e-mail code, then the create call.
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(sender)).commit();
        AtomicReference<Object> sent = new AtomicReference<>();
        ResultCallback keep = new ResultCallback() {
            @Override
            public void onResult(Result result) {
                sent.set(result.getData() == null ? result.getMsg() : result.getData());
            }

            @Override
            public void onError(String err) {
                sent.set(err);
            }
        };
        AppApi.instance.sendVerifyCode("{\"account\":\"ivy@mail.test\",\"verifyCodeType\":\"email\",\"businessType\":\"verify\"}", keep);
        await(() -> sent.get() != null);
        sent.set(null);
        AppApi.instance.sendRedbag("{\"currency\":\"USDT\",\"amount\":\"5\",\"sendType\":\"DIRECT\",\"receiverAccount\":\"jay@mail.test\","
                + "\"receiverAccountType\":\"email\",\"emailCode\":\"" + server.lastCode("ivy@mail.test", "verify") + "\"}", keep);
        await(() -> sent.get() != null);
        server.receiveRedbag("jay@mail.test", ((RedbagInfo) sent.get()).getEncryptedId());

        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken("jay@mail.test"))).commit();
        RedbagActivity activity = Robolectric.buildActivity(RedbagActivity.class).setup().get();
        await(() -> received(activity) != null && received(activity).adapter.getItemCount() == 1);

        assertEquals(1, received(activity).adapter.getItemCount());
    }
}
