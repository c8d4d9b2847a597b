/*
 * Derives a value from a finished task for chaining calls, and may throw several checked
 * exceptions.
 */
package app.async2;

import errors.TaskException;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface Continuation2 {

    Object then(Task task) throws TaskException, InterruptedException, ExecutionException, IOException, JSONException;

}
