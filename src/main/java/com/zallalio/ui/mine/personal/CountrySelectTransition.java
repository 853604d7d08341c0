package com.zallalio.ui.mine.personal;

import androidx.transition.Transition;

/**
 * The Transition form of CountrySelectCallback: transition-library code that R8 merged into it.
 * Not in the build: Transition.cancel() is protected and no public API does the same.
 */
final class CountrySelectTransition {
    public final Object holder;
    public final Object source;
    public final Object target;

    public void onCancel() {
        // holder is null only when the Transition constructor was used. In that case the
        // transition is cancelled before the action runs.
        Runnable runnable = (Runnable) this.holder;
        if (runnable == null) {
            ((Transition) this.source).cancel();
            ((Runnable) this.target).run();
            return;
        }
        runnable.run();
    }

    /**
     * holder is left null so onCancel() takes the cancel-then-run branch. The action must
     * implement Runnable because onCancel() casts it.
     */
    public CountrySelectTransition(Transition transition, Runnable action) {
        this.holder = null;
        this.source = transition;
        this.target = action;
    }
}
