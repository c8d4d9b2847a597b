/*
 * Wraps a non-null Throwable as a failure value; FAILURE is one shared instance with a fixed
 * message.
 */
package app.ads;

public final class FailureHolder {
  public static final FailureHolder FAILURE =
      new FailureHolder(new FutureFailureException("Failure occurred while trying to finish a future."));
  public final Throwable exception;

  public FailureHolder(Throwable exception) {
    // Forces a NullPointerException for a null argument before anything is stored.
    exception.getClass();
    this.exception = exception;
  }
}
