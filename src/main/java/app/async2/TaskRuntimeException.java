/*
 * Unchecked exception that wraps a cause, so it can pass through methods lacking throws clauses.
 */
package app.async2;

public final class TaskRuntimeException extends RuntimeException {

    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }

}
