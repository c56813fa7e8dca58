/*
 * Lets Glide load java.net.URL models by wrapping each one in a GlideUrl and delegating to
 * whatever loader is registered for GlideUrl to InputStream. The Factory obtains that delegate
 * from the MultiModelLoaderFactory at build time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {

    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL model, int width, int height, @NonNull Options options) {
        // The wrapped GlideUrl becomes the model the delegate builds its load data for, so caching
        // and fetching follow GlideUrl's rules.
        return delegate.buildLoadData(new GlideUrl(model), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL model) {
        // Every URL is accepted here; whether it can actually be fetched is left to the delegate's
        // load.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {

        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is resolved from the registry on each build, so it is whichever
            // GlideUrl loader is registered at that moment.
            return new UrlModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Nothing is held between builds.
        }

    }
}
