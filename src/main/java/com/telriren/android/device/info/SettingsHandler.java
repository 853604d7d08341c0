package com.telriren.android.device.info;

import android.content.Context;

final class SettingsHandler implements ObjectSupplier {

    private Context context;

    public static SettingsHandler create(Context context) {
		return new SettingsHandler(context);
	}

    @Override
	public Object get() {
		return DeviceFacade.getSettings(context);
	}

	private SettingsHandler(Context context) {
		this.context = context;
	}
}
