/*
 * Draws the parts of an offer card for one item, read as an OfferResponseItem, through a
 * three-argument function object whose fixed integer kind picks one of twelve bodies. The bodies
 * cover a header that uses padding values, swatch or banner images, a summary with spacers, a full
 * detail column (validity, note, filtered resources and description or extra content) and a title
 * column. Kinds 3 and 6 wrap a card around a new HomeCardContent for the same item with kind 5 or
 * 8, so the item flows from the outer instance into the nested one. The item and the kind are the
 * only state, and both are set once in the constructor. Every branch first casts its three
 * arguments, then tests the Int flags with a mask before emitting anything, and calls T() when
 * that test fails.
 */
package app.home.ui

import i0.a
import i0.d
import ixsavex.response.IconImagesResponseItem
import ixsavex.response.OfferResponseItem
import ixsavex.response.ResourceResponseItem
import spacing.AppUtils
import app.coroutines.LocationOffersScreensKt
import app.layout.arrangement.Dimens
import app.theme.ColorTokens
import app.ui.common.ComposeUtils
import app.ui.offer.OfferComposables
import app.ui.shared.ComposeUiHelpers
import app.forms.TextComposables
import app.ui.validity.ValidityInfoCard
import app.ui4.UiUtils
import app.util.helpers.AppUtils as HelperUtils
import androidx.compose.foundation.layout.PaddingValues
import offers.Item
import p2.s1_2
import graphics.matrix.h0_2
import z0.k8_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Home card content lambda; [kind] selects the body that [invoke] runs.
 */
