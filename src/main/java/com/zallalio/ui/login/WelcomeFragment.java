/*
 * Shows the welcome screen. initData logs an analytics event, and createView binds the email
 * button, header and profile text into a BitStreamDecoder. initView hides the header, wires the
 * email button and turns the agreement text into two clickable links. Each link URL is built from
 * the org URL resource, the app language and a fixed path.
 */
package com.zallalio.ui.login;

import androidx.viewbinding.ViewBindings;
import app.adapter.DispatchCallback;
import app.adapter.DispatchClickListener;
import l6.ResultDispatcher;
import app.popup.BitStreamDecoder;
import text.SpannableBuilder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.EventLog;
import com.common.widgets.UrlClickableSpan;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseFragment;
import com.zallalio.wallet.R;

public class WelcomeFragment extends BaseFragment {

    public BitStreamDecoder binding;

    public NavController navController;

    @Override
    public final void initData() {
        //数据分析
        EventLog.event("begin_pageexp");
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_welcome, null, false);
        // id tracks the lookup in progress so the exception can name the missing view. The
        // tv_profile id is only assigned after that lookup fails, and it is still correct when the
        // throw is reached.
        int id = R.id.btn_email;
        Button btnEmail = (Button) ViewBindings.findChildViewById(view, R.id.btn_email);
        if (btnEmail != null) {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, R.id.header);
            if (headerView != null) {
                ResultDispatcher header = ResultDispatcher.bind(headerView);
                TextView tvProfile = (TextView) ViewBindings.findChildViewById(view, R.id.tv_profile);
                if (tvProfile != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new BitStreamDecoder(root, btnEmail, header, tvProfile);
                    return root;
                }
                id = R.id.tv_profile;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(View view) {
        // findNavController throws if the view is not inside a navigation host.
        navController = Navigation.findNavController(view);

        ((Button) binding.bits).setOnClickListener(new DispatchClickListener(22, this));

        //隐藏头部
        ((RelativeLayout) ((ResultDispatcher) binding.decodedBitStream).target).setVisibility(View.GONE);

        //设置协议内容
        String pText = getString(R.string.profile_content);
        // The builder gets this fragment through a callback with index 15. Its text holder is
        // reused below as the spannable that carries both links.
        SpannableBuilder builder = new SpannableBuilder(activity, new DispatchCallback(15, this));

        //用户协议的链接
        final String orgUrl = getString(R.string.org_url);
        String language = Zallalio.app().getLanguage();
        String pService = getString(R.string.profile_server);
        String pPrivacy = getString(R.string.profile_privacy);
        // With language "en", these become <org_url>/en/agreement and <org_url>/en/privacy.
        String urlService = orgUrl + "/" + language + "/agreement";
        String urlPrivacy = orgUrl + "/" + language + "/privacy";

        //计算可点击文本的位置
        int agreementStart = pText.indexOf(pService);
        int agreementEnd = agreementStart + pService.length();
        int privacyStart = pText.indexOf(pPrivacy);
        int privacyEnd = privacyStart + pPrivacy.length();

        UrlClickableSpan clickableSpanService = new UrlClickableSpan(builder, urlService);
        UrlClickableSpan clickableSpanPrivacy = new UrlClickableSpan(builder, urlPrivacy);

        //设置点击事件
        SpannableStringBuilder sb = (SpannableStringBuilder) builder.text;
        // The offsets were measured on pText alone, so they line up with sb only if sb is empty
        // before this append.
        sb.append(pText);
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right at a span's end join the link, but not
        // text inserted at its start.
        sb.setSpan(clickableSpanService, agreementStart, agreementEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        // The LinkMovementMethod set below is what lets the TextView pass taps to these spans. The
        // transparent highlight hides the tap background.
        sb.setSpan(clickableSpanPrivacy, privacyStart, privacyEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置样式
        ((TextView) binding.result).setHighlightColor(Color.TRANSPARENT);
        ((TextView) binding.result).setText(sb);
        ((TextView) binding.result).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
