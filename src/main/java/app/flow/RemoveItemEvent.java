/*
 * Event that tells ListUpdater to drop the ClearEvent it holds.
 */
package app.flow;

public final class RemoveItemEvent implements UiEvent {
    public final ClearEvent item;

    public RemoveItemEvent(ClearEvent clearEvent) {
        this.item = clearEvent;
    }
}
