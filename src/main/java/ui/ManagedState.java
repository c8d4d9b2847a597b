/*
 * Extends ViewState and adds no methods of its own, so it only narrows the type.
 */
package ui;

public interface ManagedState extends ViewState {

}
