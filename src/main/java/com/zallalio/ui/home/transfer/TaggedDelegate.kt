/*
 * Routes calls on one object to one of several unrelated roles, chosen by the integer `kind` fixed
 * at construction. The roles are network callbacks for screens and presenters, a Glide stream
 * encoder backed by an ArrayPool, a wrapper around a platform ContentInfo, an insets-controller
 * holder, an InputContentInfo holder, a SharedPreferences writer and a Sequence. Each override
 * casts `target` to the type its kind expects, so a mismatched kind and target throws
 * ClassCastException at the first call. For callback kinds, result code 0 updates state and posts
 * UI work through runOnUiThread, and any other code goes to onRequestFailure. Kind 20 stores the
 * currency type, then requests assets through a kind 19 delegate that wraps this one.
 */
package com.zallalio.ui.home.transfer

import android.content.ClipData
import android.content.SharedPreferences
import android.os.Build
import android.text.Editable
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputContentInfo
import android.widget.Button
import android.widget.TextView
import contract.AssetView
import app.account.AccountAuditStatus
import callback.KycCertificateCallback
import com.common.widgets.NetworkErrorListener
import com.common.widgets.VerifyCodeEditText
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.zallalio.Zallalio
import com.zallalio.base.BaseActivity
import com.zallalio.bean.rsp.Asset
import com.zallalio.bean.rsp.FiatAccountRsp
import com.zallalio.bean.rsp.KycState
import com.zallalio.bean.rsp.RedbagList
import com.zallalio.bean.rsp.Result
import com.zallalio.net.KycApi
import com.zallalio.net.ResultCallback
import com.zallalio.ui.home.CurrencySelectFragment
import com.zallalio.ui.home.presenter.AssetPresenter
import com.zallalio.ui.home.presenter.CurrencySelectPresenter
import com.zallalio.ui.home.redbag.BaseRedbagFragment
import com.zallalio.ui.home.redbag.RedbagTaskRunnable
import com.zallalio.ui.home.redbag.presenter.RedbagCreatePresenter
import com.zallalio.ui.home.redbag.presenter.RedbagReceivePresenter
import com.zallalio.ui.login.EmailVerifyFragment
import com.zallalio.ui.mine.personal.BankVerifyStep1Fragment
import com.zallalio.ui.mine.personal.IDInterestsActivity
import com.zallalio.ui.mine.personal.PhoneAreaActivity
import com.zallalio.ui.mine.rating.RatingInfo5Fragment
import com.zallalio.ui.mine.rating.RatingPointsFragment
import com.zallalio.wallet.R
import encoding.KeyboardHelper
import app.home.handlers.AssetManager
import app.home.handlers.ErrorCallback
import app.task.DispatchTask
import app.util.AppUtils
import viewcompat.ContentCompat
import viewcompat.InsetsController30
import viewcompat.InsetsControllerBase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Objects

/**
 * Multi-purpose delegate: `kind` selects which role this instance plays and
 * `target` holds the object that role works on.
 */
class TaggedDelegate : ResultCallback, NetworkErrorListener, TransferConfigListener, Encoder<InputStream>, ContentCompat, Sequence<Any?> {
	/**
	 * Role selector read by every dispatching override; the values handled here are 0–8, 13, 15,
	 * 16, 18–20, 22, 24 and 25, and any other value falls into each method's else branch.
	 */
	val kind : Int

	/**
	 * Object the current role works on; as a plain mutable field, reassigning it changes what
	 * every later call casts and touches.
	 */
	@JvmField
	var target : Any? = null

	/**
	 * Caller must pair the kind with a target of the matching type; nothing checks the pairing
	 * here.
	 */
	constructor(value : Int, obj : Any) {
		this.kind = value
		this.target = obj
	}

	/**
	 * Kind 16 from a view: API 30 and above gets an InsetsController30 with its view set, while
	 * older releases get an InsetsControllerBase.
	 */
	constructor(view : View) {
		kind = 16
		if (Build.VERSION.SDK_INT >= 30) {
			val impl = InsetsController30(view)
			impl.view = view
			target = impl
		} else {
			target = InsetsControllerBase(view)
		}
	}

	/**
	 * Kind 25; the parameter is typed Any, so a wrong argument fails with ClassCastException here
	 * instead of at a later call.
	 */
	constructor(api : Any) {
		kind = 25
		target = api as InputContentInfo
	}

	/**
	 * Also kind 16, but built from an existing WindowInsetsController: the InsetsController30 gets
	 * no view and holds the supplied controller instead.
	 */
	constructor(protocolVersion : WindowInsetsController) {
		kind = 16
		val impl = InsetsController30(null as View?)
		impl.insetsController = protocolVersion
		target = impl
	}

