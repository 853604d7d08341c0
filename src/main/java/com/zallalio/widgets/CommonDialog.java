/*
 * Builds modal dialogs in three shapes: a one-button notice with an optional title and close icon,
 * a two-button confirm prompt, and a version-update prompt whose cancel button is hidden when no
 * cancel callback is given. Each content constructor first inflates its own layout and looks up
 * every required child, throwing through missingView before anything is installed. It then sets
 * the content, blocks dismissal by outside touches, and sizes the window to 80% of the screen
 * width over a transparent background. Finally it wires button listeners that get this dialog and,
 * for the buttons that take one, the caller's callback.
 */
package com.zallalio.widgets;

import androidx.viewbinding.ViewBindings;
import app.adapter.ClickHandler;
import app.adapter.DispatchClickListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.zallalio.wallet.R;

public final class CommonDialog extends Dialog {
    /**
     * Inflates nothing and sizes nothing, so the dialog has no content until the caller sets some.
     */
    public CommonDialog(Context context) {
        super(context);
    }

    /*只有一个按钮的弹窗*/
    public CommonDialog(Context context, String title, String text) {
        // Delegates with the default button label, no close icon and a null dismiss callback.
        this(context, title, text, R.string.btn_i_known, false, null);
    }

    /*有title */
    public CommonDialog(Context context, String title, String text, int buttonText, boolean showClose, DismissCallback ok) {
        super(context);
        View root = getLayoutInflater().inflate(R.layout.dialog_1_button, null, false);
        Button btnOk = (Button) ViewBindings.findChildViewById(root, R.id.btn_ok);
        // Each lookup is checked before setContentView, so a layout lacking any required child
        // fails here with the resource name in the message instead of showing a half-built dialog.
        if (btnOk == null) throw missingView(root, R.id.btn_ok);
        ImageView imgClose = (ImageView) ViewBindings.findChildViewById(root, R.id.img_close);
        if (imgClose == null) throw missingView(root, R.id.img_close);
        TextView tvContent = (TextView) ViewBindings.findChildViewById(root, R.id.tv_content);
        if (tvContent == null) throw missingView(root, R.id.tv_content);
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
        if (tvTitle == null) throw missingView(root, R.id.tv_title);
        // The cast requires the inflated root to be a LinearLayout, otherwise a ClassCastException
        // is thrown.
        setContentView((LinearLayout) root);
        // Only outside touches are blocked; the dialog stays cancelable by other means, such as
        // the back key, since setCancelable is not changed.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager m = this.getWindow().getWindowManager();//获取屏幕管理器
        Display d = m.getDefaultDisplay();//获取屏幕尺寸
        DisplayMetrics mertrics = new DisplayMetrics();//根据该类获取屏幕的各种参数
        d.getMetrics(mertrics);
        int width = mertrics.widthPixels;//获取屏幕宽度
        WindowManager.LayoutParams params = window.getAttributes();
        // The cast truncates, so a 1080 px wide screen gives 864 px and a 1081 px screen gives
        // 864.8, stored as 864.
        params.width = (int) ((double) width * 0.8);//设置缩放比例
        window.setAttributes(params);
        // Color 0 is fully transparent, letting the layout's own background and corners show
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // When showClose is false neither visibility nor a listener is set, so the icon keeps
        // whatever the layout declares.
        if (showClose) {
            imgClose.setVisibility(View.VISIBLE);
            imgClose.setOnClickListener(new DispatchClickListener(17, this));
        }
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        tvContent.setText(text);
        // buttonText is a string resource id, resolved by setText(int), not literal text.
        btnOk.setText(buttonText);
        btnOk.setOnClickListener(new ClickHandler(15, this, ok));
    }

    /**
     * 没有title的弹窗带2个按钮样式
     */
    public CommonDialog(Context context, String text, ConfirmCallback ok) {
        super(context);
        View root = getLayoutInflater().inflate(R.layout.dialog_2_button, null, false);
        Button btnCancel = (Button) ViewBindings.findChildViewById(root, R.id.btn_cancel);
        if (btnCancel == null) throw missingView(root, R.id.btn_cancel);
        Button btnOk = (Button) ViewBindings.findChildViewById(root, R.id.btn_ok);
        if (btnOk == null) throw missingView(root, R.id.btn_ok);
        TextView tvContent = (TextView) ViewBindings.findChildViewById(root, R.id.tv_content);
        if (tvContent == null) throw missingView(root, R.id.tv_content);
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
        if (tvTitle == null) throw missingView(root, R.id.tv_title);
        setContentView((LinearLayout) root);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager m = this.getWindow().getWindowManager();//获取屏幕管理器
        Display d = m.getDefaultDisplay();//获取屏幕尺寸
        DisplayMetrics mertrics = new DisplayMetrics();//根据该类获取屏幕的各种参数
        d.getMetrics(mertrics);
        int width = mertrics.widthPixels;//获取屏幕宽度
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) ((double) width * 0.8);//设置缩放比例
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        String title = null;
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        tvContent.setText(text);

        btnOk.setText(R.string.btn_ok);
        // Only the OK listener receives the caller's callback.
        btnOk.setOnClickListener(new ConfirmClickListener(this, ok));
        btnCancel.setText(R.string.btn_cancel);
        // The cancel listener is built without a callback.
        btnCancel.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * 版本更新弹窗，没有取消回调时只显示确定按钮
     */
    public CommonDialog(Context context, String text, VersionUpdateCallback ok, VersionUpdateCallback cancel) {
        super(context);
        View root = getLayoutInflater().inflate(R.layout.dialog_version_update, null, false);
        Button btnCancel = (Button) ViewBindings.findChildViewById(root, R.id.btn_cancel);
        if (btnCancel == null) throw missingView(root, R.id.btn_cancel);
        Button btnOk = (Button) ViewBindings.findChildViewById(root, R.id.btn_ok);
        if (btnOk == null) throw missingView(root, R.id.btn_ok);
        Space split = (Space) ViewBindings.findChildViewById(root, R.id.split);
        if (split == null) throw missingView(root, R.id.split);
        TextView tvContent = (TextView) ViewBindings.findChildViewById(root, R.id.tv_content);
        if (tvContent == null) throw missingView(root, R.id.tv_content);
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
        if (tvTitle == null) throw missingView(root, R.id.tv_title);
        setContentView((LinearLayout) root);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager m = this.getWindow().getWindowManager();//获取屏幕管理器
        Display d = m.getDefaultDisplay();//获取屏幕尺寸
        DisplayMetrics mertrics = new DisplayMetrics();//根据该类获取屏幕的各种参数
        d.getMetrics(mertrics);
        int width = mertrics.widthPixels;//获取屏幕宽度
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) ((double) width * 0.8);//设置缩放比例
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The spacer is hidden together with the cancel button so no gap is left beside the OK
        // button.
        if (cancel == null) {
            btnCancel.setVisibility(View.GONE);
            split.setVisibility(View.GONE);
        }
        tvContent.setText(text);
        btnOk.setOnClickListener(new VersionUpdateClickListener(this, ok, 0));
        // The cancel listener is attached even when cancel is null, but a GONE button takes no
        // clicks.
        btnCancel.setOnClickListener(new VersionUpdateClickListener(this, cancel, 1));
    }

    /**
     * 布局中缺少必需的控件时抛出的异常
     */
    private static NullPointerException missingView(View root, int id) {
        // getResourceName turns the numeric id into its resource name for the message.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
