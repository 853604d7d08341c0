/*
 * An animator listener that chooses its reaction to an animation's end, start, cancel and repeat
 * by an integer mode, casting the nullable target to whatever that mode expects. On end, the
 * branches remove an overlay or hide a popup once it has faded out, clear a stored animator
 * reference, request fresh swap data, reset a slide offset, show a view, or notify change
 * listeners. Start is handled only for modes 9 and 12, cancel only for mode 9, and repeat never.
 * Every unhandled case falls through to AnimatorListenerAdapter's empty default.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.animator.AnimatorHolder
import app.callback.AnimationCallbackHolder
import app.change.ChangeHost
import app.change.ChangeListener
import app.slide.SlideHolder
import com.arc.fast.immersive.AnchorPopup
import com.arc.fast.immersive.ImmersiveDialog
import com.google.android.material.sidesheet.SideSheetBehavior
import com.zallalio.ui.home.transfer.TransferFragment

/**
 * The target is nullable because mode 14 accepts a null view. Every other mode casts the target to
 * a non-null type and throws if it is null.
 */
class DispatchAnimatorListener(
    val mode: Int, val target: Any?
) : AnimatorListenerAdapter() {

    // mode 9
    constructor(holder: AnimationCallbackHolder, view: View): this(9, holder)

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            // Mode 0 (ExpandableTransformationBehavior internals) went to DispatchAnimatorListenerLibraryParts.kt
            1 -> {
                val dialog = target as ImmersiveDialog
                val fragmentActivity = dialog.activity
                // Only queries the activity state; the result is not used.
                if (fragmentActivity != null &&
                    !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                }
                // An alpha of exactly 0 means the fade-out has finished, so the overlay is removed
                // only at the end of a hide animation and not at the end of a show animation.
                if (dialog.backdrop.alpha == 0f) {
                    val overlay = dialog.overlay
                    // Removal is attempted only while the overlay is attached to a window. Any
                    // exception from removeView is printed and swallowed, so teardown never
                    // crashes the callback.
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
                // The popup is hidden only once its alphaView is fully transparent, so the end of
                // a fade-in leaves it shown.
                if (anchorPopup.alphaView.alpha == 0f) {
                    anchorPopup.hide()
                }
            }
            // Mode 3 (floatingactionbutton motion strategy internals) went to DispatchAnimatorListenerLibraryParts.kt
            4 -> {
                val animatorHolder = target as AnimatorHolder
                // The reference is cleared only if it is still this same animator. If a newer
                // animator has already replaced it, the newer one stays stored.
                if (animatorHolder.animator === animation) {
                    animatorHolder.animator = null
                }
            }
            // Mode 6 (textfield end-icon delegate internals) went to DispatchAnimatorListenerLibraryParts.kt
            7 -> {
                super.onAnimationEnd(animation)
                val fragment = target as TransferFragment
                // Requests the swap pair for asset and toAsset only while destroyed2 is false, so
                // the end of an animation on a torn-down fragment issues no request.
                if(!fragment.destroyed2)fragment.presenter.requestSwapPair(true , fragment.asset, fragment.toAsset)
            }
            // Mode 8 (HideBottomViewOnScrollBehavior internals) went to DispatchAnimatorListenerLibraryParts.kt
            9 -> (target as AnimationCallbackHolder).onAnimationEnd()
            // Mode 10 (BottomSheetBehavior internals) went to DispatchAnimatorListenerLibraryParts.kt
            // Mode 11 (Transition internals) went to DispatchAnimatorListenerLibraryParts.kt
            12 -> {
                val host = target as ChangeHost
                // Listeners are copied first so that a listener adding or removing itself inside
                // onChangeEnd does not disturb the loop. With three listeners, if the first one
                // removes itself, all three are still called this time.
                val list = ArrayList<Any?>(host.listeners)
                val size = list.size
                for (i in 0 until size) {
                    (list[i] as ChangeListener).onChangeEnd(host)
                }
            }
            13 -> {
                val slideHolder = target as SlideHolder
                // The view's translation is reset before the holder is told its offset is 0, so
                // both agree at rest.
                slideHolder.view.translationY = 0.0f
                slideHolder.updateOffset(0.0f)
            }
            14 -> {
                // A null target in mode 14 makes this branch do nothing.
                val view = target as View?
                view?.visibility = View.VISIBLE
            }
            15 -> {
                val sideSheetBehavior = target as SideSheetBehavior<*>
                sideSheetBehavior.t(5)
                // As in mode 10 (now in the LibraryParts file), layout is requested only while the
                // reference still yields a view.
                if (sideSheetBehavior.p != null && sideSheetBehavior.p!!.get() != null) {
                    sideSheetBehavior.p!!.get()!!.requestLayout()
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    /**
     * Mode 12 notifies onChangeStart over a copied listener list, the same way onAnimationEnd
     * notifies onChangeEnd.
     */
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            // Mode 3 (floatingactionbutton motion strategy internals) went to DispatchAnimatorListenerLibraryParts.kt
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

    /**
     * Android's Animator.cancel() calls onAnimationCancel and then onAnimationEnd, so a mode 9
     * holder receives both callbacks on a cancel.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            // Mode 3 (floatingactionbutton motion strategy internals) went to DispatchAnimatorListenerLibraryParts.kt
            9 -> (target as AnimationCallbackHolder).onAnimationCancel()
            else -> super.onAnimationCancel(animation)
        }
    }

    /**
     * Every mode defers to the adapter's empty onAnimationRepeat.
     */
    override fun onAnimationRepeat(animation: Animator) {
        when (mode) {
            // Mode 5 (progressindicator animator delegate internals) went to DispatchAnimatorListenerLibraryParts.kt
            else -> super.onAnimationRepeat(animation)
        }
    }
}
