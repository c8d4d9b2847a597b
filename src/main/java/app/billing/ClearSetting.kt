/*
 * Removes the session store setting named by settingKey when invoked.
 */
package app.billing

internal class ClearSetting(
    private val viewModel: BillingViewModel,
    private val settingKey: String
) {
    suspend operator fun invoke() {
        val session = viewModel.sessionStore
        session.clearSetting(settingKey)
    }
}
