/*
 * Handles two BookBasePresenter requests, chosen by mode, and reports to the presenter's address
 * view. Mode 0 expects an AddressBook as data and passes it to showAddressBook. Any other mode
 * only checks the code, calling setLoading(false) on failure and setEmptyState(false) on success.
 * Transport errors in every mode go to networkError, and nothing happens once the presenter is
 * destroyed.
 */
package app.mine.callback;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.presenter.BookBasePresenter;

public final class BookBaseCallback implements ResultCallback {

    // Selects which request this callback answers
    public final int mode;
    public final BookBasePresenter presenter;

    public BookBaseCallback(BookBasePresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public void onError(String err) {
        // The address view is cast to BaseFragment, so it must be a BaseFragment subclass or the
        // cast throws ClassCastException.
        switch (mode) {
            case 0:
                if (presenter.destroyed) {
                    return;
                }
                ((BaseFragment) presenter.getAddressView()).networkError();
                break;
            default:
                if (presenter.destroyed) {
                    return;
                }
                ((BaseFragment) presenter.getAddressView()).networkError();
                break;
        }
    }

    @Override
    public void onResult(Result result) {
        switch (mode) {
            case 0: {
                if (presenter.destroyed) {
                    return;
                }
                if (result.getCode() != 0) {
                    ((BaseFragment) presenter.getAddressView()).onRequestFailure(result.getMsg());
                    return;
                }
                // The data must be an AddressBook for this mode, or the cast throws.
                AddressBook addressBook=(AddressBook) result.getData();
                presenter.getAddressView().showAddressBook(addressBook);
                break;
            }
            default:{
                if (presenter.destroyed) {
                    return;
                }
                if (result.getCode() != 0) {
                    // Unlike mode 0, a failure here shows no server message; it only turns loading
                    // off.
                    presenter.getAddressView().setLoading(false);
                    return;
                }
                presenter.getAddressView().setEmptyState(false);
                break;
            }
        }
    }
}
