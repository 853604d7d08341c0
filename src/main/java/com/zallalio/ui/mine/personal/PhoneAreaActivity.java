/*
 * Lets the user pick a country for a phone number. phone.json in the assets supplies the phone
 * code patterns, and the country list is requested from KycApi with a TaggedDelegate callback.
 * When the user clicks a country, it goes back to the caller under the "data" extra with
 * RESULT_OK. It carries the pattern whose phone code matches its own.
 */
package com.zallalio.ui.mine.personal;

import app.adapter.DispatchClickListener;
import app.adapter.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import app.util.ResultParser;

import androidx.appcompat.widget.b0_2;

import com.common.country.SideBar;
import com.zallalio.base.BaseActivity;
import com.zallalio.bean.PhoneInfo;
import com.zallalio.net.KycApi;
import com.zallalio.ui.home.transfer.TaggedDelegate;

import country.Country;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PhoneAreaActivity extends BaseActivity implements OnItemClickListener {
    public b0_2 binding;
    public final ArrayList<Country> countryItems = new ArrayList<>();

    public static final int DEFAULT_CODE = 0;

    public List countries;

    @Override
    public View bindView() {
        binding = b0_2.g(getLayoutInflater());
        return (LinearLayout) binding.a;
    }


    @Override
    public void initData() {
        // Any read or parse failure leaves countries as an empty list, so onItemClick then returns
        // the country without a pattern.
        try {
            InputStream inputStream = getResources().getAssets().open("phone.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            Type type = new PhoneListType().getType();
            countries = (List) ResultParser.gson.fromJson(sb.toString(), TypeToken.get(type));
        }catch (Exception e){
            countries = new ArrayList();
        }
    }


    @Override
    public void initView() {
        ((TextView) binding.e).setOnClickListener(new DispatchClickListener(14,this));
        // 初始化侧边导航条
        SideBar sideBar = (SideBar) binding.d;
        // Appends "#" after the existing indexes, because the position given is the current index
        // count.
        sideBar.addIndex("#", sideBar.indexes.size());

        // Loading is shown before the country list request, and the reply goes to a TaggedDelegate
        // with tag 5.
        showLoading();
        KycApi.instance.getCountryList(new TaggedDelegate(5,this));
    }

    @Override
    public void onItemClick(Object item) {
        Country country = (Country) item;
        Intent intent = new Intent();
        for (PhoneInfo data : (List<PhoneInfo>)countries) {
            // The first character of each stored code is dropped before comparing, so "+44"
            // becomes "44"; each code must therefore be non-empty. If several entries match, the
            // last one's pattern wins.
            String code = data.getPhoneCode().substring(1);
            if (code.equals(country.phoneCode)){
                country.phonePattern = data.getPattern();
            }
        }
        intent.putExtra("data",country);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
