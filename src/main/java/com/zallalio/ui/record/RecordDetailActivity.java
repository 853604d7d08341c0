/*
 * Shows the details of one deposit, withdrawal or swap record. initData reads the record type, id,
 * kind and red-packet flag from the Intent, and bindView inflates the layout into binding.
 * initView sets the title and asks AppApi for the detail matching type, passing the presenter
 * inside a RecordDetailCallback. The RecordDetailView update methods close the loading indicator
 * and post a UiTask to the UI thread. The public helpers format addresses, sender names,
 * red-packet labels, state icons and time rows for those rows.
 */
package com.zallalio.ui.record;

import androidx.viewbinding.ViewBindings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.alibaba.fastjson.JSONObject;
import com.zallalio.base.BaseMvpActivity;
import com.zallalio.bean.rsp.RecordDepositDetailRsp;
import com.zallalio.bean.rsp.RecordSwapDetailRsp;
import com.zallalio.bean.rsp.RecordWithdrawalDetailRsp;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.redbag.RedbagWebviewActivity;
import com.zallalio.ui.record.presenter.RecordDetailPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.ItemRecordView;

import java.util.Objects;

import app.account.FundOperationType;
import app.account.OperationStatus;
import app.listener2.UiTask;
import app.popup.RatingInfo5Binding;
import app.util.AppUtils;
import callbacks.RecordDetailCallback;
import handlers.DetailNavClickListener;
import views.RecordDetailView;

public class RecordDetailActivity extends BaseMvpActivity<RecordDetailPresenter> implements RecordDetailView{

    /**
     * Null until bindView succeeds; initView and updateStateView dereference it.
     */
    public RatingInfo5Binding binding;
    /**
     * Both default when their extras are missing: type to DEFAULT_TYPE and recordId to 0.
     */
    public int type, recordId;
    /**
     * If 0 matches neither the deposit code nor the withdrawal code, a missing "type" extra falls
     * through to the swap title and the swap request.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Null unless "record_type" is supplied; no method in this class reads it.
     */
    public String recordKind;
    public boolean isRedPacket = false;

    @Override
    public RecordDetailPresenter createPresenter() {
        return new RecordDetailPresenter();
    }

