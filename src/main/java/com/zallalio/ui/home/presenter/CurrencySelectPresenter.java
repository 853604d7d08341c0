/*
 * Presenter for the currency picker fragment that holds the raw currency list and an
 * AccountAuditStatus value as public fields.
 */
package com.zallalio.ui.home.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.home.CurrencySelectFragment;

import java.util.List;

import app.account.AccountAuditStatus;

public class CurrencySelectPresenter extends BasePresenter<CurrencySelectFragment> {


    public List currencies;

    public AccountAuditStatus currencyType;

}
