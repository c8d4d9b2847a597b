/*
 * Callback contract that receives a tag and a message text to write.
 */
package app.core;

public interface MessageSink {
    void write(String tag, String message);
}
