/*
 * Gathers UI building blocks and small utilities into one abstract class: subclasses supply a
 * character predicate that a counting method applies, while the companion exposes static helpers
 * for Java callers. The Compose functions build cards, rows and whole screens from Koin-injected
 * services and view models; the screen-level ones first push persisted or argument-driven flags
 * into view-model flows and then render from those flows. For images, dimensionToPixels turns an
 * undefined dimension into an Int.MIN_VALUE or Int.MAX_VALUE sentinel, which resolveConstraints
 * recognises and leaves unclamped, and computeScale derives the fill or fit factor.
 * setSavedStateOwner and findSavedStateOwner use the same view tag id, so an owner stored on a
 * view is found from that view and its descendants unless a nearer view holds one.
 */
package app.auth2

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.savedstate.SavedStateRegistryOwner
import app.actions.ScreenActions
import app.forms.AppText
import app.components.MessagePopup
import spacing.VerticalSpacer
import app.contactinfo.ContactDetailsViewModel
import app.contact.ContactsRepository
import app.devices.DevicesInformation
import app.dimens.scaledDp
import app.dimens.scaledSp
import app.engagement.AppLogger
import app.engagement.InAppReview
import app.engagement.InAppReviewConfig
import app.raldetia.RaldeTiaViewModel
import app.raldetia.device.RaldeTiaDeviceTypeDialog
import app.raldetia.dialogs.RaldeTiaSubscribeDialog
import app.raldetia.unsubscribe.RaldeTiaUnsubscribeDialog
import app.labels.IconLabel
import app.navargs.ContactDetailsViewModelArgs
import app.navigation.Navigator
import app.network.NetworkInfoHolder
import app.offers.data.OfferData
import app.offers.model.Offer
import app.payment.PaymentItem
import app.remote2.AppSession
import app.services.ServiceEntry
import app.services.model.ServiceGroup
import localization.Localizer
import app.subscription.SubscribeOfferViewModel
import app.theme.AppTheme
import app.theme.cardBorderColor
import app.theme.headerCardColor
import app.theme.primaryAccent
import app.theme.selectedItemColor
import app.theme.subtitleColor
import app.theme.surfaceBackground
import app.theme.themeFlow
import app.theme.unselectedContentColor
import app.theme.unselectedItemColor
import app.vas.VasViewModel
import coil3.BitmapImage
import coil3.DrawableImage
import coil3.Image
import coil3.asDrawable
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.telmetec.R
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.serializer
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import unnamed.FlowRowLayoutTextField

abstract class ComposeHelpers {

    /**
     * The only per-subclass behaviour; countMatchingChars calls it once for every character.
     */
    abstract fun isMatchingChar(c: Char): Boolean

    /**
     * Visits each index once and adds one for every character the predicate accepts, so an empty
     * string returns 0. With a predicate that accepts digits, "a1b22" returns 3.
     */
    fun countMatchingChars(s: String): Int {
        var count = 0
        for (i in s.indices) {
            if (isMatchingChar(s[i])) {
                count++
            }
        }
        return count
    }

