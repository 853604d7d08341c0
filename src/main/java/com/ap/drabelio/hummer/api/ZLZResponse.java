package com.ap.drabelio.hummer.api;

import java.util.HashMap;

/**
 * The result of a ZLZFacade run: its code ("Z1000" done, "Z2002" left by the user, other codes
 * from the face check's alerts) and extra values.
 */
public class ZLZResponse {
    public String retCode;
    public HashMap<String, String> extInfo = new HashMap<>();

    public ZLZResponse(String retCode) {
        this.retCode = retCode;
    }
}
