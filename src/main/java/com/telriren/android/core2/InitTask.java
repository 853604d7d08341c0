package com.telriren.android.core2;

import android.os.SystemClock;
import android.text.TextUtils;

import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.ErrorReporter;
import com.telriren.android.settings.config.SdkConfig;
import com.telriren.android.common.config.DeployConfig;
import com.telriren.android.common.util.AppContextHolder;
import com.telriren.android.common.util.Logger;
import com.telriren.android.core2.info.VersionInfo;
import com.telriren.android.core2.device.ReadyListener;

class InitTask implements Runnable {
    final SecurityAgent holderRef;
    final ReadyListener callbackHolder;
    final TDOption option;

    public InitTask(SecurityAgent holder, ReadyListener readyListener, TDOption option) {
        this.holderRef = holder;
        this.callbackHolder = readyListener;
        this.option = option;
    }

    @Override
    public void run() {
        try {
            SecurityAgent.setBusy(this.holderRef, true);
            SecurityAgent.setLastCheckTime(this.holderRef, SystemClock.elapsedRealtime());
            ErrorReporter.mark(ErrorReporter.EventType.START);
            callbackHolder.onReady();

            SecurityAgent.setVersion(this.holderRef, VersionInfo.getVersion(AppContextHolder.getAppContext()));
            String domain = TextUtils.isEmpty(option.getDomain()) ?
                    SdkConfig.DEFAULT_DOMAIN : option.getDomain();
            if (DeployConfig.MODE.equals(decodeString("", 3))) {
                SecurityAgent.setDomain(this.holderRef, domain);
            }
            SecurityAgent.setContext(this.holderRef, AppContextHolder.getAppContext());
            holderRef.option = this.option;
            holderRef.statusCode = decodeString("", 35);
            ErrorReporter.commit();
            ErrorReporter.report(ErrorReporter.EventType.STEP, decodeString("", 59));
            SecurityAgent.onInitialized(this.holderRef, AppContextHolder.getAppContext());
            Logger.logInfo(decodeString("", 2));
            if (SecurityAgent.readyLatch(this.holderRef) != null) {
                SecurityAgent.readyLatch(this.holderRef).countDown();
            }
        } catch (Throwable t) {
            // The busy flag is cleared before a failure in the error handling propagates.
            try {
                ErrorReporter.EventType eventType;
                String errMsg;
                if (t.getStackTrace().length > 0 && t.getStackTrace()[0] != null) {
                    eventType = ErrorReporter.EventType.FAILURE;
                    errMsg = t.getMessage() + decodeString("", 126) + t.getStackTrace()[0].getLineNumber();
                } else {
                    eventType = ErrorReporter.EventType.FAILURE;
                    errMsg = t.getMessage();
                }
                ErrorReporter.report(eventType, errMsg);
                Logger.logError(decodeString("", 105) + ErrorReporter.describe(t));
                if (SecurityAgent.readyLatch(this.holderRef) != null) {
                    SecurityAgent.readyLatch(this.holderRef).countDown();
                }
            } catch (Throwable t1) {
                SecurityAgent.setBusy(this.holderRef, false);
                throw t1;
            }
        }
        SecurityAgent.setBusy(this.holderRef, false);
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] hexChars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int k = i * 2;
                bytes[i] = (byte) ("".indexOf(hexChars[k]) << 4 | "".indexOf(hexChars[k + 1]));
            }
            byte tmpKey = (byte) (key ^ 0x64);
            bytes[0] = (byte) (bytes[0] ^ 0x39);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ tmpKey);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