    companion object {
        /**
         * An inputType of 0 is InputType.TYPE_NULL, which marks a non-editable field, so any other
         * value returns true.
         */
        @JvmStatic
        fun hasInputType(editText: EditText): Boolean = editText.inputType != 0

        @JvmStatic
        fun lm.u_2.isSuccessful(): Boolean = z in 200..299

        /**
         * Passes all four arguments through unchanged and returns whatever the delegate returns.
         */
        @JvmStatic
        // Moved whole into DevBuildLog.kt.
        fun logIfEnabled(c: Context, tag: String, message: String, isDevBuild: Boolean) = DevBuildLog.logIfEnabled(c, tag, message, isDevBuild)

        @JvmStatic
        fun View.setSavedStateOwner(owner: SavedStateRegistryOwner?) {
            // Stores the owner under the same tag id that findSavedStateOwner reads while it walks
            // up the parents; passing null clears the entry, so the search continues past this
            // view.
            setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        fun setResultOrException(status: Status, response: Any?, successSink: TaskCompletionSource<Any?>) {
            // Zero and negative status codes both count as success, which covers the success and
            // cached-success codes of Play services.
            if (status.statusCode <= 0) {
                successSink.setResult(response)
            } else if (status.resolution != null) {
                successSink.setException(ResolvableApiException(status))
            } else {
                successSink.setException(ApiException(status))
            }
        }

        @JvmStatic
        fun dimensionToPixels(dimension: Dimension, defaultSize: Scale): Int {
            // A Dimension is either a pixel count or undefined; the undefined case becomes
            // Int.MIN_VALUE for FILL and Int.MAX_VALUE for FIT, and resolveConstraints checks for
            // those exact sentinels so it does not clamp them.
            return when (dimension) {
                is Dimension.Pixels -> dimension.px
                else -> when (defaultSize) {
                    Scale.FILL -> Integer.MIN_VALUE
                    Scale.FIT -> Integer.MAX_VALUE
                }
            }
        }

        @JvmStatic
        fun toStepNumber(currentSteps: Int): Int {
            // Values 0 through 4 map to the value plus one, and anything else, including negatives
            // and 5 or more, gives 0. For example, 2 becomes 3 and 7 becomes 0.
            return when(currentSteps) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }

        @JvmStatic
        @Composable
        fun ShowNameList(getList: List<ServiceEntry>?) {
            // Nothing is drawn for a null or empty list. Otherwise only the first entry is read,
            // and it has to be a ServiceGroup for the cast to succeed.
            if (getList != null) {
                // The list is rebuilt on every recomposition. Entries with a null or empty name
                // are skipped, and a null services list still passes an empty list to
                // FlowRowLayoutTextField.
                var listToDisplay = arrayListOf<String>()
                if (getList.isNotEmpty()) {
                    (getList[0] as ServiceGroup).services.let { services ->
                        if (services != null) {
                            for (service in services) {
                                service.name?.let {
                                    if (it.isNotEmpty())
                                        listToDisplay.add(it)
                                }
                            }
                        }
                    }
                    FlowRowLayoutTextField(listToDisplay)
                }
            }
        }

        @JvmStatic
        @Composable
        fun HeaderSection(devicesInformation: DevicesInformation?) {
            hashMapOf("" to "value")
            val listState = rememberLazyListState()
            // The index is remembered across recompositions and handed to HeaderContent as the
            // same state object, so a write to it there changes the key of the effect below.
            val selectedIndex = remember { mutableIntStateOf(0) }
            // Keyed on the index value, so each change cancels any scroll still running and
            // animates to the new item; the first composition scrolls to item 0.
            LaunchedEffect(selectedIndex.value) {
                listState.animateScrollToItem(selectedIndex.intValue)
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = headerCardColor),
                border = BorderStroke(1.dp, primaryAccent)
            ) {
                HeaderContent(devicesInformation, selectedIndex)
            }
        }

        @JvmStatic
        fun contentTypeOf(hint: String): ContentType = ContentType(hint)

        @JvmStatic
        @Composable
        fun PaymentItemCard(
            item: PaymentItem?,
            selected: Boolean,
            borderColor: Boolean,
            paymentItemClick: (PaymentItem?) -> Unit
        ) {
            // The selected flag picks both the card fill and the content colour, white on the
            // selected fill, so the two always switch together.
            val backgroundColor = if (selected) selectedItemColor else unselectedItemColor
            val colorV = if (selected) Color.White else unselectedContentColor
            val horizontalPadding = 0.scaledDp
            // Modifiers apply in order: padding sits outside the click target, and the fixed 60 by
            // 70 scaled size comes after clickable. The item is passed to the callback even when
            // it is null.
            Card(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .clickable { paymentItemClick(item) }
                    .width(60.scaledDp)
                    .height(70.scaledDp)
                    .background(backgroundColor),
                shape = RoundedCornerShape(10),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.scaledDp)
            ) {
                PaymentItemContent(backgroundColor, borderColor, item, colorV, selected)
            }
        }

