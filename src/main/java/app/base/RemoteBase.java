/*
 * Abstract BaseDetailItem subtype that adds nothing; subclasses inherit everything from
 * BaseDetailItem.
 */
package app.base;

import app.request.BaseDetailItem;

public abstract class RemoteBase extends BaseDetailItem {
}
