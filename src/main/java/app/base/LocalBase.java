/*
 * Abstract BaseDetailItem subtype with an empty public constructor, adding no members.
 */
package app.base;

import app.request.BaseDetailItem;

public abstract class LocalBase extends BaseDetailItem {
    public LocalBase() {
    }

}
