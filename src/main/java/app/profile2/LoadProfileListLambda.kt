/*
 * Reads the stored profile, copies its account fields into the view model, and builds a numbered
 * scroll list of header and account rows that then replaces the view model's list. Row keys count
 * up from "0" for the Top header, through the pinned rows, the Other header and the unpinned rows,
 * so each key equals the row's index. With no stored profile the list stays empty, and that empty
 * list is still published.
 */
package app.profile2

import app.profile.model.ProfileDataModel
import app.profile.model.ProfileScrollNumberData
import app.profile.model.ProfileSection.Other
import app.profile.model.ProfileSection.Pined
import app.profile.model.ProfileSection.Top
import app.profile.model.ProfileSection.Unpinned
import navigation.savable.UserProfileDetails
import navigation.savable.UserProfileLists

/** Loads the stored profile into state and lists it as Top, the pinned rows, Other, then the unpinned rows. */
class LoadProfileListLambda(val viewModel: ProfileViewModel) {
	suspend fun run(value: Any?): Any {
		val profile = viewModel.accountRepository().store.fetchProfile()
		val list = ArrayList<ProfileScrollNumberData>()
		if (profile != null) {
			val profiles = profile.userProfileList
			// The copy clears userProfileList, so the accounts remain only as the details attached
			// to the rows built below.
			viewModel.getProfile = UserProfileLists(
				address = profile.address,
				associatedMsisdn = profile.associatedMsisdn,
				isFirstTimeLogin = profile.isFirstTimeLogin,
				pinnedAccountsCount = profile.pinnedAccountsCount,
				cnic = profile.cnic,
				dob = profile.dob,
				email = profile.email,
				name = profile.name,
				network = profile.network,
				avatar = profile.avatar,
				primaryMsisdn = profile.primaryMsisdn,
				subscriberType = profile.subscriberType,
				verifiedAssociatedMsisdn = profile.verifiedAssociatedMsisdn,
				verifiedEmail = profile.verifiedEmail,
				segmentIds = profile.segmentIds,
				csvSegmentIds = profile.csvSegmentIds,
				token = profile.token,
				subToken = profile.subToken,
				userProfileList = emptyList(),
				bannerLink = profile.bannerLink,
				customerId = profile.customerId,
				billingAccountId = profile.billingAccountId,
				ownerName = profile.ownerName
			)
			// A null pinned count becomes 0, but a non-numeric string makes parseInt throw
			// NumberFormatException.
			viewModel.setCout = Integer.parseInt(profile.pinnedAccountsCount ?: "0")
			var position = 0
			list.add(ProfileScrollNumberData("0", ProfileDataModel(0, "Top Dashboard", "", "", Top), null))
			val pinned = ArrayList<UserProfileDetails>()
			for (candidate in profiles) {
				// Because ignoreCase is false, only the exact "1" matches, so an account flagged
				// neither "1" nor "0" appears in neither section.
				if (candidate.isPinned.equals("1", false)) {
					pinned.add(candidate)
				}
			}
			var pinnedIndex = 0
			val size = pinned.size
			while (pinnedIndex < size) {
				val item = pinned.get(pinnedIndex)
				pinnedIndex++
				position++
				val sortOrder = item.sortOrder
				// A missing sortOrder gives 0. For example, two pinned rows take keys "1" and "2",
				// and Other then takes "3".
				val num = if (sortOrder != null) Integer.parseInt(sortOrder) else 0
				list.add(ProfileScrollNumberData(position.toString(), ProfileDataModel(num, item.name, item.msisdn, item.network, Pined), item))
			}
			position++
			list.add(ProfileScrollNumberData(position.toString(), ProfileDataModel(0, "Other", "", "", Other), null))
			val unpinned = ArrayList<UserProfileDetails>()
			for (candidate in profiles) {
				if (candidate.isPinned.equals("0", false)) {
					unpinned.add(candidate)
				}
			}
			var otherIndex = 0
			val size2 = unpinned.size
			while (otherIndex < size2) {
				val item2 = unpinned.get(otherIndex)
				otherIndex++
				position++
				val sortOrder2 = item2.sortOrder
				val num2 = if (sortOrder2 != null) Integer.parseInt(sortOrder2) else 0
				list.add(ProfileScrollNumberData(position.toString(), ProfileDataModel(num2, item2.name, item2.msisdn, item2.network, Unpinned), item2))
			}
		}
		val flow = viewModel.getList
		// Retrying compareAndSet until it succeeds installs the new list even if another writer
		// changes the value between the read and the write.
		do {
			val oldValue = flow.value
		} while (!flow.compareAndSet(oldValue, list))
		return Unit
	}
}
