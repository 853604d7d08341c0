package com.telriren.android.device.info;

import android.content.Context;

final class DeviceIdHandler implements ObjectSupplier {

    private final Context context;

    public static DeviceIdHandler create(Context context) {
		return new DeviceIdHandler(context);
	}

	@Override
	public Object get() {
		return DeviceFacade.getDeviceId(context);
	}

	private DeviceIdHandler(Context context) {
		this.context = context;
	}
}
