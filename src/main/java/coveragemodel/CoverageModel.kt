package coveragemodel

import base.BaseCoverageMapResponse
import com.google.android.gms.maps.model.LatLng

/** One coverage polygon on the map: its outline, as PolygonParser reads it from the coverage answer. */
typealias CoverageCategory = List<LatLng>

/** The coverage answer PolygonParser reads (a CoverageMapResponse). */
typealias CoverageMapData = BaseCoverageMapResponse