        @JvmStatic
        @Composable
        fun SubscriptionScreen(viewModel: ContactDetailsViewModelArgs?, openTimer: ScreenActions?) {
            // inject returns a Lazy, so the instances are looked up only when a callee reads
            // value; new Lazy wrappers are created on each recomposition.
            val localizer = inject<Localizer>(Localizer::class.java)
            val contactsRepository = inject<ContactsRepository>(ContactsRepository::class.java)
            // With Unit as the key, the tracking call runs once each time the screen enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                trackSubscriptionScreen()
            }
            // The padding the Scaffold supplies is discarded, so keeping content clear of the top
            // bar is left to SubscriptionContent.
            Scaffold(
                topBar = {
                    SubscriptionTopBar(contactsRepository, localizer)
                }
            ) { _ ->
                SubscriptionContent(viewModel, openTimer, localizer, contactsRepository)
            }
        }

        @JvmStatic
        @Composable
        fun ImageWithLabel(imageLbel: IconLabel?) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.scaledDp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null label or a null icon resource falls back to the no_image drawable, and
                // the text falls back to an empty string, so the row always renders two children.
                val resId = imageLbel?.iconRes ?: R.drawable.no_image
                val imagePainter = painterResource(id = resId)
                // The content description is the fixed string "call" for whatever icon is shown.
                Icon(
                    painter = imagePainter,
                    contentDescription = "call",
                    tint = subtitleColor
                )
                AppText(
                    text = imageLbel?.label ?: "",
                    style = MaterialTheme.typography.bodySmall,
                    color = subtitleColor,
                    textAlign = TextAlign.Start
                )
            }
        }

        @JvmStatic
        @Composable
        fun SubscribeOfferCard(
            item: Offer?,
            vasViewModel: VasViewModel,
            context: Context,
            onLearnMoreClick: () -> Unit,
            onSubscribeClick: () -> Unit
        ) {
            val localizer = inject<Localizer>(Localizer::class.java)
            // The no-op clickable gives the card press feedback and takes the touch, while the
            // real actions reach SubscribeOfferContent through the two callbacks.
            Card(
                modifier = Modifier
                    .defaultMinSize(minHeight = 100.scaledDp)
                    .clickable(onClick = {})
                    .padding(start = 17.scaledDp, end = 17.scaledDp),
                colors = CardDefaults.cardColors(containerColor = surfaceBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 5.scaledDp),
                border = BorderStroke(0.3.dp, cardBorderColor)
            ) {
                SubscribeOfferContent(item, localizer, onLearnMoreClick, onSubscribeClick)
            }
        }

        @JvmStatic
        @Composable
        fun ContentBox(
            modifier: Modifier,
            dotSize: Dp,
            verticalAlignment: Int,
            verticalYOffset: Float,
            backgroundColor: Color,
            shadowElevation: Float,
            content: @Composable BoxScope.() -> Unit
        ) {
            // With centre alignment, content is drawn first and the dot Canvas is then layered
            // over the middle of the box.
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                content()
                Canvas(modifier = Modifier.size(dotSize)) {
                    val canvasWidth = size.width
                    drawIntoCanvas { canvas ->
                        val paint = Paint()
                        // The shadow layer exists only on the framework paint, which is why the
                        // Compose Paint is unwrapped here.
                        val frameworkPaint = paint.asFrameworkPaint()
                        frameworkPaint.color = backgroundColor.toArgb()
                        // The blur radius equals the elevation, and the shadow drops by half of
                        // it; an elevation of 8 gives an 8 px blur shifted 4 px down in 30 percent
                        // black. An elevation of zero or less skips the shadow.
                        if (shadowElevation > 0) {
                            frameworkPaint.setShadowLayer(
                                shadowElevation,
                                0f,
                                shadowElevation / 2f,
                                Color.Black.copy(alpha = 0.3f)
                                    .toArgb()
                            )
                        }

                        // Position the dot at the specified alignment
                        val dotCenterX = when (verticalAlignment) {
                            -1 -> 0f
                            // The alignment picks the horizontal centre: -1 is the left edge, 1 is
                            // the right edge, and any other value is the middle. At the edges half
                            // of the dot lies outside the Canvas bounds.
                            1 -> canvasWidth
                            else -> canvasWidth / 2f
                        }
                        // The vertical centre is taken directly as a pixel offset from the top of
                        // the Canvas, not as an alignment value.
                        val dotCenterY = verticalYOffset
                        // The radius is half the smaller side, so a 10 dp dot at density 2 is a 20
                        // px Canvas with a 10 px radius.
                        val dotRadius = size.minDimension / 2f

                        canvas.drawCircle(
                            Offset(dotCenterX, dotCenterY),
                            dotRadius,
                            paint
                        )
                    }
                }
            }
        }

        /**
         * The fully qualified call is needed because a companion member of the same name would
         * otherwise resolve to this function and call itself.
         */
        @JvmStatic
        @Composable
        fun SubscribeOfferScreen(title: String) {
            // Moved whole into SubscribeOfferScreen.kt (this file is not built).
            app.auth2.SubscribeOfferScreen(title)
        }

        @JvmStatic
        @Composable
        fun ValidityInfoCard(vasSubsriptionOfferData: Offer?) {
            // The label is looked up by key on every composition and then joined to the duration
            // with one space.
            val validityLabel = inject<Localizer>(Localizer::class.java).value.getString(
                "COMMON_SCREEN_lbl_validity"
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.scaledDp, top = 18.scaledDp, end = 10.scaledDp, bottom = 16.scaledDp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column all the leftover width, which pushes the price
                // column against the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each access casts the Offer to OfferData, so a non-null offer of another
                    // type would fail the cast. A null offer shows an empty title, the label
                    // followed by a space, the price prefix alone, and the fixed tax fallback
                    // text.
                    AppText(
                        text = (vasSubsriptionOfferData as OfferData?)?.title ?: "",
                        style = MaterialTheme.typography.headlineSmall.copy(fontSize = 14.scaledSp),
                        textAlign = TextAlign.Start
                    )
                    VerticalSpacer(height = 4)
                    AppText(
                        text = validityLabel + " " +
                                ((vasSubsriptionOfferData as OfferData?)?.validity?.duration ?: ""),
                        style = MaterialTheme.typography.bodySmall,
                        color = subtitleColor
                    )
                }
                // The price column is nudged up by 2 scaled dp to line up with the title baseline
                // on the left.
                Column(
                    modifier = Modifier.offset(y = (-2).scaledDp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    AppText(
                        text = "Rs. " + ((vasSubsriptionOfferData as OfferData?)?.price ?: ""),
                        style = MaterialTheme.typography.headlineMedium,
                        color = primaryAccent
                    )
                    AppText(
                        text = (vasSubsriptionOfferData as OfferData?)?.validity?.taxLabel ?: "Incl.tax",
                        style = MaterialTheme.typography.bodyMedium,
                        color = subtitleColor
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun OfferSelectionScreen() {
            val localizer = inject<Localizer>(Localizer::class.java)
            val navigator = inject<Navigator>(Navigator::class.java)
            val raldeTiaViewModel = koinViewModel<RaldeTiaViewModel>()

            val storage = raldeTiaViewModel.storage()
            val json = storage.json
            val preferences = storage.preferences
            // The keys join a fixed prefix with the session's userKey and profileKey, so every
            // user and profile pair keeps separate entries.
            val savedSelection = preferences.getString(
                "saveOfferSelectionForIxveZo" + AppSession.userKey + AppSession.profileKey, "false"
            )
            val savedSearch = preferences.getString(
                "saveForIxveZoSearch" + AppSession.userKey + AppSession.profileKey, "false"
            )
            // A missing key returns the default "false", which decodes to false; a blank stored
            // value skips decoding and also gives false. Stored text that is not a JSON boolean
            // makes decodeFromString throw.
            val isSelectionSaved =
                if (savedSelection.isNotBlank()) json.decodeFromString(Boolean.serializer(), savedSelection) else false
            val isSearchSaved =
                if (savedSearch.isNotBlank()) json.decodeFromString(Boolean.serializer(), savedSearch) else false
            LaunchedEffect(Unit) {
                // These values are pushed once per entry into composition, although the
                // preferences themselves are read again on every recomposition.
                raldeTiaViewModel.offerSelectionSaved.update { isSelectionSaved }
                raldeTiaViewModel.searchSaved.update { isSearchSaved }
                // The stored offer is read again inside the update. The empty default string is
                // blank, so a missing key yields null instead of a decode attempt.
                raldeTiaViewModel.selectedOffer.update {
                    val offerStorage = raldeTiaViewModel.storage()
                    val savedOffer = offerStorage.preferences.getString(
                        "saveOfferSelectedIxveZo" + AppSession.userKey + AppSession.profileKey, ""
                    )
                    if (savedOffer.isNotBlank()) offerStorage.json.decodeFromString(OfferData.serializer(), savedOffer) else null
                }
            }

            // The screen renders from the view model's state flows, not from the values decoded
            // above, so the first frame shows whatever those flows held before the effect ran.
            val selectedOffer = raldeTiaViewModel.selectedOfferState.collectAsState().value
            val isOfferSelectionSaved = raldeTiaViewModel.offerSelectionSavedState.collectAsState().value
            val isSearchStateSaved = raldeTiaViewModel.searchSavedState.collectAsState().value

            // All three dialogs are composed unconditionally on every pass and receive the same
            // view model instance.
            RaldeTiaSubscribeDialog(raldeTiaViewModel)
            RaldeTiaUnsubscribeDialog(raldeTiaViewModel)
            RaldeTiaDeviceTypeDialog(raldeTiaViewModel)

            Scaffold(
                topBar = {
                    OfferSelectionTopBar(selectedOffer, navigator)
                },
                bottomBar = {
                    OfferSelectionBottomBar(
                        selectedOffer,
                        localizer,
                        isOfferSelectionSaved,
                        raldeTiaViewModel,
                        isSearchStateSaved
                    )
                },
                containerColor = surfaceBackground
            ) { _ ->
                OfferSelectionContent(selectedOffer)
            }
        }

        @JvmStatic
        @Composable
        fun NavigationScreen(args: ContactDetailsViewModelArgs) {
            val pDNavViewModel = koinViewModel<ContactDetailsViewModel>()

            val btDrawerClose = args.btDrawerClose
            val pdEnabled = args.pdEnabled
            val pdViewVisibility = pDNavViewModel.pdViewVisibility
            val pdEnabledState = pDNavViewModel.pdEnabledState
            val btDrawerCloseState = pDNavViewModel.btDrawerCloseState

            // "1" and "0" switch the flag, any other value keeps the current one
            btDrawerCloseState.update { current ->
                if (btDrawerClose == "1") true else if (btDrawerClose == "0") false else current
            }
            // The updates run directly in the composable body, so they are applied again on every
            // recomposition with the same arguments.
            pdEnabledState.update { current ->
                if (pdEnabled == "1") true else if (pdEnabled == "0") false else current
            }
            // Reading value right after the two updates sees their new results in the same pass.
            // For example, btDrawerClose "1" with pdEnabled "x" and a stored false gives
            // visibility true.
            pdViewVisibility.update {
                btDrawerCloseState.value || pdEnabledState.value
            }

            // The effect restarts whenever visibility or isNewBtDrawer changes. It sends "open"
            // only when both are false and "close" otherwise, so visibility false with
            // isNewBtDrawer true sends "close".
            LaunchedEffect(pdViewVisibility.value, pDNavViewModel.isNewBtDrawer) {
                pDNavViewModel.navResult().send(
                    mapOf(
                        "closeCurrentNav" to
                            if (!pdViewVisibility.value && !pDNavViewModel.isNewBtDrawer) "open" else "close"
                    )
                )
            }

            val localizer = inject<Localizer>(Localizer::class.java)
            // The Scaffold padding is dropped here too, and the content reads the raw arguments,
            // not the view model flags.
            Scaffold(
                topBar = {
                    ContactDetailsTopBar(pDNavViewModel)
                },
                bottomBar = {
                    ContactDetailsBottomBar(pDNavViewModel, localizer)
                },
                containerColor = surfaceBackground
            ) { _ ->
                ContactDetailsContent(args)
            }
        }

        @JvmStatic
        fun insertTwoArgs(
            base: Array<Any?>,
            insertAt: Int,
            first: Any?,
            second: Any?,
        ): Array<Any?> =
            arrayOfNulls<Any?>(base.size + 2).apply {
                System.arraycopy(base, 0, this, 0, insertAt)
                // The tail is shifted right by two so that the gap at insertAt and insertAt + 1 is
                // free: base [a, b, c] with insertAt 1 becomes [a, first, second, b, c].
                System.arraycopy(base, insertAt, this, insertAt + 2, base.size - insertAt)
                this[insertAt] = first
                this[insertAt + 1] = second
            }

        @JvmStatic
        fun removeTwoArgs(removeAt: Int, base: Array<Any?>): Array<Any?> =
            arrayOfNulls<Any?>(base.size - 2).apply {
                System.arraycopy(base, 0, this, 0, removeAt)
                // The tail after the removed pair moves left by two: base [a, b, c, d] with
                // removeAt 1 becomes [a, d].
                System.arraycopy(base, removeAt + 2, this, removeAt, base.size - removeAt - 2)
            }

        @JvmStatic
        fun removeArg(removeAt: Int, base: Array<Any?>): Array<Any?> =
            arrayOfNulls<Any?>(base.size - 1).apply {
                System.arraycopy(base, 0, this, 0, removeAt)
                System.arraycopy(base, removeAt + 1, this, removeAt, base.size - removeAt - 1)
            }

        /** Converts an image into a painter; drawables are mutated before wrapping. */
        @JvmStatic
        fun toPainter(imageSource: Image, context: Context, filterQuality: FilterQuality): Painter {
            // Only the bitmap branch honours filterQuality. mutate gives the drawable its own
            // state, so changes made through the painter do not reach other drawables that share
            // that state. Any other Image type goes to coil's own ImagePainter.
            return when (imageSource) {
                is BitmapImage -> BitmapPainter(imageSource.bitmap.asImageBitmap(), filterQuality = filterQuality)
                is DrawableImage -> com.google.accompanist.drawablepainter.DrawablePainter(imageSource.asDrawable(context.resources).mutate())
                else -> coil3.compose.ImagePainter(imageSource)
            }
        }

        @JvmStatic
        fun unquote(value: String): String =
            if (
                value.length > 1 && value.first() == '"' && value.last() == '"'
            )
                /**
                 * Exactly one pair of double quotes is stripped, and only when both ends have one.
                 * "\"abc\"" becomes abc, "\"\"" becomes empty, a lone quote stays as it is because
                 * its length is 1, and "\"abc" stays unchanged.
                 */
                value.substring(1, value.length - 1)
            else value

        /**
         * Resolves the width and height against the target and maximum sizes and packs them
         * into one Long, width in the upper 32 bits and height in the lower 32 bits.
         */
        @JvmStatic
        fun resolveConstraints(
            width: Int,
            height: Int,
            targetSize: Size,
            scale: Scale,
            maxSize: Size
        ): Long {
            var resolvedWidth = width
            var resolvedHeight = height
            // With an ORIGINAL target the incoming width and height are kept. Otherwise both are
            // replaced by the target's pixels, or by the sentinel that dimensionToPixels returns
            // for an undefined side.
            if (targetSize != Size.ORIGINAL) {
                resolvedWidth = dimensionToPixels(targetSize.width, scale)
                resolvedHeight = dimensionToPixels(targetSize.height, scale)
            }
            val maxWidth = maxSize.width
            val maxHeight = maxSize.height
            // Only a real pixel value is clamped, and only when the maximum is also in pixels. A
            // target of 800 by undefined under FIT with a 500 by 500 maximum becomes width 500,
            // and height stays at Int.MAX_VALUE.
            if (maxWidth is Dimension.Pixels && resolvedWidth != Int.MIN_VALUE && resolvedWidth != Int.MAX_VALUE) {
                if (resolvedWidth > maxWidth.px) {
                    resolvedWidth = maxWidth.px
                }
            }
            if (maxHeight is Dimension.Pixels && resolvedHeight != Int.MIN_VALUE && resolvedHeight != Int.MAX_VALUE) {
                if (resolvedHeight > maxHeight.px) {
                    resolvedHeight = maxHeight.px
                }
            }
            // Height is masked to 32 bits so that a negative value such as the MIN_VALUE sentinel
            // does not sign-extend into the width half. Width 300 and height 200 pack to (300L shl
            // 32) or 200, which unpacks as (packed shr 32).toInt() and packed.toInt().
            return (resolvedHeight.toLong() and 0xffffffffL) or (resolvedWidth.toLong() shl 32)
        }

        /**
         * Computes the factor by which the content has to be scaled to fill or fit the container.
         */
        @JvmStatic
        fun computeScale(contentWidth: Int, contentHeight: Int, containerWidth: Int, containerHeight: Int, transform: Scale) : Double {
            // Converting to Double first means a zero content side gives Infinity, or NaN for 0
            // over 0, instead of throwing.
            val pFraction = containerWidth.toDouble() / contentWidth
            val targetFraction = containerHeight.toDouble() / contentHeight

            return when (transform) {
                // FILL takes the larger ratio, so the content covers the container on both axes:
                // content 200 by 100 in a 400 by 400 container gives ratios 2.0 and 4.0, so FILL
                // returns 4.0, and the width overflows to 800.
                Scale.FILL -> maxOf(pFraction, targetFraction)
                // FIT takes the smaller ratio so the content stays inside on both axes; in the
                // same example FIT returns 2.0, which gives 400 by 200.
                Scale.FIT -> minOf(pFraction, targetFraction)
            }
        }

        /** Reads the five bits of [value] that start at [startBit]. */
        @JvmStatic
        fun extractBits(value: Int, startBit: Int): Int =
                (value shr startBit) and 0x1F

        /** Finds the nearest [SavedStateRegistryOwner] by traversing the ancestors of this [View]. */
        @JvmStatic
        fun View.findSavedStateOwner(): SavedStateRegistryOwner? =
            generateSequence(this) { it.parent as? View }
                .mapNotNull { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
                .firstOrNull()

        /** Casts this [Drawable] to a [ColorStateList], or returns null if unable to cast. */
        @JvmStatic
        fun Drawable?.toColorStateList(): ColorStateList? =
            when (this) {
                is ColorDrawable -> ColorStateList.valueOf(color)
                else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is ColorStateListDrawable) colorStateList else null
            }
    }
}
