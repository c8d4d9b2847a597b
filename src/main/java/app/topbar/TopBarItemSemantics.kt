/*
 * Sets the semantics for one top-bar entry by calling w2.u_2.f on the receiver: with the item type
 * name alone when id is 0, or with the type name followed by msisdn for any other id.
 */
package app.topbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TopBarItemSemantics(
    private val overwriteCredentialPermission: TopBarItem,
    private val id: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(isQr: SemanticsPropertyReceiver) {
        when (id) {
            0 -> {
                w2.u_2.f(isQr, overwriteCredentialPermission.itemType.name)
            }
            else -> {
                w2.u_2.f(
                    isQr,
                    overwriteCredentialPermission.itemType.name +
                        overwriteCredentialPermission.msisdn,
                )
            }
        }
    }
}
