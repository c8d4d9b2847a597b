/*
 * Hands ContactActions in mode 0 to the dashboard repository's submitIxviVan as a callback.
 */
package app.contactinfo

class ScheduleTaskAction(val owner: ProfileUpdateViewModel) {
    suspend operator fun invoke() {
        owner.dashboardRepository.value.submitIxviVan(ContactActions(owner, 0)::invoke)
    }
}
