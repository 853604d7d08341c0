package app.transform;

import buffer.BufferUtils;

import bytes.BytesResource;

import codec.Options;

import com.journeyapps.barcodescanner.s_2;

import frame.FrameDrawable;
import frame.FrameLoader;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import resource.Resource;

public final class BufferCopyTransformer implements Transformer {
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
				FrameDrawable wrapper = (FrameDrawable) resource.get();
				FrameLoader header = (FrameLoader) wrapper.state.frameLoader;
				ByteBuffer buf = header.decoder.rawData.asReadOnlyBuffer();
				AtomicReference<byte[]> arr = BufferUtils.tempBufferRef;
				s_2 wrapper0 = null;
				if (!buf.isReadOnly()) {
					if (buf.hasArray()) {
						byte[] buf1 = buf.array();
						int ofs = buf.arrayOffset();
						int limit = buf.limit();
						wrapper0 = new s_2(buf1, ofs, limit);
					}
				}
				// A backing array that covers the whole buffer is used as is
				if (wrapper0 != null && wrapper0.b == 0) {
					int arrlen = wrapper0.a.length;
					if (wrapper0.c == arrlen) {
						return new BytesResource(buf.array());
					}
				}
				ByteBuffer copy = buf.asReadOnlyBuffer();
				byte[] data = new byte[copy.limit()];
				((Buffer) copy).position(0);
				copy.get(data);
				return new BytesResource(data);
			}
		}
	}
}
