/*
 * Event carrying the ResetEvent it refers to.
 */
package app.flow;

public final class RemoveResetEvent implements UiEvent {
    public final ResetEvent reset;

    public RemoveResetEvent(ResetEvent resetEvent) {
        this.reset = resetEvent;
    }
}
