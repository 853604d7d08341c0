/*
 * One listener class serves three roles for the transfer fragment, with behaviour chosen by the
 * action code given at construction. On refresh, code 2 reloads the address book for the selected
 * asset's type. Any other code clears the presenter's cached swap state and rebuilds the form
 * through TransferUiTask2 action 2. On an activity result, code 0 does the same clearing for
 * RESULT_OK. Other codes apply an AddressBook returned in the "data" extra via AddressSelectTask,
 * or reload the book when none came back. On item click, a null item opens the add-contact screen
 * and a real entry is applied, with platform entries first sent for a server check.
 */
package com.zallalio.ui.home.transfer;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.AssetType;
import app.adapter.OnItemClickListener;
import app.task2.TaskHandler;
import helpers.AnimatorHolder;

import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.presenter.TransferPresenter;

public final class TransferCallback implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    public final int action;
    public final TransferFragment fragment;

    public TransferCallback(TransferFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public void onRefresh() {
        switch (action) {
            // Although default is listed before case 2, it runs only for codes other than 2,
            // because case labels match regardless of their order.
            default:
                TransferFragment fragment = this.fragment;
                AnimatorHolder helper = fragment.presenter.swapHelper;
                // Nulling both lists and the status drops the cached swap data, so the swap pair
                // request made by the rebuilt form starts from nothing.
                helper.firstList=null;
                helper.secondList=null;
                helper.status=null;
                fragment.runOnUiThread(new TransferUiTask2(fragment, 2));
                return;
            case 2:
                fragment = this.fragment;
                // As when the address book is opened, no selected asset loads the crypto book.
                Asset asset = fragment.asset;
                // For example, a selected fiat asset maps through its asset code to that type's
                // book, while a null asset gives CRYPTO.
                AssetType assetType = asset == null ? AssetType.CRYPTO : AssetType.get(asset.getAssetCode());
                fragment.presenter.loadAddressBook(assetType);
                return;
        }

    }

    @Override
    public void onActivityResult(Object o) {
        switch (action) {
            case 0:
                ActivityResult result = (ActivityResult) o;
                // Other results are ignored.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    AnimatorHolder helper = fragment.presenter.swapHelper;
                    helper.firstList=null;
                    helper.secondList=null;
                    helper.status=null;
                    fragment.runOnUiThread(new TransferUiTask2(fragment, 2));
                }
                return;
            default:
                result = (ActivityResult) o;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.hasExtra("data")) {
                        // Extra checks are layered: the intent must carry "data", and the
                        // deserialized entry must be non-null before anything is applied.
                        AddressBook book = ((AddressBook) data.getSerializableExtra("data"));
                        if (book != null) {
                            // Open dialogs and the loading view are closed before the entry is
                            // applied to the form.
                            fragment.dismissDialogs();
                            fragment.closeLoading();
                            fragment.runOnUiThread(new AddressSelectTask(fragment, book, 0));
                        }
                    } else if (fragment.asset != null) {
                        AssetType assetType = AssetType.get(fragment.asset.getAssetCode());
                        fragment.presenter.loadAddressBook(assetType);
                    }
                }
                return;
        }

    }

    @Override
    public void onItemClick(Object o) {
        AddressBook addressBook = (AddressBook) o;
        TransferFragment fragment = this.fragment;
        // A null item stands for the add-contact action. The selected asset's code and currency
        // code are passed along when an asset exists, and the launch goes through the fragment's
        // result launcher.
        if (addressBook == null) {
            Intent intent = new Intent(fragment.activity, AddContractActivity.class);
            if (fragment.asset != null) {
                intent.putExtra("data", fragment.asset.getAssetCode());
                intent.putExtra("currencyCode", fragment.asset.getCurrencyCode());
            }
            fragment.resultLauncher.launch(intent);
        } else {
            TransferPresenter presenter = fragment.presenter;
            if (addressBook.getPlatformExtInfo() != null) {
                // Platform entries are not applied here. The server checks the entry by id, and
                // the TaskHandler built with the presenter, the entry and code 1 receives the
                // reply.
                AppApi.instance.checkBookPlatformUser(addressBook.getId(), new TaskHandler(presenter, addressBook, 1));
            } else {
                // Other entries are applied at once through the presenter's view, which this cast
                // requires to be a TransferFragment.
                TransferFragment view = (TransferFragment) presenter.getView();
                view.closeLoading();
                view.runOnUiThread(new AddressSelectTask(view, addressBook, 0));
            }
        }
        // Dialogs are dismissed in both branches, after the launch or the request has started.
        fragment.dismissDialogs();
    }

}
