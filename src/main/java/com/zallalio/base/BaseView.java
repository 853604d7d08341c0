/*
 * Declares the loading, toast and error callbacks that the MVP activities and fragments implement.
 */
package com.zallalio.base;

public interface BaseView {
    void closeLoading();

    void networkError();

    void onRequestFailure(String str);

    void showLoading();

    void showToast(String str);
}
