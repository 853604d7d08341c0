/*
 * Hosts the red-packet screen: a tab pager with a received list and a created list, a header whose
 * year label gets a RedbagActivityClickListener, a send button, and an optional hand-off to
 * RedbagWebviewActivity. bindView builds the binding, and initData reads a pending red-packet link
 * from the app object. initView then wires the views and opens the web page that matches the
 * link's type, so initData has to run before initView for the link to take effect.
 */
package com.zallalio.ui.home.redbag;

import androidx.viewbinding.ViewBindings;
import app.adapter.TabFragmentAdapter;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseActivity;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.wallet.R;

import core.AppInfo;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class RedbagActivity extends BaseActivity {

    /**
     * These are the values redbagType may hold. initView compares only against CREATE and
     * REDIRECT, so any other value, including DEF or null, opens no web page.
     */
    public static final String REDIRECT = "redirect";
    public static final String DEF = "def";
    public static final String CREATE = "create";
    public static final String RECEIVE = "receive-list";
    public i0_2 headerBinding;
    public BottomDialog loadingView;

    public String redbagType = DEF;// 打开类型
    /**
     * Holds the year shown in the header. initView sets it to the current year, and getSelectYear
     * reads it.
     */
    public String selectYear;


    public i0_2 binding;
    public List<Fragment> fragments;
    public String[] tabTitles;
    public String encryptedId;
    @Override
    public View bindView() {
        View view = getLayoutInflater().inflate(R.layout.activity_redbag, null, false);
        // id is updated before each lookup so the exception below names the first required view
        // that is missing; for example, with no tab_layout in the layout, id is R.id.tab_layout
        // when the throw is reached.
        int id = R.id.btn_send_redbag;
        Button btnSendRedbag = (Button) ViewBindings.findChildViewById(view, R.id.btn_send_redbag);
        if (btnSendRedbag != null) {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                i0_2 headerView = i0_2.b(header);
                id = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                if (tabLayout != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                    if (viewPager != null) {
                        LinearLayout root = (LinearLayout) view;
                        binding = new i0_2(root, btnSendRedbag, headerView, tabLayout, viewPager, 5);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void initData() {
        tabTitles = new String[]{
                getString(R.string.btn_redbag_receive),
                getString(R.string.btn_redbag_send),
        };

        // The link is used only once: it is cleared after reading so a later RedbagActivity does
        // not open the same page again. A missing query parameter sets redbagType or encryptedId
        // to null, which Objects.equals in initView handles without throwing.
        Uri data = Zallalio.app().getRedbagUri();
        if (data != null) {
            redbagType = data.getQueryParameter("type");
            encryptedId = data.getQueryParameter("encryptedId");
            Zallalio.app().setRedbagUri(null);
        }
    }

    @Override
    public void initView() {
        ((TextView) ((i0_2) binding.d).f_2).setText(R.string.btn_redbag_book);
        int year = LocalDate.now().getYear();
        ((TextView) ((i0_2) binding.d).e).setText(String.valueOf(year));
        ((TextView) ((i0_2) binding.d).e).setCompoundDrawablesWithIntrinsicBounds(null, null,
                androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_next_down_tips), null);
        ((TextView) ((i0_2) binding.d).e).setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_tips));
        ((TextView) ((i0_2) binding.d).e).setOnClickListener(new RedbagActivityClickListener(this, 0));
        ((RelativeLayout) ((i0_2) binding.d).b).setOnClickListener(v -> finish());

        // An existing fragment list is kept, so the adapter gets the same instances if initView
        // runs again. The list order must match tabTitles, with receive first and send second.
        if (fragments == null) {
            fragments = Arrays.asList(new RedbagReceiveFragment(), new RedbagCreateFragment());
        }
        ((ViewPager2) binding.f_2).setAdapter(new TabFragmentAdapter(this, fragments));
        ((ViewPager2) binding.f_2).registerOnPageChangeCallback(new RedbagPageChangeListener(0, this));
        AppInfo.setupTabs(this, (TabLayout) binding.e, (ViewPager2) binding.f_2, tabTitles);
        ((Button) binding.c).setOnClickListener(v -> {
            RedbagWebviewActivity.start(this, RedbagWebviewActivity.create, null);
        });

        // Resetting selectYear and writing it to the header label keeps the label and
        // getSelectYear in agreement.
        selectYear = String.valueOf(LocalDate.now().getYear());
        ((TextView) ((i0_2) binding.d).e).setText(selectYear);
        if (Objects.equals(redbagType, CREATE)) {
            RedbagWebviewActivity.start(this, RedbagWebviewActivity.create, null);
        } else if (Objects.equals(redbagType, REDIRECT)) {
            RedbagWebviewActivity.start(this, RedbagWebviewActivity.redirect, encryptedId);
        }
    }

    public String getSelectYear() {
        return selectYear;
    }
}