	/**
	 * Kind 15; getClip2, getFlags2, getSource2, getContentInfo and the kind 15 toString all read
	 * this ContentInfo.
	 */
	constructor(cmd : ContentInfo) {
		kind = 15
		target = cmd
	}

	private fun ignoreText(value : String?) {}

	private fun ignoreCode(value : Int) {}

	/**
	 * Failure path for callback kinds; most branches first return quietly if the owning activity,
	 * fragment or presenter is destroyed, so no UI is touched after teardown, then call that
	 * screen's networkError.
	 */
	override fun onError(value : String?) {
		when (kind) {
			0 -> {
			}
			// Kind 2 forwards the message unchanged to the listener held by the
			// TransferDataCallback.
			2 -> {
				val callback = target as TransferDataCallback
				return callback.listener.onError(value)
			}
			3 -> {
				val fragment = target as BankVerifyStep1Fragment
				if (fragment.destroyed)
					return

				return fragment.networkError()
			}
			4 -> {
				val activity = target as IDInterestsActivity
				if (activity.isDestroyed)
					return

				return activity.networkError()
			}
			5 -> {
				val activity = target as PhoneAreaActivity
				if (activity.isDestroyed)
					return

				return activity.networkError()
			}
			6 -> {
				val activity = target as BaseActivity
				if (activity.isDestroyed)
					return

				// Kind 6 ignores the message, shows a generic network-error toast and closes the
				// loading indicator.
				activity.showToast(activity.getString(R.string.tips_network_error))
				return activity.closeLoading()
			}
			7 -> {
				val fragment = target as RatingInfo5Fragment
				if (fragment.activity.isDestroyed)
					return

				return fragment.networkError()
			}
			8 -> {
				val fragment = target as RatingPointsFragment
				if (fragment.activity.isDestroyed)
					return

				return fragment.networkError()
			}
			// Kind 13 sends a null name, the same signal onResult sends for a nonzero code.
			13 -> {
				val callback = target as ErrorCallback
				return callback.onError(null as String?)
			}
			18 -> {
				val presenter = target as AssetPresenter
				if (presenter.destroyed)
					return

				val view = presenter.getView() as AssetView
				return view.networkError()
			}
			19 -> {
				// Kind 19's target is the kind 20 delegate, so the presenter is reached through
				// two target fields.
				val presenter = (target as TaggedDelegate).target as CurrencySelectPresenter
				if (presenter.destroyed)
					return

				return (presenter.getView() as com.zallalio.ui.home.CurrencySelectFragment).networkError()
			}
			20 -> {
				val presenter = target as CurrencySelectPresenter
				if (presenter.destroyed)
					return

				return (presenter.getView() as com.zallalio.ui.home.CurrencySelectFragment).networkError()
			}
			22 -> {
				val presenter = target as RedbagCreatePresenter
				if (presenter.destroyed)
					return

				val view = presenter.getView() as BaseRedbagFragment<*>
				return view.networkError()
			}
			else -> {
				// Any kind not matched above is treated as a RedbagReceivePresenter callback.
				val presenter = target as RedbagReceivePresenter
				if (presenter.destroyed)
					return

				val view = presenter.getView() as BaseRedbagFragment<*>
				return view.networkError()
			}
		}
	}

	override fun getClip2() : ClipData {
		// Valid only for kind 15, as are getFlags2 and getSource2; every other kind throws here.
		return (target as ContentInfo).clip
	}

	// perform (SwipeDismissBehavior's own accessibility action; reads its package-private swipeDirection): moved to TaggedDelegateLibraryParts.kt

	// buildContent (core's private ContentInfoCompat.BuilderCompat31Impl): moved to TaggedDelegateLibraryParts.kt

