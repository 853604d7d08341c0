package com.telriren.android.device.info;

/** The same property read as SystemPropertiesCall, under the name the SIM probe uses. */
class SystemPropertiesQuery extends SystemPropertiesCall {

    public SystemPropertiesQuery(String[] keys) {
        super(keys);
    }
}
