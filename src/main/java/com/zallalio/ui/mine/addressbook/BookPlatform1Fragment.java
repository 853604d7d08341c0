/*
 * Builds the first screen for adding an address-book platform entry: a form with an OK button, an
 * email field, a header and an error text. createView inflates the layout and packs the required
 * child views into a FormViews binding, and initView then wires the header, the button and the
 * email field to listeners that all receive this fragment. A local broadcast receiver listens for
 * "com.zallalio.update.book" for the fragment's whole lifetime: it is registered in onCreate and
 * removed in onDestroy.
 */
package com.zallalio.ui.mine.addressbook;

import androidx.viewbinding.ViewBindings;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.UpdateReceiver;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.NavController;

import androidx.navigation.Navigation;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BaseView;
import com.zallalio.ui.mine.personal.BankVerifyTextWatcher;
import com.zallalio.ui.mine.presenter.BookPlatform1Presenter;
import com.zallalio.wallet.R;

import app.ui.addressbook.BookPlatform1ClickListener;

import app.popup.FormViews;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BookPlatform1Fragment extends BaseMvpFragment<BookPlatform1Presenter> implements BaseView {

    /**
     * Holds the views found in createView, so it is null until createView has run and initView
     * must not run before it.
     */
    public FormViews binding;
    /**
     * Set in initView from the navigation graph that hosts the inflated view.
     */
    public NavController navController;

    @Override
    public final View createView() {
        // The layout is inflated with no parent and without attaching, and its root must be a
        // LinearLayout because it is cast to one below.
        View view = getLayoutInflater().inflate(R.layout.fragment_book_platform1, null, false);
        // id always names the view being looked up at that moment, so a failed lookup reports the
        // right name; for example, if et_email is absent, id is R.id.et_email when the exception
        // is built.
        int id = R.id.btn_ok;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (button != null) {
            id = R.id.et_email;
            EditText input = (EditText) ViewBindings.findChildViewById(view, R.id.et_email);
            if (input != null) {
                id = R.id.header;
                View headerView = ViewBindings.findChildViewById(view, R.id.header);
                if (headerView != null) {
                    i0_2 header = i0_2.b(headerView);
                    id = R.id.tv_error;
                    TextView errorView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                    if (errorView != null) {
                        LinearLayout root = (LinearLayout) view;
                        binding = new FormViews(root, button, input, header, errorView);
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the id into
        // its full "package:id/name" form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        // Navigation.findNavController throws IllegalStateException if the view is not inside a
        // NavController-hosted layout.
        navController = Navigation.findNavController(view);
        ((TextView) binding.imageViewArrow.f_2).setText(R.string.title_add_book_platform);
        ((RelativeLayout) binding.imageViewArrow.b).setOnClickListener(new BookPlatform1ClickListener(this, 0));
        // The same listener class serves both the header (index 0) and the button (index 1), and
        // the index selects which action it takes.
        binding.buttonSpinner.setOnClickListener(new BookPlatform1ClickListener(this, 1));
        binding.editText.addTextChangedListener(new BankVerifyTextWatcher(4, BookPlatform1Fragment.this));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final BasePresenter createPresenter() {
        return new BookPlatform1Presenter();
    }

    /**
     * Created once per fragment instance, so the same object is registered in onCreate and
     * unregistered in onDestroy.
     */
    public final UpdateReceiver updateReceiver = new UpdateReceiver(6, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        // This action string must match the Intent sent by BookPlatform2Fragment.setEmptyState, or
        // the receiver never fires.
        filter.addAction("com.zallalio.update.book");
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(activity);
        instance.registerReceiver(updateReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the same receiver instance through the same activity-scoped manager that
        // registered it in onCreate.
        final LocalBroadcastManager instance = LocalBroadcastManager.getInstance(activity);
        instance.unregisterReceiver(updateReceiver);
    }
}
