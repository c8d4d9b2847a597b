/*
 * Maps a successful result to a follow-on Task, possibly throwing checked exceptions callers must
 * handle.
 */
package app.async2;

import errors.TaskException;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface SuccessContinuation {

    Task then(Object result) throws TaskException, InterruptedException, ExecutionException, JSONException;

}
