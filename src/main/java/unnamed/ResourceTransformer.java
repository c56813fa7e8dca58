package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Converts a resource of one type into a resource of another type.
 *
 * @param <Z> The type of resource being converted.
 * @param <R> The type of resource being returned.
 */
public interface ResourceTransformer<Z, R> {
  /**
   * Transforms the resource.
   *
   * @param toTranscode The resource being transformed.
   * @param options Options for the transformation.
   */
  @Nullable
  Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
