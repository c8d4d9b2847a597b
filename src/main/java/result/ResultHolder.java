/*
 * Holds one ImageSource, fixed at construction, as its delegate.
 */
package result;

import app.notifications.ImageSource;

public final class ResultHolder {
    public final ImageSource delegate;

    public ResultHolder(ImageSource delegate) {
        this.delegate = delegate;
    }
}
