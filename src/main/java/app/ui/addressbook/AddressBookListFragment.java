/*
 * Shows one type of address book entry in a paged, pull-to-refresh list and opens the matching
 * detail screen when an item is tapped. The list type is stored in the fragment arguments, and
 * initData restores it from there. createPresenter builds the presenter for that type. initView
 * wires the adapter, the refresh, load-more and reload callbacks, and the first load. A network
 * error or a failed request posts a UiStepTask with code 21 to the UI thread.
 */
package app.ui.addressbook;

import app.account.AccountType;
import app.adapter.AddressBookAdapter;
import app.adapter.OnItemClickListener;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.AddressBook;
import com.zallalio.ui.mine.presenter.AddressBookListPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.LoadView;

public final class AddressBookListFragment extends BaseMvpFragment implements OnItemClickListener, BaseView {
    /**
     * Set by the two-argument constructor or restored from the "type" argument, and null if
     * neither happens.
     */
    public AccountType listType;
    public i0_2 binding;
    public AddressBookAdapter adapter;
    /**
     * Only the two-argument constructor sets this field. onItemClick looks the controller up from
     * the view when it is still null.
     */
    public androidx.navigation.NavController navController;

    /**
     * The system makes the fragment again with this constructor: initData reads the list type back
     * from the arguments, and an item tap finds the controller of the page the list is shown in.
     */
    public AddressBookListFragment() {
    }

    public AddressBookListFragment(androidx.navigation.NavController navController, AccountType listType) {
        this.listType = listType;
        this.navController = navController;
        Bundle arguments = new Bundle();
        // The key "type" must match the one initData reads.
        arguments.putSerializable("type", listType);
        setArguments(arguments);
    }

    @Override
    public final void initData() {
        if (getArguments() != null) {
            listType = (AccountType) getArguments().getSerializable("type");
        }
    }

    @Override
    public final View createView() {
        binding = i0_2.e(getLayoutInflater());
        return (SmartRefreshLayout) binding.b;
    }

    @Override
    public final void initView(View v) {
        // The adapter is built for the current listType, so the type must already be set here.
        adapter = new AddressBookAdapter(activity, listType, this);
        ((RecyclerView) binding.d).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) binding.d).setAdapter(adapter);
        ((SmartRefreshLayout) binding.e).setOnRefreshListener(new AddressBookListCallbacks(this));
        ((SmartRefreshLayout) binding.e).setOnLoadMoreListener(new AddressBookListCallbacks(this));
        ((LoadView) binding.c).setReloadListener(new AddressBookListCallbacks(this));
        // Starts the first page load as soon as the views are wired.
        reloadData();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new AddressBookListPresenter(listType);
    }

    public void reloadData() {
        // Does nothing until createView has set binding.
        if (binding == null) return;
        // Fiat lists load without the loading indicator; every other type, including null, shows
        // it.
        if (listType != AccountType.FIAT) {
            showLoading();
        }
        AddressBookListPresenter presenter = (AddressBookListPresenter) this.presenter;
        // Restarts paging, so the reload begins again from page 1.
        presenter.pageNo = 1;
        presenter.loadAddressBooks();
    }

    @Override
    public void networkError() {
        super.networkError();
        // The same task, with code 21, is also posted after a failed request.
        runOnUiThread(new androidx.activity.UiStepTask(21, this));
    }

    @Override
    public void onItemClick(Object t) {
        AddressBook bookInfo = (AddressBook) t;
        Bundle data = new Bundle();
        // Only the entry id is passed on, under the key "data".
        data.putInt("data", bookInfo.getId());
        if (navController == null) {
            navController = androidx.navigation.Navigation.findNavController(requireView());
        }
        // Crypto and platform types each have their own destination. Any other type, including
        // fiat or null, goes to the fiat screen.
        if (listType == AccountType.CRYPTO)
            AppUtils.navigateDefault(navController, R.id.action_addressBookFragment_to_bookCryptoFragment, data);
        else if (listType == AccountType.PLATFORM)
            AppUtils.navigateDefault(navController, R.id.action_addressBookFragment_to_bookPlatform2Fragment, data);
        else
            AppUtils.navigateDefault(navController, R.id.action_addressBookFragment_to_bookFiatFragment, data);
    }

    @Override
    public void onRequestFailure(String err) {
        super.onRequestFailure(err);
        runOnUiThread(new androidx.activity.UiStepTask(21, this));
    }
}
