package com.telriren.android.core2;

class InitTask2 implements Runnable {
    final SdkVersionInfo loader;
    final byte[] payload;
    final SdkVersionInfo.Task listener;

    public InitTask2(SdkVersionInfo loader1, byte[] payload1, SdkVersionInfo.Task listener1) {
        this.loader=loader1;
        this.payload=payload1;
        this.listener=listener1;
    }

    public void run(){
        SdkVersionInfo.initWithConfig(loader,payload);
        if (listener != null)
        {
            listener.onDone();
        }
    }


}
