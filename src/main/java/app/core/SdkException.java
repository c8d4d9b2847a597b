package app.core;

import java.util.Random;

import app.config4.LogCategory;
import app.config4.Logger2;
import reporting.LogEvent;

/**
 * Error reports are sent only from the single-argument constructor; the message and cause
 * constructors never report.
 */
public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
        Random random = new Random();
        // Only about half of the messages are sent as error reports, and only while reporting is enabled
        if (message != null && FeatureFlags.errorReportingEnabled.get() && random.nextInt(100) > 50) {
            Logger2.log(new LogEvent(message, 3), LogCategory.ErrorReport);
        }
    }

    @Override // java.lang.Throwable
    public String toString() {
        // Only the message is returned, without the class name, and a null message gives "".
        String message = getMessage();
        return message == null ? "" : message;
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkException(Throwable cause) {
        super(cause);
    }
}
