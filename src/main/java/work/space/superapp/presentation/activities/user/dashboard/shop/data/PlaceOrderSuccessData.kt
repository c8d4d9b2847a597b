/*
 * Bundles nullable display strings, each defaulting to empty except category, which defaults to
 * "others".
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.data

data class PlaceOrderSuccessData(
    val title : String? = "" ,
    val subtitle : String? = "" ,
    val packageName : String? = "" ,
    val description: String? = "",
    val buttonText: String? = "" ,
    val category: String? = "others"
)
