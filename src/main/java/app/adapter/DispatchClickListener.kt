/*
 * A click listener that picks its action from an integer mode fixed at construction and casts the
 * target to the type that mode expects. Most modes dismiss a dialog or popup, or finish a screen.
 * Others forward the click to a listener, open a share page, or navigate to another destination. A
 * mode paired with a target of the wrong type throws ClassCastException only when the view is
 * clicked, not when the listener is built.
 */
package app.adapter

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.arc.fast.immersive.AnchorPopup
import com.arc.fast.immersive.ImmersiveDialog
import com.zallalio.ui.CountryActivity
import com.zallalio.ui.MainActivity
import com.zallalio.ui.common.ScanActivity
import com.zallalio.ui.common.WebViewActivity
import com.zallalio.ui.home.CurrencySelectFragment
import com.zallalio.ui.home.redbag.RedbagUiMessageBridge
import com.zallalio.ui.home.redbag.RedbagWebviewActivity
import com.zallalio.ui.login.WelcomeFragment
import com.zallalio.ui.mine.cancellation.CancellationStep1Fragment
import com.zallalio.ui.mine.personal.IDInterestsActivity
import com.zallalio.ui.mine.personal.IdInterestsFragment
import com.zallalio.ui.mine.personal.IdOneInterestsFragment
import com.zallalio.ui.mine.personal.IdTwoInterestsFragment
import com.zallalio.ui.mine.personal.PhoneAreaActivity
import com.zallalio.ui.mine.rating.RatingBaseFragment
import com.zallalio.ui.mine.rating.RatingPointsFragment
import com.zallalio.wallet.R
import com.zallalio.widgets.CommonDialog
import com.zallalio.widgets.LoadView
import com.zallalio.widgets.LoginButton
import app.util.AppUtils

/**
 * Nothing checks mode and target against each other here, so the caller must pass the target type
 * that the chosen branch of onClick casts to.
 */
class DispatchClickListener(
    val mode: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * Any mode number that no branch lists reaches the final else, which casts target to
     * CancellationStep1Fragment and finishes it.
     */
    override fun onClick(view: View) {
        when (mode) {
            // No item is available here, so mode 0 calls onItemClick with null.
            0 -> (target as TransferReceiverAdapter).listener.onItemClick(null)
            3 -> (target as ImmersiveDialog).dismiss()
            4 -> (target as androidx.fragment.app.DialogFragment).dismiss()
            5 -> (target as AnchorPopup).dialog.dismiss()
            // Mode 6 (MaterialDatePicker internals) went to DispatchClickListenerLibraryParts.kt
            8 -> (target as MainActivity).currencyPopup.dismiss()
            // Mode 9 opens the share page by appending "/share" to the activity's url, so a url of
            // "abc" gives the extra "abc/share".
            9 -> target.let { m ->
                val context = (m as RedbagUiMessageBridge).activity
                val intent = Intent(context, RedbagWebviewActivity::class.java)
                intent.putExtra("url", context.url + "/share")
                context.startActivity(intent)
            }
            // Modes 10 and 11 pass the binding's rootLayout, and mode 12 passes contentLayout; the
            // cast fails if that view is not a ConstraintLayout.
            10 -> (target as IdInterestsFragment).onKycButtonClick((target.binding.rootLayout as ConstraintLayout))
            11 -> (target as IdOneInterestsFragment).onKycButtonClick((target.binding.rootLayout as ConstraintLayout))
            12 -> (target as IdTwoInterestsFragment).onKycButtonClick((target.binding.contentLayout as ConstraintLayout))
            15 -> (target as RatingBaseFragment).picker.dismiss()
            16 -> (target as RatingPointsFragment).finish()
            17 -> (target as CommonDialog).dismiss()
            18 -> (target as LoadView).reloadListener?.execute()
            // Mode 19 forwards the click only when the button is enabled, has a listener and its
            // animator is not running, so clicks during the animation are dropped. The listener
            // receives buttonLayout rather than the view that was clicked.
            19 -> (target as LoginButton).let { button ->
                val listener = button.clickListener
                if(button.enabled && listener != null && !button.animator.isRunning){
                    listener.onClick(button.buttonLayout)
                }
            }
            // This mode does the same as mode 17, dismissing a CommonDialog.
            20 -> (target as CommonDialog).dismiss()
            21 -> (target as CurrencySelectFragment).finish()
            // Passes null arguments, so the email login screen opens with no bundle.
            22 -> AppUtils.navigateDefault(
                (target as WelcomeFragment).navController, R.id.action_welcomeFragment_to_emailLoginFragment, null
            )
            // Modes 14, 13, 7, 2 and 1 only finish their activity; because each constant is
            // distinct, the order of these branches does not change the result.
            14 -> (target as PhoneAreaActivity).let{ t ->
                t.finish()
            }
            13 -> (target as IDInterestsActivity).let{ t ->
                t.finish()
            }
            7 -> (target as CountryActivity).let { t ->
                t.finish()
            }
            2 -> (target as WebViewActivity).let { t ->
                t.finish()
            }
            1 -> (target as ScanActivity).let { t ->
                t.finish()
            }
            else -> (target as CancellationStep1Fragment).finish()
        }
    }

}
