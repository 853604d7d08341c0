/*
 * BaseView extension with callbacks that toggle the loading and empty states and display an
 * AddressBook.
 */
package app.address;

import com.zallalio.base.BaseView;
import com.zallalio.bean.AddressBook;

/**
 * 地址簿contract
 */
public interface AddressView extends BaseView {

    void setLoading(boolean isLoading);

    void setEmptyState(boolean isEmpty);

    void showAddressBook(AddressBook addressBook);
}
