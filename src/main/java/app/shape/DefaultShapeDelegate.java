/*
 * Single class implementing many callback interfaces, where the type field changes behavior only
 * in create and onEvent, the methods that switch on it. setCardRadius and updateCardPadding work
 * as a pair: the first pushes the radius and the CardView's two padding flags into the card
 * drawable, then always calls the second to recompute insets. The bitmap methods create a new
 * bitmap for every request and recycle on release, and k calls onStart on its listener at once.
 */
package app.shape;

import app.cache.CacheKey;
import app.data.DataCallback;
import app.data.MessageDigestHasher;
import app.engine.AnimatorHolder;
import app.engine.ObjectPool;
import app.image.ImageLoadListener;
import app.listener.ThreadSafeListener;
import app.task.CacheProvider;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.u0_2;

import com.common.widgets.WidgetCallback;

import java.io.File;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DefaultShapeDelegate implements CacheProvider, ThreadSafeListener, androidx.core.widget.l, u0_2,
        ImageLoadListener, DataCallback, com.bumptech.glide.manager.g_2, com.bumptech.glide.manager.f,
        WidgetCallback {

    // 区分合并在此类中的各实现
    public final int type;

    public DefaultShapeDelegate(int type) {
        this.type = type;
    }

    public DefaultShapeDelegate(int type, Object first, Object second) {
        this.type = type;
    }

    public boolean isEdgeShape() {
        return this instanceof EdgeCornerDelegate;
    }

    public void addCornerPath(float angle, float interpolation, float radius,ShapePath shapePath) {
        shapePath.lineTo(angle, 0);
    }

    public void setCardRadius(androidx.cardview.widget.a_2 holder, float radius) {
        androidx.cardview.widget.b_2 drawable = (androidx.cardview.widget.b_2) holder.a;
        CardView cardView = holder.b;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // Writes and redraws only when the radius or either CardView flag differs from the values
        // held in e, f and g; an identical call skips b(null) and invalidateSelf.
        if (radius != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = radius;
            drawable.f = useCompatPadding;
            drawable.g = preventCornerOverlap;
            drawable.b(null);
            drawable.invalidateSelf();
        }
        // Runs on every call, even when nothing changed above, so padding always follows the
        // CardView's current flags.
        updateCardPadding(holder);
    }

    public void updateCardPadding(androidx.cardview.widget.a_2 holder) {
        // Without compat padding, all four insets are zero and the drawable's values are never
        // read.
        if (!holder.b.getUseCompatPadding()) {
            holder.a(0, 0, 0, 0);
            return;
        }
        Drawable drawable = holder.a;
        float radius = ((androidx.cardview.widget.b_2) drawable).e;
        float size = ((androidx.cardview.widget.b_2) drawable).a;
        CardView cardView = holder.b;
        // Both results are rounded up, e.g. 3.2 becomes 4; the horizontal value goes to the first
        // and third arguments, the vertical one to the second and fourth.
        int horizontal = (int) Math.ceil(androidx.cardview.widget.c_2.a(radius, size, cardView.getPreventCornerOverlap()));
        int vertical = (int) Math.ceil(androidx.cardview.widget.c_2.b(radius, size, cardView.getPreventCornerOverlap()));
        holder.a(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Creates a fresh bitmap on each call; nothing is pooled, and a bitmap passed to releaseBitmap
     * is recycled, so the caller must not draw it afterward.
     */
    @Override
    public Bitmap allocateBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public Bitmap obtainBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    public boolean acceptsText(CharSequence charSequence) {
        return false;
    }

    @Override
    public r0_2 b(Class aClass) {
        return new androidx.navigation.h_2();
    }

    /**
     * Throws NameNotFoundException, as getPackageInfo does, when no package has that name.
     */
    public Signature[] getPackageSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;

    }

    private void handleEvent(int code, Serializable bean) {
    }

    @Override
    public void onEvent(int code, Serializable bean) {
        switch (type) {
            case 1:
                break;
            default:
                // Only codes 6, 7 and 8 cast the bean to Throwable, so those codes must carry a
                // Throwable or a ClassCastException is thrown; type 1 never reaches this cast.
                if (code == 6 || code == 7 || code == 8) {
                    Throwable error = (Throwable) bean;
                }
                break;
        }
    }

    @Override
    public File getCacheFile(CacheKey key) {
        return null;
    }

    @Override
    public void store(CacheKey key, AnimatorHolder image) {
    }

    @Override
    public Object create() {
        // Type 7 yields a new ObjectPool; every other type yields a hasher over a fresh SHA-256
        // MessageDigest.
        switch (type) {
            case 7:
                return new ObjectPool();
            default:
                try {
                    return new MessageDigestHasher(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public void j(Activity activity) {
    }

    /**
     * Calls onStart at once on the listener passed in and keeps no reference to it.
     */
    @Override
    public void k(com.bumptech.glide.manager.h_2 listener) {
        listener.onStart();
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void m(com.bumptech.glide.manager.h_2 listener) {
    }

    @Override
    public void clear() {
    }
}
