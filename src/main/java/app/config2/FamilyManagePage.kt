package app.config2

import layout.HorizontalAlignElement
import navigation.dto.OTPDataForDetailsScreen
import layout.LayoutWeightElement
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import app.ixvivan.q_2
import ixsavex.response.ResourceResponseItem
import c1.m0_2
import androidx.compose.runtime.Composer
import com.telmetec.R
import app.navigation.d0_2
import kotlinx.coroutines.CoroutineScope
import app.screens.p_2
import i0.k1_2
import app.sync.CheckoutViewModel
import app.analytics4.AnalyticsTracker
import app.items.ItemEntry
import ixvezo.member.response.ManageMemberResponse
import app.raldetia.RaldeTiaViewModel
import app.startup2.ResourceProvider
import ad.mob.dto.AdMobResponse
import ad.mob.dto.AdsResponse
import ad.mob.dto.NativeAdResponse
import ixsavex.response.OfferInnerResponseItem
import app.ads.vo0
import ixvezo.member.response.MembersListResponse
import app.util4.c5_2
import z0.f7_2
import z0.g7_2
import z0.j0_2
import z0.k8_2
import z0.p8_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import w1.*
import z2.*
import app.theme.ColorTokens
import app.forms.AppText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * The family plan's manage page: FamilyContent, FamilyBottomSheet and the member rows, cards and spacer they
 * draw, moved whole out of AppUtils.kt (which forwards to them).
 */
object FamilyManagePage {

