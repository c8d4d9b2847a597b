/*
 * Appends an element's text to a comma-separated string, with no separator while it is empty.
 */
package app.rewards.model

object JoinStringsFunction : (String, Element) -> String {
    override fun invoke(acc: String, element: Element): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
