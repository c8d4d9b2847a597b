/*
 * Immutable pair of a string key and a float size.
 */
package app.graphics.path;

public final class LabelSize {
  public final String key;
  public final float size;
  public LabelSize(String key, float size) { this.key = key; this.size = size; }
}
