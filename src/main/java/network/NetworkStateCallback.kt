package network

/**
 * The name UserActivity's first-commit field constructs (`NetworkStateCallback(this, 6)`), which no file declares: the
 * activity's network watch is the first commit's ConnectivityCallback, kind 6.
 */
typealias NetworkStateCallback = ConnectivityCallback
