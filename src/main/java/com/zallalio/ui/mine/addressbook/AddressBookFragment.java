/*
 * Shows the address book as three paged tabs (crypto, platform and fiat accounts) and opens on the
 * tab chosen by the "book_type" argument. initData prepares the tab titles and the starting type,
 * createView binds the layout, and initView builds the pages, pager adapter and tab strip. A local
 * broadcast receiver is registered in onCreate and removed in onDestroy. It listens for
 * "com.zallalio.update.book", the action BookCryptoFragment and BookFiatFragment send from
 * setEmptyState.
 */
package com.zallalio.ui.mine.addressbook;

import androidx.viewbinding.ViewBindings;
import app.adapter.TabFragmentAdapter;
import core.AppInfo;
import app.account.AccountType;
import app.ui.addressbook.AddressBookClickListener;
import app.ui.addressbook.AddressBookListFragment;
import databinding.MineAddressbookBinding;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.UpdateReceiver;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.viewpager2.widget.ViewPager2;

import androidx.navigation.Navigation;
import com.google.android.material.tabs.TabLayout;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.ui.home.redbag.RedbagPageChangeListener;
import com.zallalio.ui.mine.presenter.AddressBookPresenter;
import com.zallalio.wallet.R;

import java.util.Arrays;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AddressBookFragment extends BaseMvpFragment<AddressBookPresenter> implements BaseView {
    public NavController navController;
    public MineAddressbookBinding binding;

    /**
     * Defaults to the crypto code, so a missing argument leaves the first page selected.
     */
    public int bookType = AccountType.CRYPTO.getCode();

    /**
     * Built in the same order as the fragments list (crypto, platform, fiat), and both are handed
     * to AppInfo.setupTabs together with the pager.
     */
    public String[] tabTitles;
    public List<Fragment> fragments;

    /**
     * Created once at construction, so onCreate registers and onDestroy unregisters the same
     * instance.
     */
    public final UpdateReceiver pageReceiver = new UpdateReceiver(5, this);

    @Override
    public final void initData() {
        // The titles are filled before the argument check, so they exist even when the fragment
        // has no arguments.
        tabTitles = new String[]{getString(R.string.lab_crypto_address),
                getString(R.string.lab_platform_account), getString(R.string.lab_fiat_account)};
        if (getArguments() == null) return;
        if (getArguments().containsKey("book_type")) {
            bookType = getArguments().getInt("book_type", AccountType.CRYPTO.getCode());
        }
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_address_book, null, false);
        // id tracks the lookup in progress, so the exception names the first required view that is
        // missing.
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            i0_2 header = i0_2.b(headerView);
            id = R.id.tab_header;
            // tab_header is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.tab_header) != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                if (tabLayout != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                    if (viewPager != null) {
                        // The root must be a LinearLayout or the cast throws.
                        LinearLayout root = (LinearLayout) view;
                        binding = new MineAddressbookBinding(root, header, tabLayout, viewPager);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(View view) {
        navController = Navigation.findNavController(view);
        ((TextView) ((i0_2) binding.header).f_2).setText(R.string.title_address_book);
        ((RelativeLayout) ((i0_2) binding.header).b).setOnClickListener(new AddressBookClickListener(this, 0));
        ((ImageView) ((i0_2) binding.header).c).setImageResource(R.drawable.ic_add_book);
        ((ImageView) ((i0_2) binding.header).c).setVisibility(View.VISIBLE);
        ((ImageView) ((i0_2) binding.header).c).setOnClickListener(new AddressBookClickListener(this, 1));
        // Pages are built once per fragment instance. When the view is recreated, the existing
        // list is reused together with the navController captured on the first build.
        if (fragments == null) {
            fragments = Arrays.asList(new AddressBookListFragment(navController, AccountType.CRYPTO),
                    new AddressBookListFragment(navController, AccountType.PLATFORM),
                    new AddressBookListFragment(navController, AccountType.FIAT));
        }
        ((ViewPager2) binding.viewPager).setAdapter(new TabFragmentAdapter(activity, fragments));
        ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(new RedbagPageChangeListener(2, this));
        AppInfo.setupTabs(activity, (TabLayout) binding.tabLayout, (ViewPager2) binding.viewPager, tabTitles);
        // Maps the book type to a page index: PLATFORM opens page 1, FIAT opens page 2, and crypto
        // or any unknown code stays on page 0. For example, book_type = FIAT.getCode() opens the
        // third tab.
        if (bookType == AccountType.PLATFORM.getCode()) {
            ((ViewPager2) binding.viewPager).setCurrentItem(1);
        } else if (bookType == AccountType.FIAT.getCode()) {
            ((ViewPager2) binding.viewPager).setCurrentItem(2);
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new AddressBookPresenter();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action name must match the one sent by the book editing screens, or their saves and
        // deletes would not reach this receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zallalio.update.book");
        // Registering in onCreate rather than initView keeps the receiver alive for the whole
        // fragment, across view recreation, until onDestroy.
        LocalBroadcastManager.getInstance(activity).registerReceiver(pageReceiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver is not left registered after
        // the fragment is destroyed.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(pageReceiver);
    }
}
