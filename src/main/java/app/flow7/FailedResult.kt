/*
 * Keeps a throwable in finalException and passes Int.MAX_VALUE to the v1_2 constructor.
 */
package app.flow7

import app.flow7.v1_2

internal class FailedResult(val finalException: Throwable) : v1_2(Int.MAX_VALUE)
