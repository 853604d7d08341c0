package com.telriren.android.device.info;

import com.telriren.android.core.ValueSource;

final class SourceHandler implements ObjectSupplier {

    private ValueSource valueSource = null;

    public static SourceHandler create(ValueSource valueSource) {
		return new SourceHandler(valueSource);
	}

    @Override
	public Object get() {
		return DeviceFacade.getValue(valueSource);
	}

	private SourceHandler(ValueSource valueSource) {
		this.valueSource = valueSource;
	}
}
