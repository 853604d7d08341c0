/*
 * Screen callbacks for adding an address-book entry: a success for each entry kind, a missing
 * account, a chain list to pick from, and a fiat account name.
 */
package app.contract;

import com.zallalio.base.BaseView;
import com.zallalio.bean.Channel;

import java.util.List;

/**
 * 添加地址簿contract
 */
public interface AddContractView extends BaseView {
    void onCryptoAddSuccess(String str, String str2);

    void onFiatAddSuccess();

    void onPlatAddSuccess(String str, String str2, String str3);

    void showAccountNotExist();

    void showSelectChain(List<Channel> list);

    void updateFiatAccountName(String str);
}
