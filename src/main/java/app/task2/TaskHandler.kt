/*
 * Routes network callbacks to presenter views, adapts Glide bitmap encoding and decode callbacks,
 * computes Reed-Solomon-style error-correction bytes, scans bit matrices for run lengths and
 * colour changes, trims a cache directory and posts gzipped logs. One class serves all of these:
 * the integer kind picks the behaviour, and the two untyped slots primary and secondary hold
 * whatever that behaviour needs. Each constructor stores a particular pair of types, and each
 * method casts the slots back to the types it expects. An instance must therefore be built with
 * the constructor and kind that match the methods later called on it, or the casts throw
 * ClassCastException. The companion object holds the log-upload helpers and two point helpers,
 * which need no instance state.
 */
@file:Suppress("UNCHECKED_CAST")

package app.task2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.ViewGroup
import appversion.AppVersionSource
import appversion.VersionSource
import com.google.android.material.internal.EmptyAssetPopupTask
import com.google.zxing.NotFoundException
import com.google.zxing.ResultPoint
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.detector.MathUtils
import com.google.zxing.common.detector.WhiteRectangleDetector
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import com.zallalio.Zallalio
import com.zallalio.bean.AddressBook
import com.zallalio.bean.UserInfo
import com.zallalio.bean.rsp.ActivityInfo
import com.zallalio.bean.rsp.Asset
import com.zallalio.bean.rsp.PreviewFeeRsp
import com.zallalio.bean.rsp.RedbagCreateInfo
import com.zallalio.bean.rsp.Result
import com.zallalio.net.AppApi
import com.zallalio.net.ResultCallback
import com.zallalio.ui.home.presenter.HomePresenter
import com.zallalio.ui.home.presenter.TransferPresenter
import com.zallalio.ui.home.redbag.presenter.RedbagWebviewPresenter
import com.zallalio.ui.home.transfer.AddressSelectTask
import com.zallalio.ui.home.transfer.AssetPopupTask
import com.zallalio.ui.home.transfer.TransferDataListener
import com.zallalio.ui.home.transfer.TransferFragment
import com.zallalio.ui.login.EmailLoginFragment
import com.zallalio.ui.login.PwdLoginFragment
import com.zallalio.ui.login.presenter.EmailLoginPresenter
import com.zallalio.ui.login.presenter.PwdLoginPresenter
import com.zallalio.ui.mine.MinePersonalInfoFragment
import com.zallalio.ui.mine.addressbook.BookFiatFragment
import com.zallalio.ui.mine.presenter.BookFiatPresenter
import com.zallalio.ui.mine.presenter.EmailPresenter
import com.zallalio.ui.mine.presenter.ExclusiveRewardPresenter
import com.zallalio.ui.mine.presenter.MinePersonalInfoPresenter
import com.zallalio.ui.mine.security.AlterEmailFragment
import com.zallalio.wallet.R
import country.Country
import filecache.CacheFileFilter
import app.account.AccountAuditStatus
import app.util.JsonEncoder
import app.util.AmountFormat
import app.util.AppUtils
import handlers.HomeView
import app.login.callback.PwdLoginCallback
import loginui.LoginFailureTask
import tracking.AppConfig
import androidx.collection.ArrayMap
import app.listener2.UiTask
import app.address.ActivityInfoView
import app.redbag.view.RedbagView
import app.math.galois.GaloisField
import app.math.galois.GaloisPoly
import helpers.AnimatorHolder
import androidx.constraintlayout.core.PriorityGoalRow
import timeline.TimePoint
import app.collection.MapUtils
import util.Helpers
import app.task.DispatchTask
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

/**
 * Shared handler; [kind] selects which behaviour an instance performs.
 */
