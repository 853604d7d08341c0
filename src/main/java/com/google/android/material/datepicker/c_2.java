package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's view bindings of several layouts under one name: the date picker and address
 * popups, the asset picker row and some screens. A binding keeps the views of its layout in a..h,
 * in the order of their ids. The fields hold the views as Object, and the callers cast them.
 *
 * Pages also read a field under the name of the view it holds there: rootLayout is a,
 * addressEdit and btnAnswer are c, remarkEdit is d, and channelText is g.
 */
public final class c_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object rootLayout;
    public Object addressEdit;
    public Object btnAnswer;
    public Object remarkEdit;
    public Object channelText;

    public c_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.rootLayout = a;
        this.addressEdit = c;
        this.btnAnswer = c;
        this.remarkEdit = d;
        this.channelText = g;
    }

    /**
     * The exclusive reward page: its buttons, back icon and claim texts go to a..h; the root is
     * kept by the page itself.
     */
    public c_2(RelativeLayout root, Button btnKycTask, Button btnOk, Button btnQuestionTask, Button btnSwapTask,
               ImageView imgBack, TextView tvAmountCurrency, TextView tvClaimAmount, TextView tvClaimTime) {
        this(btnKycTask, btnOk, btnQuestionTask, btnSwapTask, imgBack, tvAmountCurrency, tvClaimAmount, tvClaimTime);
    }

    /**
     * The address popup of the transfer page: root, its buttons, close icon, load view, sheet,
     * list and refresh layout go to a..h; the title is set by the caller, which keeps it.
     */
    public c_2(LinearLayout root, TextView btnAddContract, TextView btnManage, ImageView imgClose, View loadView,
               LinearLayout popView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView tvTitle) {
        this(root, btnAddContract, btnManage, imgClose, loadView, popView, recyclerView, swipeRefreshLayout);
    }
}
