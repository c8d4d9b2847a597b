/*
 * Empty abstract subtype of BaseDetailItem with no members of its own.
 */
package views;

import app.request.BaseDetailItem;

public abstract class BaseView extends BaseDetailItem {

}
