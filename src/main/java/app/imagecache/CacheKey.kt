/*
 * Pairs a string key with extras wrapped by toUnmodifiableMap, so two keys are equal, and hash
 * alike, only when both the key and the extras match.
 */
package app.imagecache

import app.ui.common.toUnmodifiableMap

internal class CacheKey(internal val key: String, extras: Map<*, *>) {
  internal val extras = extras.toUnmodifiableMap()

  override fun equals(other: Any?): Boolean =
    this === other || other is CacheKey && key == other.key && extras == other.extras

  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + extras.hashCode()
    return result
  }

  override fun toString(): String = "Key(key=$key, extras=$extras)"
}
