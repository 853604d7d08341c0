/*
 * Drives a reward screen. bindView inflates the layout and checks every required child view.
 * initData opens a preference store, and initView wires four click listeners and enables or
 * disables one button from a stored "is_answer" flag. Each onResume asks for the activity details
 * through the presenter's callback; updateActivityInfo then stores the result, closes loading and
 * hands rendering to a task on the UI thread. claimReward sends a claim for the same activity
 * code, claimSuccess defers its UI work to the main thread, and isTimeout tests the current local
 * time against the activity's start and end.
 */
package com.zallalio.ui.mine.reward;

import androidx.viewbinding.ViewBindings;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.UiStepTask;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.ResultUiTask;

import com.google.android.material.datepicker.c_2;
import com.zallalio.base.BaseMvpActivity;
import com.zallalio.bean.rsp.ActivityInfo;
import com.zallalio.bean.rsp.ActivityProgress;
import com.zallalio.net.AppApi;
import com.zallalio.ui.mine.presenter.ExclusiveRewardPresenter;
import com.zallalio.wallet.R;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;

import app.account.RewardType;
import app.mine.callback.ExclusiveRewardCallback;
import app.address.ActivityInfoView;
import datetime.DateUtils;
import rewards.ExclusiveRewardClickListener;
import app.util.PreferenceStore;
import app.util.JsonEncoder;

public class ExclusiveRewardActivity extends BaseMvpActivity<ExclusiveRewardPresenter> implements ActivityInfoView {
    public static final int DEFAULT_CODE = 0;

    /**
     * Created in initData and read in initView, so initView depends on initData having run first.
     */
    public PreferenceStore preferences;

    /**
     * Assigned only at the end of bindView, once every lookup has succeeded; initView reads it and
     * never checks it for null.
     */
    public c_2 binding;
    /**
     * Holds the last value passed to updateActivityInfo and stays null until the first response
     * arrives.
     */
    public ActivityInfo activityInfo;

    @Override
    public ExclusiveRewardPresenter createPresenter() {
        return new ExclusiveRewardPresenter();
    }

