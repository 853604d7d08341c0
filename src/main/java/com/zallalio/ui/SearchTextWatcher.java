/*
 * Filters a country list as the user types and hands the matches to an adapter. Mode 0 serves
 * CountryActivity and any other mode serves PhoneAreaActivity. On each text change the activity's
 * result list is rebuilt in full from items and passed to the adapter.
 */
package com.zallalio.ui;

import app.adapter.CountryCodeAdapter;
import app.locale.TextWatcherAdapter;

import com.zallalio.base.BaseActivity;
import com.zallalio.ui.mine.personal.PhoneAreaActivity;

import country.BaseCountryAdapter;
import country.Country;
import country.CountryAdapter;

import java.util.List;

public final class SearchTextWatcher extends TextWatcherAdapter {
    public final BaseActivity activity;
    public final List items;
    public final BaseCountryAdapter resultView;
    public final int mode;

    public SearchTextWatcher(BaseActivity activity, List items, BaseCountryAdapter resultView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.resultView = resultView;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0: {
                String searchQuery = s.toString();
                CountryActivity countryActivity = (CountryActivity) activity;
                // Clearing first keeps results from piling up across keystrokes. An empty query
                // matches every country, because every string contains the empty string.
                countryActivity.filteredCountries.clear();
                // 根据搜索条件过滤国家列表
                List<Country> countries = items;
                for (Country country : countries) {
                    // Matching is a case-insensitive substring test on either name or the pinyin,
                    // e.g. "chin" and "CHIN" both match a country whose English name is "China".
                    if (country.nameCn.toLowerCase().contains(searchQuery.toLowerCase()) ||
                            country.nameEn.toLowerCase().contains(searchQuery.toLowerCase()) ||
                            country.getPinyin().toLowerCase().contains(searchQuery.toLowerCase())) {
                        countryActivity.filteredCountries.add(country);
                    }
                }
                // 更新适配器数据
                CountryAdapter adapter = (CountryAdapter) resultView;
                adapter.setEntities(countryActivity.filteredCountries);
                break;
            }
            default: {
                String searchQuery = s.toString();
                PhoneAreaActivity pc = (PhoneAreaActivity) activity;
                pc.countryItems.clear();
                // 根据搜索条件过滤国家列表
                List<Country> countries = items;
                for (Country country : countries) {
                    // This mode also matches on phoneCode, which is not lowercased; a query of
                    // digits such as "44" matches any country whose phoneCode contains them.
                    if (country.nameCn.toLowerCase().contains(searchQuery.toLowerCase()) ||
                            country.nameEn.toLowerCase().contains(searchQuery.toLowerCase()) ||
                            country.getPinyin().toLowerCase().contains(searchQuery.toLowerCase()) ||
                            country.phoneCode.contains(searchQuery.toLowerCase())) {
                        pc.countryItems.add(country);
                    }
                }
                // 更新适配器数据
                CountryCodeAdapter adapter = (CountryCodeAdapter) resultView;
                adapter.setEntities(pc.countryItems);
                break;
            }
        }
    }
}
