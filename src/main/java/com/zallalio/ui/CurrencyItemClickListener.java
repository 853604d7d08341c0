package com.zallalio.ui;

import app.adapter.OnItemClickListener;

import com.zallalio.bean.Currency;
import com.zallalio.widgets.DismissCallback;

// 这是一个监听器类，它同时实现了关闭回调和列表项点击回调。
public final class CurrencyItemClickListener implements DismissCallback, OnItemClickListener {
    // 持有 MainActivity 的引用。
    public final MainActivity activity;

    /**
     * Dismiss finishes MainActivity. Item values must be Currency, or the cast throws.
     */
    public CurrencyItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    // 当关闭操作被触发时调用此方法。
    @Override
    public void onDismiss() {
        // 调用 MainActivity 的 finish 方法来关闭当前 Activity。
        activity.finish();
    }

    // 当列表项被点击时调用此方法。
    @Override
    public void onItemClick(Object value) {
        // 调用 MainActivity 的 changeCurrency 方法，并传递当前 Activity 的实例和选中的货币值。
        MainActivity.changeCurrency(activity, (Currency) value);
    }
}
