/*
 * Decodes a Bitmap from an InputStream with Glide's Downsampler by layering three streams: a
 * pooled buffered stream, an ExceptionCatchingInputStream that holds read errors, and a
 * MarkEnforcingInputStream that the decoder actually reads from. BufferedStreamCallbacks lets the
 * Downsampler fix the buffer's mark limit once bounds are known and rethrow any stored read error
 * after decoding. The wrappers are released in a finally block; the buffered stream is released
 * only when it was created here.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a {@link Bitmap} from an {@link InputStream}.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final ArrayPool byteArrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // The check needs only the stream, so options play no part in whether this decoder is
        // chosen.
        return downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        // Reuse an already buffered source; a buffered stream created here is released here.
        final RecyclableBufferedInputStream bufferedStream;
        final boolean ownsBufferedStream;
        if (source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            // The buffer arrays for a new buffered stream come from byteArrayPool, which is why
            // releasing it later matters.
            bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        // Use to retrieve exceptions thrown while reading.
        final ExceptionCatchingInputStream exceptionStream = ExceptionCatchingInputStream.obtain(bufferedStream);

        // Use to read data.
        final MarkEnforcingInputStream invalidatingStream = new MarkEnforcingInputStream(exceptionStream);

        // The callbacks get the buffered and exception streams directly, not the mark-enforcing
        // wrapper the decoder reads.
        Downsampler.DecodeCallbacks callbacks = new BufferedStreamCallbacks(bufferedStream, exceptionStream);
        try {
            return downsampler.decode(invalidatingStream, width, height, options, callbacks);
        } finally {
            // The finally block runs on success and on exceptions, so the pooled wrappers are
            // returned even when decoding fails. A caller-supplied buffered stream is left for its
            // owner.
            exceptionStream.release();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    public static class BufferedStreamCallbacks implements Downsampler.DecodeCallbacks {

        public final RecyclableBufferedInputStream stream;
        public final ExceptionCatchingInputStream exceptionStream;

        public BufferedStreamCallbacks(RecyclableBufferedInputStream stream, ExceptionCatchingInputStream exceptionStream) {
            this.stream = stream;
            this.exceptionStream = exceptionStream;
        }

        @Override
        public void onObtainBounds() {
            // Stop the buffer from growing once the bounds have been read.
            stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
            // Read errors swallowed while decoding surface here. The bitmap is returned to the
            // pool before throwing so a failed decode does not keep its memory.
            IOException ioe = exceptionStream.getException();
            if (ioe != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw ioe;
            }
        }
    }
}
