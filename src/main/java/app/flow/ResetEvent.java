/*
 * UI event marker type with no members.
 */
package app.flow;

public final class ResetEvent implements UiEvent {
}
