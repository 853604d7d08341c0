package com.telriren.android.shell;

import com.telriren.android.shell.inter.FMGetBlackBoxCodeCallback;

/** The SDK's facade as its code uses it: the callback that receives black-box result codes. */
public final class FMAgent {

    public static volatile FMGetBlackBoxCodeCallback mFMGetBlackBoxCodeCallback;

    private FMAgent() {
    }
}
