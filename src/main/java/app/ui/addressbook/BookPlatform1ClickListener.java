/*
 * Handles the two buttons of the platform user step: action 0 closes the screen, and any other
 * value looks up the email typed into editText. The signed-in user's own email is refused, with an
 * error shown and shaken in textViewTitle. Any other email shows loading and asks AppApi for that
 * platform user, with the answer going to a dispatcher built with code 11 and the presenter.
 */
package app.ui.addressbook;

import android.view.View;

import l6.ResultDispatcher;

import com.zallalio.Zallalio;
import com.zallalio.base.BaseFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.net.AppApi;
import com.zallalio.ui.mine.addressbook.BookPlatform1Fragment;
import com.zallalio.ui.mine.presenter.BookPlatform1Presenter;
import com.zallalio.wallet.R;

public final class BookPlatform1ClickListener implements View.OnClickListener {
    public final int action;
    public final BookPlatform1Fragment fragment;

    public BookPlatform1ClickListener(BookPlatform1Fragment fragment, int b) {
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
                BookPlatform1Fragment platform = fragment;
                String email = (platform.binding.editText).getText().toString();
                // This is an exact, case-sensitive match, so the same address typed with different
                // letter case is not caught here.
                if (email.equals(Zallalio.app().getUserInfo().getEmail())) {
                    (platform.binding.textViewTitle).setVisibility(View.VISIBLE);
                    (platform.binding.textViewTitle).setText(R.string.err_email_not_self);
                    com.bumptech.glide.d_2.shake(platform.binding.textViewTitle);
                } else {
                    BasePresenter presenter = (BookPlatform1Presenter) platform.presenter;
                    ((BaseFragment) (BookPlatform1Fragment) presenter.getView()).showLoading();
                    AppApi.instance.getPlatformUserInfo(email, new ResultDispatcher(11, presenter));
                }
                break;
        }
    }
}
