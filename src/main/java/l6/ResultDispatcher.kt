/*
 * Routes network callbacks, verification-code events and barcode encoding to screens and
 * presenters, choosing the behaviour by an integer kind fixed at construction. Each callback
 * switches on kind and casts the single target field to the type that branch expects, so a
 * dispatcher must be built with a target that matches its kind or the cast throws. Network results
 * and errors reach a fragment either directly or through a presenter's view, and those branches
 * first check a destroyed flag so a torn-down screen gets no update. The class also wraps an
 * EAN13Writer to emit UPC-A codes and carries a Reed–Solomon error corrector over a GaloisField
 * held in target. The companion helpers check that a layout has its required child view before
 * returning a dispatcher around it.
 */
package l6

import androidx.viewbinding.ViewBindings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import com.common.widgets.NetworkErrorListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.zallalio.Zallalio
import com.zallalio.bean.UserInfo
import com.zallalio.bean.rsp.BindGoogleRsp
import com.zallalio.bean.rsp.KycState
import com.zallalio.bean.rsp.PlatformUserInfo
import com.zallalio.bean.rsp.Result
import com.zallalio.bean.rsp.SLSTokenRsp
import com.zallalio.net.ResultCallback
import com.zallalio.ui.login.LoginAldaVioFragment
import com.zallalio.ui.mine.AboutUsFragment
import com.zallalio.ui.mine.OperateVerifyFragment
import com.zallalio.ui.mine.addressbook.AddressBookFragment
import com.zallalio.ui.mine.addressbook.BookPlatform1Fragment
import com.zallalio.ui.mine.cancellation.CancellationStep2Fragment
import com.zallalio.ui.mine.presenter.AccountSecPresenter
import com.zallalio.ui.mine.presenter.AddressBookPresenter
import com.zallalio.ui.mine.presenter.BookPlatform1Presenter
import com.zallalio.ui.mine.presenter.Google2FAPresenter
import com.zallalio.ui.mine.presenter.MinePresenter
import com.zallalio.ui.mine.presenter.PasswordPresenter
import com.zallalio.ui.mine.security.AccountSecFragment
import com.zallalio.ui.mine.security.Google2FAFragment
import com.zallalio.ui.mine.security.PasswordFragment
import com.zallalio.wallet.R
import java.time.ZonedDateTime
import com.google.zxing.common.BitMatrix
import app.listener2.MineFragment
import app.listener2.UiTask
import app.math.galois.GaloisField
import app.math.galois.GaloisPoly
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.google.zxing.oned.EAN13Writer
import app.account.AccountAuditStatus
import app.account.ResultCode
import app.util.SlsHelper

class ResultDispatcher : NetworkErrorListener, ResultCallback, Writer {
    /**
     * Chooses the branch taken in onError, onResult, onCodeChanged and onStateChanged; it is a
     * val, so a dispatcher keeps one role for its whole life.
     */
    @JvmField
    val kind: Int

    /**
     * The object every branch casts and acts on, so its required type depends on kind: for example
     * an AboutUsFragment for kind 3, an EAN13Writer for encode, a GaloisField for decodeErrors or
     * a List for getItem.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Any kind other than 26 gets a fresh EAN13Writer as target, which encode relies on.
     */
    constructor(kind: Int) {
        this.kind = kind
        // Kind 26 leaves the target unset
        when (kind) {
            26 -> {}
            else -> target = EAN13Writer()
        }
    }

    /**
     * Fixes kind 23 and keeps only firstSwitch as target; the other views are not stored.
     */
    constructor(rootLayout: LinearLayout, icon: ImageView, contentLayout: LinearLayout, firstSwitch: Switch, secondSwitch: Switch) {
        kind = 23
        target = firstSwitch
    }

    // The view-model factory constructor (kind 15) went to ResultDispatcherLibraryParts.kt

    // The emoji helper constructors (kinds 7, 6) went to ResultDispatcherLibraryParts.kt

    private fun reportEvent(event: String) {}
    private fun trackEvent(event: String) {}

