/*
 * Base fragment: onCreate stores the host activity and calls initData before any view exists.
 * onCreateView then takes the view from createView, and onViewCreated passes it to initView.
 * Loading, toast and error calls are forwarded to the host, which must be a BaseActivity, or the
 * casts throw ClassCastException. destroyed turns true once onDestroy has run.
 */
package com.zallalio.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment extends Fragment {
    public FragmentActivity activity;
    public boolean destroyed;

    public abstract View createView();

    public abstract void initData();

    public abstract void initView(View view);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireActivity throws IllegalStateException when the fragment is not attached; the
        // stored reference serves every later forwarding call.
        this.activity = requireActivity();
        initData();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public void closeLoading() {
        ((BaseActivity) activity).closeLoading();
    }

    /**
     * Goes through the back-pressed dispatcher, so any registered back callbacks run instead of
     * the activity finishing directly.
     */
    public final void finish() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public void networkError() {
        ((BaseActivity) activity).networkError();
    }

    public void onRequestFailure(String message) {
        ((BaseActivity) activity).onRequestFailure(message);
    }

    public final void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    public final void showLoading() {
        ((BaseActivity) activity).showLoading();
    }

    public final void showToast(String msg) {
        ((BaseActivity) activity).showToast(msg);
    }
}
