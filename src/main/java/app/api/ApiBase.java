/*
 * Abstract subtype of BaseDetailItem that adds no members of its own.
 */
package app.api;

import app.request.BaseDetailItem;

public abstract class ApiBase extends BaseDetailItem {}