	override fun encode(api : InputStream, source : File, value : Options) : Boolean {
		// Copies the whole stream into the file and returns true, or returns false on IOException;
		// the pooled buffer goes back to the ArrayPool on every path, including rethrown errors.
		val inputStream = api
		val bufferPool = target as ArrayPool
		// Reads take at most 65536 bytes each, so a 150000-byte stream needs at least three reads,
		// for example 65536, 65536 and 18928.
		val byteArray = bufferPool.get(65536, ByteArray::class.java) as ByteArray
		var defaultDataSource : OutputStream? = null

		try {
			defaultDataSource = FileOutputStream(source)

			var by = 0
			// Each pass writes exactly the count just read, so a short final read never writes
			// stale bytes left from the previous pass.
			while (inputStream.read(byteArray).also { by = it } != -1) {
				defaultDataSource.write(byteArray, 0, by)
			}
			defaultDataSource.close()
		} catch (e : IOException) {
			if (defaultDataSource != null) {
				try {
					defaultDataSource.close()
				} catch (ignored : IOException) {
				}
			}
			bufferPool.put(byteArray)
			return false
		} catch (t : Throwable) {
			// Any other throwable gets the same cleanup and is rethrown unchanged.
			if (defaultDataSource != null) {
				try {
					defaultDataSource.close()
				} catch (ignored : IOException) {
				}
			}
			bufferPool.put(byteArray)
			throw t
		}
		try {
			defaultDataSource?.close()
		} catch (ignored : IOException) {
		}

		// The buffer is returned only after its last use, so the pool cannot hand it to another
		// user mid-copy.
		bufferPool.put(byteArray)
		return true
	}

	// setExtras (core's private ContentInfoCompat.BuilderCompat31Impl): moved to TaggedDelegateLibraryParts.kt

	// readByte (Glide's private DefaultImageHeaderParser.StreamReader): moved to TaggedDelegateLibraryParts.kt

	override fun onCodeChanged(value : String) {
		// Kind 1 gates submit on two six-digit code fields: with the first full and the second
		// empty, the keyboard moves to the second; with both full, submit is enabled and the
		// keyboard hidden; anything else, for example "123456" and "12", keeps submit disabled.
		when (kind) {
			1 -> {
				val fragment = target as TransferAldaVioFragment
				val codeInput = fragment.binding.fourth as VerifyCodeEditText
				// requireNonNull throws NullPointerException if the field has no Editable.
				val value3 = Objects.requireNonNull<Editable>(codeInput.getText()).toString()
				val confirmInput = fragment.binding.fifth as VerifyCodeEditText
				val value2 = Objects.requireNonNull<Editable>(confirmInput.getText()).toString()
				if (value3.length == 6 && value2.isEmpty()) {
					KeyboardHelper.getInstance()
					val fragmentActivity = fragment.activity
					val nextInput = fragment.binding.fifth as VerifyCodeEditText
					KeyboardHelper.showSoftInput(fragmentActivity, nextInput)
					(fragment.binding.second as Button).setEnabled(false)
				} else if (value3.length == 6 && value2.length == 6) {
					(fragment.binding.second as Button).setEnabled(true)
					KeyboardHelper.getInstance()
					val fragmentActivity2 = fragment.activity
					val lastInput = fragment.binding.fifth as VerifyCodeEditText
					KeyboardHelper.hideKeyboard(fragmentActivity2, lastInput)
				} else {
					(fragment.binding.second as Button).setEnabled(false)
				}
			}
			else -> {
				// Other kinds log in with the entered code as soon as it changes.
				val fragment = target as EmailVerifyFragment
				fragment.loginWithCode(value)
			}
		}
	}

	// readShort (Glide's private DefaultImageHeaderParser.StreamReader): moved to TaggedDelegateLibraryParts.kt

	override fun iterator() : Iterator<Any?> {
		// Kind 24 builds a lazy iterator from a suspend block, which runs only as far as elements
		// are requested; every other kind requires an Iterable target and delegates to it.
		when (kind) {
			24 -> {
				@Suppress("UNCHECKED_CAST")
				val func = target as suspend SequenceScope<Any?>.() -> Unit
				return kotlin.sequences.iterator(func)
			}
			else -> {
				return (target as Iterable<*>).iterator()
			}
		}
	}

	// createReader (Glide's own model loader factories): moved to TaggedDelegateLibraryParts.kt

	override fun getFlags2() : Int {
		return (target as ContentInfo).flags
	}

	// readFully (Glide's private DefaultImageHeaderParser.StreamReader): moved to TaggedDelegateLibraryParts.kt

	override fun getContentInfo() : ContentInfo {
		return target as ContentInfo;
	}

	/**
	 * Ignores kind: the target is always cast to TransferDataCallback, and the first list in its
	 * data holder is passed along with the newly loaded list and status.
	 */
	override fun onLoaded(value : List<*>?, status : AccountAuditStatus?) {
		val callback = target as TransferDataCallback
		return callback.listener.onLoaded(callback.dataHolder.firstList as List<Any?>?, value as List<Any?>?, status)
	}

