package com.zallalio.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.AttributeSet;

import com.zallalio.wallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The widgets read their attributes by index from R.styleable.attrGroup*: the declared order is that index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zallalio.Zallalio is not in the build yet
public class ItemDepositViewTest {

    @Test
    public void showsTheLabelAndContentGivenInTheLayout() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.idvLabel, "Address")
                .addAttribute(R.attr.idvContent, "0xabc")
                .build();
        ItemDepositView view = new ItemDepositView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals("Address", view.labelView.getText().toString());
        assertEquals("0xabc", view.getContent());
    }
}
