package com.alipay.alipaysecuritysdk.modules.core;

import com.alipay.alipaysecuritysdk.common.config.GlobalConfig;

/**
 * Feature switches of the security modules; a switch is on when its global switch value is "1".
 */
public class SwitchManager {
    public enum SwitchKey {
        STEE_VM_OTP("stee_vm_otp");

        final String key;

        SwitchKey(String key) {
            this.key = key;
        }
    }

    public static boolean isEnabled(SwitchKey switchKey) {
        return "1".equals(GlobalConfig.getGlobalSwitch(switchKey.key));
    }
}
