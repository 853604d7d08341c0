package app.address;

/**
 * 加密货币地址簿contract; the screen needs nothing beyond AddressView.
 */
public interface BookCryptoView extends AddressView {
}
