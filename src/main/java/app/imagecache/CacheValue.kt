/*
 * Pairs a coil Image with extras wrapped by toUnmodifiableMap. Equality and hashing use both, so
 * whether two values match depends on Image's own equals and on the extras.
 */
package app.imagecache

import app.ui.common.toUnmodifiableMap
import coil3.Image

internal class CacheValue(internal val image: Image, extras: Map<*, *>) {
  internal val extras = extras.toUnmodifiableMap()

  override fun equals(other: Any?): Boolean =
    this === other || other is CacheValue && image == other.image && extras == other.extras

  override fun hashCode(): Int {
    var result = image.hashCode()
    result = 31 * result + extras.hashCode()
    return result
  }

  override fun toString(): String = "Value(image=$image, extras=$extras)"
}
