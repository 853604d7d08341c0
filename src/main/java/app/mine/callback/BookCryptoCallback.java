/*
 * Handles three BookCryptoPresenter requests, chosen by mode. Modes 0 and 1 behave identically:
 * they close loading, then call setLoading(true) on a nonzero code or setEmptyState(true) on
 * success. Any other mode stores the returned list in presenter.addresses and posts it to the
 * fragment on the UI thread. The address view is cast both to BaseFragment and to
 * BookCryptoFragment, so it must be a BookCryptoFragment.
 */
package app.mine.callback;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.addressbook.BookCryptoFragment;
import com.zallalio.ui.mine.presenter.BookCryptoPresenter;
import app.listener2.UiTask;

import java.util.List;

public final class BookCryptoCallback implements ResultCallback {

    // Selects which request this callback answers
    public final int mode;
    public final BookCryptoPresenter presenter;

    public BookCryptoCallback(BookCryptoPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public void onError(String err) {
        // All three modes treat a transport error the same way.
        switch (mode) {
            case 0:
                if (presenter.destroyed) {
                    return;
                }
                ((BaseFragment) presenter.getAddressView()).networkError();
                break;
            case 1:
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
                ((BaseFragment) presenter.getAddressView()).closeLoading();
                if (result.getCode() != 0) {
                    ((BookCryptoFragment) presenter.getAddressView()).setLoading(true);
                    return;
                }
                ((BookCryptoFragment) presenter.getAddressView()).setEmptyState(true);
                break;
            }
            case 1: {
                if (presenter.destroyed) {
                    return;
                }
                ((BaseFragment) presenter.getAddressView()).closeLoading();
                if (result.getCode() != 0) {
                    ((BookCryptoFragment) presenter.getAddressView()).setLoading(true);
                    return;
                }
                ((BookCryptoFragment) presenter.getAddressView()).setEmptyState(true);
                break;
            }
            default: {
                if (presenter.destroyed) {
                    return;
                }
                // In this mode a failure shows the server message and leaves addresses as it was.
                if (result.getCode() != 0) {
                    ((BaseFragment) presenter.getAddressView()).onRequestFailure(result.getMsg());
                    return;
                }
                // The list is replaced, not merged, so each response of this mode discards the
                // previously stored addresses.
                presenter.addresses = (List) result.getData();
                BaseFragment fragment = (BookCryptoFragment) presenter.getAddressView();
                // Loading is closed before the list is posted, and only on success in this mode.
                fragment.closeLoading();
                fragment.runOnUiThread(new UiTask(6, fragment, presenter.addresses));
                break;
            }
        }
    }
}