	/**
	 * Success means code 0; most branches dereference value with !!, so a null result throws.
	 */
	override fun onResult(value : Result<Any>?) {
		when (kind) {
			// Kind 0 replaces the swap pairs wholesale on success and leaves them untouched on
			// failure, with no error report.
			0 -> {
				if (value!!.code == 0) {
					val manager = target as SwapRateManager
					manager.swapPairs.clear()
					manager.swapPairs.addAll(value.getData() as Collection<Nothing>)
				}
				return
			}
			3 -> {
				val fragment = target as BankVerifyStep1Fragment
				if (fragment.destroyed)
					return

				if (AppUtils.isSuccess(value)) {
					fragment.closeLoading()
					fragment.showToast(fragment.getString(R.string.tips_send_code_success))
					// The resend countdown starts only after the send succeeds.
					fragment.verifyCodeTimer.start()
					return
				} else {
					return fragment.onRequestFailure(value!!.msg)
				}
			}
			4 -> {
				val activity = target as IDInterestsActivity
				if (activity.isDestroyed)
					return

				// Kind 4 stores the returned KYC state first, because the quota request's callback
				// is built from activity.kycState.
				if (value!!.code == 0) {
					activity.kycState = value.getData() as KycState?

					return KycApi.instance.kycQuotaConf(KycCertificateCallback(25, activity, activity.kycState))
				} else {
					return activity.onRequestFailure(value.msg)
				}
			}
			5 -> {
				val targets = value!!.code
				val activity = target as PhoneAreaActivity
				if (targets == 0) {
					activity.closeLoading()
					// Kind 5 closes the loading indicator, then posts a DispatchTask that carries
					// this delegate and the result.
					return activity.runOnUiThread(DispatchTask(20, this, value))
				} else {
					return activity.onRequestFailure(value.msg)
				}
			}
			6 -> {
				val activity = target as BaseActivity
				if (activity.isDestroyed)
					return

				activity.closeLoading()
				if (value!!.code != 0) {
					return activity.onRequestFailure(value.msg)
				} else {
					return activity.runOnUiThread(DispatchTask(21, activity, value))
				}
			}
			7 -> {
				val targets = value!!.code
				val fragment = target as RatingInfo5Fragment
				if (targets != 0) {
					return fragment.onRequestFailure(value.msg)
				} else {
					return fragment.runOnUiThread(androidx.activity.UiStepTask(13, this))
				}
			}
			8 -> {
				val fragment = target as RatingPointsFragment
				if (fragment.activity.isDestroyed)
					return

				if (value!!.code != 0) {
					return fragment.onRequestFailure(value.msg)
				} else {
					return fragment.runOnUiThread(DispatchTask(22, this, value))
				}
			}
			13 -> {
				val targets = value!!.code
				val callback = target as ErrorCallback
				if (targets == 0) {
					// Kind 13 caches the account name under "fiat_account_name" before handing it
					// to the callback; a null name therefore always means failure.
					val account = value.getData() as FiatAccountRsp
					val accountName = account.accountName
					val value2 = Zallalio.app()
					value2.sp().saveString("fiat_account_name", accountName)
					return callback.onError(accountName)
				} else {
					return callback.onError(null as String?)
				}
			}
			18 -> {
				// Kind 18 treats the returned data as the audit status and passes it, with this
				// delegate, into the asset-list callback.
				return AssetManager.instance.getAssetList(KycCertificateCallback(29, this, value!!.getData() as AccountAuditStatus?))
			}
			19 -> {
				val holder = target as TaggedDelegate
				if ((holder.target as CurrencySelectPresenter).destroyed)
					return

				val targets = value!!.code
				val presenter = holder.target as CurrencySelectPresenter
				if (targets == 0) {
					val assets = value.getData() as MutableList<Asset>?
					if (assets != null) {
						// Removes only the first asset whose code is "USD", so [EUR, USD, GBP]
						// becomes [EUR, GBP]; the break stops iterating right after remove, so the
						// iterator's next call never comes.
						val iterator = assets.iterator()
						while (iterator.hasNext()) {
							val asset = iterator.next()
							if ((asset ).currencyCode == "USD") {
								assets.remove(asset)
								break
							}
						}
					}

					// getData is read again and stored as the presenter's currencies, then posted
					// with currencyType to the fragment on the UI thread.
					val it = value.getData() as List<Asset>?
					presenter.currencies = it
					val view = presenter.getView() as CurrencySelectFragment
					val currencies = presenter.currencies
					val currencyType = presenter.currencyType
					return view.runOnUiThread(androidx.emoji2.text.ResultUiTask(view, currencies, currencyType, 9))
				} else {
					return (presenter.getView() as CurrencySelectFragment).onRequestFailure(value.msg)
				}
			}
			20 -> {
				val presenter = target as CurrencySelectPresenter
				// The currency type is stored before the asset request because the kind 19 step
				// reads presenter.currencyType when assets arrive.
				presenter.currencyType = value!!.getData() as AccountAuditStatus?
				return AssetManager.instance.getAssetList(TaggedDelegate(19, this))
			}
			22 -> {
				val presenter = target as RedbagCreatePresenter
				if (presenter.destroyed)
					return

				if (value!!.code != 0) {
					val view = presenter.getView() as BaseRedbagFragment<*>
					return view.onRequestFailure(value.msg)
				} else {
					// When AppUtils reports the page list empty, a fresh ArrayList replaces it
					// before addAll.
					if (AppUtils.isListEmpty((value.getData() as RedbagList ).dataList))
						(value.getData() as RedbagList ).dataList = ArrayList()

					// Pages accumulate: each response appends to presenter.items, and the whole
					// accumulated list is posted to the fragment.
					val items = presenter.items
					items.addAll((value.getData() as RedbagList ).dataList)
					val view = presenter.getView() as BaseRedbagFragment<*>
					view.closeLoading()
					return view.runOnUiThread(RedbagTaskRunnable(1, view, items))
				}
			}
			else -> {
				val presenter = target as RedbagReceivePresenter
				if (presenter.destroyed)
					return

				if (value!!.code != 0) {
					val view = presenter.getView() as BaseRedbagFragment<*>
					return view.onRequestFailure(value.msg)
				} else {
					// Each received entry is set unclaimed before joining the history; the view
					// then gets waitItems followed by the history in a new list, for example
					// waitItems [a], history [b] and page [c] give [a, b, c].
					val empty = AppUtils.isListEmpty((value.getData() as RedbagList ).dataList)
					val history = presenter.historyItems
					if (!empty) {
						val it = (value.getData() as RedbagList ).dataList
						if (it != null) {
							val iterator = it.iterator()
							while (iterator.hasNext()) {
								iterator.next().setClaim(false)
							}
						}
						history.addAll((value.getData() as RedbagList ).dataList)
					}

					val combined = ArrayList<Any?>(presenter.waitItems)
					combined.addAll(history)
					val view = presenter.getView() as BaseRedbagFragment<*>
					view.closeLoading()
					return view.runOnUiThread(RedbagTaskRunnable(1, view, combined as List<Any>?))
				}
			}
		}
	}

