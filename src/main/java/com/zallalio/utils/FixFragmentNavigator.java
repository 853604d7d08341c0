/*
 * Registers a FragmentNavigator subclass under the navigator name "fixFragment". Its protected
 * constructor passes null for both objects and 0 for the container id, and navigate is overridden
 * as final.
 */
package com.zallalio.utils;

import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

@Navigator.Name("fixFragment")
public class FixFragmentNavigator extends FragmentNavigator {
    protected FixFragmentNavigator() {
        super(null, null, 0);
    }

    @Override
    public final NavDestination navigate(Destination destination, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        throw null;
    }
}
