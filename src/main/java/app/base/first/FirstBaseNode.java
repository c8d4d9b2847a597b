/*
 * Abstract subtype of BaseDetailItem that adds no members of its own.
 */
package app.base.first;

import app.request.BaseDetailItem;

public abstract class FirstBaseNode extends BaseDetailItem {
}
