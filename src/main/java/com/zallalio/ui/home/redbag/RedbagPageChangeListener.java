/*
 * Passes page selections to one of three hosts, chosen by type. Type 0 selects RedbagActivity's
 * tab and logs a page-exposure event, type 1 updates AssetDetailActivity's title, and any other
 * value selects AddressBookFragment's tab. target must be an instance of the class that type
 * picks, or the cast throws ClassCastException.
 */
package com.zallalio.ui.home.redbag;

import com.google.android.material.tabs.TabLayout;
import com.zallalio.ui.home.AssetDetailActivity;
import com.zallalio.ui.mine.addressbook.AddressBookFragment;

import app.locale.PageChangeAdapter;
import tabs.TabUtils;

public final class RedbagPageChangeListener extends PageChangeAdapter {

    public final int type;
    public final Object target;

    public RedbagPageChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.type) {
            case 0:
                TabUtils.selectTab((TabLayout) ((RedbagActivity) target).binding.e, i);
                // Page 1 logs one label; every other index logs the other.
                if (i == 1) {
                    com.bumptech.glide.EventLog.event("checklist_pageexp", "已派发");
                    return;
                } else {
                    com.bumptech.glide.EventLog.event("checklist_pageexp", "已收到");
                    return;
                }
            case 1:
                ((AssetDetailActivity) target).updateTitle(i);
                return;
            default:
                TabUtils.selectTab((TabLayout) ((AddressBookFragment) target).binding.tabLayout, i);
                return;
        }
    }
}
