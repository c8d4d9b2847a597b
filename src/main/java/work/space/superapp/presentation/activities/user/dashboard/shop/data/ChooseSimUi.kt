/*
 * Pairs a SIM title with an Int image value.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.data

/**
 * Neither field has a default, so callers must pass both.
 */
data class ChooseSimUi(
    val simTitle: String,
    val simImage: Int
)
