package com.telriren.android.device.info;

// The system HTTP user agent.
final class UserAgentCollector {
    private UserAgentCollector() {
    }

    static String collect() {
        try {
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        } catch (Throwable e) {
            return "";
        }
    }
}
