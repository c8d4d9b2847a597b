/*
 * Carries a decoded image, whether it was sampled, and its data source.
 */
package app.fetch

import app.fetch.source.DataSource
import app.image.Image

data class ImageFetchResult(
    val image: Image,
    val isSampled: Boolean,
    val dataSource: DataSource
) : FetchResult
