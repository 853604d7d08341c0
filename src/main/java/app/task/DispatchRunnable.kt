/*
 * Runs one of three deferred actions picked by mode: mode 0 hands position and data to a
 * diagnostics callback taken from a MainView, mode 1 sizes and places an anchored popup window
 * against its anchor view, and any other mode treats position as an error code for a
 * RedbagWebviewActivity. target and data are cast per mode, so a mismatched pair throws only when
 * run() executes.
 */
package app.task

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.profileinstaller.ProfileInstaller
import helper.ActivityUtil
import com.arc.fast.immersive.AnchorPlacement
import com.arc.fast.immersive.AnchorPopup
import com.zallalio.ui.home.redbag.RedbagWebviewActivity
import java.io.Serializable

/**
 * The public constructors fix the argument types, and the second one always yields mode 1.
 */
class DispatchRunnable private constructor(
    val mode: Int,
    val position: Int,
    val target: Any,
    val data: Any?
) : Runnable {

    // mode chosen by the caller
    constructor(target: Any, position: Int, data: Serializable?, mode: Int) : this(
        mode, position, target, data
    )

    // mode 1
    constructor(target: View, data: AnchorPopup, position: Int): this(
        1, position, target, data
    )

    override fun run() {
        when (mode) {
            0 -> {
                val listener = ((target as MainView).provider as ProfileInstaller.DiagnosticsCallback)
                listener.onResultReceived(position, data as Serializable?)
            }
            1 -> {
                val stub = data as AnchorPopup
                val location = IntArray(2)
                val anchorView = target as View
                // location[1] becomes the anchor's top edge in window coordinates, and position
                // acts as a pixel gap from that edge.
                anchorView.getLocationInWindow(location)
                val y: Int
                val height: Int
                when (stub.config.placement) {
                    AnchorPlacement.TopToAnchorBottom -> {
                        // The popup starts below the anchor and fills to the window bottom: top
                        // 200, anchor height 50 and gap 8 give y 258, and with a 1920 decor view
                        // the height is 1662.
                        y = location[1] + anchorView.measuredHeight + position
                        height = stub.windowLazy.value!!.decorView.measuredHeight - y
                    }
                    AnchorPlacement.BottomToAnchorTop -> {
                        // The popup spans from the window top to the gap above the anchor: top 600
                        // and gap 8 give height 592.
                        y = 0
                        height = location[1] - position
                    }
                    else -> {
                        // Other placements change no layout and only refresh the popup.
                        stub.update()
                        return
                    }
                }
                // The window layout is pushed only when y or the height changed, so repeated runs
                // at the same spot and height skip updateViewLayout. update() still runs in both cases.
                if (stub.currentY != y || stub.popupView.layoutParams?.height != height) {
                    // Storing currentY lets the next run compare against it.
                    stub.currentY = y
                    val windowManager = stub.windowManagerLazy.value
                    val popupView = stub.popupView
                    val layoutParams = popupView.layoutParams as? WindowManager.LayoutParams
                    if (layoutParams != null) {
                        layoutParams.y = stub.currentY
                        layoutParams.gravity = Gravity.TOP
                        layoutParams.height = height
                    }
                    windowManager.updateViewLayout(popupView, layoutParams)
                }
                stub.update()
            }
            else -> {
                val activity = target as RedbagWebviewActivity
                // On false, data goes to onRequestFailure and nothing is posted to the UI thread.
                if(!ActivityUtil.handleErrorCode(activity, position)) {
                    activity.onRequestFailure(data as String?)
                    return;
                }
                activity.runOnUiThread(androidx.activity.UiStepTask(10, activity))
            }
        }
    }

}
