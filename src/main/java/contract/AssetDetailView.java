/*
 * View contract for the asset detail screen, which receives the audit status and one asset
 * together.
 */
package contract;

import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.Asset;

import app.account.AccountAuditStatus;

/**
 * 资产详情contract
 */
public interface AssetDetailView extends BaseView {
    void updateView(AccountAuditStatus status, Asset asset);
}
