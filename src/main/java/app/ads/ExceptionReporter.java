/*
 * Uncaught-exception handler that reports the throwable to a crash reporter and then passes it on
 * to the previously installed handler, if there is one.
 */
package app.ads;

import logging.AppLogger;

public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final Thread.UncaughtExceptionHandler delegate;
    public final CrashReporter reporter;

    public ExceptionReporter(CrashReporter crashReporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, int i) {
        this.kind = i;
        this.delegate = uncaughtExceptionHandler;
        this.reporter = crashReporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // Both switch branches run the same steps, so kind does not alter the outcome.
        switch (this.kind) {
            case 0:
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.delegate;
                try {
                    // Reporting comes before delegating, and a failure to report is logged and
                    // swallowed so the delegate still runs.
                    this.reporter.reportException(th);
                } catch (Throwable unused) {
                    try {
                        AppLogger.e("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable logFailure) {
                        // If logging fails as well, the delegate still receives the original
                        // throwable before the logging failure is rethrown, so the chain is not
                        // skipped.
                        if (uncaughtExceptionHandler != null) {
                            uncaughtExceptionHandler.uncaughtException(thread, th);
                        }
                        throw logFailure;
                    }
                }
                // A null delegate means nothing further handles the throwable.
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                }
                return;
            default:
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = this.delegate;
                try {
                    this.reporter.reportException(th);
                } catch (Throwable unused2) {
                    try {
                        AppLogger.e("AdMob exception reporter failed reporting the exception.");
                    } catch (Throwable logFailure2) {
                        if (uncaughtExceptionHandler2 != null) {
                            uncaughtExceptionHandler2.uncaughtException(thread, th);
                        }
                        throw logFailure2;
                    }
                }
                if (uncaughtExceptionHandler2 != null) {
                    uncaughtExceptionHandler2.uncaughtException(thread, th);
                }
                return;
        }
    }
}
