package app.transform;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Resource} transformation.
 */
public interface Transformer {

  /**
   * Returns a transformed resource, or {@code resource} itself.
   *
   * @param resource The resource to transform.
   * @param options The options for the transformation.
   */
  Resource transform(Resource resource, Options options);
}
