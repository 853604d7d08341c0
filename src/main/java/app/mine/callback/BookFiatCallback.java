/*
 * Handles two BookFiatPresenter requests, chosen by mode, which behave the same way. After
 * checking that the presenter is not destroyed, each closes loading and then calls
 * setLoading(true) on the view for a nonzero code or setEmptyState(true) on success. Transport
 * errors in either mode go to networkError. The address view is cast to both BaseFragment and
 * BookFiatFragment, so it must be a BookFiatFragment.
 */
package app.mine.callback;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.addressbook.BookFiatFragment;
import com.zallalio.ui.mine.presenter.BookFiatPresenter;

public final class BookFiatCallback implements ResultCallback {

    // Selects which request this callback answers
    public final int mode;
    public final BookFiatPresenter presenter;

    public BookFiatCallback(BookFiatPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public void onError(String err) {
        // The branches are identical, so mode has no effect on error handling.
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
                ((BaseFragment) presenter.getAddressView()).closeLoading();
                // A nonzero code shows no server message here; only the view's setLoading(true) is
                // called.
                if (result.getCode() != 0) {
                    ((BookFiatFragment) presenter.getAddressView()).setLoading(true);
                    return;
                }
                ((BookFiatFragment) presenter.getAddressView()).setEmptyState(true);
                break;
            }
            default: {
                if (presenter.destroyed) {
                    return;
                }
                ((BaseFragment) presenter.getAddressView()).closeLoading();
                if (result.getCode() != 0) {
                    ((BookFiatFragment) presenter.getAddressView()).setLoading(true);
                    return;
                }
                ((BookFiatFragment) presenter.getAddressView()).setEmptyState(true);
                break;
            }
        }
    }
}
