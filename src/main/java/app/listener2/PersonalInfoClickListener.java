/*
 * Handles clicks on the personal information screen of MinePersonalInfoFragment, with the integer
 * given at construction choosing what a click does. One action closes the screen, another sends
 * the user back to the login screen and exits, and the remaining action opens a dialog for editing
 * the user name. The dialog's child views are looked up one by one in the inflated layout. If any
 * of them is absent, the click throws instead of showing a partly built dialog. The dialog's views
 * are grouped in one holder object that is shared by the text watcher and the OK button listener.
 */
package app.listener2;

import androidx.viewbinding.ViewBindings;
import app.adapter.DispatchCallback;
import app.adapter.DispatchClickListener;
import app.popup.BitStreamDecoder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zallalio.Zallalio;
import com.zallalio.base.BaseFragment;
import com.zallalio.ui.home.transfer.MultiActionClickListener;
import com.zallalio.ui.login.LoginActivity;
import com.zallalio.ui.mine.MinePersonalInfoFragment;
import com.zallalio.ui.mine.personal.BankVerifyTextWatcher;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

public final class PersonalInfoClickListener implements View.OnClickListener {
    public final int actionId;
    public final MinePersonalInfoFragment fragment;

    public PersonalInfoClickListener(MinePersonalInfoFragment minePersonalInfoFragment, int i) {
        this.actionId = i;
        this.fragment = minePersonalInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 and 1 have their own cases, and any other id opens the user name dialog.
        switch (this.actionId) {
            case 0:
                this.fragment.finish();
                return;
            case 1: {
                // Restart at the login screen in a fresh task, then exit
                BaseFragment baseFragment = this.fragment;
                baseFragment.getClass();
                FragmentActivity activity = baseFragment.activity;
                Intent intent = new Intent(activity, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                baseFragment.activity.startActivity(intent);
                // exit is called only after startActivity has handed off the login intent, so the
                // new task has already been requested when the app shuts down.
                Zallalio.app().exit(0);
                return;
            }
            default: {
                // Dialog for editing the user name
                BaseFragment baseFragment = this.fragment;
                FragmentActivity activity = baseFragment.activity;
                // This callback wraps the fragment and goes only to the OK button's listener,
                // which is how the dialog's result can reach the fragment.
                DispatchCallback dispatchCallback = new DispatchCallback(17, baseFragment);
                Dialog commonDialog = new CommonDialog(activity);
                View inflate = commonDialog.getLayoutInflater().inflate(R.layout.dialog_user_name, null, false);
                // missingId starts as btn_ok, and each failed lookup further in replaces it, so
                // the exception at the end names the first view that could not be found.
                int missingId = R.id.btn_ok;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
                if (button != null) {
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_username);
                    if (editText != null) {
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_close);
                        if (imageView != null) {
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_count);
                            if (textView != null) {
                                // All four required views are known to be non-null at this point,
                                // so the holder can be built from them.
                                BitStreamDecoder bitStreamDecoder = new BitStreamDecoder((LinearLayout) inflate, button, editText, imageView, textView);
                                commonDialog.setContentView(inflate);
                                // Touches outside the dialog do not dismiss it, which leaves the
                                // close icon and the OK button as the ways out.
                                commonDialog.setCanceledOnTouchOutside(false);
                                Window window = commonDialog.getWindow();
                                Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                defaultDisplay.getMetrics(displayMetrics);
                                int widthPixels = displayMetrics.widthPixels;
                                // Dialog takes 80% of the screen width
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                // For example, a screen 1080 px wide gives a dialog width of
                                // (int)(1080 * 0.8) = 864 px.
                                attributes.width = (int) (((double) widthPixels) * 0.8d);
                                window.setAttributes(attributes);
                                // ColorDrawable(0) is fully transparent, so only the layout's own
                                // background is drawn behind the content.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                editText.addTextChangedListener(new BankVerifyTextWatcher(1, bitStreamDecoder));
                                // The close icon's listener receives the dialog itself, while the
                                // OK button's listener also receives the callback and the view
                                // holder.
                                imageView.setOnClickListener(new DispatchClickListener(20, commonDialog));
                                button.setOnClickListener(new MultiActionClickListener(commonDialog, dispatchCallback, bitStreamDecoder, 1));
                                // The dialog is shown only after its content, size, background and
                                // listeners have all been set.
                                commonDialog.show();
                                return;
                            }
                            missingId = R.id.tv_count;
                        } else {
                            missingId = R.id.img_close;
                        }
                    } else {
                        missingId = R.id.et_username;
                    }
                }
                // Reached only when one of the lookups returned null, for example
                // "…:id/et_username" if the edit field is missing from the layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }
}
