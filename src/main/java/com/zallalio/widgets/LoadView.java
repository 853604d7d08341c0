/*
 * Overlay that switches between a load-failure state and a no-data state inside one container, and
 * hides that container on dismiss. Each show method resets the visibility of the images, texts and
 * reload button it touches, and sets a top margin on the shown image from a dp value. The reload
 * button appears on failure when the isShowReload flag is set, which setReloadListener does.
 */
package com.zallalio.widgets;

import app.adapter.DispatchClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.wallet.R;

public class LoadView extends ConstraintLayout {

    public final TextView tipsText;
    public final TextView stateText;
    public final ImageView failImage;
    public final ImageView noDataImage;
    public final LinearLayout loadLayout;
    public final TextView reloadButton;
    public ActionTask reloadListener;
    boolean isShowReload;
    public LoadView(Context context) {
        this(context, null);
    }

    public LoadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_load, this);

        loadLayout = view.findViewById(R.id.layout);
        failImage = view.findViewById(R.id.img_load_fail);
        noDataImage = view.findViewById(R.id.img_no_data);
        tipsText = view.findViewById(R.id.tv_tips);
        stateText = view.findViewById(R.id.tv_state);
        reloadButton = view.findViewById(R.id.reload);
        // Reload taps are handed to a DispatchClickListener built with this view; reloadListener
        // is stored separately by setReloadListener.
        reloadButton.setOnClickListener(new DispatchClickListener(18,this));
    }

    /**
     * The flag is never cleared in this class, so once set, every later showLoadFail shows the
     * button; hiddenReload hides it only until the next failure.
     */
    public void setReloadListener(ActionTask t){
        isShowReload = true;
        reloadListener = t;
    }

    public void showLoadFail(){
        showLoadFail(0);
    }

    public void showLoadFail(int dp){
        loadLayout.setVisibility(VISIBLE);
        stateText.setVisibility(VISIBLE);
        stateText.setText(R.string.tips_load_fail);
        tipsText.setText(R.string.tips_net_error);

        noDataImage.setVisibility(GONE);
        failImage.setVisibility(VISIBLE);
        // 单位px
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
        // The cast assumes the image's parent is a LinearLayout.
        LinearLayout.LayoutParams fail = (LinearLayout.LayoutParams) failImage.getLayoutParams();
        fail.setMargins(0, px, 0, 0);
        failImage.setLayoutParams(fail);

        reloadButton.setVisibility(isShowReload ? VISIBLE : GONE);
    }

    public void showNoData(){
        showNoData(20);
    }

    public void showNoData(int dp){
        failImage.setVisibility(GONE);
        loadLayout.setVisibility(VISIBLE);
        stateText.setVisibility(GONE);
        tipsText.setText(R.string.tips_no_data);

        // 单位px
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
        LinearLayout.LayoutParams no = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();

        no.setMargins(0, px, 0, 0);
        noDataImage.setLayoutParams(no);
        noDataImage.setVisibility(VISIBLE);
        reloadButton.setVisibility(GONE);

    }

    /**
     * Hides only the container; the children keep their last visibility until the next show call
     * resets them.
     */
    public void dismiss(){
        loadLayout.setVisibility(GONE);
    }

    public void hiddenReload() {
        reloadButton.setVisibility(GONE);
    }
}
