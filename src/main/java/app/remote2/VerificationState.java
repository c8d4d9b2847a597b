/*
 * Three verification outcomes: verified, not verified, or an empty response.
 */
package app.remote2;

public enum VerificationState {
    Verified,
    NotVerified,
    ResponseIsEmpty;

    VerificationState() {}
}
