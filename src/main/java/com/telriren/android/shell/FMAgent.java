package com.telriren.android.shell;

import android.content.Context;

import com.telriren.android.core2.SecurityAgent;
import com.telriren.android.shell.inter.FMCallback;
import com.telriren.android.shell.inter.FMGetBlackBoxCodeCallback;

/** The SDK's public facade: start the engine, get the blackBox; the callback that receives black-box result codes. */
public final class FMAgent {

    public static volatile FMGetBlackBoxCodeCallback mFMGetBlackBoxCodeCallback;

    private FMAgent() {
    }

    /** Starts the engine with the options (init and device collection run on a worker thread). */
    public static void init(Context context, TDOption option) {
        SecurityAgent.init(context, option, null);
    }

    /** Gets the blackBox once init has finished (or its wait time is over) and passes it to the callback on the main thread. */
    public static void getOnlineBlackBox(Context context, FMCallback callback) {
        SecurityAgent.getBlackBox(context, callback);
    }
}
