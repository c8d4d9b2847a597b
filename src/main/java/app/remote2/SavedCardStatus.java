/*
 * Two saved-card statuses: cards already saved or none saved.
 */
package app.remote2;

public enum SavedCardStatus {
    ALREADY_SAVED_CARDS,
    NO_SAVED_CARDS;

    SavedCardStatus() {}
}
