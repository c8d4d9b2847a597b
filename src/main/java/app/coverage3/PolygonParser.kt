/*
 * Converts the response's coverageList, a list of coordinate lists, into LatLng polygons appended
 * to the caller-supplied polygonsList. The response must be a CoverageMapResponse, or the cast
 * throws ClassCastException.
 */
package app.coverage3

import com.google.android.gms.maps.model.LatLng
import coveragemap.response.CoverageMapResponse
import coveragemodel.CoverageMapData

class PolygonParser(
    private val response: CoverageMapData,
    private val polygonsList: ArrayList<List<LatLng>>
) :
    suspend () -> Unit {

    override suspend fun invoke() {
        val latLngList = ArrayList<LatLng>()
        val coverageList = (response as CoverageMapResponse).coverageList
        // A null coverageList leaves polygonsList unchanged.
        if (coverageList != null) {
            for (coords in coverageList) {
                // One buffer is reused for every polygon, so each one is copied into a new
                // ArrayList before it is added.
                latLngList.clear()
                for (coord in coords) {
                    val latitudeStr = coord.latitude ?: "0.0"

                    // Null, empty or blank strings become 0.0, while a non-numeric string throws
                    // NumberFormatException.
                    val latitude: Double = latitudeStr.takeUnless { it.isBlank() }?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0

                    val longitudeStr = coord.longitude ?: "0.0"

                    val longitude: Double = longitudeStr.takeUnless { it.isBlank() }?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0

                    latLngList.add(LatLng(latitude, longitude))
                }
                polygonsList.add((ArrayList(latLngList)))
            }
        }
    }
}
