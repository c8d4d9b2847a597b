/*
 * Holds stream header values as an immutable metadata entry. applyTo copies only the name and
 * genre into a MetadataBuilder, while equals and hashCode both use all six fields, so the two stay
 * consistent.
 */
package app.ads;

import java.util.Objects;

public final class IcyHeaders implements MetadataEntry {
  public final int bitrate;
  public final String name;
  public final String genre;
  public final String url;
  public final boolean flag;
  public final int metadataInterval;

  public IcyHeaders(
      int bitrate, int metadataInterval, String genre, String name, String url, boolean flag) {
    // The metadata interval must be -1 or positive; 0 or -5 fails the check before any field is
    // set.
    Assertions.checkArgument(metadataInterval == -1 || metadataInterval > 0);
    this.bitrate = bitrate;
    this.genre = genre;
    this.name = name;
    this.url = url;
    this.flag = flag;
    this.metadataInterval = metadataInterval;
  }

  @Override
  public void applyTo(MetadataBuilder builder) {
    // Null fields leave the builder's existing values untouched; bitrate, url, flag and interval
    // are never copied.
    if (this.name != null) builder.name = this.name;
    if (this.genre != null) builder.genre = this.genre;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same class rather than a subclass match.
    if (o == null || IcyHeaders.class != o.getClass()) return false;
    IcyHeaders that = (IcyHeaders) o;

    return this.bitrate == that.bitrate
        && Objects.equals(this.name, that.name)
        && Objects.equals(this.genre, that.genre)
        && Objects.equals(this.url, that.url)
        && this.flag == that.flag
        && this.metadataInterval == that.metadataInterval;
  }

  /**
   * Starts at 17 and folds in each field with factor 31, counting null strings as 0 and the flag
   * as 1 or 0.
   */
  public int hashCode() {
    int result = 17;
    result = 31 * result + this.bitrate;
    result = 31 * result + (this.genre != null ? this.genre.hashCode() : 0);
    result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
    result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
    result = 31 * result + (this.flag ? 1 : 0);
    result = 31 * result + this.metadataInterval;
    return result;
  }

  /**
   * The url and flag are left out of this text, although equals compares them.
   */
  public String toString() {
    return "IcyHeaders: name=\""
        + this.name
        + "\", genre=\""
        + this.genre
        + "\", bitrate="
        + this.bitrate
        + ", metadataInterval="
        + this.metadataInterval;
  }
}
