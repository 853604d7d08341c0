package app.address;

/**
 * 银行账户地址簿contract; the screen needs nothing beyond AddressView.
 */
public interface BookFiatView extends AddressView {
}
