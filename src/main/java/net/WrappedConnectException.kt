/*
 * A ConnectException carrying a message plus an optional underlying cause through the overridden
 * cause property.
 */
package net

import java.net.ConnectException

class WrappedConnectException(message: String, override val cause: Throwable?) : ConnectException(message)
