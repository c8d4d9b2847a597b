package app.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.telmetec.R
import images.rememberUrlPainter
import java.util.Locale
import runtime.compose
import work.space.superapp.theme.CustomSpacer
import work.space.superapp.theme.Spacer

/**
 * The theme's spacers (work/space/superapp/theme/CommonSpacing.kt, sizes in sdp) under the names these callers give
 * them; the compiled form takes the Composer, changed flags and defaults mask (a defaulted size arrives as 0).
 * (UiUtils.kt in this folder is a restored library copy kept out of the build; its NetworkAvatarItem, the app's
 * avatar with the network badge, stands here.)
 */
object UiUtils {
    @Composable fun VerticalSpacer(heightDp: Int) = Spacer(height = heightDp)
    @Composable fun SectionSpacer(heightDp: Int) = Spacer(height = heightDp)
    fun Spacer(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) { CustomSpacer(modifier ?: Modifier, width, height) }
    /** The square spacer the screens call LoadingIndicator ([size] sdp each side), compiled form. */
    fun LoadingIndicator(size: Int, composer: Composer, changed: Int) =
        compose(composer) { work.space.superapp.theme.Spacer(size) }

    /**
     * NetworkAvatarItem in compiled form (sizes as the Float a Dp holds; defaults mask bit i for parameter i, so a
     * defaulted modifier, isApplySuccessEnable or locked takes its default), as app/superuser/SuperUserCard.kt calls it.
     */
    fun NetworkAvatarItem(
        modifier: Modifier?, avatarSize: Float, networkIconSize: Float, networkName: String?, iconNetwork: String?,
        imageName: String?, isApplySuccessEnable: Boolean, locked: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        NetworkAvatarItem(
            modifier ?: Modifier, Dp(avatarSize), Dp(networkIconSize), networkName, iconNetwork, imageName,
            if (defaults and 64 != 0) true else isApplySuccessEnable, if (defaults and 128 != 0) false else locked,
        )
    }

    @Composable
    @JvmStatic
    fun NetworkAvatarItem(
        modifier: Modifier = Modifier,
        avatarSize: Dp,
        networkIconSize: Dp,
        networkName: String?,
        iconNetwork: String?,
        imageName: String?,
        isApplySuccessEnable: Boolean = true,
        locked: Boolean = false,
    ) {
        Column(
            modifier = modifier.wrapContentWidth()
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(avatarSize)
            ) {
                // Enabled avatars load from the active folder and disabled ones load a _inactive
                // name from the inactive folder. For example, "m1" gives active/m1.png or
                // inactive/m1_inactive.png. A null imageName is inserted as the text "null".
                val image =
                    "file:///android_asset/${if (isApplySuccessEnable) "active" else "inactive"}/${imageName}${if (isApplySuccessEnable) "" else "_inactive"}.png"

                Image(
                    painter = rememberUrlPainter(
                        image,
                        placeholder = if (isApplySuccessEnable) R.drawable.avatar_m1 else R.drawable.avatar_m1_inactive
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(avatarSize)
                        .clip(shape = CircleShape)
                )

                // A locked state always shows the lock icon, whatever the network.
                val icon = if (locked) {
                    R.drawable.lock_network
                } else {
                    // Matching is a case-insensitive substring test under Locale.ROOT. Checks run
                    // in order, so the first matching name wins. The icon string is consulted only
                    // inside the second branch. A null or unmatched name gets the first branch's
                    // icon.
                    val networkLower = networkName?.lowercase(Locale.ROOT)
                    val iconLower = iconNetwork?.lowercase(Locale.ROOT)
                    if (isApplySuccessEnable) {
                        when {
                            networkLower?.contains("Bridavex".lowercase(Locale.ROOT)) == true -> R.drawable.bridavex_network
                            networkLower?.contains("PTCL".lowercase(Locale.ROOT)) == true -> when {
                                iconLower?.contains("FlashFiber".lowercase(Locale.ROOT)) == true -> R.drawable.flash_network
                                else -> R.drawable.ptcl_network
                            }
                            networkLower?.contains("Charji".lowercase(Locale.ROOT)) == true -> R.drawable.ptcl_network
                            else -> R.drawable.bridavex_network
                        }
                    } else {
                        when {
                            networkLower?.contains("Bridavex".lowercase(Locale.ROOT)) == true -> R.drawable.bridavex_network_inactive
                            networkLower?.contains("PTCL".lowercase(Locale.ROOT)) == true -> when {
                                iconLower?.contains("FlashFiber".lowercase(Locale.ROOT)) == true -> R.drawable.flash_network_inactive
                                else -> R.drawable.ptcl_network_inactive
                            }
                            networkLower?.contains("Charji".lowercase(Locale.ROOT)) == true -> R.drawable.ptcl_network_inactive
                            else -> R.drawable.bridavex_network_inactive
                        }
                    }
                }
                Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(networkIconSize)
                        .align(Alignment.BottomEnd)
                )
            }
        }
    }
}
