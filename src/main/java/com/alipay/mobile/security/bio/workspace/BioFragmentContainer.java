package com.alipay.mobile.security.bio.workspace;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alipay.mobile.security.bio.service.BioAppDescription;

/**
 * Activity base of a bio application: takes its BioAppDescription from the intent extra
 * EXTRA_APP_DESCRIPTION before the subclass's onCreate goes on.
 */
public class BioFragmentContainer extends FragmentActivity {
    public static final String EXTRA_APP_DESCRIPTION = "bio_app_description";

    protected BioAppDescription mBioAppDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBioAppDescription = (BioAppDescription) getIntent().getSerializableExtra(EXTRA_APP_DESCRIPTION);
        super.onCreate(savedInstanceState);
    }
}
