/*
 * Groups three required, non-null strings with no defaults: title, size and label.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.data

data class SocialNetWork(
    val title: String,
    val size: String,
    val label: String
)
