package com.telriren.android.core.device;

import app.task.CornerSize;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.telriren.android.common.SdkVersionInfo;
import com.telriren.android.settings.config.SdkConfig;
import com.telriren.android.common.util.AppContextHolder;
import com.telriren.android.common.util.PreferenceHelper;
import com.telriren.android.shell.FMAgent;
import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.BlackBoxFetcher;
import com.telriren.android.shell.common.BlackBoxResult;
import com.telriren.android.shell.common.DeviceInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OptionInitializer {

    private static final String NA = "";

    @Nullable
    public static String extractGroup(String msg) {
        if (msg == null) {
            return null;
        }
        try {
            Pattern pattern = Pattern.compile(decodeString("", 110));
            Matcher matcher = pattern.matcher(msg);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Throwable t) {
            return null;
        }
        return null;
    }

    @Nullable
    private static String decryptValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        String parsed = NA;
        if (value.equals(decodeString("", 38))) {
            parsed = decodeString("", 107);
        } else if (value.equals(decodeString("", 7))) {
            parsed = decodeString("", 5);
        } else if (value.equals(decodeString("", 40))) {
            parsed = decodeString("", 114);
        } else if (value.equals(decodeString("", 67))) {
            parsed = decodeString("", 89);
        } else if (value.equals(decodeString("", 20))) {
            parsed = decodeString("", 41);
        }

        if (!TextUtils.isEmpty(parsed)) {
            parsed = CornerSize.newBuilder(parsed).append(decodeString("", 100)).toString();
        }

        return parsed;
    }

    // Hex-decodes the input and undoes a chained XOR keyed by the given value
    private static String decodeString(String s, int add) {
        try {
            int len = s.length() / 2;
            char[] cs = s.toCharArray();
            byte[] bs = new byte[len];
            for (int i = 0; i < len; i++) {
                bs[i] = (byte) (("".indexOf(cs[i * 2]) << 4) | "".indexOf(cs[i * 2 + 1]));
            }
            byte xor = (byte) (add ^ 9);
            int prev = bs[0] ^ 0x34;
            bs[0] = (byte)prev;
            for (int j = 1; j < len; j++){
                prev = prev ^ bs[j] ^ xor;
                bs[j] = (byte)prev;
            }
            return new String(bs, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static void initSharedConfig() {
        if (!TextUtils.isEmpty(SdkConfig.enterpriseUrl)) {
            SdkVersionInfo.primaryValue = SdkConfig.enterpriseUrl;
        } else {
            SdkVersionInfo.primaryValue = decryptValue(SdkConfig.country);
            if (decodeString( "", 117).equals(SdkConfig.platform)) {
                if (TextUtils.isEmpty(SdkConfig.domain)) {
                    return;
                }
                SdkVersionInfo.primaryValue = SdkConfig.domain + decodeString( "", 74);
            } else if (TextUtils.isEmpty(SdkConfig.domain)) {
                if (decodeString( "", 74).equals(SdkConfig.environment)) {
                    SdkVersionInfo.primaryValue = decodeString( "", 15);
                } else if (decodeString( "", 95).equals(SdkConfig.environment)) {
                    SdkVersionInfo.primaryValue = decodeString("", 115);
                } else {
                    return;
                }
            } else {
                if (SdkConfig.domain.contains(decodeString( "", 9))) {
                    SdkVersionInfo.primaryValue = SdkConfig.domain + decodeString( "", 35);
                } else {
                    SdkVersionInfo.primaryValue = SdkConfig.domain + decodeString( "", 14);
                }
            }
        }
    }

    public static void applyOptions(TDOption tdOption) {
        SdkConfig.platform = tdOption.getPlatform();
        reportUnsupported();
        SdkConfig.partnerCode = tdOption.getPartnerCode();
        SdkConfig.appName = tdOption.getAppName();
        if(TextUtils.isEmpty(SdkConfig.partnerCode)){
            SdkConfig.partnerCode = DeviceInfo.getMetaString(AppContextHolder.getAppContext());
        }
        SdkVersionInfo.secondaryValue = SdkConfig.partnerCode;
        if (TextUtils.isEmpty(SdkConfig.appName)) {
            SdkConfig.appName = DeviceInfo.getAppMetaData(AppContextHolder.getAppContext());
        }

        SdkConfig.environment = tdOption.getEnvironment();
        SdkConfig.waitTime = tdOption.getWaitTime();
        SdkConfig.blackBoxMaxSize = Math.max(tdOption.getBlackBoxMaxSize(), 5 * 1024);
        SdkConfig.domain = tdOption.getDomain();
        SdkConfig.country = tdOption.getCountry();
        SdkConfig.customProcessName = tdOption.getCustomProcessName();
        SdkConfig.enterpriseUrl = tdOption.getEnterpriseUrl();
        SdkConfig.customFilePath = tdOption.getCustomFilePath();
        SdkConfig.apkSignedSha256 = tdOption.getApkSignedSHA256();
        SdkConfig.applicationIdSha256 = tdOption.getApplicationIdSHA256();
        String collectLevel = tdOption.getCollectLevel();
        if(decodeString("", 25).equals(collectLevel)){
            SdkConfig.collectLevel = 0;
        }else if(decodeString("", 52).equals(collectLevel)){
            SdkConfig.collectLevel = 1;
        }else if(decodeString("", 50).equals(collectLevel)){
            SdkConfig.collectLevel = 2;
        }
        SdkConfig.httpTimeout = Math.max(tdOption.getHttpTimeout(), 2000);
        SdkVersionInfo.fallbackValue = tdOption.getTDChannel();
        SdkConfig.appKey = tdOption.getAppKey();
        SdkConfig.customMessage = tdOption.getCustomMessage();
        initSharedConfig();

        int mask = tdOption.getMask();
        SdkConfig.maskBit2 = (mask & 1 << 1) != 0;
        SdkConfig.maskBit8 = (mask & 1 << 3) != 0;
        SdkConfig.maskBit16 = (mask & 1 << 4) != 0;
        SdkConfig.maskBit32 = (mask & 1 << 5) != 0;
        SdkConfig.maskBit256 = (mask & 1 << 8) != 0;
        SdkConfig.maskBit1 = (mask & 1) != 0;
        SdkConfig.maskBit512 = (mask & 1 << 9) != 0;
        SdkConfig.maskBit4096 = (mask & 1 << 12) != 0;
        SdkConfig.maskBit16384 = (mask & 1 << 14) != 0;
        SdkConfig.maskBit64 = (mask & 1 << 6) != 0;
        SdkConfig.maskBit2048 = (mask & 1 << 11) != 0;
        SdkConfig.maskBit8192 = (mask & 1 << 13) != 0;
        SdkConfig.maskBit32768 = (mask & 1 << 15) != 0;
        SdkConfig.maskBit65536 = (mask & 1 << 16) != 0;
        SdkConfig.maskBit131072 = (mask & 1 << 17) != 0;
        SdkConfig.maskBit262144 = (mask & 1 << 18) != 0;
        SdkConfig.maskBit524288 = (mask & 1 << 19) != 0;
    }

    public static boolean checkBlackBoxCallback(Context ctx, Object obj, String msg) {
        if (isNullOrEmpty(obj)) {
            if (AppRuntimeInfo.isDebuggable(ctx)) {
                if (FMAgent.mFMGetBlackBoxCodeCallback != null) {
                    BlackBoxFetcher fetcher = new BlackBoxFetcher();
                    BlackBoxResult result = fetcher.parseSystemCode(msg);
                    if (result != null) {
                        FMAgent.mFMGetBlackBoxCodeCallback.onResult(result.code, result.value);
                    }
                }
                throw new IllegalArgumentException(msg);
            }
            return false;
        }
        return true;
    }

    private static boolean isNullOrEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof String) {
            return TextUtils.isEmpty((String) obj);
        }
        return false;
    }
    private static void reportUnsupported() {
        if(decodeString( "", 21).equals(SdkConfig.platform)){
            PreferenceHelper.setPrefsFileName(decodeString("", 76));
        }
    }
}
