/*
 * Loads remote images into ImageViews with Glide, giving each request its own placeholder, error
 * image and transformation. The transformation instances are created once and shared by every
 * call.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zallalio.wallet.R;

public abstract class ImageLoader {
     /**
      * Center-crop transformation, used by loadImageWithFallback.
      */
     public static final CenterCrop objectKey;
    static {
        objectKey = new CenterCrop();
    }
    /**
     * Corner radii of 20 and 40 for rounded-corner transforms; loadCoverImage uses the 20 one.
     */
    public static final RoundedCorners smallCache =  new RoundedCorners(20);
    public static final RoundedCorners largeCache =  new RoundedCorners(40);

    /**
     * Follows the same chain as loadImageWithFallback, but uses img_redbag_cover_def and passes
     * smallCache to transform in place of objectKey.
     */
    public static void loadCoverImage(Context context, ImageView imageView, String imageUrl) {
        // Glide.with ties the request to the lifecycle of the given context. Because
        // transform(smallCache) is the only transformation, the cover gets rounded corners without
        // a center crop. The placeholder and error image set before apply are kept, since apply
        // overrides only the options the new RequestOptions sets.
        RequestManager glide = Glide.with(context);
        ((RequestBuilder) ((RequestBuilder) glide.as(Drawable.class)
                .load(imageUrl)
                .placeholder(R.mipmap.img_redbag_cover_def))
                .error(R.mipmap.img_redbag_cover_def))
                .apply((RequestOptions) new RequestOptions().transform(smallCache))
                .into(imageView);
    }

    /**
     * Uses img_load_fail in both the placeholder and error steps and objectKey in the request options.
     */
    public static void loadImageWithFallback(Context context, ImageView imageView, String imageUrl) {
        // With objectKey as the only transformation, images are center-cropped without rounding.
        RequestManager glide = Glide.with(context);
        ((RequestBuilder) ((RequestBuilder) glide.as(Drawable.class)
                .load(imageUrl)
                .apply((RequestOptions) new RequestOptions().transform(objectKey))
                .placeholder(R.mipmap.img_load_fail))
                .error(R.mipmap.img_load_fail))
                .into(imageView);
    }
}
