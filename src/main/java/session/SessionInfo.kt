package session

/**
 * Declared in no file; written from its one reader, IxviVanCallbacks action 3, which puts [code] into the OTP
 * screen's transfer data ("NulL" when it is null).
 */
class SessionInfo(val code: String?)
