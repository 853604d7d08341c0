/*
 * Converts a resource, either returning it unchanged in mode 0 or turning a GifDrawable's buffer
 * into a BytesResource. The static identity instance supplies the unchanged case.
 */
package app.transform;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public final class BufferCopyTransformer implements Transformer {
	/**
	 * Shared mode-0 instance, so callers need not allocate a pass-through transformer.
	 */
	public static final BufferCopyTransformer identity;
	public final int mode;

	static {
		identity = new BufferCopyTransformer(0);
	}

	public BufferCopyTransformer(int mode) {
		this.mode = mode;
	}

	@Override
	public final Resource transform(Resource resource, Options options) {
		switch (this.mode) {
			case 0: {
				return resource;
			}
			default: {
				// Any non-zero mode assumes the resource holds a GifDrawable, and any other type
				// fails this cast with a ClassCastException.
				GifDrawable wrapper = (GifDrawable) resource.get();
				ByteBuffer buf = wrapper.getBuffer();
				// A backing array that covers the whole buffer is used as is
				return new BytesResource(ByteBufferUtil.toBytes(buf));
			}
		}
	}
}
