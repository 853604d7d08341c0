/*
 * Compound row widget with left text, right text and optional icons on either side, inflated into
 * itself and configured once from XML attributes in the constructor. After that, callers update
 * the right text, read it back, and attach separate click listeners to the whole row and to the
 * right icon.
 */
package com.zallalio.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.wallet.R;

public class ItemViewText extends ConstraintLayout {

    public final TextView leftText;
    public final TextView rightText;
    public final ImageView rightIcon;
    public final ImageView leftIcon;
    public final LinearLayout leftImgLayout;

    public ItemViewText(Context context) {
        this(context, null);
    }

    public ItemViewText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_item_text, this);
        leftText = findViewById(R.id.tv_left_text);
        rightText = findViewById(R.id.tv_right_text);
        rightIcon = findViewById(R.id.img_right_drawable);
        leftIcon = findViewById(R.id.img_left_drawable);
        leftImgLayout = findViewById(R.id.ll_left_img);

        // Reads attrGroupThree by array position, using -1 to mark an unset size or icon; the
        // array is recycled before any value is applied to the views.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.attrGroupThree);
        int leftTextSize = attr.getDimensionPixelSize(2, -1);
        String leftText = attr.getString(3);
        int rightTextSize = attr.getDimensionPixelSize(4, -1);
        String rightText = attr.getString(5);
        int rightIcon = attr.getResourceId(1, -1);
        int leftIcon = attr.getResourceId(0, -1);
        attr.recycle();


        this.leftText.setText(leftText);
        if (leftTextSize != -1){
            this.leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }
        this.rightText.setText(rightText);
        if (rightTextSize != -1){
            // Sizes from getDimensionPixelSize are already in pixels, so PX keeps SP scaling from
            // being applied again.
            this.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }
        // The left icon's container is made visible only here; with no left icon its visibility
        // stays as the layout defined it.
        if (leftIcon != -1){
            this.leftIcon.setImageResource(leftIcon);
            this.leftImgLayout.setVisibility(VISIBLE);
        }

        if (rightIcon != -1){
            this.rightIcon.setImageResource(rightIcon);
        } else {
            // Unlike the left side, a missing right icon is explicitly set GONE.
            this.rightIcon.setVisibility(GONE);
        }
    }

    /**
     * Converts the current CharSequence to a String, so any text spans are dropped.
     */
    public String getRightText() { return rightText.getText().toString(); }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }

    /**
     * Only the icon receives this listener, while row taps go through setOnClickListener; if no
     * icon attribute was given the icon is GONE and cannot be tapped.
     */
    public void setOnIconClickListener(OnClickListener l){
        rightIcon.setOnClickListener(l);
    }

    public void setRightText(String content){
        rightText.setText(content);
    }

    /**
     * Takes a color resource id, not a color int, and resolves it with getColor using no theme.
     */
    public void setRightTextColor(int color){
        rightText.setTextColor(getResources().getColor(color, null));
    }
}
