/*
 * BaseView extension with one callback for an ActivityInfo plus a raw item list, and one for a
 * successful claim.
 */
package app.address;

import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.ActivityInfo;

import java.util.List;

/**
 * 活动contract
 */
public interface ActivityInfoView extends BaseView {
    void updateActivityInfo(ActivityInfo activityInfo, List items);

    void claimSuccess();
}
