/*
 * Turns an in-memory value into a fetch result for an image request, with the conversion chosen by
 * the integer kind fixed at construction. Kind 0 expects a Bitmap, 1 a byte array, 2 a ByteBuffer,
 * and any other kind a Drawable. Every branch marks its result with h_2.MEMORY. Bitmaps and
 * drawables become ImageFetchResult values holding a wrapped image, while byte arrays and byte
 * buffers become SourceFetchResult values holding an s_2 built from a byte source and target.f.
 * The continuation passed to provide is never used.
 */
package app.fetch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import app.lifecycle2.q_2;

import i7.j_2;
import i7.n_2;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import l7.h_2;
import l7.s_2;

import app.ui.common.k_2;

import app.io.a0_2;
import app.io.g_2;
import app.io.m_2;

import p6.r_2;

import app.ui4.t_2;

import app.util4.z3_2;

import y7.o_2;

public final class DecodeResultFactory implements ResultProvider {
    /**
     * Selects the branch in provide; data must be of the type that branch casts to, or provide
     * throws ClassCastException.
     */
    public final int kind;
    public final Object data;
    public final o_2 target;

    public DecodeResultFactory(Object data, o_2 target, int id) {
        this.kind = id;
        this.data = data;
        this.target = target;
    }

    @Override
    public final Object provide(Continuation continuation) {
        int kind = this.kind;
        Object data = this.data;
        o_2 target = this.target;

        switch (kind) {
            case 0:
                Bitmap validBmp = (Bitmap) data;
                // Kind 0 wraps the bitmap with the resources of the context held in target.a.
                Resources res1 = target.a.getResources();
                BitmapDrawable wrapper = new BitmapDrawable(res1, validBmp);
                j_2 img = n_2.c(wrapper);
                h_2 s = h_2.MEMORY;
                return new ImageFetchResult(img, false, s);
            case 1:
                byte[] rawBytes = (byte[]) data;
                // Kind 1 copies the bytes into a fresh g_2 buffer, which k_2.f turns into image
                // source data together with target.f.
                g_2 buffer = new g_2();
                buffer.write_2(rawBytes);
                s_2 imgData = k_2.f(buffer, target.f);
                h_2 s2 = h_2.MEMORY;
                return new SourceFetchResult(imgData, null, s2);
            case 2:
                ByteBuffer nioBuf = (ByteBuffer) data;
                // Kind 2 reads through a slice of nioBuf, so reading does not move nioBuf's own
                // position; the same nioBuf is also handed to l7.f_2 as metadata.
                ByteBufferSource sourceStream = new ByteBufferSource(nioBuf);
                a0_2 bufSrc = z3_2.o(sourceStream);
                m_2 params = target.f;
                l7.f_2 metadata = new l7.f_2(nioBuf);
                s_2 srcData = new s_2(bufSrc, params, metadata);
                h_2 s3 = h_2.MEMORY;
                return new SourceFetchResult(srcData, null, s3);
            default:
                Drawable rawDrawable = (Drawable) data;
                boolean isVector = false;

                Bitmap.Config[] allowed = q_2.a;
                // Instances of VectorDrawable and of r_2 both count as vectors, and these are
                // drawn into a bitmap sized from target.b and target.c; the last argument to t_2.F
                // is true only when target.d is INEXACT.
                if ((rawDrawable instanceof VectorDrawable) || (rawDrawable instanceof r_2)) {
                    isVector = true;
                }

                // Vector drawables are rasterized into a bitmap
                if (isVector) {
                    Bitmap bmp = t_2.F(
                            rawDrawable,
                            y7.j_2.a(target),
                            target.b,
                            target.c,
                            target.d == z7.d_2.INEXACT
                    );

                    Resources res2 = target.a.getResources();
                    rawDrawable = new BitmapDrawable(res2, bmp);
                }

                j_2 composeImg = n_2.c(rawDrawable);
                h_2 source = h_2.MEMORY;
                // isVector tells the caller whether the returned drawable is a rasterized copy
                // rather than the drawable that was passed in.
                return new ImageFetchResult(composeImg, isVector, source);
        }
    }
}
