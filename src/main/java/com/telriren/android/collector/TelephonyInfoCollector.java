package com.telriren.android.collector;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.telriren.android.device.info.DeviceInfo;
import com.telriren.android.device.module.PhoneModule;

import java.util.List;
import java.util.Map;

/** The collector ServiceRegistry keeps for telephony facts, over the class found at run time. */
public class TelephonyInfoCollector extends ReflectiveCollector implements PhoneModule {

    public TelephonyInfoCollector(Class<?> targetClass) {
        super(targetClass);
    }

    @Override
    public Map collect(Context context, TelephonyManager telephonyManager) {
        return DeviceInfo.collectDeviceInfo(context, telephonyManager);
    }

    /** "slot:carrier" for each active subscription, comma separated; "" when they cannot be read. */
    @Override
    public String getSimDetail(Context context) {
        try {
            SubscriptionManager manager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            List<SubscriptionInfo> infos = manager == null ? null : manager.getActiveSubscriptionInfoList();
            if (infos == null) {
                return "";
            }
            StringBuilder detail = new StringBuilder();
            for (SubscriptionInfo info : infos) {
                if (detail.length() > 0) {
                    detail.append(',');
                }
                detail.append(info.getSimSlotIndex()).append(':').append(info.getCarrierName());
            }
            return detail.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
