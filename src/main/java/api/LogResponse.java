package api;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Immutable result of a log upload; equality and hash use only the wait value.
 */
public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Parse the JSON read from the input into a LogResponse object.
     *
     * @param input JSON input data.
     * @return A new LogResponse.
     * @throws IOException If the input is invalid.
     *                     There should be a {@code "nextRequestWaitMillis"} field in the object.
     */
    public static LogResponse parse(BufferedReader input) throws IOException {
        // Closing this reader in the finally block also closes the given input, on success and on
        // every failure path.
        JsonReader jsonReader = new JsonReader(input);

        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String field = jsonReader.nextName();
                if (field.equals("nextRequestWaitMillis")) {
                    // The first matching field wins and returns at once; any fields after it are
                    // left unread.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        // The value may be serialized as a string.
                        String value = jsonReader.nextString();
                        // A non-numeric string throws NumberFormatException, not IOException.
                        long cooldownMillis = Long.parseLong(value);
                        return new LogResponse(cooldownMillis);
                    } else {
                        // Otherwise it is read as a number.
                        long cooldownMillis = jsonReader.nextLong();
                        return new LogResponse(cooldownMillis);
                    }
                } else {
                    // Skips the whole value, nested objects and arrays included, so unknown fields
                    // are ignored.
                    jsonReader.skipValue();
                }
            }
            // Reached for an empty object or one without the field.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LogResponse)) return false;
        LogResponse other = (LogResponse) obj;

        return nextRequestWaitMillis == other.nextRequestWaitMillis;
    }

    @Override
    public int hashCode() {
        // Folds the long's high and low halves together. For example, a value of 1 gives 1000003 ^
        // 1 = 1000002.
        return 1000003 ^ (int) (nextRequestWaitMillis ^ (nextRequestWaitMillis >>> 32));
    }

    @Override
    public String toString() {
        return "LogResponse{" +
                "nextRequestWaitMillis=" + nextRequestWaitMillis +
                '}';
    }
}
