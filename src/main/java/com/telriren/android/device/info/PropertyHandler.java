package com.telriren.android.device.info;

import android.content.Context;

final class PropertyHandler implements ObjectSupplier {

    private Context context;

    public static PropertyHandler create(Context context) {
		return new PropertyHandler(context);
	}

    @Override
	public Object get() {
		return DeviceFacade.getProperty(context);
	}

	private PropertyHandler(Context context) {
		this.context = context;
	}
}