    /**
     * Called on a network failure. Each listed kind reaches a fragment, directly or through its
     * presenter's view, and calls networkError only if the holder is not destroyed; kinds without
     * a branch ignore the error.
     */
    public override fun onError(message: String?) {
        when (this.kind) {
            3 -> {
                val fragment = target as AboutUsFragment
                if (!fragment.destroyed) {
                    fragment.networkError()
                }
            }
            8 -> {
                val fragment = target as CancellationStep2Fragment
                if (!fragment.destroyed) {
                    fragment.networkError()
                }
            }
            9 -> {
                val presenter = target as AccountSecPresenter
                if (!presenter.destroyed) {
                    (presenter.view as AccountSecFragment).networkError()
                }
            }
            10 -> {
                val presenter = target as AddressBookPresenter
                if (!presenter.destroyed) {
                    (presenter.view as AddressBookFragment).networkError()
                }
            }
            11 -> {
                val presenter = target as BookPlatform1Presenter
                if (!presenter.destroyed) {
                    (presenter.view as BookPlatform1Fragment).networkError()
                }
            }
            12 -> {
                val presenter = target as Google2FAPresenter
                if (!presenter.destroyed) {
                    (presenter.view as Google2FAFragment).networkError()
                }
            }
            14 -> {
                val presenter = target as PasswordPresenter
                if (!presenter.destroyed) {
                    (presenter.view as PasswordFragment).networkError()
                }
            }
        }
    }

