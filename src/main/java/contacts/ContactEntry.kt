package contacts

/**
 * The name app/storelocator/ui/LazyItemContent.kt case 5 casts a login_link row's account to: DispatchLambda kind 7 hands
 * it each UserProfileDetails of ContactInfoViewModel.events.
 */
typealias ContactEntry = navigation.savable.UserProfileDetails