class TaskHandler : ResultCallback, TransferDataListener, ResourceEncoder<BitmapDrawable>, Downsampler.DecodeCallbacks,
    Sequence<Any?> {
    /**
     * Fixed at construction. onError, onResult, iterator and toString switch on it, and any value
     * they do not list falls into their else branch.
     */
    @JvmField
    val kind: Int
    /**
     * Per-kind payload. Examples are the bucket-name list for kind 18, the comparator for kind 19,
     * the GaloisField for kind 21, the BitMatrix for the grid kinds, and the extra data that each
     * network callback passes to its view.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second per-kind slot. For the network callbacks it is always the presenter whose destroyed
     * flag is checked. Other kinds store the generator cache, the wrapped encoder or the
     * passthrough stream here.
     */
    @JvmField
    var secondary: Any? = null
    @JvmField
    var root: ViewGroup? = null

    /**
     * The general form used by the network callbacks: first is the data handed on to the view, and
     * second must be the presenter type that kind expects in onError and onResult.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * Only kind is stored, so both slots stay null until a caller assigns them through the public
     * fields.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Same slot order as the general constructor, with the view group also kept in root.
     */
    constructor(group: ViewGroup, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        root = group
        primary = first
        secondary = second
    }

    // The EditText constructor (emoji2's package-private EmojiTextWatcher/EmojiEditableFactory): moved to TaskHandlerLibraryParts.kt

    constructor(owner: androidx.lifecycle.DefaultLifecycleObserver, value: Any?, kind: Int) {
        // Note the reversed order compared with the general constructor: the observer goes into
        // secondary and the value into primary.
        this.kind = kind
        secondary = owner
        primary = value
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 18 keeps bucket names and their entry lists, and kind 19 keeps what trimCache sorts
        // and filters with. Any other kind gets an AtomicReference and an ArrayMap.
        when (kind) {
            18 -> {
                primary = ArrayList<String>()
                secondary = HashMap<String, MutableList<Any?>>()
            }
            19 -> {
                // trimCache sorts the listed files with this comparator and lists them through
                // this filter, so kind 19 is the only kind-only instance on which trimCache works.
                primary = androidx.coordinatorlayout.widget.OldestFileFirst(6)
                secondary = CacheFileFilter(0)
            }
            else -> {
                primary = AtomicReference<Any?>()
                secondary = ArrayMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 21. The generator cache starts with the constant polynomial 1, so list index d always
     * holds the generator of degree d. appendErrorCorrection grows the list on demand, and
     * appended entries stay for later calls.
     */
    constructor(field: GaloisField) {
        kind = 21
        primary = field
        val generators = ArrayList<GaloisPoly>()
        secondary = generators
        generators.add(GaloisPoly(field, intArrayOf(1)))
    }

    /**
     * Kind 20 stores only the row, and primary stays null.
     */
    constructor(row: PriorityGoalRow) {
        kind = 20
        secondary = row
    }

    @Throws(NotFoundException::class)
    constructor(grid: BitMatrix, kind: Int) {
        // For kind 27, creating the WhiteRectangleDetector can throw NotFoundException, which this
        // constructor declares. Every other kind only keeps the grid for isInsideImage, the
        // run-length scans and countTransitions.
        this.kind = kind
        when (kind) {
            27 -> {
                primary = grid
                secondary = WhiteRectangleDetector(grid)
            }
            else -> {
                primary = grid
            }
        }
    }

    constructor(sequence: Sequence<Any?>, transformer: (Any?) -> Any?) {
        // Kind 10: iterator maps each element of the wrapped sequence lazily through the
        // transformer.
        kind = 10
        primary = sequence
        secondary = transformer
    }

    constructor(initialValue: () -> Any?, getNextValue: (Any?) -> Any?) {
        // Kind 9: iterator builds the sequence with generateSequence. The first value comes from
        // initialValue, each next value is computed from the previous one, and the sequence ends
        // at the first null.
        kind = 9
        primary = initialValue
        secondary = getNextValue
    }

    constructor(start: TimePoint, end: TimePoint) {
        kind = 6
        // The start position may not lie after the end. For example, positions 3 to 5 pass, but 5
        // to 3 throws IllegalArgumentException before either slot is set.
        if (!(start.position <= end.position)) {
            throw IllegalArgumentException()
        }
        primary = start
        secondary = end
    }

    companion object {
        @JvmStatic
        fun postRequest(url: String?, logHeader: HashMap<*, *>, invokeData: ByteArray): String? {
            // Sends invokeData as a POST body with the given headers. It returns the response
            // text, with each line followed by a newline, or null on any failure. The connection
            // is kept outside the try so that the finally block can always disconnect it.
            var connection: HttpURLConnection? = null
            return try {
                val httpUrl = URL(url)
                val conn: HttpURLConnection = httpUrl.openConnection() as HttpURLConnection
                connection = conn
                conn.doOutput = true
                conn.useCaches = false
                conn.requestMethod = "POST"
                // Every key and value is cast to String. A non-string entry throws
                // ClassCastException, which the catch below turns into a null result.
                for ((key, value) in logHeader) {
                    conn.setRequestProperty(key as String?, value as String?)
                }
                val out: OutputStream = BufferedOutputStream(conn.outputStream)
                out.write(invokeData)
                out.flush()
                // The body is written and closed before responseCode is read, because reading the
                // status code is what completes the request.
                out.close()
                val rspCode = conn.responseCode
                // Any status other than 200 throws here and is caught below. Callers therefore see
                // the same null as for a connection failure.
                if (200 != rspCode) {
                    throw IllegalStateException("response code is $rspCode")
                }
                val response = StringBuffer()

                val `in`: BufferedReader = BufferedReader(
                    InputStreamReader(
                        conn.getInputStream(), "UTF-8"
                    )
                )
                // readLine strips the line terminators, so the result always uses "\n" and ends
                // with one for any non-empty body.
                var line = `in`.readLine()
                while (line != null) {
                    response.append(line)
                    response.append("\n")
                    line = `in`.readLine()
                }
                `in`.close()
                response.toString()
            } catch (ex: Throwable) {
                // Every Throwable, including errors from the URL, the stream or the casts above,
                // collapses into null.
                null
            } finally {
                connection?.disconnect()
            }
        }

        @JvmStatic
        fun uploadLog(file: File, st: ByteArray): Boolean {
            // Fixed headers come first, then per-upload fields are put on top. The result of
            // MapUtils.mapOf is cast to HashMap so those fields can be added. This cast is outside
            // the try below, so a failure would leave uploadLog as an exception rather than false.
            val logHeader =
                MapUtils.mapOf(
                    "Content-type",
                    "text/xml",
                    "ProcessName",
                    ""
                ) as HashMap<String, String?>
            val logConfig: com.journeyapps.barcodescanner.BehaviorLogConfig =
                AppConfig.appInfo
            logHeader["bizCode"] = "behavior"
            logHeader["userId"] = logConfig.f as String?
            logHeader["productId"] = logConfig.c as String?
            logHeader["event"] = "event"
            // Field i supplies the version when it is present. Otherwise j is cast as non-null and
            // used, so both being null throws.
            val versionSource: VersionSource? = logConfig.i as AppVersionSource?
            logHeader["productVersion"] =
                (versionSource ?: logConfig.j as VersionSource).getVersion()
            logHeader["utdId"] = logConfig.e as String?
            logHeader["fileName"] = file.name
            // The header is the payload size in bytes. For example, a 1024-byte st sends "1024".
            logHeader["Content-Length"] =
                st.size.toString()
            var logUploadUrl: String = logConfig.d as String
            // The upload path is appended only when the configured URL lacks it, so a base URL
            // that already ends with it is not doubled.
            if (!logUploadUrl.endsWith("/loggw/logUpload.do")) {
                logUploadUrl += "/loggw/logUpload.do"
            }
            var success = false
            try {
                val result: String? = postRequest(logUploadUrl, logHeader, st)
                // A null result from postRequest, a body that is not JSON, or a missing integer
                // code all throw here and end in the catch, leaving success false. Only a code of
                // exactly 200 reports success.
                val json = JSONObject(result)
                if (json.getInt("code") == 200) {
                    success = true
                }
            } catch (ignored: Throwable) {
            }
            return success
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readCompressed(file: File): ByteArray {
            // Reads the whole file as text, encodes it as UTF-8 and gzips it in memory. It returns
            // the compressed bytes and rethrows encoding or compression errors as
            // IllegalStateException.
            val origin = com.bumptech.glide.EventLog.readText(file)
            // Empty or null content deletes the file before throwing, so an empty file is not
            // picked up again.
            if (TextUtils.isEmpty(origin)) {
                file.delete()
                throw IllegalStateException("file content is empty")
            }
            var bytes: ByteArray
            try {
                bytes = origin.toByteArray(charset("UTF-8"))
            } catch (e: Throwable) {
                throw IllegalStateException(e)
            }
            val inLen = bytes.size
            val out = ByteArrayOutputStream()
            var gout: GZIPOutputStream? = null
            try {
                gout = GZIPOutputStream(out)
                gout.write(bytes, 0, inLen)
                // finish writes the gzip trailer. Without it, toByteArray would return a truncated
                // stream that fails to decompress.
                gout.finish()
                bytes = out.toByteArray()
            } catch (e: Throwable) {
                throw IllegalStateException(e)
            } finally {
                // Close errors are swallowed here because the bytes have already been captured,
                // and an error from the try block should not be masked.
                if (gout != null) {
                    try {
                        gout.close()
                    } catch (e: Throwable) {
                    }
                }
                try {
                    out.close()
                } catch (e: Throwable) {
                }
            }
            return bytes
        }

        // decodeAnimated (Glide's package-private AnimatedImageDrawableResource): moved to TaskHandlerLibraryParts.kt

        @JvmStatic
        fun shiftAway(
            op: ResultPoint,
            prevPrevX: Float,
            prevPrevY: Float
        ): ResultPoint {
            // Moves the point one unit away from the reference on each axis. For example, op
            // (10,5) with reference (12,3) becomes (9,6). On a tie the coordinate moves up by one.
            val x: Float
            run {
                x = if (op.x < prevPrevX) op.x - 1.0f else op.x + 1.0f
            }
            val y: Float
            run { y = if (op.y < prevPrevY) op.y - 1.0f else op.y + 1.0f }
            return ResultPoint(x, y)
        }

        @JvmStatic
        fun stepToward(
            s: ResultPoint,
            n: ResultPoint,
            i: Int
        ): ResultPoint {
            // Moves from s toward n by 1/(i+1) of the gap. For example, s (0,0), n (10,4) and i =
            // 1 give (5,2), while i = 0 returns n itself.
            val x: Float = s.x + (n.x - s.x) / (i + 1).toFloat()
            val y: Float = s.y + (n.y - s.y) / (i + 1).toFloat()
            return ResultPoint(x, y)
        }
    }

    private fun noOp(key: String?) {
    }

    override fun onError(err: String?) {
        // Each listed kind casts secondary to its presenter and shows a network error only while
        // the presenter is not destroyed. Kind 23 ignores errors. Every unlisted kind is assumed
        // to carry a MinePersonalInfoPresenter.
        when (kind) {
            0 -> {
                val homePresenter = secondary as HomePresenter
                if (!homePresenter.destroyed) {
                    (homePresenter.getView() as HomeView).networkError()
                }
            }
            1 -> {
                val presenter = secondary as TransferPresenter
                if (!presenter.destroyed) {
                    (presenter.getView() as TransferFragment).networkError()
                }
            }
            2 -> {
                val presenter2 = secondary as TransferPresenter
                if (!presenter2.destroyed) {
                    (presenter2.getView() as TransferFragment).networkError()
                }
            }
            3 -> {
                val tp = secondary as TransferPresenter
                // Kind 3 hides the loading indicator and posts the empty-asset popup on the UI
                // thread instead of a network error. It does not consult destroyed.
                val fragment = tp.getView() as TransferFragment
                fragment.closeLoading()
                fragment.runOnUiThread(EmptyAssetPopupTask(fragment, false, 1))
            }
            8 -> {
                val presenter4 = secondary as RedbagWebviewPresenter
                if (!presenter4.destroyed) {
                    (presenter4.getView() as RedbagView).networkError()
                }
            }
            15 -> {
                val pre = secondary as EmailLoginPresenter
                if (!pre.destroyed) {
                    (pre.getView() as EmailLoginFragment).networkError()
                }
            }
            16 -> {
                val pre2 = secondary as PwdLoginPresenter
                if (!pre2.destroyed) {
                    (pre2.getView() as PwdLoginFragment).networkError()
                }
            }
            23 -> {
            }
            24 -> {
                val pre3 = secondary as EmailPresenter
                if (!pre3.destroyed) {
                    (pre3.getView() as AlterEmailFragment).networkError()
                }
            }
            25 -> {
                val pre4 = secondary as ExclusiveRewardPresenter
                if (!pre4.destroyed) {
                    (pre4.getView() as ActivityInfoView).networkError()
                }
            }
            else -> {
                val p = secondary as MinePersonalInfoPresenter
                if (!p.destroyed) {
                    (p.getView() as MinePersonalInfoFragment).networkError()
                }
            }
        }
    }

    override fun onDecodeComplete(pool: BitmapPool, out: Bitmap?) {
        // Decode errors are stashed on the passthrough stream rather than thrown inside the
        // decoder. When one exists, the decoded bitmap is returned to the pool first so it is
        // reused, and then the error is rethrown.
        val exception = (secondary as ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (out != null) {
                pool.put(out)
            }
            throw exception
        }
    }

    override fun onLoaded(
        pairs: List<*>,
        assets: List<*>,
        auditStatus: AccountAuditStatus
    ) {
        // primary is the optional selected asset. The matching assets are computed from pairs and
        // assets, and the popup is posted on the UI thread after the loading indicator closes.
        val pre = secondary as TransferPresenter
        val derived = AnimatorHolder.collectTargetAssets(
            primary as Asset?, pairs, assets
        )
        val fragment = pre.getView() as TransferFragment
        fragment.closeLoading()
        fragment.runOnUiThread(AssetPopupTask(fragment, false, auditStatus, derived))
    }

    override fun onObtainBounds() {
        // Locks on the stream itself so that changing the mark limit does not interleave with
        // other code synchronized on the same stream.
        val req = primary as RecyclableBufferedInputStream
        synchronized(req) {
            req.fixMarkLimit()
        }
    }

    override fun encode(
        model: Resource<BitmapDrawable>,
        file: File,
        options: Options
    ): Boolean {
        // Re-wraps the drawable's bitmap as a BitmapResource using the pool in primary, then hands
        // it to the bitmap encoder in secondary. Whether the file was written is decided entirely
        // by that delegate.
        val holder = model
        val real = BitmapResource((holder.get() as BitmapDrawable).bitmap, primary as BitmapPool)
        return (secondary as ResourceEncoder<Bitmap>).encode(real, file, options)
    }

    fun trimCache(dir: File) {
        // The modification time of the ".expires" marker records the last clear. The method skips
        // work for 30 minutes after a clear, skips small directories, and otherwise deletes the
        // first 30% of at least 256 filtered files in comparator order. For example, 300 files
        // delete 90, and 256 files delete 76.
        val leaf = File(dir, ".expires")
        var lastClearTime: Long = 0
        // On the first run there is no marker, so lastClearTime stays 0 and the interval check
        // below always passes.
        if (!leaf.exists()) {
            leaf.mkdirs()
        } else {
            lastClearTime = leaf.lastModified()
        }
        val curTime: Long = System.currentTimeMillis()
        // Clear at most every 30 minutes
        if (curTime - lastClearTime < 1800000L) {
            return
        }
        // The timestamp is updated before the size check. Even when the directory turns out too
        // small, the next check therefore waits another 30 minutes.
        leaf.setLastModified(curTime)
        dir.setLastModified(System.currentTimeMillis())
        val dirSize = com.bumptech.glide.EventLog.sizeOf(dir)
        // The threshold is compared against whatever EventLog.sizeOf returns. Below it, nothing is
        // listed or deleted.
        if (dirSize < 30720) {
            return
        }
        val files = dir.listFiles(secondary as CacheFileFilter)
        if (files != null && files.size >= 256) {
            // Delete the first 30% after sorting
            Arrays.sort(files, primary as androidx.coordinatorlayout.widget.OldestFileFirst)
            val numToDelete = (files.size * 0.3f).toInt()
            for (i in 0 until numToDelete) {
                val f = files[i]
                // Missing entries and directories are skipped but still count toward the 30%
                // quota, so fewer files than numToDelete may actually go.
                if (f == null || !f.exists() || !f.isFile) {
                    continue
                }
                try {
                    f.delete()
                    f.absolutePath
                } catch (th: Throwable) {
                }
            }
        }
    }

    override fun iterator(): Iterator<Any?> {
        // Kind 9 builds a generated sequence from the two functions. Every other kind treats
        // primary as a Sequence and secondary as its mapping function, which only holds for kind
        // 10.
        return when (kind) {
            9 -> generateSequence(primary as () -> Any?, secondary as (Any?) -> Any?).iterator()
            else -> (primary as Sequence<Any?>).map(secondary as (Any?) -> Any?).iterator()
        }
    }

    fun estimateModuleSize(op1: ResultPoint, op2: ResultPoint): Float {
        // Measures the black-white-black span through the line op1 to op2 from each end, scaling
        // each direction by 7. A direction that found no pattern returns NaN and is dropped. For
        // example, up 21 with down NaN gives 3, and 21 with 35 gives 56 / 14 = 4. If both are NaN,
        // the result is NaN.
        val blackCountUp: Float = runLengthBothWays(
            op1.x.toInt(),
            op1.y.toInt(),
            op2.x.toInt(),
            op2.y.toInt()
        )
        val blackCountDown: Float = runLengthBothWays(
            op2.x.toInt(),
            op2.y.toInt(),
            op1.x.toInt(),
            op1.y.toInt()
        )
        return if (java.lang.Float.isNaN(blackCountUp)) {
            blackCountDown / 7.0f
        } else if (java.lang.Float.isNaN(blackCountDown)) {
            blackCountUp / 7.0f
        } else {
            (blackCountUp + blackCountDown) / 14.0f
        }
    }

    override fun getEncodeStrategy(o1: Options): EncodeStrategy {
        // Defers to the wrapped bitmap encoder, so the encoding strategy matches what encode
        // delegates to.
        val realHandler: ResourceEncoder<Bitmap> = secondary as ResourceEncoder<Bitmap>
        return realHandler.getEncodeStrategy(o1)
    }

    fun appendErrorCorrection(transformedBytes: IntArray, ecBytes: Int) {
        // transformedBytes holds the data first and ecBytes trailing slots, which are overwritten
        // with the remainder of data(x)·x^ecBytes divided by the degree-ecBytes generator. Both
        // the data part and the EC part must be non-empty.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        // For example, a 26-entry array with ecBytes 10 has 16 data entries.
        val dataBytes = transformedBytes.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }

        // get a generator polynomial for the requested number of EC bytes
        val generators = secondary as ArrayList<GaloisPoly>
        val size = generators.size
        val field = primary as GaloisField
        // Extends the cache only when index ecBytes is missing. Starting from the cached size,
        // each new degree d multiplies the previous generator by (x + expTable[d - 1 +
        // generatorBase]). For example, a list holding only [1] with ecBytes 2 gains the degree-1
        // and degree-2 generators.
        if (ecBytes >= size) {
            var last = Helpers.fromEnd(generators, 1) as GaloisPoly
            for (degree in generators.size..ecBytes) {
                val factor = IntArray(2)
                factor[0] = 1
                val index = degree - 1 + field.generatorBase
                factor[1] = field.expTable[index]
                last = last.multiply(GaloisPoly(field, factor))
                generators.add(last)
            }
        }
        val generator = generators[ecBytes]
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(transformedBytes, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Strip leading zero coefficients
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val trimmedLength = dataBytes - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength)
                infoCoefficients = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val length = infoCoefficients.size
        // Padding with ecBytes trailing zeros multiplies the data polynomial by x^ecBytes.
        // Multiplying by 1 keeps each coefficient unchanged.
        val shifted = IntArray(length + ecBytes)
        for (k in 0 until length) {
            shifted[k] = field.multiply(infoCoefficients[k], 1)
        }
        var remainder = GaloisPoly(field, shifted)
        if (field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        // Polynomial long division: each pass cancels the remainder's leading term by subtracting
        // a scaled, shifted generator. It stops once the remainder's degree drops below the
        // generator's degree or the remainder is zero.
        val inverseLead = field.inverse(generator.getCoefficient(generator.getDegree()))
        var quotient = field.zeroPoly
        while (remainder.getDegree() >= generator.getDegree() && !remainder.isZero()) {
            val degreeDiff = remainder.getDegree() - generator.getDegree()
            val scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLead)
            val term = generator.multiplyByMonomial(degreeDiff, scale)
            quotient = quotient.addOrSubtract(field.monomial(degreeDiff, scale))
            remainder = remainder.addOrSubtract(term)
        }
        // Only the remainder is kept; the quotient is discarded.
        val coefficients: IntArray = arrayOf(quotient, remainder)[1].coefficients

        // the remainder of the division gives the ec bytes
        val numZeroCoefficients = ecBytes - coefficients.size
        for (i in 0 until numZeroCoefficients) {
            transformedBytes[dataBytes + i] = 0
        }
        System.arraycopy(
            coefficients, 0, transformedBytes, dataBytes + numZeroCoefficients,
            coefficients.size
        )
    }

    // findAlignment (zxing's package-private AlignmentPatternFinder): moved to TaskHandlerLibraryParts.kt

    @Synchronized
    fun getOrCreateEntries(bucket: String?): MutableList<Any?> {
        // Requires the kind-18 slots. Under the instance lock, the bucket name is recorded once in
        // first-seen order, and its list is created empty on first request. The stored list itself
        // is returned, so later additions by the caller show up on the next lookup. A null bucket
        // is treated like any other key.
        if (!(primary as ArrayList<String?>).contains(bucket)) {
            (primary as ArrayList<String?>).add(bucket)
        }
        var list = (secondary as HashMap<String?, MutableList<Any?>>)[bucket]
        if (list == null) {
            list = ArrayList()
            (secondary as HashMap<String?, MutableList<Any?>>)[bucket] = list
        }
        return list
    }

    override fun onResult(result: Result<*>) {
        // Every branch first checks that its presenter is not destroyed. Most branches treat code
        // 0 as success, while kinds 15 and 16 use AppUtils.isSuccess. Failures show result.msg,
        // except kind 16, which posts a login-failure task.
        when (kind) {
            0 -> {
                val presenter = secondary as HomePresenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        val view = presenter.getView() as HomeView
                        val data = result.data as List<*>
                        // primary is the list that the request was issued for, and it is passed to
                        // the view together with the returned data.
                        view.showData(primary as List<*>, data)
                    } else {
                        (presenter.getView() as HomeView).closeLoading()
                    }
                }
            }
            1 -> {
                val presenter = secondary as TransferPresenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        val booleanValue = result.data as Boolean
                        val book = primary as AddressBook
                        // true shows the email change notice for the entry; false first fetches the
                        // platform user info for the account.
                        if (booleanValue) {
                            val fragment = presenter.getView() as TransferFragment
                            fragment.closeLoading()
                            fragment.runOnUiThread(AddressSelectTask(fragment, book, 1))
                        } else {
                            val userAccount = book.platformExtInfo.userAccount
                            // The lookup continues in PlatformUserCallback, which receives the
                            // same presenter and entry.
                            AppApi.instance.getPlatformUserInfo(
                                userAccount,
                                PlatformUserCallback(presenter, book)
                            )
                        }
                    } else {
                        (presenter.getView() as TransferFragment).onRequestFailure(result.msg)
                    }
                }
            }
            2 -> {
                val presenter = secondary as TransferPresenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        val data = result.data
                        val callback = primary as AmountCallback
                        // Missing data and an empty fee string both report a fee of zero, so the
                        // callback always receives a number.
                        if (data == null) {
                            callback.onAmount(BigDecimal.ZERO)
                        } else if (TextUtils.isEmpty((result.data as PreviewFeeRsp).feeAmount)) {
                            callback.onAmount(BigDecimal.ZERO)
                        } else {
                            callback.onAmount(AmountFormat.parseDecimal((result.data as PreviewFeeRsp).feeAmount))
                        }
                    } else {
                        (presenter.getView() as TransferFragment).onRequestFailure(result.msg)
                    }
                }
            }
            8 -> {
                val presenter = secondary as RedbagWebviewPresenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        (presenter.getView() as RedbagView).onSendVerifyCodeSuccess(primary as RedbagCreateInfo)
                    } else {
                        (presenter.getView() as RedbagView).onRequestFailure(result.msg)
                    }
                }
            }
            15 -> {
                val presenter = secondary as EmailLoginPresenter
                if (!presenter.destroyed) {
                    if (AppUtils.isSuccess(result)) {
                        val fragment = presenter.getView() as EmailLoginFragment
                        fragment.closeLoading()
                        fragment.runOnUiThread(DispatchTask(27, fragment, primary as String))
                    } else {
                        (presenter.getView() as EmailLoginFragment).onRequestFailure(result.msg)
                    }
                }
            }
            16 -> {
                val presenter = secondary as PwdLoginPresenter
                if (!presenter.destroyed) {
                    if (AppUtils.isSuccess(result)) {
                        val map = HashMap<String, String>()
                        // On success, the next step is a preLogin request whose JSON body is the
                        // single "account" field taken from primary. PwdLoginCallback continues
                        // the flow from there.
                        map["account"] = primary as String
                        AppApi.instance.preLogin(
                            JsonEncoder.INSTANCE.encode(map),
                            PwdLoginCallback(presenter, 1)
                        )
                    } else {
                        val fragment = presenter.getView() as PwdLoginFragment
                        fragment.closeLoading()
                        fragment.runOnUiThread(LoginFailureTask(fragment, 1))
                    }
                }
            }
            23 -> {
                // Kind 23: primary holds the country code to match, and data is the country list.
                // The display name follows the app language.
                val presenter = secondary as BookFiatPresenter
                if (!presenter.destroyed) {
                    // Every country whose code matches primary updates the fragment, not only the
                    // first.
                    for (currency in result.data as List<Country>) {
                        val code = currency.code
                        if ((primary as String) == code) {
                            val fragment = presenter.getAddressView() as BookFiatFragment
                            fragment.regionPicker = currency
                            val s = if (Zallalio.app().isZh()) currency.nameCn else currency.nameEn
                            fragment.runOnUiThread(androidx.emoji2.text.ResultUiTask(fragment, s, currency, 11))
                        }
                    }
                }
            }
            24 -> {
                val presenter = secondary as EmailPresenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        val fragment = presenter.getView() as AlterEmailFragment
                        fragment.closeLoading()
                        fragment.runOnUiThread(UiTask(12, fragment, primary as String))
                    } else {
                        (presenter.getView() as AlterEmailFragment).onRequestFailure(result.msg)
                    }
                }
            }
            25 -> {
                val presenter = secondary as ExclusiveRewardPresenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        val view = presenter.getView() as ActivityInfoView
                        val data = result.data as List<*>
                        view.updateActivityInfo(primary as ActivityInfo, data)
                    } else {
                        (presenter.getView() as ActivityInfoView).onRequestFailure(result.msg)
                    }
                }
            }
            else -> {
                val presenter = secondary as MinePersonalInfoPresenter
                if (!presenter.destroyed) {
                    if (result.code == 0) {
                        // On success, the stored user name is replaced with primary before the
                        // view shows a toast and refreshes on the UI thread.
                        val userInfo: UserInfo = Zallalio.app().getUserInfo()
                        val name = primary as String
                        userInfo.setUsername(name)
                        Zallalio.app().updateUserInfo(userInfo)
                        val fragment = presenter.getView() as MinePersonalInfoFragment
                        fragment.closeLoading()
                        fragment.showToast(fragment.getString(R.string.tips_alter_success))
                        fragment.runOnUiThread(UiTask(3, fragment, name))
                    } else {
                        (presenter.getView() as MinePersonalInfoFragment).onRequestFailure(result.msg)
                    }
                }
            }
        }
    }

    // findResourceClasses (Glide's ResourceDecoderRegistry internals, private Entry): moved to TaskHandlerLibraryParts.kt

    fun isInsideImage(point: ResultPoint): Boolean {
        // Requires primary to be the BitMatrix. x must lie in [0, width) and y strictly between 0
        // and height. For example, (0,1) is inside, while (0,0) and (width,1) are not.
        val x = point.x
        if (x >= 0.0f) {
            val grid = primary as BitMatrix
            if (x < grid.width) {
                val y = point.y
                if (y > 0.0f && y < grid.height) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * No kind has its own text, so every instance falls back to the default Object form.
     */
    override fun toString(): String {
        return when (kind) {
            // Kind 20 (constraintlayout's goal-variable accessor, reads SolverVariable's package-private vector): moved to TaskHandlerLibraryParts.kt
            else -> super.toString()
        }
    }

    fun blackWhiteBlackRunLength(
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Float {
        // Walks from (fromX,fromY) toward (toX,toY) pixel by pixel in Bresenham fashion over the
        // primary BitMatrix. It returns the distance at which a black, white, black run sequence
        // ends, or NaN when the line ends before the second black run is complete.
        var fromX = fromX
        var fromY = fromY
        var toX = toX
        var toY = toY
        // Swapping the axes for steep lines lets the loop always advance x by one per step. realX
        // and realY swap the coordinates back for each pixel read.
        val steep: Boolean = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        if (steep) {
            var temp: Int = fromX
            fromX = fromY
            fromY = temp
            temp = toX
            toX = toY
            toY = temp
        }
        val dx: Int = Math.abs(toX - fromX)
        val dy: Int = Math.abs(toY - fromY)
        // Starting the error at -dx/2 rounds y to the nearest pixel, so the line steps in y near
        // the midpoints.
        var error = -dx / 2
        val xstep: Int = if (fromX < toX) 1 else -1
        val ystep: Int = if (fromY < toY) 1 else -1

        // In black pixels, looking for white, first or second time.
        var state = 0
        // Loop up until x == toX, but not beyond
        val xLimit = toX + xstep
        var x = fromX
        var y = fromY
        while (x != xLimit) {
            val realX: Int = if (steep) y else x
            val realY: Int = if (steep) x else y

            // Does current pixel mean we have moved white to black or vice versa?
            // Scanning black in state 0,2 and white in state 1, so if we find the wrong
            // color, advance to next state or end if we are in state 2 already
            if ((state == 1) == (primary as BitMatrix).get(realX, realY)) {
                if (state == 2) {
                    return MathUtils.distance(x, y, fromX, fromY)
                }
                state++
            }
            error += dy
            if (error > 0) {
                // A y step is refused once y has reached toY, so the walk never passes the end
                // point on the minor axis.
                if (y == toY) {
                    break
                }
                y += ystep
                error -= dx
            }
            x += xstep
        }
        // Found black-white-black; give the benefit of the doubt that the next pixel outside the image
        // is "white" so this last point at (toX+xStep,toY) is the right ending. This is really a
        // small approximation; (toX+xStep,toY+yStep) might be really correct. Ignore this.
        return if (state == 2) {
            MathUtils.distance(
                toX + xstep,
                toY, fromX, fromY
            )
        } else {
            Float.NaN
        }
    }

    fun runLengthBothWays(
        midX: Int,
        midY: Int,
        otherToSideX: Int,
        otherToSideY: Int
    ): Float {
        // Measures from the middle point toward the given point, then toward its mirror image
        // through the middle. If the mirror falls outside the grid, it is pulled back along the
        // same line to the edge.
        val ratio: Float =
            blackWhiteBlackRunLength(midX, midY, otherToSideX, otherToSideY)

        // Mirror the end point through the start, clipped to the image
        val grid = primary as BitMatrix
        // For example, mid (10,10) and other (30,20) mirror to x = -10. That gives deltaX = 10/20
        // = 0.5 and x = 0, then y = 10 - 10·0.5 = 5, which is inside, so the second scan runs to
        // (0,5).
        var refinedOtherToSideX = midX - (otherToSideX - midX)
        val deltaX: Float
        if (refinedOtherToSideX < 0) {
            deltaX = midX.toFloat() / (midX - refinedOtherToSideX)
            refinedOtherToSideX = 0
        } else if (refinedOtherToSideX >= grid.width) {
            deltaX = (grid.width - 1 - midX).toFloat() / (refinedOtherToSideX - midX)
            refinedOtherToSideX = grid.width - 1
        } else {
            deltaX = 1.0f
        }
        val refinedOtherToSideY = (midY.toFloat() - (otherToSideY - midY) * deltaX).toInt()
        val middleY: Int
        val deltaY: Float
        if (refinedOtherToSideY < 0) {
            deltaY = midY.toFloat() / (midY - refinedOtherToSideY)
            middleY = 0
        } else if (refinedOtherToSideY >= grid.height) {
            deltaY = (grid.height - 1 - midY).toFloat() / (refinedOtherToSideY - midY)
            middleY = grid.height - 1
        } else {
            middleY = refinedOtherToSideY
            deltaY = 1.0f
        }
        val middleX = ((refinedOtherToSideX - midX) * deltaY + midX).toInt()
        val middleRatio: Float =
            blackWhiteBlackRunLength(midX, midY, middleX, middleY)
        // Both scans start at the same middle point, so 1 is subtracted to avoid counting it
        // twice.
        return middleRatio + ratio - 1.0f
    }

    fun countTransitions(
        from: ResultPoint,
        to: ResultPoint
    ): Int {
        // Uses the same Bresenham walk over the primary grid as blackWhiteBlackRunLength, counting
        // each colour change met from the start toward the end point. For example, a path reading
        // black, black, white, white, black counts 2.
        var fromX = from.x.toInt()
        var fromY = from.y.toInt()
        var toX = to.x.toInt()
        var toY = to.y.toInt()
        val steep: Boolean = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        if (steep) {
            var temp: Int = fromX
            fromX = fromY
            fromY = temp
            temp = toX
            toX = toY
            toY = temp
        }
        val dx: Int = Math.abs(toX - fromX)
        val dy: Int = Math.abs(toY - fromY)
        var error = -dx / 2
        val ystep: Int = if (fromY < toY) 1 else -1
        val xstep: Int = if (fromX < toX) 1 else -1
        var transitions = 0
        val grid = primary as BitMatrix
        // Colour of the run we are currently in
        var inBlack: Boolean = grid.get(if (steep) fromY else fromX, if (steep) fromX else fromY)
        var x = fromX
        var y = fromY
        // The end pixel itself is never read, and the walk returns early if y reaches toY before x
        // does, so the count covers the pixels before that point.
        while (x != toX) {
            val isBlack: Boolean = grid.get(if (steep) y else x, if (steep) x else y)
            if (isBlack != inBlack) {
                transitions++
                inBlack = isBlack
            }
            error += dy
            if (error > 0) {
                if (y == toY) {
                    return transitions
                }
                y += ystep
                error -= dx
            }
            x += xstep
        }
        return transitions
    }
}
