/*
 * Methods the red-packet screen implements for its presenter: the asset list, a RedbagCreateInfo
 * once the verify-code request succeeds, and the created packet's Result or a failure code and
 * message.
 */
package app.redbag.view;

import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.RedbagCreateInfo;
import com.zallalio.bean.rsp.RedbagInfo;
import com.zallalio.bean.rsp.Result;

import java.util.List;

/**
 * 发红包contract
 */
public interface RedbagView extends BaseView {
    void updateAssetList(List<Asset> assets);

    void onSendVerifyCodeSuccess(RedbagCreateInfo redbag);

    void redPacketCreateSuccess(Result<RedbagInfo> radPacketResult);

    void redPacketCreatedFail(int code, String msg);
}
