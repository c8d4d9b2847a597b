/*
 * Suspend function with an empty body, so calling it does no work.
 */
package app.shop

suspend fun EmptyTask() {
 
                    }
