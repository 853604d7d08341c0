package app.animation

import android.animation.Animator
import androidx.transition.Transition
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.b_2
import com.google.android.material.progressindicator.p_2
import com.google.android.material.textfield.l
import com.google.android.material.transformation.ExpandableTransformationBehavior

/**
 * Lines moved out of DispatchAnimatorListener.kt, unchanged: material's and androidx.transition's
 * own animator listeners, which reach into members that no public API of material 1.4.0 or
 * transition 1.4.1 replaces (ExpandableTransformationBehavior.currentAnimation and
 * HideBottomViewOnScrollBehavior.currentAnimator are private; the floatingactionbutton motion
 * strategy, the progressindicator animator delegate and the textfield end-icon delegate are
 * package-private classes; BottomSheetBehavior.setStateInternal/viewRef are package-private;
 * Transition.end() is protected). Not compiled (exclusion list).
 */
internal class DispatchAnimatorListenerLibraryParts {

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> (target as ExpandableTransformationBehavior).b = null
            3 -> (target as b_2).e()
            6 -> {
                val delegate = target as l
                delegate.q()
                delegate.r.start()
            }
            8 -> (target as HideBottomViewOnScrollBehavior).i = null
            10 -> {
                val bottomSheetBehavior = target as BottomSheetBehavior<*>
                bottomSheetBehavior.F(5)
                // The held reference may be empty, so layout is requested only while it still
                // yields a view.
                if (bottomSheetBehavior.V != null && bottomSheetBehavior.V!!.get() != null) {
                    bottomSheetBehavior.V!!.get()!!.requestLayout()
                }
            }
            11 -> {
                val transition = target as Transition
                transition.m()
                // The listener detaches itself, so m() runs once for this animator.
                animation.removeListener(this)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            3 -> (target as b_2).f(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            3 -> (target as b_2).d()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (mode) {
            5 -> {
                super.onAnimationRepeat(animation)
                val indeterminateAnimatorDelegate = target as p_2
                // Cycles the index through e.c. With 3 entries f goes 0, 1, 2, 0.
                indeterminateAnimatorDelegate.f =
                    (indeterminateAnimatorDelegate.f + 1) % indeterminateAnimatorDelegate.e.c.size
                indeterminateAnimatorDelegate.g = true
            }
        }
    }
}
