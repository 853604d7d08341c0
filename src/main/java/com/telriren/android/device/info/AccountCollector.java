package com.telriren.android.device.info;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.telriren.android.device.probe2.ItemLists;

import java.util.TreeSet;

import org.json.JSONArray;

// The types (not names) of the accounts visible to the app.
final class AccountCollector {
    private AccountCollector() {
    }

    static String collect(Context context, ItemLists blockList) {
        TreeSet<String> types = new TreeSet<>();
        try {
            for (Account account : AccountManager.get(context).getAccounts()) {
                types.add(account.type);
            }
        } catch (Throwable e) {
            // SecurityException without GET_ACCOUNTS on old releases.
        }
        return new JSONArray(types).toString();
    }
}
