package booklisteners;

import android.view.View;
import android.widget.EditText;

import app.adapter.DispatchCallback;
import app.mine.callback.BookPlatform2Callback;
import app.util.ResultParser;

import com.zallalio.net.AppApi;
import com.zallalio.ui.mine.addressbook.BookPlatform2Fragment;
import com.zallalio.ui.mine.presenter.BookPlatform2Presenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Clicks of the platform contact screen. Action 0 closes it, 1 asks before deleting the entry
 * (DispatchCallback's default branch deletes it on confirm), and any other value saves: a new
 * contact is added from the looked-up account, an existing one only gets the new remark.
 */
public final class BookPlatform2ClickListener implements View.OnClickListener {
    public final int action;
    public final BookPlatform2Fragment fragment;

    public BookPlatform2ClickListener(BookPlatform2Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.finish();
                break;
            case 1:
                BookPlatform2Fragment book = fragment;
                CommonDialog dialog = new CommonDialog(book.activity, book.getString(R.string.tips_del_confirm), new DispatchCallback(8, book));
                dialog.show();
                break;
            default:
                BookPlatform2Fragment platform = fragment;
                String remark = ((EditText) platform.binding.etRemark).getText().toString();
                BookPlatform2Presenter presenter = (BookPlatform2Presenter) platform.presenter;
                Map<String, Object> param = new HashMap<>();
                param.put("remark", remark);
                // Without dataId the screen was opened from the account look-up, so the contact
                // is new; mode 0 and 1 of the callback both report a save.
                if (platform.dataId == null) {
                    param.put("userAccount", platform.account.getUserAccount());
                    param.put("userId", platform.account.getUserId());
                    presenter.getAddressView().showLoading();
                    AppApi.instance.addPlatformAddressBook(ResultParser.gson.toJson(param), new BookPlatform2Callback(presenter, 0));
                } else {
                    param.put("id", platform.dataId);
                    presenter.getAddressView().showLoading();
                    AppApi.instance.modifyPlatformAddressBook(ResultParser.gson.toJson(param), new BookPlatform2Callback(presenter, 1));
                }
                break;
        }
    }
}
