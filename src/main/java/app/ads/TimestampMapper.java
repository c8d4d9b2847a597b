/*
 * Declares one method that maps a long timestamp to another long.
 */
package app.ads;

public interface TimestampMapper {
    long mapTimestamp(long timestamp);
}
