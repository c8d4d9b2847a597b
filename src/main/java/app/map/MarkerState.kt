/*
 * Keeps a marker's position, drag flags and attached marker in values created by c_2.m, and allows
 * at most one marker at a time. The companion passes qb0.b_2(22) and LambdaDispatcher(2), which
 * rebuilds a MarkerState from a LatLng, to lg.m_2.
 */
package app.map

import c1.c_2
import com.google.android.gms.maps.model.LatLng
import de.d_2

class MarkerState(position: LatLng) {
	val position =
		c_2.m(position)

	val dragging =
		c_2.m(
			false
		)

	val dragState =
		c_2.m(DragState.END)

	val marker =
		c_2.m(
			null
		)

	fun setMarker(marker: d_2?) {
		// Passing null when nothing is attached returns early. Attaching while another marker is
		// attached fails check with IllegalStateException, so callers must pass null first.
		if (
			this.marker.value ==
			null && marker ==
			null
		) return
		check(
			this.marker.value ==
					null || marker ==
					null
		) {
			"MarkerState may only be associated with one Marker at a time."
		}
		this.marker.value =
			marker
	}

	fun setPosition(
		position: LatLng
	) {
		this.position.value =
			position
	}

	companion object {
		init {
			val save = qb0.b_2(22)
			val restore = LambdaDispatcher(2)
			m1.n_2.a
			lg.m_2(1, save, restore)
		}
	}
}
