/*
 * Carries a fetched source, its optional MIME type and its data source.
 */
package app.fetch

import app.fetch.source.DataSource
import app.fetch.source.Source

data class SourceFetchResult(
    val source: Source,
    val mimeType: String?,
    val dataSource: DataSource
) : FetchResult
