/*
 * Presenter for AddContractView that holds only a raw, untyped contracts list.
 */
package com.zallalio.ui.home.presenter;

import com.zallalio.base.BasePresenter;

import java.util.List;

import app.contract.AddContractView;

public class AddContractPresenter extends BasePresenter<AddContractView> {

    // 协议列表
    public List contracts;
}
