/*
 * Immutable filter state: the category plus the chosen city and its name.
 */
package app.coverage3

import coveragemap.response.CityResponse

data class CoverageMap(
    val category: String,
    val selectedCity: CityResponse?,
    val categoryName: String?,
)
