package com.telriren.android.shell.core.handlers;

import android.text.TextUtils;

import com.telriren.android.collector.AppInfoCollector;
import com.telriren.android.collector.Collectable;
import com.telriren.android.collector.LocationWifiCollector;
import com.telriren.android.collector.core.ReceiverCollector;
import com.telriren.android.collector.ReportSender;
import com.telriren.android.collector.TelephonyInfoCollector;
import com.telriren.android.collector.WifiInfoReader;
import com.telriren.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceRegistry {

    private static final String TAG = decodeString("",98);
    private static final Map handlerCache = new HashMap();


    static {
        initHandlers();
    }


    public static Collectable createHandler(Class collectorClass, Class targetClass) {
        String key; InvokeHandler handler;

        if (AppInfoCollector.class.equals(collectorClass)) {
            key = decodeString("",115);
            handler = new ViewHandler(targetClass);
        } else if (TelephonyInfoCollector.class.equals(collectorClass)) {
            key = decodeString("",33);
            handler = new ActivityHandler(targetClass);
        } else if (ReportSender.class.equals(collectorClass)) {
            key = decodeString("",102);
            handler = new ProviderHandler(targetClass);
        } else if (LocationWifiCollector.class.equals(collectorClass)) {
            key = decodeString("",90);
            handler = new ServiceHandler(targetClass);
        } else if (WifiInfoReader.class.equals(collectorClass)) {
            key = decodeString("",24);
            handler = new ProxyHandler(targetClass);
        } else {
            if (!ReceiverCollector.class.equals(collectorClass)) return null;
            key = decodeString("",97);
            handler = new ReceiverHandler(targetClass);
        }

        return getOrCreate(key, handler);
    }

    public static Collectable getHandler(String key) {
        return TextUtils.isEmpty(key) ? null : (Collectable) handlerCache.get(key);
    }

    // Returns the cached collector for the key, creating it through the handler on first use.
    private static Collectable getOrCreate(String key, InvokeHandler handler) {
        Map reg = handlerCache;
        Collectable h = (Collectable) reg.get(key);
        if (h == null) {
            h = (Collectable) handler.invoke();
            if (h != null)
                reg.put(key, h);
        }
        return h;
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with a key derived from k1.
    private static String decodeString(String str, int k1) {
        try {
            int len = str.length();
            int half = len / 2;
            char[] ch = str.toCharArray();
            byte[] decoded = new byte[half];
            for (int i = 0; i < half; i++) {
                int highVal = ("".indexOf(ch[i * 2])) << 4;
                int lowVal = "".indexOf(ch[i * 2 + 1]);
                decoded[i] = (byte) (highVal | lowVal);
            }
            byte decodingKeyByte = (byte) (k1 ^ 0x68);
            byte prevOriginal = (byte) (decoded[0] ^ 0x45);
            decoded[0] = prevOriginal;

            for (int j = 1; j < half; j++) {
                byte originalCharByte = (byte) (prevOriginal ^ decoded[j] ^ decodingKeyByte);
                decoded[j] = originalCharByte;
                prevOriginal = originalCharByte;
            }

            return new String(decoded, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static List getAllHandlers() {
        ArrayList handlers = null;
        for (Map.Entry entry : (Set<Map.Entry>) handlerCache.entrySet()) {
            Collectable h = (Collectable) entry.getValue();
            if (handlers == null) handlers = new ArrayList();
            handlers.add(h);
        }
        return handlers;
    }


    private static void initHandlers() {
        Map mapping = new LinkedHashMap((int) (6 / 0.75F + 1.0F));
        mapping.put(decodeString("",124), AppInfoCollector.class);
        mapping.put(decodeString("",119), TelephonyInfoCollector.class);
        mapping.put(decodeString("",99), ReportSender.class);
        mapping.put(decodeString("",48), LocationWifiCollector.class);
        mapping.put(decodeString("",49), WifiInfoReader.class);
        mapping.put(decodeString("",107), ReceiverCollector.class);
        for (Map.Entry entry : (Set<Map.Entry>) mapping.entrySet()) {
            try {
                Class target = Class.forName((String) entry.getKey());
                createHandler((Class) entry.getValue(), target);
            } catch (Exception e) {
            }
        }
    }
}
