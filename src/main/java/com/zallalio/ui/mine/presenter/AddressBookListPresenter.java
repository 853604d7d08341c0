/*
 * Loads one page of address-book entries for the account type fixed at construction.
 * `loadAddressBooks` builds a request from the current `pageNo` and serializes it to JSON with the
 * shared Gson instance. It sends the request to one of three API endpoints and hands a callback
 * that wraps this presenter. `pageNo` is never changed here, so anything that pages forward or
 * resets must set it before calling.
 */
package com.zallalio.ui.mine.presenter;

import app.account.AccountType;
import app.mine.callback.AddressBookCryptoListCallback;
import app.mine.callback.AddressBookFiatListCallback;
import app.mine.callback.AddressBookPlatformListCallback;
import app.ui.addressbook.AddressBookListFragment;
import app.util.ResultParser;

import com.zallalio.base.BasePresenter;
import com.zallalio.bean.req.AddressBookListReq;
import com.zallalio.net.AppApi;

import java.util.ArrayList;

public class AddressBookListPresenter extends BasePresenter<AddressBookListFragment> {
    /**
     * Raw, untyped list that this class never reads or writes; the callbacks receive the presenter
     * and so can reach it.
     */
    public final ArrayList items = new ArrayList<>();
    public final AccountType addressBookType;
    /**
     * Each address book type keeps its own page number.
     */
    public int pageNo = 1;

    public AddressBookListPresenter(AccountType addressBookType) {
        this.addressBookType = addressBookType;
    }

    /**
     * Every call sends a fresh request for whatever page `pageNo` holds at that moment.
     */
    public final void loadAddressBooks() {
        AddressBookListReq qry = new AddressBookListReq();
        qry.setPageNo(pageNo);
        // Page size is fixed at 10 for all three account types.
        qry.setPageSize(10);
        if (addressBookType == AccountType.CRYPTO) {
            AppApi.instance.getAddressCryptoBooks(ResultParser.gson.toJson(qry), new AddressBookCryptoListCallback(this));
        } else if (addressBookType == AccountType.FIAT) {
            AppApi.instance.getAddressFiatBooks(ResultParser.gson.toJson(qry), new AddressBookFiatListCallback(this));
        } else {
            AppApi.instance.getAddressPlatformBooks(ResultParser.gson.toJson(qry), new AddressBookPlatformListCallback(this));
        }
    }

}
