/*
 * Marker interface with no members; types implement it only as a tag.
 */
package app.util4;

public interface EmptyMarker {
}