    /**
     * Row for one family member: the name, a "you" label when member.you is "1", an owner badge when
     * member.owner is "1", then MemberActions in a weighted trailing row. A null member shows neither
     * label nor badge. The groups in dirty are translations 0xe, member 0x70, role 0x380,
     * ixveZoViewModel 0x1c00 and editAttempts 0xe000. Comparing against 0x2493 and 9362 (0x2492)
     * is the five-group form of the skip test.
     */
    @JvmStatic
    fun FamilyMemberItem(
        changed: Int,
        composer: Composer,
        role: String?,
        editAttempts: String?,
        member: MembersListResponse?,
        translations: app.language.LocalizedLabels,
        ixveZoViewModel: RaldeTiaViewModel
    ) {
        composer.b0(-310028858)
        val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.h(member)) 32 else 16) or
                (if (composer.h(role)) 256 else 128) or (if (composer.j(ixveZoViewModel)) 2048 else 1024) or
                (if (composer.h(editAttempts)) 16384 else 8192)
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            val modifier = p1.o_2.b
            val paddedModifier = androidx.compose.foundation.layout.b_2.o(modifier, 17f, 0.0f, 42f, 0.0f, 10)
            val columnMeasure = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnNode = p1.a_2.c(composer, paddedModifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, columnMeasure, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, columnLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != columnHash) {
                unnamed.d_2.x(columnHash, composer, columnHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, columnNode, setModifier)
            SizeSpacer(15, composer, 6)
            val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val start = i0.h_2.a
            val centerVertically = p1.c_2.k
            val rowMeasure = k1_2.a(start, centerVertically, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowNode = p1.a_2.c(composer, rowModifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowMeasure, setMeasurePolicy)
            c1.c_2.q(composer, rowLocals, setLocals)
            if (composer.O || composer.N() != rowHash) {
                unnamed.d_2.x(rowHash, composer, rowHash, setHash)
            }
            c1.c_2.q(composer, rowNode, setModifier)
            val name = member?.msisdn ?: ""
            val textStyles = qc_2.a
            val nameStyle = (composer.l(textStyles) as pc).j
            val nameColor = ColorTokens.TextSecondary.value.toLong()
            val status = member?.status
            ud0.c_2.g(
                name, nameStyle, null, nameColor, if (status == "active") k3.l.b else k3.l.d, 5, 0L, 0, 0, 0,
                composer, 3072, 964
            )
            SizeSpacer(8, composer, 6)
            if (member?.you == "1") {
                composer.Z(-1363261256)
                ud0.c_2.g(
                    translations.getLabel("U_FAMILY_SCREEN_lbl_you"), (composer.l(textStyles) as pc).f, null, ColorTokens.Accent.value.toLong(),
                    null, 5, 0L, 0, 0, 0, composer, 3072, 980
                )
                SizeSpacer(8, composer, 6)
                composer.q(false)
            } else {
                composer.Z(-1374220810)
                composer.q(false)
            }
            if (member?.owner == "1") {
                composer.Z(-1362866161)
                val badgeModifier = androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.a_2.b(modifier, ColorTokens.linkColor.value.toLong(), q0.f_2.a(50)), 4f, 3f
                )
                val badgeMeasure = k1_2.a(start, p1.c_2.j, composer, 0)
                val badgeHash = composer.P
                val badgeLocals = composer.n()
                val badgeNode = p1.a_2.c(composer, badgeModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, badgeMeasure, setMeasurePolicy)
                c1.c_2.q(composer, badgeLocals, setLocals)
                if (composer.O || composer.N() != badgeHash) {
                    unnamed.d_2.x(badgeHash, composer, badgeHash, setHash)
                }
                c1.c_2.q(composer, badgeNode, setModifier)
                ud0.c_2.g(
                    translations.getLabel("U_FAMILY_SCREEN_lbl_owner"), (composer.l(textStyles) as pc).l, null, ColorTokens.surface.value.toLong(),
                    null, 5, 0L, 0, 0, 0, composer, 3072, 980
                )
                composer.q(true)
            } else {
                composer.Z(-1374220810)
            }
            composer.q(false)
            val actionsArrangement = if (app.language.LanguageManager.isFirstLanguage()) androidx.compose.foundation.layout.Arrangement.End else androidx.compose.foundation.layout.Arrangement.Start
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            val actionsMeasure = k1_2.a(actionsArrangement, centerVertically, composer, 48)
            val actionsHash = composer.P
            val actionsLocals = composer.n()
            val actionsNode = p1.a_2.c(composer, weightElement)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, actionsMeasure, setMeasurePolicy)
            c1.c_2.q(composer, actionsLocals, setLocals)
            if (composer.O || composer.N() != actionsHash) {
                unnamed.d_2.x(actionsHash, composer, actionsHash, setHash)
            }
            c1.c_2.q(composer, actionsNode, setModifier)
            // Reorders the groups into MemberActions' parameter order. role moves from 0x380 down
            // to 0xe (shr 6) and translations from 0xe up to 0x380 (shl 6). member,
            // ixveZoViewModel and editAttempts keep their places, and bit 0 is not passed on.
            MemberActions(
                (dirty and 0xe000) or (((dirty shr 6) and 0xe) or (dirty and 0x70) or ((dirty shl 6) and 0x380) or
                        (dirty and 0x1c00)),
                composer, role, editAttempts, member, translations, ixveZoViewModel
            )
            j0_2.d(composer, true, true, true)
            SizeSpacer(10, composer, 6)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> FamilyMemberItem(changed or 1, c, role, editAttempts, member, translations, ixveZoViewModel) }
        }
    }

    /**
     * Draws the clickable "add more members" label only when visible. The db0.n_2 click handler is
     * rebuilt on a true check for ixveZoViewModel.
     */
    @JvmStatic
    fun AddMoreMembers(
        translations: app.language.LocalizedLabels,
        visible: Boolean,
        ixveZoViewModel: RaldeTiaViewModel,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(1746120067)
        val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.i(visible)) 32 else 16) or
                (if (composer.j(ixveZoViewModel)) 256 else 128)
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            if (visible) {
                composer.Z(-1980815921)
                val modifier = p1.o_2.b
                val paddedModifier = androidx.compose.foundation.layout.b_2.o(modifier, 17f, 13f, 0.0f, 0.0f, 12)
                val rowMeasure = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowNode = p1.a_2.c(composer, paddedModifier)
                val constructor = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowMeasure, o2.k_2.f)
                c1.c_2.q(composer, rowLocals, o2.k_2.e)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != rowHash) {
                    unnamed.d_2.x(rowHash, composer, rowHash, setHash)
                }
                c1.c_2.q(composer, rowNode, o2.k_2.d)
                val viewModelChanged = composer.j(ixveZoViewModel)
                var onAddClick = composer.N()
                if (viewModelChanged || onAddClick === c1.m_2.a) {
                    onAddClick = db0.n_2(ixveZoViewModel, 0)
                    composer.k0(onAddClick)
                }
                val clickableModifier = androidx.compose.foundation.d_2.b(modifier, null, onAddClick as Function0<*>, 7)
                val label = translations.getLabel("U_FAMILY_SCREEN_lbl_add_more_members")
                val linkColor = ColorTokens.linkColor.value.toLong()
                ud0.c_2.g(label, (composer.l(qc_2.a) as pc).f, clickableModifier, linkColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
                composer.q(true)
            } else {
                composer.Z(-1998909505)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> AddMoreMembers(translations, visible, ixveZoViewModel, c, changed or 1) }
        }
    }

    /**
     * Title followed by engagedMembers and totalMembers in parentheses, each shown as "" when
     * missing. The attempts-left text is added only when view lowercases to "owner" with
     * Locale.ROOT, so "OWNER" and "Owner" match; it shows "0" when remainingAttempts is null.
     */
    @JvmStatic
    fun MembersHeader(translations: app.language.LocalizedLabels, familyInfo: ManageMemberResponse?, composer: Composer, changed: Int) {
        composer.b0(365903732)
        val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.h(familyInfo)) 32 else 16)
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val paddedModifier = androidx.compose.foundation.layout.b_2.m(p1.o_2.b, 20f, 0.0f, 2)
            val rowMeasure = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowNode = p1.a_2.c(composer, paddedModifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowMeasure, o2.k_2.f)
            c1.c_2.q(composer, rowLocals, o2.k_2.e)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != rowHash) {
                unnamed.d_2.x(rowHash, composer, rowHash, setHash)
            }
            c1.c_2.q(composer, rowNode, o2.k_2.d)
            val title = translations.getLabel("U_FAMILY_SCREEN_lbl_members")
            val textStyles = qc_2.a
            ud0.c_2.g(title, (composer.l(textStyles) as pc).j, null, ColorTokens.TextSecondary.value.toLong(), null, 5, 0L, 0, 0, 0, composer, 3072, 980)
            val memberCount = familyInfo?.engagedMembers ?: ""
            val memberLimit = familyInfo?.totalMembers ?: ""
            ud0.c_2.g(
                qi.a_2.m(" (", memberCount, "/", memberLimit, ")"), (composer.l(textStyles) as pc).j, null,
                ColorTokens.TextSecondary.value.toLong(), null, 5, 0L, 0, 0, 0, composer, 3072, 980
            )
            val role = familyInfo?.view?.lowercase(Locale.ROOT)
            if (role == "owner") {
                composer.Z(-135414829)
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                val weightElement = LayoutWeightElement(1.0f, true)
                val attemptsLabel = translations.getLabel("U_FAMILY_SCREEN_lbl_attempts_left")
                // The non-null cast holds because role was read from familyInfo and equalled
                // "owner".
                val attempts = (familyInfo as ManageMemberResponse).remainingAttempts
                ud0.c_2.g(
                    j0_2.b(attemptsLabel, " ", attempts ?: "0"),
                    z2.m0_2.a((composer.l(textStyles) as pc).j, 0L, c5_2.u(13, composer), null, null, 0L, 0, 0L, null, 16777213),
                    weightElement, ColorTokens.linkColor.value.toLong(), null, 6, 0L, 0, 0, 0, composer, 3072, 976
                )
            } else {
                composer.Z(-145133174)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> MembersHeader(translations, familyInfo, c, changed or 1) }
        }
    }

    /**
     * Unlike the other spacers, size is passed as a plain float rather than through c5_2.t. No
     * group is computed for size; changed is tested directly.
     */
    @JvmStatic
    fun SizeSpacer(size: Int, composer: Composer, changed: Int) {
        composer.b0(-440330697)
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(p1.o_2.b, size.toFloat()))
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> SizeSpacer(size, c, changed or 1) }
        }
    }

    /**
     * A price missing from familyInfo shows as "Rs.0"; package name, validity and expiry fall back
     * to "".
     */
    @JvmStatic
    fun FamilyPackageInfo(translations: app.language.LocalizedLabels, familyInfo: ManageMemberResponse?, composer: Composer, changed: Int) {
        composer.b0(-249562019)
        val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.h(familyInfo)) 32 else 16)
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = p1.o_2.b
            val paddedModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 20f, 17f, 22f, 0.0f, 8
            )
            val rowMeasure = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowNode = p1.a_2.c(composer, paddedModifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, rowMeasure, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, rowLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != rowHash) {
                unnamed.d_2.x(rowHash, composer, rowHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, rowNode, setModifier)
            val infoModifier = androidx.compose.foundation.layout.c_2.d(modifier, 0.6f)
            val top = i0.h_2.c
            val start = p1.c_2.m
            val infoMeasure = i0.q_2.a(top, start, composer, 0)
            val infoHash = composer.P
            val infoLocals = composer.n()
            val infoNode = p1.a_2.c(composer, infoModifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, infoMeasure, setMeasurePolicy)
            c1.c_2.q(composer, infoLocals, setLocals)
            if (composer.O || composer.N() != infoHash) {
                unnamed.d_2.x(infoHash, composer, infoHash, setHash)
            }
            c1.c_2.q(composer, infoNode, setModifier)
            val packageName = familyInfo?.offer?.name ?: ""
            val startAlign = HorizontalAlignElement(start)
            val textStyles = qc_2.a
            ud0.c_2.i(packageName, (composer.l(textStyles) as pc).e, startAlign, ColorTokens.Accent.value.toLong(), null, 5, 2, composer, 1575936)
            SizeSpacer(8, composer, 6)
            val validityLabel = translations.getLabel("COMMON_SCREEN_lbl_validity")
            val validity = familyInfo?.offer?.attributes?.validity ?: ""
            val validityText = j0_2.b(validityLabel, " ", validity)
            val validityAlign = HorizontalAlignElement(start)
            val smallStyle = (composer.l(textStyles) as pc).l
            val mutedColor = ColorTokens.TextSecondary.value.toLong()
            ud0.c_2.g(validityText, smallStyle, validityAlign, mutedColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976)
            composer.q(true)
            val priceColumnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val priceMeasure = i0.q_2.a(top, start, composer, 0)
            val priceHash = composer.P
            val priceLocals = composer.n()
            val priceNode = p1.a_2.c(composer, priceColumnModifier)
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, priceMeasure, setMeasurePolicy)
            c1.c_2.q(composer, priceLocals, setLocals)
            if (composer.O || composer.N() != priceHash) {
                unnamed.d_2.x(priceHash, composer, priceHash, setHash)
            }
            c1.c_2.q(composer, priceNode, setModifier)
            val price = familyInfo?.offer?.attributes?.balancePrice ?: "0"
            val priceText = "Rs.$price"
            val end = p1.c_2.o
            val priceModifier = androidx.compose.foundation.layout.c_2.d(HorizontalAlignElement(end), 1.0f)
            ud0.c_2.g(priceText, (composer.l(textStyles) as pc).e, priceModifier, ColorTokens.linkColor.value.toLong(), null, 6, 0L, 0, 0, 0, composer, 3072, 976)
            SizeSpacer(6, composer, 6)
            val expiryLabel = translations.getLabel("U_FAMILY_SCREEN_lbl_expiry")
            val expiry = (familyInfo as ManageMemberResponse?)?.offer?.attributes?.endTime ?: ""
            val expiryText = j0_2.b(expiryLabel, " ", expiry)
            val endAlign = HorizontalAlignElement(end)
            ud0.c_2.g(
                expiryText,
                z2.m0_2.a((composer.l(textStyles) as pc).l, 0L, c5_2.u(9, composer), null, null, 0L, 0, 0L, null, 16777213),
                endAlign, mutedColor, null, 6, 0L, 0, 0, 0, composer, 3072, 976
            )
            composer.q(true)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> FamilyPackageInfo(translations, familyInfo, c, changed or 1) }
        }
    }

    /**
     * Collects the member list and the loaded flag, finds the "manage_family" banner, then draws
     * the member list with the banner below it.
     */
    @JvmStatic
    fun FamilyContent(ixveZoViewModel: RaldeTiaViewModel, composer: Composer, changed: Int) {
        composer.b0(824932643)
        val dirty = changed or (if (composer.j(ixveZoViewModel)) 4 else 2)
        if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
            val members = c1.c_2.e(ixveZoViewModel.familyListFlow, composer).value as List<*>?
            val loaded = c1.c_2.e(ixveZoViewModel.subscriptionEnabledFlow, composer).value as Boolean
            val translationsLazy = ha.b_2.x(app.language.LocalizedLabels::class.java)
            val listState = k0.e0_2.a(0, composer, 3)
            val config = ((ixveZoViewModel.sessionRepository as Lazy<*>).value as ResourceProvider).adsConfig
            // Banner settings of the "manage_family" section, if configured.
            val banner: NativeAdResponse?
            if (config != null) {
                val sections = (config as AdMobResponse).ads
                if (sections != null) {
                    val iterator = sections.iterator()
                    var found: Any? = null
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        val section = candidate as dw.BaseItemResponse?
                        if ((if (section != null) (section as AdsResponse).screenName else null) == "manage_family") {
                            found = candidate
                            break
                        }
                    }
                    val manageFamily = found as dw.BaseItemResponse?
                    if (manageFamily != null) {
                        val items = (manageFamily as AdsResponse).native
                        if (items != null) {
                            // An empty item list gives no banner.
                            banner = items.firstOrNull()
                        } else {
                            banner = null
                        }
                    } else {
                        banner = null
                    }
                } else {
                    banner = null
                }
            } else {
                banner = null
            }
            val bannerUrl = banner?.id ?: ""
            val bannerState = ia.i_2.K(bannerUrl, "manage_family", composer)
            val loadChanged = composer.j(ixveZoViewModel)
            var loadEffect = composer.N()
            val empty = c1.m_2.a
            if (loadChanged || loadEffect === empty) {
                loadEffect = db0.p_2(ixveZoViewModel, null)
                composer.k0(loadEffect)
            }
            m0_2.d(composer, Unit, loadEffect as Function2<*, *, *>)
            // Only a non-null empty list together with loaded == true triggers this. E is the
            // callback FamilyBottomSheet assigns; if that has not run, E is null and nothing
            // happens. The call repeats on every pass that meets the condition.
            if (members != null && members.isEmpty() && loaded) {
                val onEmpty = ixveZoViewModel.onCloseCallback
                if (onEmpty != null) {
                    onEmpty.invoke(true)
                }
            }
            val viewModelFlags = dirty and 0xe
            fa.l.P(ixveZoViewModel, composer, viewModelFlags)
            p_2.j(ixveZoViewModel, composer, viewModelFlags)
            g2.c_2.o(ixveZoViewModel, composer, viewModelFlags)
            ia.i_2.y(ixveZoViewModel, composer, viewModelFlags)
            val top = i0.h_2.c
            val start = p1.c_2.m
            val columnMeasure = i0.q_2.a(top, start, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val modifier = p1.o_2.b
            val columnNode = p1.a_2.c(composer, modifier)
            val constructor = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, columnMeasure, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, columnLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != columnHash) {
                unnamed.d_2.x(columnHash, composer, columnHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, columnNode, setModifier)
            val listModifier = androidx.compose.foundation.layout.b_2.m(modifier, c5_2.t(17, composer), 0.0f, 2)
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightedModifier = qi.a_2.o(1.0f, listModifier, true)
            val listChanged = composer.j(members) or composer.j(translationsLazy) or composer.j(ixveZoViewModel)
            var listContent = composer.N()
            if (listChanged || listContent === empty) {
                listContent = q_2(members, ixveZoViewModel, translationsLazy, 8)
                composer.k0(listContent)
            }
            fa.i_2.e(weightedModifier, listState, null, null, null, null, false, null, listContent as Function1<*, *>, composer, 0, 508)
            // Exact match on "true". banner is non-null inside this branch, so the !! below holds.
            // d equal to "small" picks ia.i_2.j; anything else picks ia.i_2.h.
            if (banner?.isEnabled == "true") {
                composer.Z(243806227)
                val bannerModifier = androidx.compose.foundation.layout.b_2.m(modifier, c5_2.t(17, composer), 0.0f, 2)
                val bannerMeasure = i0.q_2.a(top, start, composer, 0)
                val bannerHash = composer.P
                val bannerLocals = composer.n()
                val bannerNode = p1.a_2.c(composer, bannerModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, bannerMeasure, setMeasurePolicy)
                c1.c_2.q(composer, bannerLocals, setLocals)
                if (composer.O || composer.N() != bannerHash) {
                    unnamed.d_2.x(bannerHash, composer, bannerHash, setHash)
                }
                c1.c_2.q(composer, bannerNode, setModifier)
                if (banner!!.type == "small") {
                    composer.Z(489772100)
                    ia.i_2.j(bannerState, composer, 0)
                    composer.q(false)
                } else {
                    composer.Z(489843524)
                    ia.i_2.h(bannerState, composer, 0)
                    composer.q(false)
                }
                composer.q(true)
            } else {
                composer.Z(238906677)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> FamilyContent(ixveZoViewModel, c, changed or 1) }
        }
    }

    @JvmStatic
    fun MembersCard(translations: app.language.LocalizedLabels, familyInfo: ManageMemberResponse?, ixveZoViewModel: RaldeTiaViewModel, composer: Composer, changed: Int) {
        composer.b0(646078685)
        val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.h(familyInfo)) 32 else 16) or
                (if (composer.j(ixveZoViewModel)) 256 else 128)
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val colors = k8_2.r(Color.f, composer, 6)
            val elevation = k8_2.s(62, 2f)
            val shape = q0.f_2.b(10f)
            k8_2.d(
                androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)),
                    0.0f, c5_2.t(11, composer), 0.0f, 0.0f, 13
                ),
                shape, colors, elevation, null,
                k1.h_2.d(140457003, a60.d_2(translations, familyInfo, false, ixveZoViewModel, 14), composer),
                composer, 196608, 16
            )
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> MembersCard(translations, familyInfo, ixveZoViewModel, c, changed or 1) }
        }
    }

    /**
     * Writes onShowSheet into ixveZoViewModel.onCloseCallback on every pass, replacing any earlier value;
     * FamilyContent calls E with true when the member list is empty. sheetVisible starts false and
     * is kept by composer between passes, and the sheet is composed only while it is true.
     */
    @JvmStatic
    fun FamilyBottomSheet(ixveZoViewModel: RaldeTiaViewModel, moveToBundles: Function0<Unit>, composer: Composer, changed: Int) {
        composer.b0(-597568258)
        val dirty = changed or (if (composer.j(ixveZoViewModel)) 4 else 2) or (if (composer.j(moveToBundles)) 32 else 16)
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val translationsLazy = ha.b_2.x(app.language.LocalizedLabels::class.java)
            var scopeHolder = composer.N()
            val empty = c1.m_2.a
            if (scopeHolder === empty) {
                scopeHolder = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(scopeHolder)
            }
            val coroutineScope = scopeHolder as CoroutineScope
            var confirmChange = composer.N()
            if (confirmChange === empty) {
                confirmChange = d0_2(22)
                composer.k0(confirmChange)
            }
            val sheetState = f7_2.f(true, confirmChange as Function1<*, *>, composer, 54, 0)
            var visibleHolder = composer.N()
            if (visibleHolder === empty) {
                visibleHolder = c1.c_2.m(false)
                composer.k0(visibleHolder)
            }
            val sheetVisible = visibleHolder as MutableState<Boolean>
            val showChanged = composer.j(coroutineScope) or composer.h(sheetState)
            var onShowSheet = composer.N()
            if (showChanged || onShowSheet === empty) {
                onShowSheet = bottomsheets.SheetToggle(coroutineScope, sheetState, sheetVisible, 15)
                composer.k0(onShowSheet)
            }
            @Suppress("UNCHECKED_CAST")
            ixveZoViewModel.onCloseCallback = onShowSheet as Function1<Boolean, Unit>
            if (sheetVisible.value as Boolean) {
                composer.Z(484364922)
                val containerColor = ColorTokens.surface.value.toLong()
                val sheetModifier = i0.c_2.f(p1.o_2.b)
                val properties = g7_2(p3.w_2.Inherit, false)
                var onDismiss = composer.N()
                if (onDismiss === empty) {
                    onDismiss = d40.b_2(29)
                    composer.k0(onDismiss)
                }
                val onDismissRequest = onDismiss as Function0<*>
                val sheetContent = k1.h_2.d(-1535151354, a60.d_2(translationsLazy, ixveZoViewModel, moveToBundles, 18), composer)
                f7_2.a(
                    onDismissRequest, sheetModifier, sheetState, 0.0f, w1.h0_2.a, containerColor, 0L, 0.0f, 0L, null,
                    null, properties, sheetContent, composer, 805527558, 432, 1480
                )
            } else {
                composer.Z(481706052)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> FamilyBottomSheet(ixveZoViewModel, moveToBundles, c, changed or 1) }
        }
    }

    /**
     * Trailing controls for one member. When role lowercases (Locale.ROOT) to "owner", an active
     * member whose b is "0" gets a delete icon, plus an edit icon when editAttempts parses to a
     * number above 0. app.language.LanguageManager.isFirstLanguage() decides whether edit or delete comes first. Otherwise only the
     * row whose d is "1" gets a delete icon, and only while active. In both views "opted out" and
     * "removed" show a label, and any other status shows nothing. A null or non-numeric
     * editAttempts counts as 0.
     */
    @JvmStatic
    fun MemberActions(
        changed: Int,
        composer: Composer,
        role: String?,
        editAttempts: String?,
        member: MembersListResponse?,
        translations: app.language.LocalizedLabels,
        ixveZoViewModel: RaldeTiaViewModel
    ) {
        composer.b0(-923951250)
        // Groups: role 0xe, member 0x70, translations 0x380, ixveZoViewModel 0x1c00, editAttempts
        // 0xe000.
        val base = (if ((changed and 6) == 0) (if (composer.h(role)) 4 else 2) or changed else changed) or
                (if (composer.h(member)) 32 else 16)
        val dirty = (if ((changed and 0x180) == 0) base or (if (composer.j(translations)) 256 else 128) else base) or
                (if (composer.j(ixveZoViewModel)) 2048 else 1024) or (if (composer.h(editAttempts)) 16384 else 8192)
        if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
            val normalizedRole = role?.lowercase(Locale.ROOT)
            val isOwner = normalizedRole == "owner"
            val modifier = p1.o_2.b
            val empty = c1.m_2.a
            if (isOwner) {
                composer.Z(1014060035)
                val status = member?.status
                if (status == "active") {
                    composer.Z(1014109573)
                    // member is non-null here because status was read from it and equals "active".
                    if (member!!.owner == "0") {
                        composer.Z(1014150462)
                        if (app.language.LanguageManager.isFirstLanguage()) {
                            composer.Z(1014169093)
                            val remainingEdits = editAttempts?.toIntOrNull() ?: 0
                            if (remainingEdits > 0) {
                                composer.Z(1014216616)
                                val editModifier = androidx.compose.foundation.layout.c_2.n(modifier, 20f)
                                // (dirty and 0x70) == 32 means member's group holds the value for
                                // a true composer.h check. The callback is then rebuilt, as it is
                                // on a true check for ixveZoViewModel.
                                val editChanged = composer.j(ixveZoViewModel) or ((dirty and 0x70) == 32)
                                var onEdit = composer.N()
                                if (editChanged || onEdit === empty) {
                                    onEdit = db0.m_2(ixveZoViewModel, member, 4)
                                    composer.k0(onEdit)
                                }
                                val editClickable = androidx.compose.foundation.d_2.b(editModifier, null, onEdit as Function0<*>, 7)
                                yp.c_2.f(yp.c_2.G(R.drawable.edit_list, composer, 0), "edit", editClickable, null, null, 0.0f, null, composer, 48, 120)
                            } else {
                                composer.Z(1001074228)
                            }
                            composer.q(false)
                            SizeSpacer(8, composer, 6)
                            val deleteModifier = androidx.compose.foundation.layout.c_2.o(modifier, 20f, 23f)
                            val deleteChanged = composer.j(ixveZoViewModel) or ((dirty and 0x70) == 32)
                            var onDelete = composer.N()
                            if (deleteChanged || onDelete === empty) {
                                onDelete = db0.m_2(ixveZoViewModel, member, 0)
                                composer.k0(onDelete)
                            }
                            val deleteClickable = androidx.compose.foundation.d_2.b(deleteModifier, null, onDelete as Function0<*>, 7)
                            yp.c_2.f(yp.c_2.G(R.drawable.delete_icon_dash, composer, 0), "delete", deleteClickable, null, null, 0.0f, null, composer, 48, 120)
                            composer.q(false)
                        } else {
                            composer.Z(1015523173)
                            val iconSize = 20f
                            val deleteModifier = androidx.compose.foundation.layout.c_2.o(modifier, iconSize, 23f)
                            val viewModelChanged = composer.j(ixveZoViewModel)
                            val memberFlags = dirty and 0x70
                            val deleteChanged = viewModelChanged or (memberFlags == 32)
                            var onDelete = composer.N()
                            if (deleteChanged || onDelete === empty) {
                                onDelete = db0.m_2(ixveZoViewModel, member, 1)
                                composer.k0(onDelete)
                            }
                            val deleteClickable = androidx.compose.foundation.d_2.b(deleteModifier, null, onDelete as Function0<*>, 7)
                            yp.c_2.f(yp.c_2.G(R.drawable.delete_icon_dash, composer, 0), "delete", deleteClickable, null, null, 0.0f, null, composer, 48, 120)
                            SizeSpacer(8, composer, 6)
                            val remainingEdits = editAttempts?.toIntOrNull() ?: 0
                            if (remainingEdits > 0) {
                                composer.Z(1016211528)
                                val editModifier = androidx.compose.foundation.layout.c_2.n(modifier, iconSize)
                                val editChanged = composer.j(ixveZoViewModel) or (memberFlags == 32)
                                var onEdit = composer.N()
                                if (editChanged || onEdit === empty) {
                                    onEdit = db0.m_2(ixveZoViewModel, member, 2)
                                    composer.k0(onEdit)
                                }
                                val editClickable = androidx.compose.foundation.d_2.b(editModifier, null, onEdit as Function0<*>, 7)
                                yp.c_2.f(yp.c_2.G(R.drawable.edit_list, composer, 0), "edit", editClickable, null, null, 0.0f, null, composer, 48, 120)
                            } else {
                                composer.Z(1001074228)
                            }
                            composer.q(false)
                            composer.q(false)
                        }
                    } else {
                        composer.Z(1001074228)
                    }
                    composer.q(false)
                    composer.q(false)
                } else if (status == "opted out") {
                    composer.Z(1016912748)
                    ud0.c_2.g(
                        translations.getLabel("U_FAMILY_SCREEN_lbl_opted_out"), (composer.l(qc_2.a) as pc).f, null,
                        ColorTokens.Accent.value.toLong(), null, 5, 0L, 0, 0, 0, composer, 3072, 980
                    )
                    composer.q(false)
                } else {
                    if (status == "removed") {
                        composer.Z(1017281710)
                        ud0.c_2.g(
                            translations.getLabel("U_FAMILY_SCREEN_lbl_removed"), (composer.l(qc_2.a) as pc).f, null,
                            ColorTokens.Accent.value.toLong(), null, 5, 0L, 0, 0, 0, composer, 3072, 980
                        )
                    } else {
                        composer.Z(1001074228)
                    }
                    composer.q(false)
                }
                composer.q(false)
            } else {
                if (member?.you == "1") {
                    composer.Z(1017685237)
                    val status = member!!.status
                    if (status == "active") {
                        composer.Z(1017733783)
                        val deleteModifier = androidx.compose.foundation.layout.c_2.o(modifier, 20f, 23f)
                        val deleteChanged = composer.j(ixveZoViewModel) or ((dirty and 0x70) == 32)
                        var onDelete = composer.N()
                        if (deleteChanged || onDelete === empty) {
                            onDelete = db0.m_2(ixveZoViewModel, member, 3)
                            composer.k0(onDelete)
                        }
                        val deleteClickable = androidx.compose.foundation.d_2.b(deleteModifier, null, onDelete as Function0<*>, 7)
                        yp.c_2.f(yp.c_2.G(R.drawable.delete_icon_dash, composer, 0), "delete", deleteClickable, null, null, 0.0f, null, composer, 48, 120)
                        composer.q(false)
                    } else if (status == "opted out") {
                        composer.Z(1018305516)
                        ud0.c_2.g(
                            translations.getLabel("U_FAMILY_SCREEN_lbl_opted_out"), (composer.l(qc_2.a) as pc).f, null,
                            ColorTokens.Accent.value.toLong(), null, 5, 0L, 0, 0, 0, composer, 3072, 980
                        )
                        composer.q(false)
                    } else {
                        if (status == "removed") {
                            composer.Z(1018674478)
                            ud0.c_2.g(
                                translations.getLabel("U_FAMILY_SCREEN_lbl_removed"), (composer.l(qc_2.a) as pc).f, null,
                                ColorTokens.Accent.value.toLong(), null, 5, 0L, 0, 0, 0, composer, 3072, 980
                            )
                        } else {
                            composer.Z(1001074228)
                        }
                        composer.q(false)
                    }
                } else {
                    composer.Z(1001074228)
                }
                composer.q(false)
            }
        } else {
            composer.T()
        }
        val restartScope = composer.u()
        if (restartScope != null) {
            restartScope.d = { c: Composer, _: Int -> MemberActions(changed or 1, c, role, editAttempts, member, translations, ixveZoViewModel) }
        }
    }
}
