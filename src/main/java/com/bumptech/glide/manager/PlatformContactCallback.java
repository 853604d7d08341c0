package com.bumptech.glide.manager;

import com.zallalio.bean.rsp.PlatformUserInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.presenter.AddContractPresenter;
import com.zallalio.ui.home.transfer.AddContractActivity;

import app.account.ResultCode;
import app.util.ResultParser;

import java.util.HashMap;

/**
 * Adds a platform user as a transfer contact. The first answer is the user lookup of account:
 * with "don't save" checked the user goes straight back to the caller, otherwise the user is saved
 * to the address book with the remark first, and the answer of that save (user set) returns it.
 */
public final class PlatformContactCallback implements ResultCallback {
    public final AddContractPresenter presenter;
    public final String remark;
    public final boolean isChecked;
    public final String account;
    /**
     * The user found by the lookup; set only on the callback of the address book save.
     */
    public final PlatformUserInfo user;

    public PlatformContactCallback(AddContractPresenter presenter, String remark, boolean isChecked, String account) {
        this(presenter, remark, isChecked, account, null);
    }

    public PlatformContactCallback(AddContractPresenter presenter, String remark, boolean isChecked, String account, PlatformUserInfo user) {
        this.presenter = presenter;
        this.remark = remark;
        this.isChecked = isChecked;
        this.account = account;
        this.user = user;
    }

    @Override
    public final void onResult(Result result) {
        if (presenter.destroyed) {
            return;
        }
        AddContractActivity activity = (AddContractActivity) presenter.getView();
        if (user != null) {
            if (result.getCode() == 0) {
                activity.onPlatAddSuccess(user.getUserId(), account, user.getUserName());
            } else {
                activity.onRequestFailure(result.getMsg());
            }
            return;
        }
        if (result.getCode() == 0) {
            PlatformUserInfo found = (PlatformUserInfo) result.getData();
            if (isChecked) {
                activity.onPlatAddSuccess(found.getUserId(), account, found.getUserName());
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("userAccount", account);
            params.put("remark", remark);
            AppApi.instance.addPlatformAddressBook(ResultParser.gson.toJson(params), new PlatformContactCallback(presenter, remark, false, account, found));
        } else if (result.getCode() == ResultCode.USER_ACCOUNT_EXIST_NULL.getCode()) {
            activity.showAccountNotExist();
        } else {
            activity.onRequestFailure(result.getMsg());
        }
    }

    @Override
    public final void onError(String err) {
        if (presenter.destroyed) {
            return;
        }
        ((AddContractActivity) presenter.getView()).networkError();
    }
}
