/*
 * Handles two BookPlatform2Presenter requests, chosen by mode, which act the same way. After
 * checking that the presenter is still live, each closes loading, then calls setLoading(true) on a
 * nonzero code or setEmptyState(true) on success. Transport errors in either mode go to
 * networkError. Because the address view is cast to both BaseFragment and BookPlatform2Fragment,
 * it must be a BookPlatform2Fragment.
 */
package app.mine.callback;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.addressbook.BookPlatform2Fragment;
import com.zallalio.ui.mine.presenter.BookPlatform2Presenter;

public final class BookPlatform2Callback implements ResultCallback {

    // Selects which request this callback answers
    public final int mode;
    public final BookPlatform2Presenter presenter;

    public BookPlatform2Callback(BookPlatform2Presenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public void onError(String err) {
        // Both branches are identical, so mode does not change error handling.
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
                // No server message is shown for a nonzero code; only setLoading(true) reaches the
                // view.
                if (result.getCode() != 0) {
                    ((BookPlatform2Fragment) presenter.getAddressView()).setLoading(true);
                    return;
                }
                ((BookPlatform2Fragment) presenter.getAddressView()).setEmptyState(true);
                break;
            }
            default: {
                if (presenter.destroyed) {
                    return;
                }
                ((BaseFragment) presenter.getAddressView()).closeLoading();
                if (result.getCode() != 0) {
                    ((BookPlatform2Fragment) presenter.getAddressView()).setLoading(true);
                    return;
                }
                ((BookPlatform2Fragment) presenter.getAddressView()).setEmptyState(true);
                break;
            }
        }
    }
}
