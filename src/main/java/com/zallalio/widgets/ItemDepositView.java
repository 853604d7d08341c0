/*
 * Shows a label above a content text, with a copy icon, inflated from a layout into this
 * LinearLayout. The constructor reads the label from index 1 and the content from index 0 of
 * attrGroupTwo and passes them through setLabel and setContent. Both setters turn null into an
 * empty string. The copy icon gets a click listener only through setCopyListener.
 */
package com.zallalio.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zallalio.wallet.R;

public class ItemDepositView extends LinearLayout {

    public final TextView labelView;
    public final TextView contentView;
    public final ImageView copyIcon;

    public ItemDepositView(Context context) {
        this(context, null);
    }

    public ItemDepositView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemDepositView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_item_deposit, this);

        labelView = findViewById(R.id.tv_top_text);
        contentView = findViewById(R.id.tv_bottom_text);
        copyIcon = findViewById(R.id.img_copy);

        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.attrGroupTwo);
        String label = attr.getString(1);
        String content = attr.getString(0);
        attr.recycle();

        setLabel(label);
        setContent(content);

    }

    /**
     * Returns the shown text, so after setContent(null) it gives an empty string, never null.
     */
    public String getContent(){
        return contentView.getText().toString();
    }

    public void setContent(String content){
        if (content == null){
            content = "";
        }
        contentView.setText(content);
    }

    /**
     * Only the icon takes this listener; taps elsewhere on the row are not affected.
     */
    public void setCopyListener(OnClickListener listener){
        copyIcon.setOnClickListener(listener);
    }

    public void setLabel(String label) {
        if (label == null){
            label = "";
        }
        labelView.setText(label);
    }
}
