/*
 * Presenter for the crypto deposit fragment that holds a raw deposit list, which starts empty
 * rather than null.
 */
package com.zallalio.ui.home.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.home.deposit.DepositCryptoFragment;

import java.util.ArrayList;
import java.util.List;

public class CryptoDepositPresenter extends BasePresenter<DepositCryptoFragment> {

    public List depositList = new ArrayList();
}
