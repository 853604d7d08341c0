/*
 * View contract that MainActivity implements so fetched currency lists reach the screen.
 */
package com.zallalio.ui;

import com.zallalio.base.BaseView;
import com.zallalio.bean.Currency;

import java.util.List;

public interface MainView extends BaseView {
    void showCurrencyPopupWindow(List<Currency> currencyList);
}
