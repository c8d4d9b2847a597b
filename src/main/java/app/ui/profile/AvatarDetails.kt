package app.ui.profile

/** One avatar the user can pick: its image file under the app's avatar assets. */
data class AvatarDetails(val fileName: String?)