	// setLinkUri (core's private ContentInfoCompat.BuilderCompat31Impl): moved to TaggedDelegateLibraryParts.kt

	override fun getSource2() : Int {
		return (target as ContentInfo).source
	}

	/**
	 * Kind 1 ignores state changes; other kinds enable OK only when value is exactly 6, and any
	 * other value disables it and hides the error view while keeping its layout space.
	 */
	override fun onStateChanged(value : Int) {
		when (kind) {
			1 -> {
			}
			else -> {
				val fragment = target as EmailVerifyFragment
				if (value == 6) {
					(fragment.binding.okButton as Button).setEnabled(true)
					return
				} else {
					(fragment.binding.okButton as Button).setEnabled(false)
					return (fragment.binding.errorView as TextView).setVisibility(View.INVISIBLE)
				}
			}
		}
	}

	// skip (Glide's private DefaultImageHeaderParser.StreamReader): moved to TaggedDelegateLibraryParts.kt

	// setSource (core's private ContentInfoCompat.BuilderCompat31Impl): moved to TaggedDelegateLibraryParts.kt

	override fun toString() : String {
		// Kind 15 prints the wrapped ContentInfo inside a ContentInfoCompat{...} label; other
		// kinds use the default Object string.
		when (kind) {
			15 -> {
				return "ContentInfoCompat{" + (target as ContentInfo) + "}"
			}
			else -> {
				return super.toString()
			}
		}
	}

	fun saveAppConfig(value : String, value2 : String) {
		// Target must be SharedPreferences whatever the kind; both keys are written in one editor,
		// and commit writes synchronously, blocking the calling thread until it finishes.
		val preferences = target as SharedPreferences
		val editor = preferences.edit()
		editor.putString("app_id", value)
		editor.putString("log_url", value2)
		editor.commit()
	}

	// the ClipData constructor, kind 14 (core's private ContentInfoCompat.BuilderCompat31Impl): moved to TaggedDelegateLibraryParts.kt

	fun requestInputPermission() {
		// Kind 25 only; asks the platform for read access to the content the InputContentInfo
		// describes.
		val info = target as InputContentInfo
		return info.requestPermission()
	}

	// the Int constructor, kinds 10, 11, 17 (Glide's own model loader factory and cache): moved to TaggedDelegateLibraryParts.kt
}
