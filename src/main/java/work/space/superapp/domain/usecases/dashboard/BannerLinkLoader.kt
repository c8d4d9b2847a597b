/*
 * Looks up the selected profile for the secondary number and writes its banner link into the
 * reference. When BannerLinkCallback holds the same reference, run must finish before
 * invokeCallback.
 */
package work.space.superapp.domain.usecases.dashboard

import kotlin.jvm.internal.Ref
import work.space.superapp.data.common.utils.getSecondaryMsisdn
import navigation.savable.UserProfileDetails

class BannerLinkLoader(private val bannerLinkRef: Ref.ObjectRef<String?>, private val dashboardUseCase: DashboardUseCase) {
    suspend fun run() {
        val secondaryCurrentProfile =
            dashboardUseCase.userDataRepo.getCurrentSelectedProfile(
                getSecondaryMsisdn()
            )
        // A missing profile stores null here, replacing any earlier link.
        bannerLinkRef.element = secondaryCurrentProfile?.bannerLink
    }
}
