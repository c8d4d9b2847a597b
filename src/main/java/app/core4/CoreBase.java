/*
 * Abstract subtype of BaseDetailItem that declares no members of its own.
 */
package app.core4;

import app.request.BaseDetailItem;

public abstract class CoreBase extends BaseDetailItem {}
