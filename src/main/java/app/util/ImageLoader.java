package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.o_2;
import com.bumptech.glide.q_2;
import com.zallalio.wallet.R;

import h2.a0;

public abstract class ImageLoader {
     public static final h2.j_2 objectKey;
    static {
        objectKey = new h2.j_2();
    }
    public static final a0 smallCache =  new a0(20);
    public static final a0 largeCache =  new a0(40);

    /**
     * Follows the same chain as loadImageWithFallback, but uses img_redbag_cover_def and passes
     * smallCache to q in place of objectKey.
     */
    public static void loadCoverImage(Context context, ImageView imageView, String imageUrl) {
        q_2 glide = com.bumptech.glide.b_2.d(context);
        ((o_2) ((o_2) new o_2(glide.a, glide, Drawable.class, glide.b)
                .y(imageUrl)
                .j(R.mipmap.img_redbag_cover_def))
                .e(R.mipmap.img_redbag_cover_def))
                .a((p2.f) new p2.f().q(smallCache, true))
                .w(imageView);
    }

    /**
     * Uses img_load_fail in both the j and e steps and objectKey in the request options.
     */
    public static void loadImageWithFallback(Context context, ImageView imageView, String imageUrl) {
        q_2 glide = com.bumptech.glide.b_2.d(context);
        ((o_2) ((o_2) new o_2(glide.a, glide, Drawable.class, glide.b)
                .y(imageUrl)
                .a((p2.f) new p2.f().q(objectKey, true))
                .j(R.mipmap.img_load_fail))
                .e(R.mipmap.img_load_fail))
                .w(imageView);
    }
}
