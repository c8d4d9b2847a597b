package o

import work.space.superapp.data.remote.dto.spin_wheel.SpinWheelChildResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SpinTheWheelResponse: the fields it overrides. */
abstract class SpinWheelResponseBase : BaseEntity() {
    abstract val identifier: String?
    abstract val todayClaimedStatus: String?
    abstract val type: String?
    abstract val model: List<SpinWheelChildResponse>?
    abstract val adVideo: String?
    abstract val adIdentifier: String?
    abstract val adImage: String?
    abstract val adImageTimer: String?
    abstract val localAdIdentifier: String?
    abstract val googleLink: String?
    abstract val isCompaign: String?
    abstract val backgroundImage: String?
    abstract val arcColor: String?
}
