package com.telriren.android.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.telriren.android.core.device.bridge;

import java.util.ArrayList;
import java.util.List;

public class ConnectivityReceiver extends BroadcastReceiver {

    public interface NetworkListener {
        void onConnected();
        void onDisconnected();
        void onDefaultNetwork();
    }

    private int lastState = -1;

    private List listeners = new ArrayList();

    private static boolean registered = false;

    public static class Holder {
        private static final ConnectivityReceiver INSTANCE = new ConnectivityReceiver();

        public static ConnectivityReceiver getInstance() {
            return INSTANCE;
        }
    }

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter(decodeString("", 10));
        Intent intent = context.registerReceiver(Holder.getInstance(), intentFilter,decodeString("",68), null);
        if(intent != null){
            Holder.getInstance().onReceive(context, intent);
        }
        registered = true;
    }

    public static void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(Holder.getInstance());
        }
    }

    public static void addListener(NetworkListener listener) {
        if (listener == null) {
            return;
        }
        if (!Holder.getInstance().listeners.contains(listener)) {
            Holder.getInstance().listeners.add(listener);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && decodeString("",19).equals(intent.getAction())) {
                notifyState(context, bridge.networkType(context));
            }
        } catch (Throwable e) {

        }
    }

    private void notifyState(Context context, int state) {
        if (lastState == state) {
            return;
        }
        if (bridge.isConnected(context)) {
            for (NetworkListener networkListener : (List<NetworkListener>) listeners) {
                if (networkListener != null) {
                    networkListener.onConnected();
                }
            }
            if (lastState == 0) {
                for (NetworkListener networkListener : (List<NetworkListener>) listeners) {
                    if (networkListener != null) {
                        networkListener.onDefaultNetwork();
                    }
                }
            }
        } else {
            for (NetworkListener networkListener : (List<NetworkListener>) listeners) {
                if (networkListener != null) {
                    networkListener.onDisconnected();
                }
            }
        }
        lastState = state;
    }

    private static String decodeString(String src, int key){
        try {
            int len = src.length() / 2;
            char[] parts = src.toCharArray();
            byte[] buf = new byte[len];

            for(int i = 0; i < len; ++i) {
                buf[i] = (byte)("".indexOf(parts[2 * i]) << 4 | "".indexOf(parts[2 * i + 1]));
            }

            byte x = (byte)(key ^ 109);
            byte p0 = (byte)(buf[0] ^ 7);
            buf[0] = p0;
            for(int i = 1; i < len; ++i) {
                byte p = (byte)(p0 ^ buf[i] ^ x);
                p0 = p;
                buf[i] = p;
            }
            return new String(buf, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
