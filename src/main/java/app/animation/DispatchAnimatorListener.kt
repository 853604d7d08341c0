package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.transition.Transition
import app.animator.AnimatorHolder
import app.callback.AnimationCallbackHolder
import app.change.ChangeHost
import app.change.ChangeListener
import app.slide.SlideHolder
import com.arc.fast.immersive.AnchorPopup
import com.arc.fast.immersive.ImmersiveDialog
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.b_2
import com.google.android.material.progressindicator.p_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.l
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.zallalio.ui.home.transfer.TransferFragment

/**
 * Mode selects the target's type and which callbacks act. Callbacks without a case for the mode
 * fall through to the adapter's empty implementations.
 */
class DispatchAnimatorListener(
    val mode: Int, val target: Any?
) : AnimatorListenerAdapter() {

    // mode 9
    constructor(holder: AnimationCallbackHolder, view: View): this(9, holder)

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> (target as ExpandableTransformationBehavior).b = null
            1 -> {
                val dialog = target as ImmersiveDialog
                val fragmentActivity = dialog.activity
                // Only queries the activity state; the result is not used.
                if (fragmentActivity != null &&
                    !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                }
                // The overlay is removed only once the backdrop has faded fully out, so an
                // animation ending at a visible alpha leaves it attached.
                if (dialog.backdrop.alpha == 0f) {
                    val overlay = dialog.overlay
                    // A null window token means the overlay is not attached, and removeView is
                    // skipped. Exceptions from removal are printed, not rethrown.
                    if (overlay.windowToken != null) {
                        try {
                            overlay.visibility = View.GONE
                            dialog.windowManagerLazy.value.removeView(overlay)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            2 -> {
                val anchorPopup = target as AnchorPopup
                // Hides only when the fade reached zero alpha.
                if (anchorPopup.alphaView.alpha == 0f) {
                    anchorPopup.hide()
                }
            }
            3 -> (target as b_2).e()
            4 -> {
                val animatorHolder = target as AnimatorHolder
                // Identity check: the field is cleared only if it still holds this animator, so a
                // newer one stored meanwhile is kept.
                if (animatorHolder.animator === animation) {
                    animatorHolder.animator = null
                }
            }
            6 -> {
                val delegate = target as l
                delegate.q()
                delegate.r.start()
            }
            7 -> {
                super.onAnimationEnd(animation)
                val fragment = target as TransferFragment
                // No swap request is made once the fragment is marked destroyed.
                if(!fragment.destroyed2)fragment.presenter.requestSwapPair(true , fragment.asset, fragment.toAsset)
            }
            8 -> (target as HideBottomViewOnScrollBehavior).i = null
            9 -> (target as AnimationCallbackHolder).onAnimationEnd()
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
            12 -> {
                val host = target as ChangeHost
                // Listeners are called from a copy, so one that adds or removes listeners during
                // the callback does not alter this loop.
                val list = ArrayList<Any?>(host.listeners)
                val size = list.size
                for (i in 0 until size) {
                    (list[i] as ChangeListener).onChangeEnd(host)
                }
            }
            13 -> {
                val slideHolder = target as SlideHolder
                slideHolder.view.translationY = 0.0f
                slideHolder.updateOffset(0.0f)
            }
            14 -> {
                val view = target as View?
                view?.visibility = View.VISIBLE
            }
            15 -> {
                val sideSheetBehavior = target as SideSheetBehavior<*>
                sideSheetBehavior.t(5)
                // As in mode 10, layout is requested only while the reference still yields a view.
                if (sideSheetBehavior.p != null && sideSheetBehavior.p!!.get() != null) {
                    sideSheetBehavior.p!!.get()!!.requestLayout()
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            3 -> (target as b_2).f(animation)
            9 -> (target as AnimationCallbackHolder).onAnimationStart()
            12 -> {
                val host = target as ChangeHost
                val list = ArrayList<Any?>(host.listeners)
                val size = list.size
                for (i in 0 until size) {
                    (list[i] as ChangeListener).onChangeStart(host)
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            3 -> (target as b_2).d()
            9 -> (target as AnimationCallbackHolder).onAnimationCancel()
            else -> super.onAnimationCancel(animation)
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
            else -> super.onAnimationRepeat(animation)
        }
    }
}
