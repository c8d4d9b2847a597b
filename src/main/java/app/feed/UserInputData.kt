/*
 * Holds a user's input as string pairs plus a list of signals.
 */
package app.feed

data class UserInputData(
    val userInput: HashMap<String, String>?,
    val listOfSignals: List<String>?
)
