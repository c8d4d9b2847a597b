/*
 * Contract for reporting a throwable under a name, optionally with a float severity.
 */
package app.ads;

public interface ErrorLogger {
    public abstract void logException(String exceptionName, Throwable throwable);

    public abstract void logWithSeverity(Throwable throwable, String exceptionName, float severity);
}
