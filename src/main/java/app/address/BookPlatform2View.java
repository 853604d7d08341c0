package app.address;

/**
 * 平台账户地址簿contract; the screen needs nothing beyond AddressView.
 */
public interface BookPlatform2View extends AddressView {
}
