package com.zallalio.utils;

import android.os.Bundle;

import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.k_2;
import androidx.navigation.p_2;

import navigation.FragmentDestination;

/**
 * Navigation graphs refer to this navigator by the name "fixFragment".
 */
@Navigator.Name("fixFragment")
public class FixFragmentNavigator extends FragmentNavigator {
    /**
     * Passes null context, null manager and container 0 to FragmentNavigator.
     */
    protected FixFragmentNavigator() {
        super(null, null, 0);
    }

    @Override
    public final k_2 b(k_2 destination, Bundle args, p_2 navOptions) {
        FragmentDestination fragmentDestination = (FragmentDestination) destination;
        throw null;
    }

    @Override
    public final k_2 j(FragmentDestination destination, Bundle args, p_2 navOptions) {
        throw null;
    }
}
