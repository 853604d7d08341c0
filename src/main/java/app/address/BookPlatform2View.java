package app.address;

/**
 * Address book contract for the platform user contact add and edit screen. It needs nothing beyond
 * AddressView.
 */
public interface BookPlatform2View extends AddressView {
}
