package app.address;

/**
 * Address book contract for the fiat (bank) payee add and edit screen. It needs nothing beyond
 * AddressView.
 */
public interface BookFiatView extends AddressView {
}
