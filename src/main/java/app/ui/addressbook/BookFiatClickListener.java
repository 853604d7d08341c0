package app.ui.addressbook;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.address.BookFiatView;
import app.mine.callback.BookFiatCallback;
import app.util.ResultParser;

import com.zallalio.bean.req.AddressBookFaitReq;
import com.zallalio.net.AppApi;
import com.zallalio.ui.CountryActivity;
import com.zallalio.ui.mine.addressbook.BookFiatFragment;
import com.zallalio.ui.mine.presenter.BookFiatPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

import java.util.HashMap;
import java.util.Map;

public final class BookFiatClickListener implements View.OnClickListener {
    public final int action;
    public final BookFiatFragment fragment;

    public BookFiatClickListener(BookFiatFragment fragment, int b) {
        this.action = b;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.finish();
                break;
            case 1:
                BookFiatFragment fiaxc = fragment;
                CommonDialog dialog = new CommonDialog(fiaxc.activity, fiaxc.getString(R.string.tips_del_confirm), new BookFiatResultListener(fiaxc));
                dialog.show();
                break;
            case 2:
                BookFiatFragment fiat = fragment;
                Intent intent = new Intent(fiat.activity, CountryActivity.class);
                intent.putExtra("from", 1);
                androidx.activity.result.ActivityResultLauncher pickerLauncher = fiat.pickerLauncher;
                pickerLauncher.launch(intent);
                break;
            default:
                BookFiatFragment book2 = fragment;
                String remark = ((EditText) book2.binding.i).getText().toString();
                Integer id = book2.bookId;
                if (id == null) {
                    remark = ((EditText) book2.binding.i).getText().toString();
                    String accountName = ((EditText) book2.binding.d).getText().toString();
                    String accountNo = ((EditText) book2.binding.e).getText().toString();
                    String bankName = ((EditText) book2.binding.f).getText().toString();
                    String bankAddress = ((EditText) book2.binding.g).getText().toString();
                    String payAddr = ((EditText) book2.binding.h).getText().toString();
                    AddressBookFaitReq fa = new AddressBookFaitReq();
                    fa.setRemark(remark);
                    fa.setAreaCode(String.valueOf(book2.regionPicker.code));
                    fa.setAccountName(accountName);
                    fa.setAccountNo(accountNo);
                    fa.setBankName(bankName);
                    fa.setSwift(bankAddress);
                    fa.setPayeeAddress(payAddr);
                    BookFiatPresenter mPresenter1 = (BookFiatPresenter) book2.presenter;
                    BookFiatView v = mPresenter1.getAddressView();
                    v.showLoading();
                    AppApi.instance.addFiatAddressBook(ResultParser.gson.toJson(fa), new BookFiatCallback(mPresenter1, 0));
                } else {
                    BookFiatPresenter presenter2 = (BookFiatPresenter) book2.presenter;
                    BookFiatView v = presenter2.getAddressView();
                    v.showLoading();
                    Map<String, Object> param = new HashMap<>();
                    param.put("", id);
                    param.put("remark", remark);
                    AppApi.instance.modifyFiatAddressBook(ResultParser.gson.toJson(param), new BookFiatCallback(presenter2, 1));
                }
                break;
        }
    }
}