    @Override
    public View bindView() {
        // Inflating with a null parent and attachToRoot false returns the layout root itself,
        // which bindView hands back as the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_exclusive_reward, null, false);
        // Every required view is looked up in turn; the first one missing is reported
        int missingId = R.id.btn_kyc_task;
        Button btnKycTask = (Button) ViewBindings.findChildViewById(view, R.id.btn_kyc_task);
        if (btnKycTask != null) {
            missingId = R.id.btn_ok;
            Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (btnOk != null) {
                missingId = R.id.btn_question_task;
                Button btnQuestionTask = (Button) ViewBindings.findChildViewById(view, R.id.btn_question_task);
                if (btnQuestionTask != null) {
                    missingId = R.id.btn_swap_task;
                    Button btnSwapTask = (Button) ViewBindings.findChildViewById(view, R.id.btn_swap_task);
                    if (btnSwapTask != null) {
                        missingId = R.id.cl1;
                        // Several views here (cl1, cl2, cl_header, img_head, img_logo, rl_header
                        // and the label TextViews) are only checked for presence and not kept, so
                        // removing any of them from the layout still makes binding fail.
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl1) != null) {
                            missingId = R.id.cl2;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl2) != null) {
                                missingId = R.id.cl_header;
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_header) != null) {
                                    missingId = R.id.img_back;
                                    ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.img_back);
                                    if (imgBack != null) {
                                        missingId = R.id.img_head;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_head) != null) {
                                            missingId = R.id.img_logo;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_logo) != null) {
                                                missingId = R.id.rl_header;
                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_header) != null) {
                                                    missingId = R.id.tv_amount_currency;
                                                    TextView tvAmountCurrency = (TextView) ViewBindings.findChildViewById(view, R.id.tv_amount_currency);
                                                    if (tvAmountCurrency != null) {
                                                        missingId = R.id.tv_claim_amount;
                                                        TextView tvClaimAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_claim_amount);
                                                        if (tvClaimAmount != null) {
                                                            missingId = R.id.tv_claim_time;
                                                            TextView tvClaimTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_claim_time);
                                                            if (tvClaimTime != null) {
                                                                missingId = R.id.tv_deposit_task_lab;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_deposit_task_lab) != null) {
                                                                    missingId = R.id.tv_invite_code_lab;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_invite_code_lab) != null) {
                                                                        missingId = R.id.tv_lab;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_lab) != null) {
                                                                            missingId = R.id.tv_mine_link;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_mine_link) != null) {
                                                                                missingId = R.id.tv_question;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_question) != null) {
                                                                                    missingId = R.id.tv_swap_task_lab;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_swap_task_lab) != null) {
                                                                                        missingId = R.id.tv_task_lab;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_task_lab) != null) {
                                                                                            missingId = R.id.tv_title;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                                                                // The cast requires the layout root to be a
                                                                                                // RelativeLayout; any other root type throws
                                                                                                // ClassCastException here.
                                                                                                RelativeLayout root = (RelativeLayout) view;
                                                                                                binding = new c_2(root, btnKycTask, btnOk, btnQuestionTask,
                                                                                                        btnSwapTask, imgBack, tvAmountCurrency, tvClaimAmount, tvClaimTime);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, so the message identifies the
        // view without a numeric id lookup.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Throwing here means the caller never receives a partly filled binding.
        throw new NullPointerException(message);
    }

    @Override
    public void initData() {
        preferences = new PreferenceStore(this, 1);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        com.bumptech.glide.EventLog.event("registertask_pageexp");

        ((ImageView) binding.e).setOnClickListener(new ExclusiveRewardClickListener(this, 0));
        ((Button) binding.b).setOnClickListener(new ExclusiveRewardClickListener(this, 1));
        ((Button) binding.d).setOnClickListener(new ExclusiveRewardClickListener(this, 2));
        ((Button) binding.a).setOnClickListener(new ExclusiveRewardClickListener(this, 3));

        // With a default of false, a missing key leaves the button enabled; it is disabled only
        // once "is_answer" has been stored as true.
        boolean isAnswer = preferences.prefs.getBoolean("is_answer", false);
        ((Button) binding.c).setEnabled(!isAnswer);
    }

    /**
     * Declared static with the activity as a parameter, so it reaches the presenter through
     * activity.mPresenter rather than through this.
     */
    public static void claimReward(ExclusiveRewardActivity activity) {
        com.bumptech.glide.EventLog.event("registertask_receive_click");
        ExclusiveRewardPresenter presenter = activity.mPresenter;
        HashMap map = new HashMap<>();
        // The request body holds a single key, activityCode, with the same value that onResume
        // uses to fetch the activity.
        map.put("activityCode", RewardType.EXCLUSIVE_REWARD.getValue());
        ((ActivityInfoView) presenter.getView()).showLoading();
        // The callback gets tag 1 here and tag 0 in onResume, so one callback class serves both
        // requests.
        AppApi.instance.claimExclusiveReward(JsonEncoder.INSTANCE.encode(map), new ExclusiveRewardCallback(presenter, 1));
    }

    /**
     * Both bounds count as inside the window; with a start of 10:00 and an end of 18:00, a now of
     * exactly 18:00 gives isAfter false and returns false, while 18:00:01 returns true.
     */
    public boolean isTimeout(ActivityInfo activityInfo) {
        String startTime = DateUtils.formatDate(activityInfo.getStartTime());
        LocalDateTime start = null;
        try {
            start = LocalDateTime.parse(startTime, DateUtils.DATE_TIME_FORMATTER);
        } catch (Exception e) {
            // If the start fails to parse, the current moment is used instead; now is read later,
            // so isBefore(start) is normally false and a bad start date does not by itself report
            // a timeout.
            start = LocalDateTime.now();
        }

        String endTime = DateUtils.formatDate(activityInfo.getEndTime());
        LocalDateTime end = null;
        try {
            end = LocalDateTime.parse(endTime, DateUtils.DATE_TIME_FORMATTER);
        } catch (Exception e) {
            // If the end fails to parse, end is the moment of this fallback; now is read
            // afterwards, so isAfter(end) is true whenever the clock has advanced between the two
            // reads.
            end = LocalDateTime.now();
        }

        LocalDateTime now = LocalDateTime.now();
        return now.isBefore(start) || now.isAfter(end);
    }

    @Override
    public void onResume() {
        // super.onResume runs first so the base lifecycle work finishes before the request starts.
        super.onResume();
        ExclusiveRewardPresenter presenter = mPresenter;
        ((ActivityInfoView) presenter.getView()).showLoading();
        // The fetch runs on every resume, not just on first creation, so returning to the screen
        // reloads the activity details.
        AppApi.instance.getHotActivityList(RewardType.EXCLUSIVE_REWARD.getValue(), new ExclusiveRewardCallback(presenter, 0));
    }

    @Override
    public void updateActivityInfo(ActivityInfo activityInfo, List progressList) {
        // Stored before the UI task is queued, so code run by that task or by later clicks sees
        // the new value.
        this.activityInfo = activityInfo;
        closeLoading();
        // runOnUiThread runs the task at once on the main thread or posts it there from any other
        // thread, so this method can be called from a network callback.
        runOnUiThread(new ResultUiTask(this, activityInfo, progressList, 12));
    }

    @Override
    public void claimSuccess() {
        // Like updateActivityInfo, the success handling is routed through runOnUiThread rather
        // than touching views directly.
        runOnUiThread(new UiStepTask(26, this));
    }
}
