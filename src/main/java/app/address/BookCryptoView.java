package app.address;

/**
 * Address book contract for the crypto address add and edit screen. It needs nothing beyond
 * AddressView.
 */
public interface BookCryptoView extends AddressView {
}
