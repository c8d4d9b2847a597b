/*
 * Stores a customer's details in the session as a guest login, saves them through the profile
 * repository, and reports a guest login event when the shared isGuest flag is set.
 */
package work.space.superapp.domain.usecases

import kotlin.jvm.internal.Ref
import model.CustomerDetails
import work.space.superapp.data.common.utils.setAccessToken
import work.space.superapp.data.common.utils.setCsvSegmentIDsChecked
import work.space.superapp.data.common.utils.setGuestFlag
import work.space.superapp.data.common.utils.setMsisdn
import work.space.superapp.data.common.utils.setMsisdnChecked
import work.space.superapp.data.common.utils.setNetwork
import work.space.superapp.data.common.utils.setSegmentIds
import work.space.superapp.data.common.utils.setSubTokenChecked
import work.space.superapp.data.common.utils.setSubscriberType
import work.space.superapp.presentation.common.TecAnalytics

internal suspend fun AuthenticateUseCase.ProfileSaver(
    customerDetails: CustomerDetails,
    isGuest: Ref.BooleanRef,

    ) {
    //Save the details to the session too
    setSubscriberType(customerDetails.subscriberType ?: "")
    // The guest flag is written as "true" whatever isGuest holds; isGuest only decides the
    // analytics event below.
    setGuestFlag("true")
    setAccessToken(customerDetails.token ?: "")
    setSubTokenChecked(customerDetails.subToken ?: "")
    setSegmentIds(customerDetails.segmentIds ?: "")
    setCsvSegmentIDsChecked(customerDetails.csvSegmentIds ?: "")
    setNetwork(customerDetails.network ?: "")
    //Save msisdn to the session too
    setMsisdn(customerDetails.primaryMsisdn ?: "")
    // The primary msisdn feeds three session values: the msisdn, its checked copy and the session
    // store's user id. A null msisdn stores an empty string in all three.
    setMsisdnChecked(customerDetails.primaryMsisdn ?: "")
    sessionStore.setUserId(customerDetails.primaryMsisdn ?: "")

    getProfileRepository().saveUserProfileList(customerDetails)
    if (isGuest.element) {
        TecAnalytics.isGuestLoginEvent()
    }

}
