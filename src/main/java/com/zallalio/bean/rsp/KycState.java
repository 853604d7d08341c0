/*
 * Holds a KYC level and a status as plain ints, with named constants for the known values of each.
 * Nothing in the class limits the fields to those constants. Unset fields default to 0, which
 * equals both LEVEL_DEF and STATUS_DEF.
 */
package com.zallalio.bean.rsp;

import java.io.Serializable;

public class KycState implements Serializable {

    public static final int LEVEL_DEF = 0;
    public static final int LEVEL_KYC = 1;
    public static final int LEVEL_BANK = 2;
    public static final int LEVEL_HEIGHT = 3;

    public static final int STATUS_DEF = 0;
    public static final int STATUS_PROCESSING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_REFUSE = 3;

    private int level;
    private int status;

    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
