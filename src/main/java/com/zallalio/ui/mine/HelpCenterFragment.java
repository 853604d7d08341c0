/*
 * Shows the help center. initData builds a fixed list of five question-and-answer pairs from
 * string resources. createView checks the layout and stores the views it uses in a b0_2 binding.
 * initView sets the title, lists the questions vertically through HelpLanguageAdapter, and gives
 * the header and four contact frames their click listeners. The questions list is the state that
 * initData and initView share.
 */
package com.zallalio.ui.mine;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.HelpQuestion;
import com.zallalio.wallet.R;

import app.adapter.HelpLanguageAdapter;
import app.listener2.HelpCenterClickListener;

import java.util.ArrayList;

public class HelpCenterFragment extends BaseFragment {

    /**
     * Created in initView, so it is null until then.
     */
    public HelpLanguageAdapter adapter;

    /**
     * A raw list of HelpQuestion. initView hands it to the adapter, so initData must fill it
     * first.
     */
    public ArrayList questions;

    public b0_2 binding;

    @Override
    public final void initData() {
        //初始化数据
        questions = new ArrayList();
        // Each entry pairs a question string with its answer and passes false as the first
        // argument. The keys run from q2/c2 through q6/c6, which gives five entries in that order.
        HelpQuestion qt = new HelpQuestion(false, getString(R.string.q2), getString(R.string.c2));
        questions.add(qt);

        qt = new HelpQuestion(false, getString(R.string.q3), getString(R.string.c3));
        questions.add(qt);
        qt = new HelpQuestion(false, getString(R.string.q4), getString(R.string.c4));
        questions.add(qt);
        qt = new HelpQuestion(false, getString(R.string.q5), getString(R.string.c5));
        questions.add(qt);
        qt = new HelpQuestion(false, getString(R.string.q6), getString(R.string.c6));
        questions.add(qt);
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_help_center, null, false);
        // id follows the lookup in progress for the error message. img_banner, img_logo and
        // tv_tips must exist but are not stored; the four frames, the header and the list are
        // stored.
        int id = R.id.fl_discord;
        FrameLayout flDiscord = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_discord);
        if (flDiscord != null) {
            id = R.id.fl_email;
            FrameLayout flEmail = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_email);
            if (flEmail != null) {
                id = R.id.fl_twitter;
                FrameLayout flTwitter = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_twitter);
                if (flTwitter != null) {
                    id = R.id.fl_zallalio;
                    FrameLayout flZallalio = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_zallalio);
                    if (flZallalio != null) {
                        id = R.id.header;
                        View headerView = ViewBindings.findChildViewById(view, R.id.header);
                        if (headerView != null) {
                            i0_2 header = i0_2.b(headerView);
                            id = R.id.img_banner;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_banner) != null) {
                                id = R.id.img_logo;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_logo) != null) {
                                    id = R.id.recycleview;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycleview);
                                    if (recyclerView != null) {
                                        id = R.id.tv_tips;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_tips) != null) {
                                            // The layout's top element must be a LinearLayout for
                                            // this cast to hold.
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new b0_2(root, flDiscord, flEmail, flTwitter, flZallalio, header, recyclerView);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups above returns null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        ((TextView) ((i0_2) binding.e).f_2).setText(R.string.title_help_center);
        ((RelativeLayout) ((i0_2) binding.e).b).setOnClickListener(new HelpCenterClickListener(this, 0));

        //初始化列表
        adapter = new HelpLanguageAdapter(activity);
        // The list runs top to bottom and is not reversed, so items appear in the order initData
        // added them.
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(RecyclerView.VERTICAL);
        ((RecyclerView) binding.f).setLayoutManager(manager);
        ((RecyclerView) binding.f).setAdapter(adapter);
        // The items are set after the adapter is attached. If initData had not run, this would
        // pass null.
        adapter.setItems(questions);

        //设置链接参数
        ((FrameLayout) binding.b).setOnClickListener(new HelpCenterClickListener(this, 1));
        ((FrameLayout) binding.d).setOnClickListener(new HelpCenterClickListener(this, 2));
        ((FrameLayout) binding.a).setOnClickListener(new HelpCenterClickListener(this, 3));
        ((FrameLayout) binding.c).setOnClickListener(new HelpCenterClickListener(this, 4));
    }
}
