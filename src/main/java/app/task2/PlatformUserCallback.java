/*
 * Fills in a platform address-book entry from a user lookup response. On a zero code, the entry's
 * ext info receives the user id and account. The remark is kept if present and otherwise taken
 * from the user name. Then loading closes and an AddressSelectTask is posted with the updated
 * entry. Other codes go to onRequestFailure and errors to networkError, and nothing happens once
 * the presenter is destroyed.
 */
package app.task2;

import android.text.TextUtils;

import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.PlatformUserInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.home.transfer.AddressSelectTask;
import com.zallalio.ui.home.transfer.TransferFragment;

public final class PlatformUserCallback implements ResultCallback {
    /**
     * Changed in place by onResult. getPlatformExtInfo is called again at each step, so a null ext
     * info throws NullPointerException at the first setter.
     */
    public final AddressBook addressBook;
    public final TransferPresenter presenter;

    public PlatformUserCallback(TransferPresenter presenter, AddressBook addressBook) {
        this.presenter = presenter;
        this.addressBook = addressBook;
    }

    @Override // com.zallalio.net.ResultCallback
    public final void onError(String str) {
        TransferPresenter transferPresenter = this.presenter;
        if (transferPresenter.destroyed) {
            return;
        }
        TransferFragment transferFragment = (TransferFragment) transferPresenter.getView();
        transferFragment.networkError();
    }

    @Override // com.zallalio.net.ResultCallback
    public final void onResult(Result result) {
        TransferPresenter transferPresenter = this.presenter;
        if (transferPresenter.destroyed) {
            return;
        }
        // Only a code of exactly 0 counts as success; the payload is then cast to PlatformUserInfo
        // without further checks.
        if (result.getCode() == 0) {
            PlatformUserInfo platformUserInfo = (PlatformUserInfo) result.getData();
            AddressBook addressBook = this.addressBook;
            addressBook.getPlatformExtInfo().setUserId(platformUserInfo.getUserId());
            addressBook.getPlatformExtInfo().setUserAccount(platformUserInfo.getUserAccount());
            String remark = addressBook.getPlatformExtInfo().getRemark();
            // TextUtils.isEmpty treats both null and zero-length text as empty. For example, a
            // null remark with user name Alice becomes Alice, while an existing remark such as
            // home stays unchanged.
            if (TextUtils.isEmpty(remark)) {
                addressBook.getPlatformExtInfo().setRemark(platformUserInfo.getUserName());
            } else {
                addressBook.getPlatformExtInfo().setRemark(remark);
            }
            TransferFragment transferFragment = (TransferFragment) transferPresenter.getView();
            transferFragment.closeLoading();
            // Loading closes before the task is posted, and the task receives the same, now
            // updated, AddressBook object that the caller passed in.
            transferFragment.runOnUiThread(new AddressSelectTask(transferFragment, addressBook, 0));
            return;
        }
        String msg = result.getMsg();
        TransferFragment transferFragment2 = (TransferFragment) transferPresenter.getView();
        transferFragment2.onRequestFailure(msg);
    }
}
