/*
 * Accepts any element that is not an ExcludedElement.
 */
package app.rewards.model

object NotExcludedPredicate : (Element) -> Boolean {
    override fun invoke(element: Element): Boolean = element !is ExcludedElement
}
