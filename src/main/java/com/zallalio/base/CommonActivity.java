/*
 * Adds only an onResume override that passes straight through to BaseActivity.
 */
package com.zallalio.base;

public abstract class CommonActivity extends BaseActivity {
    @Override
    public void onResume() {
        super.onResume();
    }
}
