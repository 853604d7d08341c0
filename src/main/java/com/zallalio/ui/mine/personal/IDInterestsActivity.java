/*
 * Hosts three interest pages in a ViewPager2 under a shared header. initData reads the page to
 * open first, and initView builds a fixed, unmodifiable fragment list, hands it to the pager
 * adapter and jumps to that page. On every resume, updateState shows loading and requests the
 * current state through a TaggedDelegate. getState and getConfList expose the kycState and
 * quotaConfList fields, which are null until assigned.
 */
package com.zallalio.ui.mine.personal;

import androidx.viewbinding.ViewBindings;
import app.adapter.DispatchClickListener;
import app.adapter.TabFragmentAdapter;
import app.task2.TaskHandler;
import helper.ActivityUtil;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.zallalio.base.BaseActivity;
import com.zallalio.bean.rsp.KycState;
import com.zallalio.bean.rsp.QuotaConf;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.wallet.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class IDInterestsActivity extends BaseActivity {
    public TaskHandler binding;
    public static final int DEFAULT_TAB_INDEX = 0;
    public KycState kycState;
    public int initialPage;
    public List quotaConfList;
    public List fragments;
    @Override
    public View bindView() {
        View view = getLayoutInflater().inflate(R.layout.activity_id_interests, null, false);
        // i starts at the header ID. It switches to view_pager only when the header exists but the
        // pager is missing, so the exception names the view that failed.
        int i = R.id.header;
        View header = ViewBindings.findChildViewById(view, R.id.header);
        if (header != null) {
            i0_2 btnBack = i0_2.b(header);
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
            if (viewPager2 != null) {
                // The root is cast to FrameLayout. Tag 28 is passed along with the header and the
                // pager.
                binding = new TaskHandler((FrameLayout) view, btnBack, viewPager2, 28);
                return view;
            }
            i = R.id.view_pager;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        // The "data" extra picks the first page shown, and 0 is the first page. ViewPager2 clamps
        // values outside 0..2 to the nearest page.
        initialPage = getIntent().getIntExtra("data", 0);
    }

    @Override
    public void initView() {
        // Each page is null-checked before it is listed. The list then holds exactly these three
        // fragments, in this order.
        Object[] pages = {new IdInterestsFragment(), new IdOneInterestsFragment(), new IdTwoInterestsFragment()};
        ArrayList list = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            Object page = pages[i];
            Objects.requireNonNull(page);
            list.add(page);
        }
        // The wrapped list cannot be changed, so the adapter always sees the same three pages.
        fragments = Collections.unmodifiableList(list);

        ((TextView) ((i0_2) binding.primary).f_2).setText(R.string.lab_id_interests);
        ((RelativeLayout) ((i0_2) binding.primary).b).setOnClickListener(new DispatchClickListener(13, this));
        ((ViewPager2) binding.secondary).setAdapter(new TabFragmentAdapter(this, fragments));
        ((ViewPager2) binding.secondary).registerOnPageChangeCallback(new IdInterestsNoOpListener());
        ((ViewPager2) binding.secondary).setCurrentItem(initialPage, false);
    }

    public KycState getState() {
        return this.kycState;
    }

    /**
     * Refreshes the state on every resume, including the first time the screen is shown and each
     * return from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateState();
    }

    public void updateState() {
        showLoading();
        // Loading is shown before the request starts, and the response is handled by a delegate
        // tagged 4 that is bound to this activity.
        ActivityUtil.requestState(new TaggedDelegate(4, this));
    }

    public List<QuotaConf> getConfList() {
        return this.quotaConfList;
    }
}
