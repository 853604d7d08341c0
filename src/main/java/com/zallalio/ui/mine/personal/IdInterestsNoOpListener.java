/*
 * Page-change listener whose page-selected callback ignores the position.
 */
package com.zallalio.ui.mine.personal;

import app.locale.PageChangeAdapter;

public final class IdInterestsNoOpListener extends PageChangeAdapter {
    @Override
    public final void onPageSelected(int position) { }

}
