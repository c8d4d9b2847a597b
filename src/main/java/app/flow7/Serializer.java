/*
 * Contract for supplying a default value, reading a value from a file stream and writing one to
 * StorageOutput.
 */
package app.flow7;

import java.io.FileInputStream;
import java.io.IOException;

import kotlin.Unit;

public interface Serializer {
    Object defaultValue();

    Object readFrom(FileInputStream input) throws HtmlCallback;

    Unit writeTo(Object value, StorageOutput output) throws IOException;
}
