/*
 * A subtype of UiEvent that adds no members of its own.
 */
package app.flow;

public interface FlowEvent extends UiEvent {
}
