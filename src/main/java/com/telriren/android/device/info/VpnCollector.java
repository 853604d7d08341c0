package com.telriren.android.device.info;

import java.net.NetworkInterface;
import java.util.Collections;

import org.json.JSONArray;

// Names of the up network interfaces that VPNs use (tun, ppp, ipsec, wg).
final class VpnCollector {
    private static final String[] VPN_PREFIXES = {"tun", "ppp", "pptp", "ipsec", "wg"};

    private VpnCollector() {
    }

    static String collect() {
        JSONArray names = new JSONArray();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp()) {
                    continue;
                }
                for (String prefix : VPN_PREFIXES) {
                    if (nif.getName().startsWith(prefix)) {
                        names.put(nif.getName());
                        break;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return names.toString();
    }
}
