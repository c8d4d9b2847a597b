/*
 * Routes a single-argument callback to one OffersViewModel2 action chosen by kind, casting value
 * to the type that action expects; a value of the wrong type throws ClassCastException.
 */
package app.navigation

import app.offers2.OffersViewModel2
import app.offers2.RecommendedLoader
import app.request.BaseDetailItem
import routing.Navigator

class ViewModelCallback(
    @JvmField val host: OffersViewModel2,
    @JvmField val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        with(host) {
            when (kind) {
                // value is ignored; kinds 0 and 1 both go through updateState(false, false).
                0, 1 -> updateState(false, false)

                2, 5 -> {
                    value as String
                    // Loading is shown before openItem runs.
                    showLoading(true)
                    openItem(value)
                }

                3 -> {
                    value as String
                    // mask 1022: only the route is passed, every later argument keeps its default
                    Navigator.navigate(navigator.value, value, null, false, null, 1022)
                }

                4 -> {
                    value as BaseDetailItem
                    // RecommendedLoader receives the host and the detail item.
                    eo.i0_2.p(eo.f0_2.a(lo.d_2.B), null, RecommendedLoader(host, value, null), 3)
                }

                else -> {
                    // Any kind other than 0 to 5 lands here.
                    value as String
                    submitNumber(value)
                }
            }
        }
    }
}
