package com.zallalio.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.ui.MainActivity;
import com.zallalio.wallet.R;

import common.AppInfo;
import home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import handlers.RecordTypedFragment;

/** One asset's balance and its value, opened from a home asset card and from the asset list, against the local server stand-in. */
public class AssetDetailJobTest extends JobTest {

    /** Opens the detail that from started; returns its balance and value lines. */
    private static String detail(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        AssetDetailActivity activity = Robolectric.buildActivity(AssetDetailActivity.class, intent).setup().get();
        TextView value = activity.findViewById(R.id.tv_fiat_amount);
        await(() -> value.getText().length() > 0);
        return ((TextView) activity.findViewById(R.id.tv_asset)).getText() + " " + value.getText();
    }

    /** The records the shown page of the detail lists, with that page's type. */
    private static String shownRecords(AssetDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordTypedFragment && f.getView() != null && f.getView().isAttachedToWindow()) {
                return ((RecordTypedFragment) f).type.name() + " " + ((RecyclerView) f.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
            }
        }
        return null;
    }

    @Test
    public void assetCardAndAssetRowOpenTheBalanceAndItsValue() throws Exception {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken("ann@mail.test"))).commit();
        Zallalio.app().updateUserInfo(new UserInfo());
        server.deposit("ann@mail.test", "USDT", "120");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.pagerAdapter.getFragment(0);
        await(() -> home.adapter.getItemCount() > 0);

        RecyclerView cards = (RecyclerView) ((RecyclerView) home.requireView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
        cards.getChildAt(0).performClick();
        assertEquals("120 $120", detail(main));

        home.requireView().findViewById(R.id.tv_total).performClick();
        AssetActivity assets = Robolectric.buildActivity(AssetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = assets.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        assertEquals("120 $120", detail(assets));

        // turned, the detail is made again by the system and still lists the asset's deposit (with its header and footer)
        rows.getChildAt(0).performClick();
        ActivityController<AssetDetailActivity> turned = Robolectric.buildActivity(AssetDetailActivity.class, shadowOf(assets).getNextStartedActivity()).setup().recreate();
        await(() -> "DEPOSIT 3".equals(shownRecords(turned.get())));
        assertEquals("DEPOSIT 3", shownRecords(turned.get()));
    }
}
