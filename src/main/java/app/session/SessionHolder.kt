package app.session

/** The holder whose flag ActionSwitchLambda's default branch (5) sets (written from that caller). */
interface SessionHolder {
    var enabled: Boolean
}
