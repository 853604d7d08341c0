/*
 * Builds the "mine" settings screen and keeps its view binding, dialog and verification level as
 * fields shared with MineClickListener. createView inflates fragment_mine and checks each required
 * child, then initView attaches one MineClickListener per row and fills row texts from the stored
 * user info. initData registers a local receiver for the currency-update action, and onDestroy
 * removes it. onResume logs a page event, refreshes the username and hands the presenter to
 * ActivityUtil.requestState. createView must have assigned binding before initView, showKycState
 * or onResume use it.
 */
package app.listener2;

import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.UpdateReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.popup.PasswordFragmentBinding;
import app.util.AppUtils;

import com.bumptech.glide.EventLog;
import com.common.widgets.UrlClickableSpan;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.KycState;
import com.zallalio.ui.mine.MineContainerActivity;
import com.zallalio.ui.mine.presenter.MinePresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.widgets.ItemViewText;

import l6.ResultDispatcher;

import text.SpannableBuilder;

import helper.ActivityUtil;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements BaseView {
   public PasswordFragmentBinding binding;

    /**
     * The same instance is registered in initData and unregistered in onDestroy, so the
     * registration pair always matches.
     */
    public final UpdateReceiver currencyReceiver = new UpdateReceiver(4, this);

    /**
     * Created by the language row's listener and dismissed by the listener with index 8.
     */
    public BottomDialog popupDialog;
    public KycState kycState;

    /**
     * Holds 0, 1 or 2 from showKycState and is sent as the "data" extra when the verification row
     * opens IDInterestsActivity.
     */
    public int kycLevel = 0;

    @Override
    public final BasePresenter createPresenter() {
        return new MinePresenter(activity);
    }



    @Override
    public final void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zallalio.update.currency");
        LocalBroadcastManager.getInstance(activity).registerReceiver(currencyReceiver, filter);
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_mine, null, false);
        // 记录当前查找的 id，缺失时用于报错
        int id = R.id.img_header;
        // Each level sets id to the view it is about to look up, so the first lookup that fails
        // leaves that view's id for the error message. img_header, ll_bg, logo and rl_header are
        // only checked for presence; the binding does not keep them.
        if (ViewBindings.findChildViewById(view, R.id.img_header) != null) {
            id = R.id.ll_bg;
            if (ViewBindings.findChildViewById(view, R.id.ll_bg) != null) {
                id = R.id.logo;
                if (ViewBindings.findChildViewById(view, R.id.logo) != null) {
                    id = R.id.rl_about_us;
                    ItemViewText rlAboutUs = (ItemViewText) ViewBindings.findChildViewById(view, R.id.rl_about_us);
                    if (rlAboutUs != null) {
                        id = R.id.rl_account_security;
                        ItemViewText rlAccountSecurity = (ItemViewText) ViewBindings.findChildViewById(view, R.id.rl_account_security);
                        if (rlAccountSecurity != null) {
                            id = R.id.rl_address_book;
                            ItemViewText rlAddressBook = (ItemViewText) ViewBindings.findChildViewById(view, R.id.rl_address_book);
                            if (rlAddressBook != null) {
                                id = R.id.rl_currency;
                                ItemViewText rlCurrency = (ItemViewText) ViewBindings.findChildViewById(view, R.id.rl_currency);
                                if (rlCurrency != null) {
                                    id = R.id.rl_header;
                                    if (ViewBindings.findChildViewById(view, R.id.rl_header) != null) {
                                        id = R.id.rl_help_center;
                                        ItemViewText rlHelpCenter = (ItemViewText) ViewBindings.findChildViewById(view, R.id.rl_help_center);
                                        if (rlHelpCenter != null) {
                                            id = R.id.rl_id_interests;
                                            ItemViewText rlIdInterests = (ItemViewText) ViewBindings.findChildViewById(view, R.id.rl_id_interests);
                                            if (rlIdInterests != null) {
                                                id = R.id.rl_language;
                                                ItemViewText rlLanguage = (ItemViewText) ViewBindings.findChildViewById(view, R.id.rl_language);
                                                if (rlLanguage != null) {
                                                    id = R.id.rl_mine;
                                                    RelativeLayout rlMine = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_mine);
                                                    if (rlMine != null) {
                                                        id = R.id.rl_rating;
                                                        ItemViewText rlRating = (ItemViewText) ViewBindings.findChildViewById(view, R.id.rl_rating);
                                                        if (rlRating != null) {
                                                            id = R.id.tv_username;
                                                            TextView tvUsername = (TextView) ViewBindings.findChildViewById(view, R.id.tv_username);
                                                            if (tvUsername != null) {
                                                                // The root is cast to RelativeLayout, and the
                                                                // language dialog later relies on that type when it
                                                                // is shown over binding.root.
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                binding = new PasswordFragmentBinding(root, rlAboutUs,
                                                                        rlAccountSecurity, rlAddressBook, rlCurrency,
                                                                        rlHelpCenter, rlIdInterests, rlLanguage, rlMine,
                                                                        rlRating, tvUsername);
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
        // If rl_language is absent, id is R.id.rl_language at this point, and the message names
        // that resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
    @Override
    public final void initView(View view) {
        // Listeners are attached before the user-info check, so the rows respond to taps even when
        // no user info is stored.
        binding.rlMine.setOnClickListener(new MineClickListener(this, 0));
        binding.rlAddressBook.setOnClickListener(new MineClickListener(this, 1));
        binding.rlAccountSecurity.setOnClickListener(new MineClickListener(this, 2));
        binding.rlCurrency.setVisibility(View.GONE);
        binding.rlLanguage.setOnClickListener(new MineClickListener(this, 3));
        binding.rlAboutUs.setOnClickListener(new MineClickListener(this, 4));
        binding.rlHelpCenter.setOnClickListener(new MineClickListener(this, 5));
        binding.rlIdInterests.setOnClickListener(new MineClickListener(this, 6));
        binding.rlRating.setOnClickListener(new MineClickListener(this, 7));
        if (Zallalio.app().getUserInfo() == null) {
            return;
        }
        String language = Zallalio.app().sp().getLanguage();
        // Only the exact value "zh" shows the Chinese label; "en", "zh-CN" or any other value
        // shows the English one.
        if (language.equals("zh")) {
            binding.rlLanguage.setRightText(getString(R.string.language_zh));
        } else {
            binding.rlLanguage.setRightText(getString(R.string.language_en));
        }
        showUsername();
        // The currency row is hidden above but still gets its text, so making it visible again
        // needs no other change.
        binding.rlCurrency.setRightText(Zallalio.app().getUserInfo().getCurrencyCode());
        binding.rlAboutUs.setRightText(AppUtils.getAppVersionName(activity));
        SpannableBuilder builder = new SpannableBuilder(activity);
        String str = getString(R.string.str_join_activity);
        String sub = getString(R.string.str_join_activity_t);
        // The second string must occur inside the first. For example, with "Join the activity now"
        // and "activity", start is 9 and end is 17, and that range gets the clickable span.
        int start = str.indexOf(sub);
        int end = start + sub.length();
      UrlClickableSpan span = new UrlClickableSpan(builder, null);
        // The span is set after the whole string is appended, because the range it covers must
        // already be in the text.
        SpannableStringBuilder text = (SpannableStringBuilder) builder.text;
        text.append(str);
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Shown under the rows; a tap opens the reward center (container type 7).
        TextView join = view.findViewById(R.id.tv_join_activity);
        join.setText(text);
        join.setOnClickListener(v -> openContainer(7));
        // This uses the kycState field; while it is null nothing changes, and kycLevel stays at
        // its initial 0.
        showKycState(kycState);
    }
    public final void openContainer(int type) {
        Intent intent = new Intent(activity,  MineContainerActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
    public final void showKycState(KycState kycState) {
        if (kycState == null) {
            return;
        }
        // Level 2 with status 2 is the only case that gives kycLevel 2.
        if (kycState.getLevel() == 2 && kycState.getStatus() == 2) {
            binding.rlIdInterests.setRightText(getString(R.string.lab_verify_level22));
            kycLevel = 2;
        } else if ((kycState.getLevel() == 1 && kycState.getStatus() == 2) || kycState.getLevel() == 2){
            binding.rlIdInterests.setRightText(getString(R.string.lab_verify_level11));
            kycLevel = 1;
        } else {
            kycLevel = 0;
            binding.rlIdInterests.setRightText(getString(R.string.lab_verify_level00));
        }
    }

    public final void showUsername() {
        // No null check is done on the user info here, so both callers check getUserInfo() first.
        // An empty username leaves the previously shown text unchanged.
        String username = Zallalio.app().getUserInfo().getUsername();
        if(!TextUtils.isEmpty(username)){
            binding.tvUsername.setText(username);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the receiver that initData registered, so it gets no more broadcasts after the
        // fragment is destroyed.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(currencyReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The page event is logged before the user-info check, so it is recorded even when no user
        // info is stored.
        EventLog.event("me_pageexp");
        if(Zallalio.app().getUserInfo() == null) {
            return;
        }
        // Like showUsername, this line tolerates a null username. showUsername runs when the name
        // differs from the shown text.
        if (!binding.tvUsername.getText().toString().equals(Zallalio.app().getUserInfo().getUsername())) {
            showUsername();
        }
       // createPresenter returns a MinePresenter, and this cast relies on that.
       MinePresenter presenter = (MinePresenter) this.presenter;
        ActivityUtil.requestState(new ResultDispatcher(13,presenter));
    }

}
