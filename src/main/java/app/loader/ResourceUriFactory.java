/*
 * Wraps a Resources object for two roles. As a converter, it turns a non-null resource handle into
 * a LazyDrawableResource bound to these resources. As a registry factory, it builds an
 * HtmlCallback around whatever the registry yields for Uri and InputStream.
 */
package app.loader;

import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

import app.biometric2.ResourceHandle;
import app.support2.LazyDrawableResource;
import converter.ResourceConverter;
import glide.options.Options;

public final class ResourceUriFactory implements FavoritesActions, ResourceConverter {
    public final Resources resources;

    public ResourceUriFactory(Resources resources) {
        this.resources = resources;
    }

    @Override // converter.ResourceConverter
    public ResourceHandle apply(ResourceHandle resource, Options options) {
        // A null resource passes through as null instead of being wrapped.
        if (resource == null) {
            return null;
        }
        return new LazyDrawableResource(this.resources, resource);
    }

    @Override // loader.FavoritesActions
    public final FrameSource build(ModelLoaderRegistry modelLoaderRegistry) {
        // This lookup runs while the registry is building this factory's own entry, so that entry
        // is skipped. If nothing matches, the MissingLoaderException propagates out of this build.
        return new HtmlCallback(this.resources, modelLoaderRegistry.build(Uri.class, InputStream.class));
    }
}
