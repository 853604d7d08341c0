package com.zallalio.ui.home.transfer

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import cache.CachingLoader
import com.google.android.material.behavior.SwipeDismissBehavior
import header.EndOfStreamException
import java.io.IOException
import java.io.InputStream
import loader.Loader
import loader.LoaderCache
import loader.LoaderRegistry
import loader.LoaderSpec
import loader.TaggedLoader
import viewcompat.ContentInfoWrapper

/**
 * Members of TaggedDelegate that are the libraries' own internal code, kept out of the build (the
 * real libraries run them for themselves; the app never builds these kinds): the accessibility
 * action of material's SwipeDismissBehavior (reads its package-private swipeDirection), core's
 * private ContentInfoCompat.BuilderCompat31Impl (kind 14), Glide's private
 * DefaultImageHeaderParser.StreamReader and EndOfFileException, and Glide's own model loader
 * factories and model cache (kinds 10, 11, 17). Moved here unchanged from TaggedDelegate.kt.
 */
internal class TaggedDelegateLibraryParts {
	override fun perform(api : View, arguments : AccessibilityViewCommand.CommandArguments?) : Boolean {
		val behavior = target as SwipeDismissBehavior<*>
		if (!behavior.canSwipeDismissView(api)) {
			return false
		} else {
			// Layout direction 1 is right-to-left. With d at 0 in RTL, or at 1 in LTR, the view
			// slides left by its width. Otherwise it slides right, and it is then made fully
			// transparent.
			val targets = api.getLayoutDirection() == 1
			val direction = behavior.d
			api.offsetLeftAndRight(if (direction == 0 && targets || direction == 1 && !targets) -api.width else api.width)
			api.setAlpha(0f)
			return true
		}
	}

	override fun buildContent() : ContentInfoWrapper {
		// The built ContentInfo is wrapped as a kind-15 delegate, so toString labels it
		// ContentInfoCompat.
		return ContentInfoWrapper(TaggedDelegate((target as ContentInfo.Builder).build()))
	}

	override fun setExtras(extras : Bundle) {
		(target as ContentInfo.Builder).setExtras(extras)
	}

	@Throws(IOException::class)
	override fun readByte() : Short {
		val stream = target as InputStream
		// read() gives 0..255, or -1 at end, which becomes EndOfStreamException.
		val targets = stream.read()
		if (targets == -1) {
			throw EndOfStreamException()
		} else {
			return targets.toShort()
		}
	}

	@Throws(IOException::class)
	override fun readShort() : Int {
		// Reads big-endian: the first byte is the high byte, so bytes 0x12 then 0x34 give 0x1234
		// (4660). Each byte is 0..255, so the result is 0..65535 and never negative.
		val targets = readByte()
		val value3 = readByte()
		return (targets.toInt() shl 8) or value3.toInt()
	}

	override fun createReader(x : LoaderRegistry) : Loader {
		when (kind) {
			10 -> {
				return TaggedLoader(1, target as LoaderSpec)
			}
			else -> {
				// The target must be a TaggedDelegate, as kind 17 provides.
				return CachingLoader(target as TaggedDelegate)
			}
		}
	}

	@Throws(IOException::class)
	override fun readFully(value : Int, value2 : ByteArray) : Int {
		val stream = target as InputStream

		var read = 0
		var offset = 0
		while (offset < value) {
			read = stream.read(value2, offset, value - offset)
			if (read == -1)
				break
			offset += read
		}
		// Throws only when end of stream is hit before any byte arrives. A short read returns the
		// partial count, so callers must compare it with the requested length. A request of 0
		// returns 0 without touching the stream.
		if (offset == 0 && read == -1) {
			throw EndOfStreamException()
		} else {
			return offset
		}
	}

	override fun setLinkUri(cmd : Uri) {
		(target as ContentInfo.Builder).setLinkUri(cmd)
		return
	}

	@Throws(IOException::class)
	override fun skip(value : Long) : Long {
		// A negative count skips nothing instead of reaching InputStream.skip.
		if (value < 0L)
			return 0L

		var targets : Long = value
		do {
			if (targets <= 0L)
				break
			val stream = target as InputStream
			val skipped = stream.skip(targets)
			if (skipped > 0L) {
				targets -= skipped
			} else {
				// InputStream.skip may return 0 before the end, so one byte is read to tell a
				// stall from end of stream. This keeps the loop from spinning.
				if (stream.read() == -1)
					break
				--targets
			}
		} while (true)
		// Returns the bytes actually skipped, which is less than asked if the stream ended early.
		return value - targets
	}

	override fun setSource(value : Int) {
		(target as ContentInfo.Builder).setSource(value)
	}

	constructor(data : ClipData, source : Int) {
		this.kind = 14
		this.target = ContentInfo.Builder(data, source)
	}

	/**
	 * Kind 17 nests a kind-11 delegate whose target is the LoaderCache. Kind 27 leaves target
	 * null, so any member that casts target fails for it.
	 */
	constructor(value : Int) {
		this.kind = value
		when (value) {
			11 -> {
				this.target = LoaderCache(500L)
			}
			17 -> {
				this.target = TaggedDelegate(11)
			}
			27 -> {
			}
			else -> {
				this.target = LoaderSpec(7)
			}
		}
	}
}
