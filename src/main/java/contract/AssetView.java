/*
 * View contract for the asset list screen, which receives all assets plus the account's audit
 * status in one call.
 */
package contract;

import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.Asset;

import java.util.List;

import app.account.AccountAuditStatus;

/**
 * 资产列表contract
 */
public interface AssetView extends BaseView {
    void updateView(List<Asset> assets, AccountAuditStatus accountAuditStatus);
}
