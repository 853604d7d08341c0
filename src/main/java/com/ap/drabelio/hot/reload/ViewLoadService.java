package com.ap.drabelio.hot.reload;

import android.content.Context;

/**
 * Keeps the context of the activity that currently hosts the framework's views.
 */
public class ViewLoadService {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }
}
