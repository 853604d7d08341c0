/*
 * Turns a tap on a row of the "mine" screen into an action chosen by the index given at
 * construction. Most rows open MineContainerActivity through MineFragment.openContainer. Other
 * rows build and show the language bottom dialog, start IDInterestsActivity with the fragment's
 * kycLevel, or request the rating state. Any other index closes the dialog held in
 * MineFragment.popupDialog.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.adapter.DispatchCallback;
import app.adapter.HelpLanguageAdapter;
import app.locale.LocaleOptions;

import com.zallalio.Zallalio;
import com.zallalio.base.BaseActivity;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.ui.mine.personal.IDInterestsActivity;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

public final class MineClickListener implements View.OnClickListener {
    public final MineFragment owner;
    /**
     * MineFragment.initView gives 0 to 7 to its rows, and only the language dialog's close image
     * gets 8, which goes to the default branch.
     */
    public final int index;

    public MineClickListener(final MineFragment itemBind, int index) {
        this.index = index;
        owner = itemBind;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                owner.openContainer(0);
                break;

            case 1:
                owner.openContainer(1);
                break;

            case 2:
                owner.openContainer(2);
                break;

            case 3:
                MineFragment owner2 = owner;
                i0_2 binding = i0_2.f(owner2.getLayoutInflater());
                // Each tap on the language row builds a new dialog and replaces the one stored
                // before, so index 8 always dismisses the latest dialog.
                owner2.popupDialog = new BottomDialog(owner2.activity, (LinearLayout) binding.b, (LinearLayout) binding.d);
                ((ImageView) binding.c).setOnClickListener(new MineClickListener(owner2, 8));
                ((TextView) binding.f_2).setText(R.string.title_pop_language);
                String language = Zallalio.app().sp().getLanguage();
                FragmentActivity context1 = owner2.activity;
                // Item events from the language list go back to the fragment under tag 16, and the
                // stored language is given to the adapter with them.
                DispatchCallback callback = new DispatchCallback(16, owner2);
                BaseListAdapter adapter = new HelpLanguageAdapter(context1, language, callback);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context1, LinearLayoutManager.VERTICAL, false);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                RecyclerView view = (RecyclerView) binding.e;
                view.setLayoutManager(layoutManager);
                view.setLayoutManager(new LinearLayoutManager(context1, LinearLayoutManager.VERTICAL, false));
                view.setAdapter(adapter);
                adapter.setItems(LocaleOptions.languages);
                owner2.popupDialog.show((RelativeLayout) owner2.binding.root);
                break;

            case 4:
                // From here the index and the container type differ: index 4 opens type 5 and
                // index 5 opens type 6.
                owner.openContainer(5);
                break;

            case 5:
                owner.openContainer(6);
                break;

            case 6:
                MineFragment fragment1 = owner;
                Intent intent1 = new Intent(fragment1.activity, IDInterestsActivity.class);
                // showKycState sets kycLevel to 0, 1 or 2, and it stays 0 if no state has been
                // shown yet.
                intent1.putExtra("data", fragment1.kycLevel);
                fragment1.startActivity(intent1);
                break;

            case 7:
                BaseActivity activity3 = (BaseActivity) owner.activity;
                // The loading indicator is shown before the request is sent, and the delegate gets
                // the activity with tag 6.
                activity3.showLoading();
                AppApi.instance.checkRatingState(new TaggedDelegate(6,activity3));

                break;

            default:
                // popupDialog is assigned only in case 3, so this branch depends on the index-8
                // listener being created there first.
                owner.popupDialog.dismiss();
                break;
        }

    }


}
