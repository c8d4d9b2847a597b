package app.contactinfo

/** Refreshes the home menu. */
class GraphReleaser(private val owner: ContactDetailsViewModel) {
    fun release() {
        val host = owner.homeViewModel.value
        host.refreshMenu()
    }
}
