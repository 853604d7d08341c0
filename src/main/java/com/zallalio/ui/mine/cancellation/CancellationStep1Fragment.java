/*
 * Shows the first step of account cancellation: a header, an explanatory text and a Next button.
 * createView finds the three required views and wraps them in a BitStreamDecoder binding. initView
 * sets the title, wires the back area and the Next button (which navigates through
 * NavigationClickListener with index 1), and turns one phrase of the detail text into a clickable
 * link to the localized privacy page.
 */
package com.zallalio.ui.mine.cancellation;

import androidx.viewbinding.ViewBindings;
import app.adapter.DispatchClickListener;
import app.adapter.DispatchCallback;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.NavController;

import text.SpannableBuilder;

import androidx.navigation.Navigation;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseFragment;
import com.zallalio.wallet.R;

import app.listener2.NavigationClickListener;

import app.popup.BitStreamDecoder;

import com.common.widgets.UrlClickableSpan;

public class CancellationStep1Fragment extends BaseFragment {

    /**
     * bits holds the header, decodedBitStream the Next button and result the detail TextView, as
     * the casts in initView show.
     */
    public BitStreamDecoder binding;

    @Override
    public final void initData() {
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_cancellation_1, null, false);
        int id = R.id.btn_next;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_next);
        if (button != null) {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, R.id.header);
            if (headerView != null) {
                i0_2 header = i0_2.b(headerView);
                TextView detailView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancellation_detail);
                if (detailView != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new BitStreamDecoder(root, button, header, detailView);
                    return root;
                }
                // Unlike the other lookups, id is updated only after the detail lookup fails, just
                // before falling through to the throw; a missing button or header keeps btn_next
                // or header as the reported id.
                id = R.id.tv_cancellation_detail;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(View view) {
        NavController navController = Navigation.findNavController(view);
        ((TextView) ((i0_2) binding.bits).f_2).setText(R.string.title_cancellation);
        ((RelativeLayout) ((i0_2) binding.bits).b).setOnClickListener(new DispatchClickListener(23, CancellationStep1Fragment.this));
        ((Button) binding.decodedBitStream).setOnClickListener(new NavigationClickListener(navController, 1));
        // The builder supplies the Spannable that is filled below, and the callback is handed the
        // fragment.
        SpannableBuilder builder = new SpannableBuilder(activity, new DispatchCallback(20, CancellationStep1Fragment.this));
        String cancellationInfo = this.getString(R.string.org_url);
        String language = Zallalio.app().getLanguage();
        String content = this.getString(R.string.str_cancellation_detail);
        String urlText = this.getString(R.string.str_cancellation_tag);
        // With a language of "en", the link becomes the org_url string followed by "/en/privacy".
        String targetUrl = cancellationInfo + "/" + language + "/" + "privacy";
        // The tag text must appear inside the detail text; otherwise indexOf gives -1 and setSpan
        // throws. For example, with the content "Read the Privacy Policy" and the tag "Privacy
        // Policy", startIndex is 9 and endIndex is 23.
        int startIndex = content.indexOf(urlText);
        int endIndex = startIndex + urlText.length();
        UrlClickableSpan urlClickableSpan = new UrlClickableSpan(builder, targetUrl);
        // The indexes are measured within content, so they line up with spannable only when it is
        // empty before the append.
        SpannableStringBuilder spannable = (SpannableStringBuilder) builder.text;
        spannable.append(content);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end join the link, while text
        // inserted at its start does not.
        spannable.setSpan(urlClickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        TextView textView = (TextView) binding.result;
        // A transparent highlight stops a colored box from flashing over the link when it is
        // tapped.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannable);
        // Without LinkMovementMethod, the TextView would not pass taps on to the clickable span.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
