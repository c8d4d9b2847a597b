/*
 * Abstract subtype of BaseDetailItem that adds no members of its own.
 */
package app.base.second;

import app.request.BaseDetailItem;

public abstract class ThirdBaseNode extends BaseDetailItem {
}
