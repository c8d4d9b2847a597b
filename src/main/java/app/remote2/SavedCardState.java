/*
 * Two saved-card states: cards already saved or none saved.
 */
package app.remote2;

public enum SavedCardState {
    ALREADY_SAVED_CARDS,
    NO_SAVED_CARDS;

    SavedCardState() {}
}