    /**
     * Forwards to the five-argument encode with null hints.
     */
    public override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int): BitMatrix {
        return encode(contents, format, width, height, null)
    }

    // UPC-A is encoded as EAN-13 with a leading zero
    public override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: Map<EncodeHintType, *>?): BitMatrix {
        // Rejects every other format, null included, before target is touched.
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + format)
        }
        // Example: the 12-digit text 012345678905 becomes the 13-digit 0012345678905. Target must
        // be the EAN13Writer set by the one-argument constructor.
        return (target as EAN13Writer).encode("0" + contents, BarcodeFormat.EAN_13, width, height, hints)
    }

    // create(Class, CreationExtras) of the view-model factory went to ResultDispatcherLibraryParts.kt

    @Throws(ReedSolomonException::class)
    fun decodeErrors(received: IntArray, ecCount: Int) {
        // Corrects Reed–Solomon errors in received in place, using ecCount check symbols and the
        // GaloisField in target. It returns with no change when every syndrome is zero and throws
        // ReedSolomonException when the errors cannot be located; an empty array is rejected
        // outright.
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        // Strip leading zero coefficients before evaluating the syndromes
        var coefficients = received
        // Example: [0, 0, 5, 7] becomes [5, 7], and an all-zero array such as [0, 0] collapses to
        // [0]; a one-element array is kept as is.
        if (received.size > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < received.size && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == received.size) {
                coefficients = intArrayOf(0)
            } else {
                coefficients = IntArray(received.size - firstNonZero)
                System.arraycopy(received, firstNonZero, coefficients, 0, coefficients.size)
            }
        }
        // Syndrome i is the received polynomial evaluated at expTable[generatorBase + i]. The
        // results are written in reverse order, so the last array slot holds the syndrome for
        // index 0.
        val syndromes = IntArray(ecCount)
        var noError = true
        val field = target as GaloisField
        for (index in 0 until ecCount) {
            val point = field.expTable[field.generatorBase + index]
            val evaluation: Int
            // At point 0 only the last coefficient survives, because arrays here put the highest
            // power first and the last entry is the constant term.
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                var sum = 0
                for (coefficient in coefficients) {
                    sum = sum xor coefficient
                }
                evaluation = sum
            } else {
                // Horner's rule: multiply the running value by point and add the next coefficient,
                // so [a, b, c] gives (a·p + b)·p + c.
                var value = coefficients[0]
                for (k in 1 until coefficients.size) {
                    value = field.multiply(point, value) xor coefficients[k]
                }
                evaluation = value
            }
            syndromes[ecCount - 1 - index] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        // Zero syndromes mean the data already fits the code, so received is left untouched.
        if (noError) {
            return
        }
        // Extended Euclidean algorithm for the error locator and evaluator
        var rLast = GaloisPoly(field, syndromes)
        // Runs the extended Euclidean algorithm on x^ecCount and the syndrome polynomial, swapping
        // first so that rLast starts as the one of higher degree.
        var r = field.monomial(ecCount, 1)
        if (r.degree() >= rLast.degree()) {
            val temp = r
            r = rLast
            rLast = temp
        }
        val zero = field.zeroPoly
        var t = field.onePoly
        var tLast = zero
        // Stops once the remainder degree falls below ecCount / 2; with ecCount 10 that means
        // degree 4 or less, which bounds correction at 5 errors. t carries the coefficient that
        // becomes the error locator.
        while (r.degree() >= ecCount / 2) {
            if (r.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            val dltInverse = field.inverse(r.getCoefficient(r.degree()))
            var q = zero
            // Long division of rLast by r: each pass cancels rLast's leading term and adds the
            // matching monomial to the quotient q.
            while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                val degreeDiff = rLast.degree() - r.degree()
                val scale = field.multiply(rLast.getCoefficient(rLast.degree()), dltInverse)
                q = q.addOrSubtract(field.monomial(degreeDiff, scale))
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale))
            }
            val newT = q.multiply(t).addOrSubtract(tLast)
            // A remainder whose degree is not below the divisor's means the division made no
            // progress.
            if (rLast.degree() >= r.degree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            val temp = rLast
            rLast = r
            r = temp
            tLast = t
            t = newT
        }
        // Scaling by the inverse of t(0) gives sigma a constant term of 1; omega gets the same
        // scale, so their ratio is unchanged.
        val sigmaTildeAtZero = t.getCoefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = field.inverse(sigmaTildeAtZero)
        val sigma = t.multiplyScalar(inverse)
        val omega = r.multiplyScalar(inverse)
        // Error locations are the inverses of the roots of sigma
        val numErrors = sigma.degree()
        val errorLocations: IntArray
        // A degree-1 locator 1 + c·x has its single root at 1/c, so the error location is c itself
        // and no search is needed.
        if (numErrors == 1) {
            errorLocations = intArrayOf(sigma.getCoefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            // Otherwise tries every nonzero field element; each root x yields location 1/x, and
            // the search stops once numErrors roots are found.
            var x = 1
            while (x < field.size && found < numErrors) {
                if (sigma.evaluateAt(x) == 0) {
                    errorLocations[found] = field.inverse(x)
                    found++
                }
                x++
            }
            // Fewer roots than the locator degree means there are too many errors to correct.
            if (found != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }
        // Forney's formula: the magnitude is omega(Xi^-1) divided by the product, over j ≠ i, of
        // (1 + Xj·Xi^-1).
        val errorMagnitudes = IntArray(errorLocations.size)
        for (i in errorLocations.indices) {
            val xiInverse = field.inverse(errorLocations[i])
            var denominator = 1
            for (j in errorLocations.indices) {
                if (i != j) {
                    val term = field.multiply(errorLocations[j], xiInverse)
                    // Adding 1 in a characteristic-2 field flips the low bit, and this expression
                    // does exactly that: 6 becomes 7 and 7 becomes 6.
                    denominator = field.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            errorMagnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator))
            // With a nonzero generator base, the magnitude is also multiplied by Xi^-1.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(errorMagnitudes[i], xiInverse)
            }
        }
        for (i in errorLocations.indices) {
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // A location alpha^k marks the coefficient of x^k counted from the end, so with 26
            // symbols and k = 3 the fix goes to index 22. XOR applies the correction because field
            // addition is XOR.
            val position = received.size - 1 - field.logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            received[position] = received[position] xor errorMagnitudes[i]
        }
    }

    /**
     * Returns the element at position of the List in target. A negative position returns an empty
     * string, not null, before any cast; a position past the end also returns the empty string; a
     * target that is not a List throws on the cast.
     */
    fun getItem(position: Int): Any? {
        if (position >= 0) {
            val items = target as List<*>
            if (position < items.size) {
                return items[position]
            }
        }
        return ""
    }

    /**
     * Handles a finished request. For the screen kinds, code 0 means success and any other code
     * goes to onRequestFailure with result.msg, all skipped once the fragment or presenter is
     * destroyed. result.data is cast to the type each kind expects, so a mismatched payload
     * throws.
     */
    public override fun onResult(result: Result<*>) {
        when (this.kind) {
            3 -> {
                val fragment = target as AboutUsFragment
                if (!fragment.destroyed) {
                    if (result.code == 0) {
                        // Kind 3 posts UiTask code 0, carrying this dispatcher and the whole
                        // result, without closing loading first.
                        fragment.runOnUiThread(UiTask(0, this, result))
                    } else {
                        fragment.onRequestFailure(result.msg)
                    }
                }
            }
            8 -> {
                val fragment = target as CancellationStep2Fragment
                if (!fragment.destroyed) {
                    if (result.code == 0) {
                        // Loading is closed before the returned list is handed to UiTask code 11.
                        fragment.closeLoading()
                        val data = result.data as List<*>?
                        fragment.runOnUiThread(UiTask(11, fragment, data))
                    } else {
                        fragment.onRequestFailure(result.msg)
                    }
                }
            }
            9 -> {
                val presenter = target as AccountSecPresenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        // Passes the returned UserInfo to updateUserInfo before the account screen
                        // calls finishLoading.
                        Zallalio.app().updateUserInfo(result.data as UserInfo?)
                        (presenter.view as AccountSecFragment).finishLoading()
                    } else {
                        (presenter.view as AccountSecFragment).onRequestFailure(result.msg)
                    }
                }
            }
            10 -> {
                val presenter = target as AddressBookPresenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        val fragment = presenter.view as AddressBookFragment
                        val data = result.data as AccountAuditStatus?
                        fragment.closeLoading()
                        fragment.runOnUiThread(UiTask(4, fragment, data))
                    } else {
                        (presenter.view as AddressBookFragment).onRequestFailure(result.msg)
                    }
                }
            }
            11 -> {
                val presenter = target as BookPlatform1Presenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        val fragment = presenter.view as BookPlatform1Fragment
                        val data = result.data as PlatformUserInfo?
                        fragment.runOnUiThread(UiTask(9, fragment, data))
                    } else if (result.code == ResultCode.USER_ACCOUNT_EXIST_NULL.code) {
                        val fragment = presenter.view as BookPlatform1Fragment
                        fragment.closeLoading()
                        fragment.runOnUiThread(androidx.activity.UiStepTask(23, fragment))
                    } else {
                        (presenter.view as BookPlatform1Fragment).onRequestFailure(result.msg)
                    }
                }
            }
            12 -> {
                val presenter = target as Google2FAPresenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        val fragment = presenter.view as Google2FAFragment
                        val bindGoogleRsp = result.data as BindGoogleRsp?
                        fragment.bindGoogleRsp = bindGoogleRsp
                        fragment.closeLoading()
                        fragment.runOnUiThread(UiTask(13, fragment, bindGoogleRsp))
                    } else {
                        (presenter.view as Google2FAFragment).onRequestFailure(result.msg)
                    }
                }
            }
            13 -> {
                val presenter = target as MinePresenter
                // Kind 13 ignores failures silently; only a live presenter with code 0 proceeds.
                if (!presenter.destroyed && result.code == 0) {
                    val kycState = result.data as KycState?
                    if (kycState?.level == 2 && kycState.status == 2) {
                        val editor = Zallalio.app().sp().editor
                        editor.putBoolean("is_kyc_ok", true)
                        editor.commit()
                    }
                    val mineFragment = presenter.view as MineFragment
                    // A null KycState passes the flag check without error, but it leaves the
                    // screen unchanged.
                    if (kycState != null) {
                        mineFragment.kycState = kycState
                        mineFragment.runOnUiThread(UiTask(2, mineFragment, kycState))
                    }
                }
            }
            14 -> {
                val presenter = target as PasswordPresenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        val fragment = presenter.view as PasswordFragment
                        fragment.closeLoading()
                        // The toast text depends on isNew: set-success for a new password,
                        // alter-success otherwise.
                        fragment.showToast(fragment.getString(if (fragment.isNew) com.zallalio.wallet.R.string.tips_set_success else com.zallalio.wallet.R.string.tips_alter_success))
                        fragment.runOnUiThread(androidx.activity.UiStepTask(29, fragment))
                    } else {
                        (presenter.view as PasswordFragment).onRequestFailure(result.msg)
                    }
                }
            }
            else -> {
                // Every kind without its own branch treats data as an SLSTokenRsp and initializes
                // the SlsHelper client with its id, secret and token.
                if (result.code == 0) {
                    SlsHelper.initClient(SlsHelper.INSTANCE, Zallalio.app(), (result.data as SLSTokenRsp).id, (result.data as SLSTokenRsp).secret, (result.data as SLSTokenRsp).token)
                    val expiration = (result.data as SLSTokenRsp).expiration
                    // Expiration as epoch millis, 0 when it can't be parsed
                    var expireMillis = 0L
                    try {
                        // Parses expiration as an ISO zoned date-time and keeps its epoch
                        // milliseconds; any parse failure leaves 0 in tokenExpireTime.
                        expireMillis = ZonedDateTime.from(ZonedDateTime.parse(expiration)).toInstant().toEpochMilli()
                    } catch (e: Exception) {
                    }
                    SlsHelper.tokenExpireTime = expireMillis
                    val log = Zallalio.app().log
                    // A stored log is printed through SlsHelper under the crash tag and then
                    // cleared; clearLog runs only when the log is non-empty.
                    if (!TextUtils.isEmpty(log)) {
                        if (log != null) {
                            SlsHelper.INSTANCE.print("log_e: crash", log)
                        }
                        Zallalio.app().clearLog()
                    }
                } else {
                    result.msg
                }
            }
        }
    }

    /**
     * Called when a verification code is complete. Kind 0 re-enables the login submit button and
     * submits without using the code; other kinds re-enable OK and pass the code to
     * submitVerifyCode.
     */
    public override fun onCodeChanged(code: String?) {
        when (this.kind) {
            0 -> {
                val fragment = target as LoginAldaVioFragment
                (fragment.binding.submitButton as Button).isEnabled = true
                fragment.submit()
            }
            else -> {
                val fragment = target as OperateVerifyFragment
                (fragment.binding.btnOk as Button).isEnabled = true
                fragment.submitVerifyCode(code)
            }
        }
    }

    /**
     * For kind 0, a count of exactly 6 enables submit; any other count disables it and sets the
     * tip to INVISIBLE (4), which keeps its space. Other kinds always disable OK and set the error
     * text to GONE (8).
     */
    public override fun onStateChanged(count: Int) {
        when (this.kind) {
            0 -> {
                val fragment = target as LoginAldaVioFragment
                if (count == 6) {
                    (fragment.binding.submitButton as Button).isEnabled = true
                    return
                }
                (fragment.binding.submitButton as Button).isEnabled = false
                (fragment.binding.tipText as TextView).visibility = 4
                return
            }
            else -> {
                val fragment = target as OperateVerifyFragment
                (fragment.binding.btnOk as Button).isEnabled = false
                (fragment.binding.tvError as TextView).visibility = 8
            }
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ResultDispatcher {
            // Expects view to be a RelativeLayout that contains img_back. A missing child throws
            // with the resource name; otherwise the returned kind 22 dispatcher holds the back
            // layout as target.
            val found: View? = ViewBindings.findChildViewById(view, R.id.img_back)
            val backLayout = found as RelativeLayout?
            if (backLayout == null) {
                val resourceName = view.resources.getResourceName(R.id.img_back)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val rootLayout = view as RelativeLayout
            return ResultDispatcher(22, backLayout)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): ResultDispatcher {
            // Inflates activity_container without attaching it to a parent. The root must be a
            // LinearLayout that contains nav_host_fragment, and the returned kind 17 dispatcher
            // holds that root.
            val view = inflater.inflate(R.layout.activity_container, null, false)
            val rootLayout = view as LinearLayout
            val navHost: View? = ViewBindings.findChildViewById(view, R.id.nav_host_fragment)
            if ((navHost as FragmentContainerView?) == null) {
                val resourceName = view.resources.getResourceName(R.id.nav_host_fragment)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return ResultDispatcher(17, rootLayout)
        }
    }
}
