/*
 * Compound row widget that inflates its layout into itself, binds five child views to public
 * fields and applies optional XML attributes to them once in the constructor. Callers then change
 * texts, colors and the right icon through the setters or the public child views, and every setter
 * relies on the bindings made in the constructor.
 */
package com.zallalio.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.wallet.R;

public class ItemRecordView extends ConstraintLayout {

    public final TextView leftText;
    public final TextView leftText2;
    public final TextView rightText;
    public final TextView valueTips;
    public final ImageView rightDrawable;

    public ItemRecordView(Context context) {
        this(context, null);
    }

    public ItemRecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_record, this);

        leftText = view.findViewById(R.id.tv_left_text);
        leftText2 = view.findViewById(R.id.tv_left_text2);
        rightText = view.findViewById(R.id.tv_right_text);
        valueTips = view.findViewById(R.id.tv_value_tips);
        rightDrawable = view.findViewById(R.id.img_drawable);

        // Indices are positions in the attrGroupFive styleable array, and -1 is the default so an
        // absent size or icon can be told from a set one. The locals below share names with the
        // view fields, which is why the view fields are reached through the this. prefix.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.attrGroupFive);
        int leftTextSize = attr.getDimensionPixelSize(1, -1);
        String leftText = attr.getString(2);
        String leftText2 = attr.getString(3);
        int rightTextSize = attr.getDimensionPixelSize(5, -1);
        String rightText = attr.getString(6);
        int rightDrawable = attr.getResourceId(0, -1);
        attr.recycle();

        this.leftText2.setText(leftText2);
        this.leftText.setText(leftText);
        if (leftTextSize != -1){
            // getDimensionPixelSize already returns pixels, so PX is used here; the default SP
            // unit would scale the size a second time.
            this.leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }
        this.rightText.setText(rightText);
        if (rightTextSize != -1){
            this.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }
        if (rightDrawable != -1){
            this.rightDrawable.setImageResource(rightDrawable);
        } else {
            // With no icon attribute the image is set GONE and takes no layout space.
            this.rightDrawable.setVisibility(GONE);
        }
    }

    /**
     * Overrides any attribute icon with the copy icon and shows it even if the constructor hid it;
     * the listener goes on the icon only, not the whole row.
     */
    public void setCopyListener(OnClickListener l){
        rightDrawable.setImageResource(R.drawable.ic_copy);
        rightDrawable.setVisibility(VISIBLE);
        rightDrawable.setOnClickListener(l);
    }

    public void setLeftText(String content){
        leftText.setText(content);
    }

    public void setLeftTextColor(int color){
        leftText.setTextColor(color);
    }

    public void setRightDrawableVisible(boolean visible){
        if (visible){
            rightDrawable.setVisibility(VISIBLE);
        } else{
            rightDrawable.setVisibility(GONE);
        }
    }

    public void setRightText(String content){
        rightText.setText(content);
    }

    /**
     * Takes a resolved color int, unlike ItemViewText.setRightTextColor, which takes a color
     * resource id.
     */
    public void setRightTextColor(int color){
        rightText.setTextColor(color);
    }

    /**
     * Forces the label visible before setting its text, whatever its previous visibility was;
     * setValueTips below does the same for the tips label.
     */
    public void setTvLeftText2(String content){
        leftText2.setVisibility(VISIBLE);
        leftText2.setText(content);
    }

    public void setValueTips(String content){
        valueTips.setVisibility(VISIBLE);
        valueTips.setText(content);
    }


}
