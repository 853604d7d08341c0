/*
 * Holds a progress result as a code, a finished flag and a nested Extra object that carries only a
 * url; extra stays null unless it is set.
 */
package com.zallalio.bean.rsp;

public class ActivityProgress {

    private String code;
    private Extra extra;
    private boolean finished;

    public String getCode() {
        return code;
    }

    public Extra getExtra() {
        return extra;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Static nested class, so it can be built without an outer ActivityProgress; its url field is
     * package-private but is also reachable through the accessors.
     */
    public static class Extra {
        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
