package com.telriren.android.core2;

import com.telriren.android.core2.loading.LoadCallbacks;
import com.telriren.android.device.probe2.StateHolder;

class DexLoadCallback implements LoadCallbacks.Listener {
    final SdkVersionInfo loader;

    public DexLoadCallback(SdkVersionInfo loader1) {
        loader=loader1;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoaded() {
        if (SdkVersionInfo.initDone) {
            SdkVersionInfo.initDone = false;

            if (SdkVersionInfo.getHolder(loader) != null) {
                byte[] bytes = SdkVersionInfo.getHolder(loader).getData();
                StateHolder.getInstance().setState(2);
                SdkVersionInfo.applyConfig(loader,bytes);
            }
        }
    }

    @Override
    public void onEnd() {

    }
}
