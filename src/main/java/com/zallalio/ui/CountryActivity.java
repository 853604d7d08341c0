/*
 * Sets up a country picker screen. bindView creates the binding that initView then reads. initView
 * wires a click listener on one view, adds a "#" entry to the side bar index, and shows loading
 * while the country list is requested from the KYC API. filteredCountries holds the search matches
 * that SearchTextWatcher refills.
 */
package com.zallalio.ui;

import app.adapter.DispatchClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import com.common.country.SideBar;
import com.zallalio.base.BaseActivity;
import com.zallalio.net.KycApi;

import java.util.ArrayList;

import app.listener.TaggedDelegate;

public class CountryActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final ArrayList filteredCountries = new ArrayList<>();
    public b0_2 binding;

    @Override
    public void initView() {
        ((TextView) binding.e).setOnClickListener(new DispatchClickListener(7, this));

        // 初始化侧边栏
        SideBar sideBar = (SideBar) binding.d;
        // Passing indexes.size() as the position appends "#" after any entries the side bar
        // already holds.
        sideBar.addIndex("#", sideBar.indexes.size());
        showLoading();
        // 获取国家列表数据
        KycApi.instance.getCountryList(new TaggedDelegate(27, this));
    }

    @Override
    public void initData() {
    }

    @Override
    public View bindView() {
        binding = b0_2.g(getLayoutInflater());
        return (LinearLayout) binding.a;
    }
}
