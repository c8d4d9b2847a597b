/*
 * Abstract BaseDetailItem subtype whose concrete subclasses must each supply a string label.
 */
package app.api;

import app.request.BaseDetailItem;

public abstract class NamedApi extends BaseDetailItem {
    public abstract String label();
}
