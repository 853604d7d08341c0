/*
 * Presenter for BankVerifyStep2Fragment. Its static helper sets the zh flag on a CityInfo and
 * then, depth first, on every descendant.
 */
package com.zallalio.ui.mine.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.bean.rsp.CityInfo;
import com.zallalio.ui.mine.personal.BankVerifyStep2Fragment;

public class BankVerifyPresenter extends BasePresenter<BankVerifyStep2Fragment> {
    public static void setZhRecursive(CityInfo parent, boolean zh) {
        parent.setZh(zh);
        for (CityInfo child : parent.getChildren()) {
            setZhRecursive(child, zh);
        }
    }
}
