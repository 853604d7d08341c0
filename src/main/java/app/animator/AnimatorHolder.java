package app.animator;

import android.animation.Animator;

/**
 * Keeps the animator that is running for its owner. DispatchAnimatorListener mode 4 clears it
 * when that animator ends.
 */
public final class AnimatorHolder {
    public Animator animator;
}
