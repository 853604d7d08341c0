package app.ui.addressbook;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.presenter.PresenterTask;
import app.thread.TaskRunner;
import app.util.AppUtils;

import com.zallalio.base.BaseFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.ui.mine.addressbook.AddressBookFragment;
import com.zallalio.ui.mine.presenter.AddressBookPresenter;
import com.zallalio.wallet.R;

public final class AddressBookClickListener implements View.OnClickListener {
    public final int action;
    public final AddressBookFragment fragment;

    public AddressBookClickListener(AddressBookFragment fragment, int b) {
        this.action = b;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.finish();
                break;
            default:
                AddressBookFragment adress = fragment;
                int cur = ((ViewPager2) adress.binding.c).getCurrentItem();
                if (cur == 0) {
                    AppUtils.navigateDefault(adress.navController, R.id.action_addressBookFragment_to_bookCryptoFragment, null);
                } else if (cur == 1) {
                    AppUtils.navigateDefault(adress.navController, R.id.action_addressBookFragment_to_bookPlatformFragment, null);
                } else {
                    BasePresenter presenter = (AddressBookPresenter) adress.presenter;
                    ((BaseFragment) (AddressBookFragment) presenter.getView()).showLoading();
                    TaskRunner.execute(new PresenterTask(10, presenter));
                }
                break;
        }
    }
}
