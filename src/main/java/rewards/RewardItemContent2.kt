/*
 * Shows a native ad inside a lazy-list item, in a form chosen by variant. Variant 0 requires
 * earnedRewards, wraps the ad in a padded column node and passes "rewards". Any other variant
 * shows the ad only when earnedRewards is non-null and isEnabled equals "true", passes "favorites"
 * and adds no layout node. In both cases, type "small" selects NativeAdView.SmallNativeAd, and any
 * other type, null included, selects NativeAdView.NativeAd.
 */
package rewards

import ad.mob.dto.NativeAdResponse
import ads.NativeAdView
import app.util4.AppHelpers
import kotlin.jvm.functions.Function3
import unnamed.RuntimeUtils
import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

class RewardItemContent2(
    val earnedRewards: NativeAdResponse?,
    val variant: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        flags: Int
    ) {
        when (variant) {
            0 -> {
                if (composer.Q(flags and 1, flags and 17 != 16)) {
                    val spacingVertical = AppHelpers.sdpToDp(17, composer)
                    val spacingHorizontal = AppHelpers.sdpToDp(17, composer)
                    // The same 17 sdp value is given to both padding arguments around the column.
                    val rowModifier = androidx.compose.foundation.layout.b_2.l(
                        p1.o_2.b,
                        spacingHorizontal,
                        spacingVertical
                    )

                    val columnPolicy = i0.q_2.a(
                        i0.h_2.c,
                        p1.c_2.m,
                        composer,
                        0
                    )

                    val currentCompositionData = composer.P
                    val contentLocalMap = composer.n()

                    val composedRowModifier = p1.a_2.c(composer, rowModifier)

                    val updaterFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(updaterFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                    c1.c_2.q(composer, contentLocalMap, o2.k_2.e)

                    val setCompositionData = o2.k_2.g
                    if (composer.O || composer.N() != currentCompositionData) {
                        RuntimeUtils.updateNodeInt(
                            currentCompositionData,
                            composer,
                            currentCompositionData,
                            setCompositionData
                        )
                    }

                    c1.c_2.q(composer, composedRowModifier, o2.k_2.d)

                    // The !! makes a non-null earnedRewards a precondition of variant 0. A null
                    // value throws NullPointerException here, after the column node has already
                    // been opened. isEnabled is not checked in this branch.
                    val adConfig = earnedRewards!!
                    val adType = adConfig.type
                    val adId = adConfig.id
                    // A null id becomes an empty string before it reaches either ad view. Example:
                    // type "small" with id null calls SmallNativeAd with "".
                    if (adType == "small") {
                        composer.Z(-1552572487)
                        NativeAdView.SmallNativeAd(48, 4, composer, adId ?: "", "rewards", null)
                        composer.q(false)
                    } else {
                        composer.Z(-1552453447)
                        NativeAdView.NativeAd(48, 4, composer, adId ?: "", "rewards", null)
                        composer.q(false)
                    }

                    composer.q(true)
                } else {
                    composer.T()
                }

                Unit
            }
            else -> {
                if (composer.Q(flags and 1, flags and 17 != 16)) {
                    val adConfig = earnedRewards
                    // The string test is exact, so isEnabled "True" or null leads to the empty
                    // group 1741257141. The q(false) below closes that group, just as it closes
                    // the ad group.
                    if (adConfig != null && adConfig.isEnabled == "true") {
                        composer.Z(1747874835)
                        val adType = adConfig.type
                        val adId = adConfig.id
                        if (adType == "small") {
                            composer.Z(1747920746)
                            NativeAdView.SmallNativeAd(48, 4, composer, adId ?: "", "favorites", null)
                            composer.q(false)
                        } else {
                            composer.Z(1748032842)
                            NativeAdView.NativeAd(48, 4, composer, adId ?: "", "favorites", null)
                            composer.q(false)
                        }
                    } else {
                        composer.Z(1741257141)
                    }

                    composer.q(false)
                } else {
                    composer.T()
                }

                Unit
            }
        }
    }

}