    @Override
    public View bindView() {
        // Inflated with no parent; the root must be a LinearLayout because of the cast below.
        View view = getLayoutInflater().inflate(R.layout.activity_record_detail, null, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            i0_2 header = i0_2.b(headerView);
            id = R.id.img_state;
            ImageView imgState = (ImageView) ViewBindings.findChildViewById(view, R.id.img_state);
            if (imgState != null) {
                id = R.id.ivt0;
                ItemRecordView ivt0 = (ItemRecordView) ViewBindings.findChildViewById(view, R.id.ivt0);
                if (ivt0 != null) {
                    id = R.id.ivt1;
                    ItemRecordView ivt1 = (ItemRecordView) ViewBindings.findChildViewById(view, R.id.ivt1);
                    if (ivt1 != null) {
                        id = R.id.ivt2;
                        ItemRecordView ivt2 = (ItemRecordView) ViewBindings.findChildViewById(view, R.id.ivt2);
                        if (ivt2 != null) {
                            id = R.id.ivt3;
                            ItemRecordView ivt3 = (ItemRecordView) ViewBindings.findChildViewById(view, R.id.ivt3);
                            if (ivt3 != null) {
                                id = R.id.ivt4;
                                ItemRecordView ivt4 = (ItemRecordView) ViewBindings.findChildViewById(view, R.id.ivt4);
                                if (ivt4 != null) {
                                    id = R.id.ivt5;
                                    ItemRecordView ivt5 = (ItemRecordView) ViewBindings.findChildViewById(view, R.id.ivt5);
                                    if (ivt5 != null) {
                                        id = R.id.ivt6;
                                        ItemRecordView ivt6 = (ItemRecordView) ViewBindings.findChildViewById(view, R.id.ivt6);
                                        if (ivt6 != null) {
                                            id = R.id.ivt_order_no;
                                            ItemRecordView ivtOrderNo = (ItemRecordView) ViewBindings.findChildViewById(view, R.id.ivt_order_no);
                                            if (ivtOrderNo != null) {
                                                id = R.id.redbag_detail;
                                                TextView redbagDetail = (TextView) ViewBindings.findChildViewById(view, R.id.redbag_detail);
                                                if (redbagDetail != null) {
                                                    id = R.id.tv_amount;
                                                    TextView tvAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_amount);
                                                    if (tvAmount != null) {
                                                        id = R.id.tv_fail_tips;
                                                        TextView tvFailTips = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fail_tips);
                                                        if (tvFailTips != null) {
                                                            id = R.id.tv_state;
                                                            TextView tvState = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                                                            if (tvState != null) {
                                                                LinearLayout root = (LinearLayout) view;
                                                                binding = new RatingInfo5Binding(root, header, imgState,
                                                                        ivt0, ivt1, ivt2, ivt3, ivt4, ivt5, ivt6,
                                                                        ivtOrderNo, redbagDetail, tvAmount, tvFailTips,
                                                                        tvState);
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the resource of the first lookup that returned null, which names it in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", DEFAULT_TYPE);
        // The record id arrives under the key "data" as an int; when it is missing, id 0 is
        // requested.
        recordId = getIntent().getIntExtra("data", 0);
        if(getIntent().hasExtra("record_type"))
            recordKind = getIntent().getStringExtra("record_type");
        if(getIntent().hasExtra("is_red_packet"))
            isRedPacket = getIntent().getBooleanExtra("is_red_packet", false);

    }

    /**
     * The title and the request are chosen separately: isRedPacket changes only the title. For
     * example, a red packet with the deposit type shows the red-packet title but still fetches
     * deposit detail.
     */
    @Override
    public void initView() {

        ((RelativeLayout) binding.header.b).setOnClickListener(new DetailNavClickListener(this, 0));
        if(isRedPacket){
            ((TextView) binding.header.f_2).setText(R.string.title_record_redpacket_detail);
        }else if (type == FundOperationType.DEPOSIT.getCode()) {
            ((TextView) binding.header.f_2).setText(R.string.title_deposit_detail);
        } else if(type == FundOperationType.WITHDRAWAL.getCode()) {
            ((TextView) binding.header.f_2).setText(R.string.title_withdrawal_detail);
        } else {
            ((TextView) binding.header.f_2).setText(R.string.title_swap_detail);
        }
        // Each branch wraps the presenter in a RecordDetailCallback with its own index (0, 1, 2),
        // matching the request it serves.
        RecordDetailPresenter presenter = mPresenter;
        if (type == FundOperationType.DEPOSIT.getCode()) {
            AppApi.instance.getDepositRecordDetail(recordId, new RecordDetailCallback(presenter, 0));
        } else if (type == FundOperationType.WITHDRAWAL.getCode()) {
            AppApi.instance.getWithdrawalRecordDetail(recordId, new RecordDetailCallback(presenter, 1));
        } else {
            // Every type that is neither deposit nor withdrawal, including the default, is treated
            // as a swap.
            AppApi.instance.getSwapRecordDetail(recordId, new RecordDetailCallback(presenter, 2));
        }
    }



    /**
     * The success toast is shown right after the copy call, whatever that call did.
     */
    public final void copyToClipboard(String text) {

        AppUtils.copyToClipboard(this, text);
        showToast(getString(R.string.tips_copy_success));
    }

    /**
     * Static. A null or empty remark returns only the destination. Otherwise the remark and the
     * destination are joined by a newline, so remark "Home" and to "A1" give "Home\nA1".
     */
    public static String getAddressDisplay(RecordWithdrawalDetailRsp detail) {
        if (TextUtils.isEmpty(detail.getAddressBookRemark())) {
            return detail.getTo();
        } else {
            return detail.getAddressBookRemark() + "\n" + detail.getTo();
        }
    }

    /**
     * A sender of "system" is shown as the app name in both branches. With a non-empty fromName
     * the result is fromName, a newline, then the sender, for example "X\n" followed by the app
     * name.
     */
    public final String getSenderName(RecordDepositDetailRsp detail) {
        if (TextUtils.isEmpty(detail.getFromName())) {
            String value = detail.getFrom();
            if ("system".equals(value))
                value = getString(R.string.app_name);
            return value;
        }

        String value = detail.getFrom();
        if ("system".equals(value))
            value = getString(R.string.app_name);
        return detail.getFromName() + "\n" + value;
    }

    /**
     * "DIRECT" wins whatever amountType is. Otherwise "EQUAL" picks the average label and any
     * other value, null included, picks the random label; total is formatted into both.
     */
    public final String getRedbagTypeText(int total, String hbType, String amountType) {
        if (Objects.equals(hbType, "DIRECT")) {
            return getString(R.string.lab_redbag_type_single);
        } else if (Objects.equals(amountType, "EQUAL")) {
            return getString(R.string.lab_redbag_type_average, total);
        } else {
            return getString(R.string.lab_redbag_type_random, total);
        }
    }

    /**
     * Both view scenes open mode 5 and the receive scene opens mode 4; an unmatched scene opens
     * nothing. Any exception, such as a null data object, is swallowed, so the tap simply does
     * nothing.
     */
    public final void openRedbagPage(JSONObject data, String scene) {
        try {
            String linkId = data.getString("encryptedId");
            if (Objects.equals(scene, "LAI_SEE_VIEW_RECYCLE")) {
                RedbagWebviewActivity.start(this, 5, linkId);
            } else if (Objects.equals(scene, "LAI_SEE_RECEIVE")) {
                RedbagWebviewActivity.start(this, 4, linkId);
            } else if (Objects.equals(scene, "LAI_SEE_VIEW_SEND")) {
                RedbagWebviewActivity.start(this, 5, linkId);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the label and value, then makes the row visible, so rows hidden in the layout appear
     * only once filled.
     */
    public final void bindCreateTimeItem(ItemRecordView item, String createTime) {
        item.setLeftText(getString(R.string.lab_create_time));
        item.setRightText(createTime);
        item.setVisibility(View.VISIBLE);
    }

    /**
     * Any status other than the success and processing codes, null included, is shown as failed.
     * The fail path reveals the tips view and wires its click listener, and nothing here hides it
     * again.
     */
    public final void updateStateView(String status) {
        if (Objects.equals(status, OperationStatus.SUCCESS.getCode())) {
            ((ImageView) binding.imgState).setImageResource(R.mipmap.ic_state_succ);
            ((TextView) binding.tvState).setText(R.string.state_success);
        } else if (Objects.equals(status, OperationStatus.PROCESSING.getCode())) {
            ((ImageView) binding.imgState).setImageResource(R.mipmap.ic_state_proc);
            ((TextView) binding.tvState).setText(R.string.state_processing);
        } else {
            ((ImageView) binding.imgState).setImageResource(R.mipmap.ic_state_fail);
            ((TextView) binding.tvState).setText(R.string.state_fail);
            ((TextView) binding.tvFailTips).setVisibility(View.VISIBLE);
            ((TextView) binding.tvFailTips).setOnClickListener(new DetailNavClickListener(this,1));
        }
    }


    @Override
    public void updateDepositRecord(RecordDepositDetailRsp data) {
        // Loading is closed on the calling thread before the row updates are posted; each update
        // method passes its own UiTask code (18, 17, 16) along with the response.
        closeLoading();
        runOnUiThread(new UiTask(18, this, data));
    }

    @Override
    public void updateWithdrawalRecord(RecordWithdrawalDetailRsp data) {
        closeLoading();
        runOnUiThread(new UiTask(17, this, data));
    }

    @Override
    public void updateSwapRecord(RecordSwapDetailRsp data) {
        closeLoading();
        runOnUiThread(new UiTask(16, this, data));
    }


}
