/*
 * Marker UI event that ListUpdater adds to its tracked list.
 */
package app.flow;

public final class ClearEvent implements UiEvent {
}
