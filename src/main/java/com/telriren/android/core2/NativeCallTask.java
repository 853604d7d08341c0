package com.telriren.android.core2;

import com.telriren.android.shell.common.HelperJNI;

class NativeCallTask implements Runnable {
    final SdkVersionInfo loader;
    final String name;
    final int code;
    final String value;

    public NativeCallTask(SdkVersionInfo loader1, String name1, int code1, String value1) {
        this.loader=loader1;
        this.name=name1;
        this.code=code1;
        this.value=value1;
    }

    public void run(){
        HelperJNI.callNative(67, new Object[]{});
    }


}
