/*
 * Button widget that inflates its layout, takes its label and enabled state from XML attributes,
 * and shows a spinning progress indicator while loading. Loading is driven by one infinite
 * ValueAnimator whose updates go to a DispatchUpdateListener built with this view.
 */
package com.zallalio.widgets;

import app.adapter.DispatchClickListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.widgets.CircleProgressBar;
import com.common.widgets.timepicker.DispatchUpdateListener;
import com.zallalio.wallet.R;

public class LoginButton extends LinearLayout {

    public final ValueAnimator animator = ValueAnimator.ofInt(0, 100);

    private final DispatchUpdateListener updateListener = new DispatchUpdateListener(3, this);

    public View.OnClickListener clickListener;

    public boolean enabled;

    public LinearLayout buttonLayout;
    public TextView textView;
    public CircleProgressBar progressBar;


    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_login_btn, this);

        buttonLayout = findViewById(R.id.layout);
        textView = findViewById(R.id.tv_text);
        progressBar = findViewById(R.id.progress_bar);

        // Taps land on the inner layout and are routed through a DispatchClickListener; the
        // overridden setOnClickListener only stores the listener.
        buttonLayout.setOnClickListener(new DispatchClickListener(19, this));

        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.attrGroupFour);
        String text = attr.getString(1);
        // The enabled attribute defaults to true when absent.
        boolean enabled = attr.getBoolean(0, true);
        attr.recycle();

        setText(text);
        setEnabled(enabled);

    }

    /**
     * Records the state in the public enabled field and swaps the background without calling
     * super, so the View's own enabled state is left unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled){
            buttonLayout.setBackgroundResource(R.drawable.bg_btn_black_click);
        } else {
            buttonLayout.setBackgroundResource(R.drawable.bg_btn_black_unclick);
        }
    }

    public void setLoading(boolean isLoading){
        if (isLoading){
            progressBar.setVisibility(VISIBLE);
            // Removing before adding keeps the listener registered once even when setLoading(true)
            // is called repeatedly.
            animator.removeUpdateListener(updateListener);
            animator.addUpdateListener(updateListener);
            animator.setDuration(2000);
            // Each cycle counts 0 to 100 over 2000 ms and repeats until setLoading(false) cancels
            // it; the listener stays attached after cancel.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        } else{
            progressBar.setVisibility(GONE);
            animator.cancel();
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        clickListener = l;
    }

    public void setText(String text){
        // A missing text attribute yields null here, which is shown as an empty label.
        if (text == null){
            text = "";
        }
        textView.setText(text);
    }
}
