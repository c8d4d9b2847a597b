package profile

/** The profile SheetScreenContent's current-package card shows, declared nowhere, written from its reads. */
data class UserProfile(val name: String?, val number: String?, val imageUrl: String?)
