/*
 * Contract for writing an iterable of entries tagged with a string identifier, and for listing its
 * keys.
 */
package app.config3;

import java.util.Set;

public interface LogSink {
    void write(Iterable data, String identifierOrEmpty);

    Set getKeys();
}