class HomeCardContent(
    val item: Item?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The casts of arg0, arg1 and arg2 depend on kind. Kinds 0 and 9 take PaddingValues, kinds 3, 4, 6 and
     * 7 take LazyItemScope, and every other kind takes ColumnScope. Any other argument type throws
     * ClassCastException. Any kind not listed, including negative values, falls through to the
     * final else branch.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?) {
        // Because kind never changes after construction, a given instance always runs the same
        // branch on every call. Kinds 3 and 6 get a different body by building new instances, not
        // by changing this one.
        when (kind) {
            0 -> {
                val paddingValues = arg0 as PaddingValues
                val composer = arg1 as Composer
                var dirty = arg2 as Int
                // Only when neither bit 2 nor bit 4 is set is h(paddingValues) consulted, and one
                // of them is then added. For example, an incoming 16 becomes 20 if h returns true
                // or 18 if it returns false; an incoming 4 or 2 is left as it is.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.h(paddingValues)) 4 else 2)
                }
                // The second argument is false only when the masked value is exactly 18. Tracing
                // the example: 18 and 0x13 is 18, so it is false, while 20 and 0x13 is 16, so it
                // is true. The first argument is the lowest bit of the flags.
                if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                    // The values named top and bottom come from d() and a() of the incoming
                    // PaddingValues, and they are the only parts of it this body uses.
                    val top = paddingValues.d()
                    val bottom = paddingValues.a()
                    // The item is passed as it is, and it may be null, because nothing in this
                    // branch casts or dereferences it.
                    UiUtils.OfferDetailsHeader(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, top, 0.0f, bottom, 5),
                            Color.f,
                            h0_2.a
                        ), item, composer, 0
                    )
                } else {
                    // This is reached only when Q returns false, and in that case no header is
                    // emitted for this call.
                    composer.T()
                }
            }

            1 -> {
                val cardScope = arg0 as ColumnScope
                val composer = arg1 as Composer
                val dirty = arg2 as Int
                // With mask 0x11 the second argument is false only when the masked value is 16.
                // For example, flags of 16 give false, while 17 or 0 give true. Every ColumnScope
                // and LazyItemScope branch uses this same test.
                if (composer.Q(dirty and 1, (dirty and 0x11) != 16)) {
                    val modifier = p1.o_2.b
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.b_2.k(modifier, 10f), 1.0f
                    )
                    val arrangement = i0.h_2.e
                    val alignment = p1.c_2.n
                    // The same alignment value is used again below to place the swatch image, so
                    // changing it moves both the column and the image.
                    val measurePolicy = i0.q_2.a(arrangement, alignment, composer, 54)
                    // Emits the column layout node and applies its policy, locals and modifier
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = p1.a_2.c(composer, columnModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    // setKeyHash is applied only when O is true or when N() differs from the
                    // keyHash captured from P before the node was set up.
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materializedModifier, o2.k_2.d)
                    val offer = item
                    // Only icon images of type "swatch_image" are shown
                    var swatchImages: ArrayList<Any?>? = null
                    // When the item is null, swatchImages stays null and imageUrl keeps its ""
                    // default.
                    if (offer != null) {
                        // If the item is a non-null Item that is not an OfferResponseItem, this
                        // cast throws ClassCastException, and the same applies to every cast of
                        // item in this file.
                        val iconImages = (offer as OfferResponseItem).iconImages
                        if (iconImages != null) {
                            swatchImages = ArrayList()
                            for (element in iconImages) {
                                // A null element gives a null type, and a null String compared to
                                // a non-null one with equals is false, so the element is skipped.
                                // The match ignores case, so "Swatch_Image" is kept as well.
                                val image = element as IconImagesResponseItem?
                                if ((image?.type).equals("swatch_image", ignoreCase = true)) {
                                    swatchImages.add(element)
                                }
                            }
                        }
                    }
                    var imageUrl = ""
                    // Only the first swatch match is read. For example, [null, {type
                    // "SWATCH_IMAGE", url null}, {type "swatch_image", url "u"}] keeps the last
                    // two, but the first of those has a null url, so imageUrl stays "" and "u" is
                    // never used.
                    if (swatchImages != null && !swatchImages.isEmpty()) {
                        val image = swatchImages[0] as IconImagesResponseItem?
                        if (image != null) {
                            val url = image.url
                            if (url != null) {
                                imageUrl = url
                            }
                        }
                    }
                    // Here the image carries the content description "Image", and its modifier
                    // combines the column alignment with a size from Dimens.scaled(49).
                    yp.c_2.f(
                        ComposeUiHelpers.rememberImagePainter(imageUrl, com.telmetec.R.drawable.applify_logo_sample, composer, 0, 4),
                        "Image",
                        h7.a_2.v(alignment, androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaled(49, composer))),
                        null, m2.j_2.b, 0.0f, null, composer, 24624, 104
                    )
                    // q(true) is the final call of this branch and comes after the image, so any
                    // new content for this block belongs before it.
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

            2 -> {
                val cardScope = arg0 as ColumnScope
                val composer = arg1 as Composer
                val dirty = arg2 as Int
                if (composer.Q(dirty and 1, (dirty and 0x11) != 16)) {
                    // Unlike kind 1, this branch has no null check, so a null item makes the cast
                    // to the non-null OfferResponseItem throw. The caller must therefore supply an
                    // offer.
                    val iconImages = (item as OfferResponseItem).iconImages
                    var swatchImages: ArrayList<Any?>? = null
                    if (iconImages != null) {
                        swatchImages = ArrayList()
                        for (element in iconImages) {
                            val image = element as IconImagesResponseItem?
                            if ((image?.type).equals("swatch_image", ignoreCase = true)) {
                                swatchImages.add(element)
                            }
                        }
                    }
                    var imageUrl = ""
                    if (swatchImages != null && !swatchImages.isEmpty()) {
                        val image = swatchImages[0] as IconImagesResponseItem?
                        if (image != null) {
                            val url = image.url
                            if (url != null) {
                                imageUrl = url
                            }
                        }
                    }
                    // The URL is chosen the same way as in kind 1: it is the url of the first
                    // case-insensitive "swatch_image" entry, or "" when there is none.
                    val painter = ComposeUiHelpers.rememberImagePainter(imageUrl, com.telmetec.R.drawable.applify_logo_sample, composer, 0, 4)
                    // The rounded shape comes from Dimens.scaled(7) and is applied together with a
                    // height of Dimens.scaled(170). Kinds 5 and 8 use the same shape but heights
                    // of 143 and 153.
                    val shape = q0.f_2.b(Dimens.scaled(7, composer))
                    yp.c_2.f(
                        painter, "",
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.f(c.a_2.v(p1.o_2.b, shape), Dimens.scaled(170, composer)),
                            1.0f
                        ),
                        null, m2.j_2.d, 0.0f, null, composer, 24624, 104
                    )
                } else {
                    composer.T()
                }
            }

            3 -> {
                val itemScope = arg0 as LazyItemScope
                val composer = arg1 as Composer
                val dirty = arg2 as Int
                if (composer.Q(dirty and 1, (dirty and 0x11) != 16)) {
                    // Kinds 3 and 6 are identical except for the nested kind (5 or 8) and the
                    // integer key given to k1.h_2.d.
                    val colors = k8_2.r(Color.f, composer, 6)
                    val elevation = k8_2.s(62, 2)
                    val shape = q0.f_2.b(10f)
                    // The nested HomeCardContent(item, 5) is the content argument, so the card's
                    // body is whatever kind 5 draws for the same item.
                    k8_2.d(
                        androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f), shape, colors, elevation, null,
                        k1.h_2.d(-1253855043, HomeCardContent(item, 5), composer), composer, 196614, 16
                    )
                } else {
                    composer.T()
                }
            }

            4 -> {
                val itemScope = arg0 as LazyItemScope
                val composer = arg1 as Composer
                val dirty = arg2 as Int
                if (composer.Q(dirty and 1, (dirty and 0x11) != 16)) {
                    // Kinds 4 and 7 run the same steps: a spacer of 20, then OfferSummary for the
                    // item, which may be null, then a spacer of 5.
                    AppUtils.VerticalSpacer(20, composer, 6)
                    ComposeUiHelpers.OfferSummary(item, composer, 0)
                    AppUtils.VerticalSpacer(5, composer, 6)
                } else {
                    composer.T()
                }
            }

            5 -> {
                val cardScope = arg0 as ColumnScope
                val composer = arg1 as Composer
                val dirty = arg2 as Int
                if (composer.Q(dirty and 1, (dirty and 0x11) != 16)) {
                    val offer = item
                    // This is the same swatch logic as kind 1, but the null check is folded into
                    // the lookup, so a null item simply gives a null list.
                    val iconImages = if (offer != null) (offer as OfferResponseItem).iconImages else null
                    var swatchImages: ArrayList<Any?>? = null
                    if (iconImages != null) {
                        swatchImages = ArrayList()
                        for (element in iconImages) {
                            val image = element as IconImagesResponseItem?
                            if ((image?.type).equals("swatch_image", ignoreCase = true)) {
                                swatchImages.add(element)
                            }
                        }
                    }
                    // The expression form gives the same result as the nested ifs in kind 1: ""
                    // when there is no match or when the first match, or its url, is null.
                    val imageUrl = if (swatchImages == null || swatchImages.isEmpty()) {
                        ""
                    } else {
                        (swatchImages[0] as IconImagesResponseItem?)?.url ?: ""
                    }
                    val painter = ComposeUiHelpers.rememberImagePainter(imageUrl, com.telmetec.R.drawable.applify_logo_sample, composer, 0, 4)
                    val shape = q0.f_2.b(Dimens.scaled(7, composer))
                    val modifier = p1.o_2.b
                    yp.c_2.f(
                        painter, "",
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.f(c.a_2.v(modifier, shape), Dimens.scaled(143, composer)),
                            1.0f
                        ),
                        null, m2.j_2.d, 0.0f, null, composer, 24624, 104
                    )
                    AppUtils.VerticalSpacer(15, composer, 6)
                    // ValidityInfoCard always runs and receives the offer even when it is null.
                    ValidityInfoCard(offer, composer, 0)
                    val note = if (offer != null) (offer as OfferResponseItem).details?.note else null
                    // A null or empty note is treated the same way: OfferNote is skipped and Z is
                    // called with a different integer key than the one passed to
                    // buildPaddedModifier.
                    if (note != null && note.length > 0) {
                        i0.c_2.a(composer, HelperUtils.buildPaddedModifier(composer, -263713458, 10, composer, modifier))
                        LocationOffersScreensKt.OfferNote(note, composer, 0)
                    } else {
                        composer.Z(-267491707)
                    }
                    // q(false) follows both note branches, so it runs whether or not the note is
                    // shown. Kind 8 repeats this pattern with its own integer keys.
                    composer.q(false)
                    AppUtils.VerticalSpacer(20, composer, 6)
                    val resources = if (offer != null) (offer as OfferResponseItem).resources else null
                    // A null list and a present list go through Z with two adjacent keys, and only
                    // a present list reaches ResourceList.
                    if (resources == null) {
                        composer.Z(-263372583)
                    } else {
                        composer.Z(-263372582)
                        // Keeps only resources with a non-empty value
                        val filledResources = ArrayList<Any?>()
                        // Null entries and entries whose value is null or empty are dropped. For
                        // example, values of "", null and "10%" leave a list of one element.
                        for (element in resources) {
                            val resource = element as ResourceResponseItem?
                            if (resource != null) {
                                val value = resource.value
                                if (value != null && value.length > 0) {
                                    filledResources.add(element)
                                }
                            }
                        }
                        // ResourceList can receive an empty list when every resource was dropped
                        // by the filter.
                        ComposeUtils.ResourceList(filledResources, composer, 0)
                    }
                    composer.q(false)
                    AppUtils.VerticalSpacer(10, composer, 6)
                    val textModifier = androidx.compose.foundation.layout.c_2.v(
                        androidx.compose.foundation.layout.b_2.o(modifier, Dimens.scaled(10, composer), 0.0f, 0.0f, 0.0f, 14)
                    )
                    // The description falls back to "" when the offer, its details or the
                    // description field is null, so AppText always gets a String.
                    val description = if (offer != null) (offer as OfferResponseItem).details?.description ?: "" else ""
                    val color = ColorTokens.DescriptionText
                    // The text style is the l field of the pc value read through
                    // composer.l(qc_2.a), and the color is ColorTokens.DescriptionText.
                    TextComposables.AppText(
                        description, (composer.l(qc_2.a) as pc).l, textModifier, color, null, 5, 0L, 0, 0, 0,
                        composer, 3072, 976
                    )
                    AppUtils.VerticalSpacer(15, composer, 6)
                } else {
                    composer.T()
                }
            }

            6 -> {
                val itemScope = arg0 as LazyItemScope
                val composer = arg1 as Composer
                val dirty = arg2 as Int
                if (composer.Q(dirty and 1, (dirty and 0x11) != 16)) {
                    val colors = k8_2.r(Color.f, composer, 6)
                    val elevation = k8_2.s(62, 2)
                    val shape = q0.f_2.b(10f)
                    // Here the card wraps HomeCardContent(item, 8), which differs from kind 5 in
                    // its image height and in ending with OfferComposableContent instead of
                    // description text.
                    k8_2.d(
                        androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f), shape, colors, elevation, null,
                        k1.h_2.d(-890205207, HomeCardContent(item, 8), composer), composer, 196614, 16
                    )
                } else {
                    composer.T()
                }
            }

            7 -> {
                val itemScope = arg0 as LazyItemScope
                val composer = arg1 as Composer
                val dirty = arg2 as Int
                if (composer.Q(dirty and 1, (dirty and 0x11) != 16)) {
                    AppUtils.VerticalSpacer(20, composer, 6)
                    ComposeUiHelpers.OfferSummary(item, composer, 0)
                    AppUtils.VerticalSpacer(5, composer, 6)
                } else {
                    composer.T()
                }
            }

            8 -> {
                val cardScope = arg0 as ColumnScope
                val composer = arg1 as Composer
                val dirty = arg2 as Int
                // The steps up to the resource list match kind 5, except that the image height is
                // Dimens.scaled(153) and the integer keys differ.
                if (composer.Q(dirty and 1, (dirty and 0x11) != 16)) {
                    val offer = item
                    val iconImages = if (offer != null) (offer as OfferResponseItem).iconImages else null
                    var swatchImages: ArrayList<Any?>? = null
                    if (iconImages != null) {
                        swatchImages = ArrayList()
                        for (element in iconImages) {
                            val image = element as IconImagesResponseItem?
                            if ((image?.type).equals("swatch_image", ignoreCase = true)) {
                                swatchImages.add(element)
                            }
                        }
                    }
                    var imageUrl = ""
                    if (swatchImages != null && !swatchImages.isEmpty()) {
                        val image = swatchImages[0] as IconImagesResponseItem?
                        if (image != null) {
                            val url = image.url
                            if (url != null) {
                                imageUrl = url
                            }
                        }
                    }
                    val painter = ComposeUiHelpers.rememberImagePainter(imageUrl, com.telmetec.R.drawable.applify_logo_sample, composer, 0, 4)
                    val shape = q0.f_2.b(Dimens.scaled(7, composer))
                    val modifier = p1.o_2.b
                    yp.c_2.f(
                        painter, "",
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.f(c.a_2.v(modifier, shape), Dimens.scaled(153, composer)),
                            1.0f
                        ),
                        null, m2.j_2.d, 0.0f, null, composer, 24624, 104
                    )
                    AppUtils.VerticalSpacer(15, composer, 6)
                    ValidityInfoCard(offer, composer, 0)
                    val note = if (offer != null) (offer as OfferResponseItem).details?.note else null
                    if (note != null && note.length > 0) {
                        i0.c_2.a(composer, HelperUtils.buildPaddedModifier(composer, 1320986658, 10, composer, modifier))
                        LocationOffersScreensKt.OfferNote(note, composer, 0)
                    } else {
                        composer.Z(1317262969)
                    }
                    composer.q(false)
                    AppUtils.VerticalSpacer(20, composer, 6)
                    val resources = if (offer != null) (offer as OfferResponseItem).resources else null
                    if (resources == null) {
                        composer.Z(1321327533)
                    } else {
                        composer.Z(1321327534)
                        // Keeps only resources with a non-empty value
                        val filledResources = ArrayList<Any?>()
                        for (element in resources) {
                            val resource = element as ResourceResponseItem?
                            if (resource != null) {
                                val value = resource.value
                                if (value != null && value.length > 0) {
                                    filledResources.add(element)
                                }
                            }
                        }
                        ComposeUtils.ResourceList(filledResources, composer, 0)
                    }
                    composer.q(false)
                    AppUtils.VerticalSpacer(10, composer, 6)
                    // OfferComposableContent(offer, 8) is wrapped by k1.h_2.d and passed to
                    // c1.c_2.a together with a value built from LayoutDirection.Ltr. It receives
                    // the offer, which may be null.
                    c1.c_2.a(
                        s1_2.n.a(LayoutDirection.Ltr),
                        k1.h_2.d(209825577, OfferComposableContent(offer, 8), composer),
                        composer, 56
                    )
                    AppUtils.VerticalSpacer(15, composer, 6)
                } else {
                    composer.T()
                }
            }

            9 -> {
                // This branch is identical to kind 0: the same flag handling, the same top and
                // bottom values and the same OfferDetailsHeader call.
                val paddingValues = arg0 as PaddingValues
                val composer = arg1 as Composer
                var dirty = arg2 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.h(paddingValues)) 4 else 2)
                }
                if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                    val top = paddingValues.d()
                    val bottom = paddingValues.a()
                    UiUtils.OfferDetailsHeader(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, top, 0.0f, bottom, 5),
                            Color.f,
                            h0_2.a
                        ), item, composer, 0
                    )
                } else {
                    composer.T()
                }
            }

            10 -> {
                val cardScope = arg0 as ColumnScope
                val composer = arg1 as Composer
                val dirty = arg2 as Int
                if (composer.Q(dirty and 1, (dirty and 0x11) != 16)) {
                    // The banner takes a fixed height of Dimens.scaled(81) together with the
                    // full-width factor 1.0.
                    val height = Dimens.scaled(81, composer)
                    val imageModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.f(p1.o_2.b, height), 1.0f
                    )
                    val offer = item
                    var bannerUrl: String? = null
                    if (offer != null) {
                        val iconImages = (offer as OfferResponseItem).iconImages
                        if (iconImages != null) {
                            // First icon image of type "recommendation_banner_images"
                            var match: Any? = null
                            // The loop stops at the first case-insensitive
                            // "recommendation_banner_images" entry, and later matches are ignored.
                            // For example, with [{type "swatch_image"}, {type
                            // "Recommendation_Banner_Images", url "a"}, {same type, url "b"}] the
                            // result is "a".
                            for (element in iconImages) {
                                val image = element as IconImagesResponseItem?
                                if ((image?.type).equals("recommendation_banner_images", ignoreCase = true)) {
                                    match = element
                                    break
                                }
                            }
                            val banner = match as IconImagesResponseItem?
                            if (banner != null) {
                                // Even when a banner is found, its url may be null, so bannerUrl
                                // can still be null here.
                                bannerUrl = banner.url
                            }
                        }
                    }
                    // Unlike the swatch branches, this call passes a possibly null URL, 0 instead
                    // of the sample logo drawable, and 6 as its last argument.
                    yp.c_2.f(
                        ComposeUiHelpers.rememberImagePainter(bannerUrl, 0, composer, 0, 6), "mainImage", imageModifier,
                        null, m2.j_2.g, 0.0f, null, composer, 24624, 104
                    )
                } else {
                    composer.T()
                }
            }

            else -> {
                val cardScope = arg0 as ColumnScope
                val composer = arg1 as Composer
                val dirty = arg2 as Int
                if (composer.Q(dirty and 1, (dirty and 0x11) != 16)) {
                    val modifier = p1.o_2.b
                    // The column spans the full width and gets a value of Dimens.scaled(17)
                    // through b_2.m, and its measure policy uses i0.h_2.c and p1.c_2.m.
                    val columnModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 0.0f, Dimens.scaled(17, composer), 1
                    )
                    val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    // Emits the column layout node and applies its policy, locals and modifier
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = p1.a_2.c(composer, columnModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materializedModifier, o2.k_2.d)
                    val titleModifier = androidx.compose.foundation.layout.b_2.o(
                        modifier, Dimens.scaled(14, composer), 0.0f, 0.0f, 0.0f, 14
                    )
                    val offer = item
                    // The title falls back to "" when the item or its title is null, and it is
                    // drawn with the f field of the same pc style source that kind 5 reads l from.
                    val title = if (offer == null) "" else (offer as OfferResponseItem).title ?: ""
                    TextComposables.AppText(
                        title, (composer.l(qc_2.a) as pc).f, titleModifier, 0L, null, 0, 0L, 0, 0, 0,
                        composer, 0, 1016
                    )
                    AppUtils.Spacer(0, 5, composer, 48, 1)
                    // Unlike kind 8, which passes 8, this branch passes kind 17 to
                    // OfferComposableContent, with the same LayoutDirection.Ltr wrapper.
                    c1.c_2.a(
                        s1_2.n.a(LayoutDirection.Ltr),
                        k1.h_2.d(-1121544559, OfferComposableContent(offer, 17), composer),
                        composer, 56
                    )
                    AppUtils.Spacer(0, 10, composer, 48, 1)
                    // OfferInfoRow gets the offer, which may be null, with four 0L arguments, 0
                    // and 30.
                    OfferComposables.OfferInfoRow(offer, 0L, 0L, 0L, 0L, composer, 0, 30)
                    AppUtils.Spacer(0, 10, composer, 48, 1)
                    // As in kind 1, q(true) closes this branch after every child, so added rows
                    // must go before it.
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
        }
    }
}
