/*
 * Rebuilds filteredItems from draftStore. Among the entries on the session's network, it finds the
 * one whose msisdn matches AppSession.secondaryMsisdn, ignoring case, and stores a NumberDetail
 * built from that entry in complaintDetail.
 */
package app.complaints3

import app.remote2.AppSession
import app.topbar.TopBarItem
import navigation.savable.UserProfileDetails as NumberDetail

suspend fun ComplaintViewModel.complaintFilterUpdater() {
    filteredItems.value = draftStore.value.buildPlanList()

    // The indices below count within this network-filtered list, so they can differ from positions
    // in filteredItems.
    val items = filteredItems.value.filter {
        it.network == AppSession.getNetwork()
    }

    // selectedIndex is reset to -1, then set only on a matching msisdn. With no match it
    // stays -1.
    selectedIndex.value = -1
    items.forEachIndexed { i, it ->
        if (it.msisdn.equals(AppSession.secondaryMsisdn, true))
            selectedIndex.value = i

        selectedIndex.value
        // This check runs on every pass after a match, so with several matches the detail ends up
        // built from the last one.
        if (selectedIndex.value != -1) {
            selectedIndex.value
            val selected: TopBarItem = items[selectedIndex.value]
            val detail = complaintDetail
            if (detail != null) {
                // Nothing is stored when complaintDetail is null.
                detail.value = NumberDetail(
                    selected.msisdn,
                    selected.network,
                    null,
                    "0",
                    selected.subscriberType,
                    "",
                    "",
                    "",
                    "",
                    "",
                    selected.superView?.name ?: "",
                    "",
                    "",
                    selected.avatar,
                    "",
                    "",
                    "",
                    "",
                    "",
                    selected.billingAccountId,
                    selected.customerID,
                    false,
                )
            }
        }
    }
}
