/*
 * Exposes visibility, an enabled flag, a count and a raw, untyped Set of items.
 */
package ui;

import java.util.Set;

public interface ViewState {

    boolean isVisible();


    boolean isEnabled();

    int getCount();


    Set getItems();

}
