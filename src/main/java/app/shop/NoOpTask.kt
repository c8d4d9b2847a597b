/*
 * Suspend function that returns at once without doing anything.
 */
package app.shop

suspend fun NoOpTask() {
 
                    }
