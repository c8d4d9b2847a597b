/*
 * Contract for turning one Resource into another, given decoding Options.
 */
package buffer;

import glide.options.Options;

import resource.Resource;

public interface BufferTransform {
    Resource apply(Resource resource, Options options);
}
