/*
 * Holds one mutable Int background image with no default, so every caller must supply it.
 */
package work.space.superapp.domain.models.packages

data class RecommendModel(
    var bgImage : Int
)
