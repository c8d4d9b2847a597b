/*
 * Abstract subtype of BaseDetailItem that adds no fields or methods.
 */
package app.base2;

import app.request.BaseDetailItem;

public abstract class BaseCodec extends BaseDetailItem {}
