package app.task2

import alignment.AlignmentMarkFinder
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.widget.EditText
import androidx.constraintlayout.core.SolverVariable
import app.task.BioServiceBinder
import bitmap.AnimatedDrawableResource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
import com.google.zxing.NotFoundException
import com.google.zxing.ResultPointCallback
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.detector.AlignmentPattern
import emoji.EmojiTextWatcher
import emoji.WatcherEditableFactory
import registry.DecoderEntry
import java.io.IOException

/**
 * Library-internal parts of [TaskHandler], kept out of the build: each reaches into private or
 * package-private members of a library (emoji2's EmojiTextWatcher and EmojiEditableFactory, Glide's
 * AnimatedImageDrawableResource and ResourceDecoderRegistry.Entry, zxing's AlignmentPatternFinder,
 * constraintlayout's SolverVariable goal vector) that no public API replaces. Moved unchanged.
 */
internal class TaskHandlerLibraryParts {
    // From TaskHandler's constructors (kind 22)
    constructor(editText: EditText) {
        kind = 22
        primary = editText
        val watcher = EmojiTextWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Lazily create the shared editable factory once
        if (WatcherEditableFactory.instance == null) {
            // Double-checked creation. Only one thread installs the shared factory, and later
            // calls skip the lock.
            synchronized(WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // If the class lookup fails, the factory is still installed without it.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Applies to editables created after this call.
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            requestedWidth: Int,
            requestedHeight: Int,
            options: Options
        ): AnimatedDrawableResource {
            val listener = DefaultOnHeaderDecodedListener(requestedWidth, requestedHeight, options)
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, listener)
            // Only an AnimatedImageDrawable is accepted; a static decode fails with IOException.
            return if (drawable is AnimatedImageDrawable) {
                AnimatedDrawableResource(2, drawable)
            } else throw IOException(
                "Received unexpected drawable type for animated image, failing: $drawable"
            )
        }
    }

    @Throws(NotFoundException::class)
    fun findAlignment(moduleSize: Float, allowance: Float, estimatedX: Int, estimatedY: Int): AlignmentPattern {
        // The search box is estimate ± allowance·moduleSize, clipped to the grid. E.g. moduleSize
        // 4 and allowance 5 give range 20, so estimatedX 10 spans columns 0 to 30. Any side
        // shorter than 3 modules fails at once.
        val range = (allowance * moduleSize).toInt()
        val left = Math.max(0, estimatedX - range)
        val grid = primary as BitMatrix
        val regionWidth = Math.min(grid.width - 1, estimatedX + range) - left
        val minSpan = 3.0f * moduleSize
        if (regionWidth < minSpan) {
            throw NotFoundException.getNotFoundInstance()
        }
        val top = Math.max(0, estimatedY - range)
        val regionHeight = Math.min(grid.height - 1, estimatedY + range) - top
        if (regionHeight < minSpan) {
            throw NotFoundException.getNotFoundInstance()
        }
        val finder = AlignmentMarkFinder(
            primary as BitMatrix, left, top, regionWidth, regionHeight, moduleSize,
            secondary as ResultPointCallback?
        )
        val startX = finder.startX
        val maxX = finder.width + startX
        val height = finder.height
        val middleY = height / 2 + finder.startY
        val stateCount = IntArray(3)
        // Scan rows alternately below and above the middle row
        for (step in 0 until height) {
            // Row offsets from the middle run 0, -1, +1, -2, +2 for steps 0 to 4, so rows nearest
            // the estimate are tried first.
            val y = (if ((step and 1) == 0) (step + 1) / 2 else -((step + 1) / 2)) + middleY
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            var x = startX
            var image: BitMatrix
            // Skip leading white pixels. A white run cut off at the region's left edge has no
            // known length, so counting stops only at the first black pixel.
            do {
                image = finder.image
                if (x >= maxX || image.get(x, y)) {
                    break
                }
                x++
            } while (true)
            // stateCount holds the lengths of the last white, black and white runs. State 0 counts
            // white, state 1 black and state 2 white.
            var state = 0
            while (x < maxX) {
                if (image.get(x, y)) {
                    if (state == 1) {
                        stateCount[1]++
                    } else if (state == 2) {
                        // A black pixel after the second white run closes a white-black-white
                        // candidate. If it is rejected, the trailing white becomes the new leading
                        // white and the new black run starts at 1.
                        if (finder.matchesPattern(stateCount)) {
                            val found = finder.handleCandidate(y, x, stateCount)
                            if (found != null) {
                                return found
                            }
                        }
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        state = 1
                    } else {
                        state++
                        stateCount[state]++
                    }
                } else {
                    if (state == 1) {
                        state++
                    }
                    stateCount[state]++
                }
                x++
            }
            // The last run reaches the region edge, so the row end is checked as a candidate too,
            // with maxX as its end column.
            if (finder.matchesPattern(stateCount)) {
                val found = finder.handleCandidate(y, maxX, stateCount)
                if (found != null) {
                    return found
                }
            }
        }
        // When no row gave a confirmed match, fall back to the first entry in the finder's
        // candidates. With none, the mark is not found.
        val candidates = finder.candidates
        if (candidates.isEmpty()) {
            throw NotFoundException.getNotFoundInstance()
        }
        return candidates[0] as AlignmentPattern
    }

    @Synchronized
    fun findResourceClasses(modelClass: Class<*>, targetClass: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        for (bucket in primary as ArrayList<String>) {
            // A bucket listed without a map entry is skipped.
            val entries = (secondary as HashMap<String, List<*>>)[bucket] ?: continue
            for (entry in entries as List<DecoderEntry>) {
                if (entry.dataClass.isAssignableFrom(modelClass) &&
                    targetClass.isAssignableFrom(entry.resourceClass) &&
                    !list.contains(entry.resourceClass)
                ) {
                    list.add(entry.resourceClass)
                }
            }
        }
        return list
    }

    // From TaskHandler.toString(), its kind 20 branch
    override fun toString(): String {
        return when (kind) {
            20 -> {
                val variable = primary as SolverVariable?
                var result = "[ "
                if (variable != null) {
                    // Lists the first nine entries of values.
                    for (i in 0 until 9) {
                        result = BioServiceBinder.builderOf(result).append((primary as SolverVariable).values[i]).append(" ").toString()
                    }
                }
                result + "] " + (primary as SolverVariable?)
            }
            else -> super.toString()
        }
    }
}
