package app.ui4

import app.analytics4.AnalyticsTracker
import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.ContactsContract
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import animation.AnimationRepeater
import billing.BillingBottomBar
import billing.BillingContent
import billing.BillingTopBar
import app.billing.BillingViewModel
import bundles.BundleItem
import app.sync.CheckoutViewModel
import coil3.compose.AsyncImage
import com.telmetec.R
import components.AppText
import components.CloseIcon
import components.PermissionDialog
import components.noRippleClickable
import dimens.scaledDp
import dimens.scaledSp
import images.rememberImagePainter
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.LanguagePreferences
import localization.Translations
import login.LanguageViewModel
import loyalty.LoyaltyTranslations
import menu.MenuItem
import menu.MenuItemHeader
import notifications.NotificationItems
import offers.OfferDetailsContent
import ixsavex.response.OfferInnerResponseItem
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent
import ripple.AppRipple
import sheet.SheetContent
import sheet.SheetViewModel
import spacing.Gap
import spacing.HorizontalGap
import spacing.VerticalGap
import theme.AppColors

object UiUtils {
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Position semantics apply: an index equal to size is accepted. For size 3, indexes 0 to 3
        // pass.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(formatIndexMessage(index, size, "index"))
        }
    }

    @JvmStatic
    fun checkPositionRange(start: Int, end: Int, size: Int) {
        // The range is valid when 0 ≤ start ≤ end ≤ size, so an empty range with start equal to
        // end passes. A bad start is reported before a bad end. For example, start 2, end 1 and
        // size 5 gives the ordering message.
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) formatIndexMessage(start, size, "start index")
                else if (end < 0 || end > size) formatIndexMessage(end, size, "end index")
                else qp.a_2.B("end index (%s) must not be less than start index (%s)", end, start)
            )
        }
    }

    @JvmStatic
    fun checkStateWithFormat(
        value: Int,
        format: String?,
        condition: Boolean
    ) {
        if (!condition) {
            throw IllegalStateException(qp.a_2.B(format, value))
        }
    }

    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) {
            // A null message becomes the text "null". checkArgumentWithMessage instead passes null
            // through.
            throw IllegalStateException(message.toString())
        }
    }

    @JvmStatic
    fun checkStateWithArg(
        condition: Boolean,
        format: String?,
        arg: Any?
    ) {
        if (!condition) {
            throw IllegalStateException(qp.a_2.B(format, arg))
        }
    }

    @JvmStatic
    fun drawableToBitmap(
        drawable: Drawable,
        preferredConfig: Bitmap.Config?,
        size: z7.i_2,
        scale: z7.g_2,
        allowInexactSize: Boolean
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            // Uses ARGB_8888 when no config is given or when ld.f_2.v returns true for the given
            // one. The same rule picks the config of a newly drawn bitmap below.
            val targetConfig = preferredConfig?.takeIf { !ld.f_2.v(it) } ?: Bitmap.Config.ARGB_8888
            if (drawable.bitmap.config == targetConfig) {
                // With inexact size allowed, a bitmap already in the target config is returned
                // as-is, with no size check.
                if (allowInexactSize) {
                    return drawable.bitmap
                }
                // The result is two Ints packed in one Long: width in the high 32 bits and height
                // in the low 32 bits. For example, 0x00000190_0000012C unpacks to 400 by 300.
                val dstSize = kh.t1_2.s(
                    drawable.bitmap.width,
                    drawable.bitmap.height,
                    size,
                    scale,
                    z7.i_2.c
                )
                val outSize = kh.t1_2.t(
                    drawable.bitmap.width,
                    drawable.bitmap.height,
                    (dstSize shr 32).toInt(),
                    (dstSize and 0xFFFFFFFFL).toInt(),
                    scale
                )
                // The original bitmap is reused only when the scale is exactly 1.0. Any other
                // factor falls through and a new bitmap is drawn.
                if (outSize == 1.0) {
                    return drawable.bitmap
                }
            }
        }

        // The drawable is mutated before its bounds change, so drawables sharing its constant
        // state are not affected.
        val mutableDrawable = drawable.mutate()
        // A non-positive value falls back to 512 px in that dimension. The same applies to the
        // height below.
        val widthPx = e8.q_2.b(mutableDrawable).takeIf { it > 0 } ?: 512
        val heightPx = e8.q_2.a(mutableDrawable).takeIf { it > 0 } ?: 512

        val dstSize =
            kh.t1_2.s(widthPx, heightPx, size, scale, z7.i_2.c)
        val scaleFactor = kh.t1_2.t(
            widthPx,
            heightPx,
            (dstSize shr 32).toInt(),
            (dstSize and 0xFFFFFFFFL).toInt(),
            scale
        )

        // Both sides use the same factor and are rounded. For example, 512 by 300 at 0.5 gives 256
        // by 150.
        val bitmap = Bitmap.createBitmap(
            (widthPx * scaleFactor).roundToInt(),
            (scaleFactor * heightPx).roundToInt(),
            if (preferredConfig != null && !ld.f_2.v(preferredConfig)) {
                preferredConfig
            } else {
                Bitmap.Config.ARGB_8888
            }
        )

        // The current bounds are saved so they can be restored once drawing into the bitmap is
        // done.
        val originalBounds = mutableDrawable.bounds
        val left = originalBounds.left
        val top = originalBounds.top
        val right = originalBounds.right
        val bottom = originalBounds.bottom
        // The bounds match the bitmap so the drawable fills the whole canvas.
        mutableDrawable.setBounds(0, 0, bitmap.width, bitmap.height)
        mutableDrawable.draw(Canvas(bitmap))
        mutableDrawable.setBounds(left, top, right, bottom)

        return bitmap
    }

    @JvmStatic
    fun toImmutableValueMap(w: lm.w_2): lm.v_2 {
        val builder: a4.u_2 = lm.w_2(10)
        // Every key is copied, and both the key and each of its values are passed through
        // lm.a_2.d. A key with no values maps to an empty list.
        for (s in (w.A as Map<String, *>).keys) {
            val values: Iterable<String> = w.u(s) ?: emptyList()
            val name = lm.a_2.d(s, 0, 0, 15)
            builder.e(values.map { lm.a_2.d(it, 0, 0, 11) }, name)
        }
        return lm.x_2(builder.A as Map<String, List<String>>)
    }

    @JvmStatic
    fun findParagraphIndex(index: Int, paragraphs: List<z2.r_2>): Int {
        // An index equal to the last end passes this check but matches no paragraph, so it reaches
        // the range check below.
        if (index > paragraphs.last().c) {
            f3.a_2.a("Index $index should be less or equal than last line's end ${paragraphs.last().c}")
        }
        // Each paragraph covers the half-open range [b, c), and the list must be sorted by
        // position. For example, with [0,5) and [5,9), index 5 gives 1 and index 9 gives -3, the
        // negative insertion result.
        val result = paragraphs.binarySearch { line ->
            when {
                line.b > index -> 1
                line.c <= index -> -1
                else -> 0
            }
        }

        // A negative result means no paragraph contains the index. It is reported together with
        // every paragraph's range, and then returned unchanged.
        if (result !in paragraphs.indices) {
            f3.a_2.a(
                "Found paragraph index $result should be in range [0, ${paragraphs.size})" +
                        ".\nDebug info: index=$index, paragraphs=[${paragraphs.joinToString { "[${it.b}, ${it.c})" }}]"
            )
        }
        return result
    }

    @JvmStatic
    fun binarySearchLineIndex(index: Int, lines: List<z2.r_2>): Int {
        // The same half-open search runs over [d, e), and the result is negative when no line
        // contains the index.
        return lines.binarySearch { line ->
            when {
                line.d > index -> 1
                line.e <= index -> -1
                else -> 0
            }
        }
    }

    @JvmStatic
    fun binarySearchLineByY(lines: ArrayList<z2.r_2>, y: Float): Int {
        // Positions at or above the top return the first line and positions at or past the last
        // line's g return the last line, so only interior positions are searched. An empty list
        // reaches last() and throws unless y is at most 0.
        if (y <= 0f) return 0
        if (y >= lines.last().g) return lines.size - 1
        return lines.binarySearch { line ->
            when {
                line.f > y -> 1
                line.g <= y -> -1
                else -> 0
            }
        }
    }

    @JvmStatic
    inline fun forEachLineInRange(
        lines: ArrayList<z2.r_2>,
        range: Long,
        action: (z2.r_2) -> Unit,
    ) {
        // Starts at the paragraph holding z2.l0_2.e(range) and stops at the first one whose start
        // reaches z2.l0_2.d(range). Empty paragraphs, where b equals c, are skipped.
        for (paraIndex in findParagraphIndex(z2.l0_2.e(range), lines) until lines.size) {
            val para = lines[paraIndex]
            if (para.b >= z2.l0_2.d(range)) break
            if (para.b != para.c) action(para)
        }
    }

    @JvmStatic
    fun loadClassSafe(name: String): Class<*>? {
        // Returns null without trying when bb.a_2.b reports true for this class. A missing class
        // yields null silently; any other Throwable is passed to bb.a_2.a first. Either way,
        // callers only see null.
        if (bb.a_2.b(UiUtils::class.java)) return null
        return try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            bb.a_2.a(UiUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun getDeclaredMethodSafe(clazz: Class<*>, name: String, vararg params: Class<*>): Method? {
        if (bb.a_2.b(UiUtils::class.java)) return null
        return try {
            clazz.getDeclaredMethod(name, *params)
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            bb.a_2.a(UiUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun getPublicMethodSafe(clazz: Class<*>, name: String, vararg params: Class<*>): Method? {
        if (bb.a_2.b(UiUtils::class.java)) return null
        return try {
            clazz.getMethod(name, *params)
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            bb.a_2.a(UiUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun a5.b_2.getBundleValueOrDefault(key: a5.f_2, defaultValue: Serializable?): Any? {
        var value: Any? = a[key]
        // Byte arrays are handed out as copies so callers cannot change the stored value.
        if (value is ByteArray) {
            value = value.copyOf()
        }
        // A missing key and a stored null both yield defaultValue.
        return value ?: defaultValue
    }

    @JvmStatic
    fun invokeMethodSafe(
        clazz: Class<*>,
        method: Method,
        obj: Any?,
        vararg args: Any?
    ): Any? {
        if (bb.a_2.b(UiUtils::class.java)) return null
        return try {
            // A null obj is passed through for static methods. A non-null obj that is not a clazz
            // instance makes cast throw, which lands in the Throwable branch. Exceptions thrown by
            // the invoked method itself return null without being reported.
            val objToUse = obj?.let { clazz.cast(it) }
            method.invoke(objToUse, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        } catch (e: Throwable) {
            bb.a_2.a(UiUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun Context.openAppSettings(){
        // The "package" scheme with this app's package name opens this app's details page in
        // system settings.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        startActivity(intent)
    }

    @Composable
    @JvmStatic
    fun rememberAnimationRepeater(): AnimationRepeater {
        return remember { AnimationRepeater() }
    }

    @JvmStatic
    suspend fun applyBitmapTransformations(
        result: q7.a_2,
        request: coil3.request.ImageRequest,
        options: y7.o_2,
        eventListener: i7.e_2,
        logger: xc.i_2?
    ): q7.a_2 {
        val transformations = i7.n_2.e(request, y7.i_2.a) as List<*>
        // With no transformations, the result is returned unchanged and no bitmap conversion
        // happens.
        if (transformations.isEmpty()) return result
        val image = result.a
        // An image that is not i7.a_2 is converted only when the flag read via y7.i_2.d is true;
        // otherwise it is returned untouched.
        if (image !is i7.a_2 && !(i7.n_2.e(request, y7.i_2.d) as Boolean)) {
            if (logger != null) {
                val level = e8.j_2.Info
                // The message is logged only when the logger's level is at or below Info.
                if ((logger.A as e8.j_2) <= level) {
                    xc.i_2.o(
                        "EngineInterceptor",
                        level,
                        "allowConversionToBitmap=false, skipping transformations for type ${result.a::class.qualifiedName}.",
                        null
                    )
                }
            }
            return result
        }

        var bitmap: Bitmap
        if (image is i7.a_2) {
            bitmap = image.a
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
            // A bitmap whose config is not in e8.q_2.a is redrawn into a new bitmap. Otherwise the
            // original bitmap object is used as-is.
            if (config !in e8.q_2.a) {
                if (logger != null) {
                    val level = e8.j_2.Info
                    if ((logger.A as e8.j_2) <= level) {
                        xc.i_2.o(
                            "EngineInterceptor",
                            level,
                            "Converting bitmap with config $config to apply transformations: $transformations.",
                            null
                        )
                    }
                }
                bitmap = drawableToBitmap(
                    i7.n_2.b(image, options.a.resources),
                    i7.n_2.f(options, y7.j_2.b) as Bitmap.Config?,
                    options.b,
                    options.c,
                    options.d == z7.d_2.INEXACT
                )
            }
        } else {
            if (logger != null) {
                val level = e8.j_2.Info
                if ((logger.A as e8.j_2) <= level) {
                    xc.i_2.o(
                        "EngineInterceptor",
                        level,
                        "Converting image of type ${image::class.simpleName} to apply transformations: $transformations.",
                        null
                    )
                }
            }
            bitmap = drawableToBitmap(
                i7.n_2.b(image, options.a.resources),
                i7.n_2.f(options, y7.j_2.b) as Bitmap.Config?,
                options.b,
                options.c,
                options.d == z7.d_2.INEXACT
            )
        }
        for (transformation in transformations) {
            // No transformation type can be applied here, so any entry fails.
            if (transformation != null) throw ClassCastException()
            throw NullPointerException()
        }
        // Only the image is replaced; b, c and d are carried over from the input result.
        return q7.a_2(i7.a_2(bitmap), result.b, result.c, result.d)
    }

    @JvmStatic
    inline fun writeBundleField(parcel: Parcel, id: Int, value: Bundle?) {
        // A null value writes nothing at all, not even a header, so the field is simply absent
        // from the parcel.
        if (value != null) {
            val position = beginObjectHeader(id, parcel)
            parcel.writeBundle(value)
            finishObjectHeader(position, parcel)
        }
    }

    @JvmStatic
    inline fun writeByteArrayField(parcel: Parcel, id: Int, value: ByteArray?) {
        if (value != null) {
            val position = beginObjectHeader(id, parcel)
            parcel.writeByteArray(value)
            finishObjectHeader(position, parcel)
        }
    }

    @JvmStatic
    inline fun writeFloatField(parcel: Parcel, id: Int, value: Float?) {
        if (value != null) {
            // A float is always 4 bytes, so its length fits in the short header and no placeholder
            // patching is needed.
            writeShortHeader(parcel, id, 4)
            parcel.writeFloat(value)
        }
    }

    @JvmStatic
    inline fun writeBinderField(parcel: Parcel, id: Int, value: IBinder?) {
        if (value != null) {
            val position = beginObjectHeader(id, parcel)
            parcel.writeStrongBinder(value)
            finishObjectHeader(position, parcel)
        }
    }

    @JvmStatic
    inline fun writeIntArrayField(parcel: Parcel, id: Int, value: IntArray?) {
        if (value != null) {
            val position = beginObjectHeader(id, parcel)
            parcel.writeIntArray(value)
            finishObjectHeader(position, parcel)
        }
    }

    @JvmStatic
    inline fun writeIntListField(parcel: Parcel, id: Int, value: List<Int?>?) {
        if (value != null) {
            val position = beginObjectHeader(id, parcel)
            val size = value.size
            // The element count comes first so a reader knows how many ints follow.
            parcel.writeInt(size)
            for (i in 0 until size) {
                // A null element throws here, after the header and the earlier elements are
                // already in the parcel.
                parcel.writeInt(value[i]!!)
            }
            finishObjectHeader(position, parcel)
        }
    }

    @JvmStatic
    inline fun writeParcelableField(
        parcel: Parcel,
        id: Int,
        value: Parcelable?,
        flags: Int
    ) {
        if (value != null) {
            val position = beginObjectHeader(id, parcel)
            value.writeToParcel(parcel, flags)
            finishObjectHeader(position, parcel)
        }
    }

    @Composable
    @JvmStatic
    fun BackPressHandler(enabled: Boolean = true, onBack: () -> Unit) {
        // The callback is created once, so it reads onBack through updated state and always calls
        // the latest lambda.
        val currentOnBack by rememberUpdatedState(onBack)
        val backCallback = remember {
            object : OnBackPressedCallback(enabled) {
                override fun handleOnBackPressed() {
                    currentOnBack()
                }
            }
        }

        // Applies the current enabled flag after each successful recomposition, since the
        // remembered callback keeps only its first value.
        SideEffect {
            backCallback.isEnabled = enabled
        }

        // Throws IllegalStateException when no dispatcher owner is provided in the composition.
        val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
            "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
        }.onBackPressedDispatcher
        val lifecycleOwner = LocalLifecycleOwner.current
        // The callback is re-registered when the lifecycle owner or dispatcher changes. Tying it
        // to the lifecycle owner makes the dispatcher honour it only while that owner is started.
        DisposableEffect(lifecycleOwner, backDispatcher) {
            backDispatcher.addCallback(lifecycleOwner, backCallback)

            onDispose {
                // The callback is removed on disposal so the dispatcher holds no reference after
                // this leaves composition.
                backCallback.remove()
            }
        }
    }

    @JvmStatic
    fun writeStringField(parcel: Parcel, id: Int, value: String?) {
        if (value != null) {
            val position = beginObjectHeader(id, parcel)
            parcel.writeString(value)
            finishObjectHeader(position, parcel)
        }
    }

    @Composable
    @JvmStatic
    fun ContactPickerButton(
        onDataReceived: (String) -> Unit,
    ) {
        val context = LocalContext.current
        val contactPickerIntent = Intent(Intent.ACTION_PICK).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }

        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val colIndex =
                                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            if (colIndex >= 0) {
                                val phoneNumber = cursor.getString(colIndex)
                                onDataReceived.invoke(phoneNumber)
                            }
                        }
                    }
                }
            }
        }
        val showSettingsDialog = remember { mutableStateOf(false) }
        val permissionRequester =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    launcher.launch(contactPickerIntent)
                } else {
                    showSettingsDialog.value = true
                }
            }
        if (showSettingsDialog.value) {
            PermissionDialog(
                "To Continue please allow location permission from settings",
                {},
                {
                    // Settings is opened and the dialog closed; nothing here launches the picker
                    // again after returning.
                    context.openAppSettings()
                    showSettingsDialog.value = false
                },
                {
                    showSettingsDialog.value = false
                }
            )
        }
        // Runs once when the button enters composition, so the picker opens at once if permission
        // is held. Otherwise permission is requested first, and a denial shows the settings
        // dialog.
        LaunchedEffect(true) {
            if (context.checkSelfPermission(
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                launcher.launch(contactPickerIntent)
            } else {
                permissionRequester.launch(
                    Manifest.permission.READ_CONTACTS
                )
            }
        }
    }

    @JvmStatic
    fun writeStringArrayField(parcel: Parcel, id: Int, value: Array<String>?) {
        if (value != null) {
            val position = beginObjectHeader(id, parcel)
            parcel.writeStringArray(value)
            finishObjectHeader(position, parcel)
        }
    }

    @Composable
    @JvmStatic
    fun ProgressOverlay() {
        val billingViewModel by KoinJavaComponent.inject<BillingViewModel>(BillingViewModel::class.java)
        val translations by KoinJavaComponent.inject<Translations>(Translations::class.java)

        Scaffold(
            topBar = {
                BillingTopBar(billingViewModel, translations)
            },
            bottomBar = {
                BillingBottomBar(billingViewModel, translations)
            },
            containerColor = Color.White,
            content = { padding ->
                BillingContent(billingViewModel, padding)
            },
        )
    }

    @JvmStatic
    fun writeStringListField(parcel: Parcel, id: Int, value: List<String>?) {
        if (value != null) {
            val position = beginObjectHeader(id, parcel)
            parcel.writeStringList(value)
            finishObjectHeader(position, parcel)
        }
    }

    @JvmStatic
    fun writeTypedArrayField(parcel: Parcel, id: Int, value: Array<Parcelable?>?, flags: Int) {
        if (value != null) {
            val position = beginObjectHeader(id, parcel)
            val length = value.size
            parcel.writeInt(length)
            for (i in 0 until length) {
                val item = value[i]
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    // Each entry is prefixed with its size, written after the entry itself.
                    val sizePosition = parcel.dataPosition()
                    // A nonzero int marks a present entry and 0 marks null; this 1 is overwritten
                    // below.
                    parcel.writeInt(1)
                    val startPosition = parcel.dataPosition()
                    item.writeToParcel(parcel, flags)
                    val endPosition = parcel.dataPosition()
                    parcel.setDataPosition(sizePosition)
                    // The stored length excludes the slot itself. For example, with the slot at 40
                    // and the entry spanning 44 to 60, the value written is 16.
                    parcel.writeInt(endPosition - startPosition)
                    parcel.setDataPosition(endPosition)
                }
            }
            finishObjectHeader(position, parcel)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun MenuListItem(
        item: MenuItem,
        showDescription: Boolean,
        showDivider: Boolean = true,
        onItemClick: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(17))
        ) {
            VerticalGap(height = 10)
            // The ripple is disabled only for the header, not for the rest of the item.
            CompositionLocalProvider(LocalRippleConfiguration provides AppRipple.disabled) {
                MenuItemHeader(item, showDescription, onItemClick)
            }
            VerticalGap(height = 5)
            if (showDescription) {
                AppText(
                    text = item.description,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.fillMaxWidth(0.85f),
                    color = AppColors.secondaryText,
                    maxLines = 5,
                    fontSize = scaledSp(15)
                )
            }
            VerticalGap(height = 15)
            if (showDivider) {
                HorizontalDivider()
            }
        }
    }

    @JvmStatic
    fun writeTypedListField(parcel: Parcel, id: Int, value: List<Parcelable?>?) {
        if (value != null) {
            val position = beginObjectHeader(id, parcel)
            val size = value.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                val item = value[i]
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    val sizePosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val startPosition = parcel.dataPosition()
                    // Entries are always written with flags 0; this method takes no flags
                    // parameter, unlike writeTypedArrayField.
                    item.writeToParcel(parcel, 0)
                    val endPosition = parcel.dataPosition()
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(endPosition - startPosition)
                    parcel.setDataPosition(endPosition)
                }
            }
            finishObjectHeader(position, parcel)
        }
    }

    @Composable
    @JvmStatic
    fun LanguageSelector(onDarkBackground: Boolean = true, alternateIcon: Boolean = false) {
        val viewModel = koinViewModel<LanguageViewModel>()
        val translations by KoinJavaComponent.inject<Translations>(Translations::class.java)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = scaledDp(38)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = translations.translate("FIRST_LOGIN_SCREEN_btn_eng"),
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(11)),
                    modifier = Modifier
                        .padding(end = scaledDp(6))
                        .semantics { role = Role.Button }
                        .clickable { viewModel.selectEnglish() },
                    color = if (LanguagePreferences.isEnglish()) AppColors.selected
                    else if (onDarkBackground) Color.White else AppColors.unselectedText
                )
                Spacer(
                    modifier = Modifier
                        .height(scaledDp(13))
                        .width(1.dp)
                        .background(
                            if (onDarkBackground) AppColors.dividerOnDark else AppColors.divider,
                            RectangleShape
                        )
                        .padding(horizontal = scaledDp(10))
                )
                Spacer(
                    modifier = Modifier
                        .width(10.dp)
                        .background(
                            if (onDarkBackground) AppColors.dividerOnDark else AppColors.divider,
                            RectangleShape
                        )
                )
                AppText(
                    text = translations.translate("FIRST_LOGIN_SCREEN_btn_urdu"),
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(11)),
                    modifier = Modifier
                        .semantics { role = Role.Button }
                        .clickable { viewModel.selectUrdu() },
                    color = if (LanguagePreferences.isUrdu()) AppColors.selected
                    else if (onDarkBackground) Color.White else AppColors.unselectedText
                )
            }
            // The close button is composed only while showCloseButton is true.
            if (viewModel.showCloseButton.collectAsState().value) {
                IconButton(
                    onClick = { viewModel.close() },
                    modifier = Modifier
                        .size(scaledDp(24))
                        .semantics { role = Role.Button }
                ) {
                    CloseIcon(alternateIcon)
                }
            }
        }
    }

    @JvmStatic
    fun beginObjectHeader(id: Int, parcel: Parcel): Int {
        // The first int holds the field id in its low 16 bits with all 16 high bits set, which
        // sets it apart from writeShortHeader, where the high bits carry a length. The zero is a
        // placeholder for the length. Ids must fit in 16 bits, since the mask overwrites any
        // higher bits. The returned position is where the payload starts.
        parcel.writeInt(id or -65536)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @Composable
    @JvmStatic
    fun ProvisioningSettings() {
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = R.drawable.no_data_found,
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    @JvmStatic
    fun finishObjectHeader(start: Int, parcel: Parcel) {
        val end = parcel.dataPosition()
        val length = end - start
        // Steps back over the placeholder int that beginObjectHeader wrote just before start. For
        // example, with start 8 and end 20, the value 12 goes at offset 4. The length counts only
        // payload bytes, not the header ints. The cursor then returns to end so later writes
        // append.
        parcel.setDataPosition(start - 4)
        parcel.writeInt(length)
        parcel.setDataPosition(end)
    }

    @Composable
    @JvmStatic
    fun NoDataExistMessage() {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            AppText(
                text = LoyaltyTranslations.instance().translate("LOYALTY_SCREEN_lbl_no_data_exist"),
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }

    @JvmStatic
    fun writeShortHeader(parcel: Parcel, id: Int, length: Int) {
        // Packs the id into the low 16 bits and the payload length into the high 16 bits. For
        // example, id 3 with length 4 gives 0x00040003. Both must fit in 16 bits, and a length of
        // 0xFFFF would look like the long-header marker.
        parcel.writeInt(id or (length shl 16))
    }

    @Composable
    @JvmStatic
    fun OfferDetailsHeader(
        modifier: Modifier,
        item: BundleItem?,
    ) {
        val log = AnalyticsTracker
        // A non-null item must be an OfferInnerResponseItem or the cast throws. A null item gives
        // empty strings.
        val offerName = item?.let { (it as OfferInnerResponseItem).offerName } ?: ""
        val title = item?.let { (it as OfferInnerResponseItem).details?.title } ?: ""
        LaunchedEffect(offerName, title) {
            log.trackScreen(
                "Offer/Bundle Details Screen ${offerName}_$title"
            )
        }
        LazyColumn(
            modifier = modifier
                .padding(start = scaledDp(17), top = scaledDp(20), end = scaledDp(17))
        ) {
            item {
                OfferDetailsContent(item)
            }
        }
    }

    @Composable
    @JvmStatic
    fun NotificationList(
        viewModel: CheckoutViewModel,
        notifications: List<Any?>?
    ) {
        val coroutineScope = rememberCoroutineScope()
        AppText(
            text = viewModel.title.value,
            style = MaterialTheme.typography.headlineMedium
        )
        Gap(height = 10)
        if (notifications != null) {
            // Each markAsRead runs in this composable's scope and is cancelled when it leaves
            // composition. A null list shows only the title.
            NotificationItems(notifications) { item ->
                coroutineScope.launch {
                    viewModel.markAsRead(item)
                }
            }
        }
    }

    @Composable
    @JvmStatic
    fun WelcomeHeader() {
        val translations by KoinJavaComponent.inject<Translations>(Translations::class.java)
        Spacer(modifier = Modifier.height(scaledDp(35)))
        AppText(
            text = translations.translate("FIRST_LOGIN_SCREEN_lbl_welcome_to"),
            style = MaterialTheme.typography.bodySmall,
            color = AppColors.welcomeText
        )
        Spacer(modifier = Modifier.height(scaledDp(6)))
        Image(
            painter = painterResource(R.drawable.uptcl_logo),
            contentDescription = "",
            modifier = Modifier
                .width(scaledDp(89))
                .height(scaledDp(37))
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun LocalizedTranslatedSnackbar(
        translations: Translations,
        viewModel: SheetViewModel
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Skipping the partial state makes the sheet open straight to fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Sheet visibility is saveable, so it survives configuration changes.
        val showSheet = rememberSaveable { mutableStateOf(false) }
        val selectedIndex = viewModel.selectedIndex.collectAsState().value
        val listState = rememberLazyListState()

        // Reassigned on each recomposition so the lambda captures the current state objects.
        viewModel.onShowSheet = { show: Boolean ->
            if (show) {
                showSheet.value = true
            } else {
                // The sheet is hidden with its animation first and removed from composition only
                // when that finishes.
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                    showSheet.value = false
                }
            }
        }
        if (showSheet.value) {
            ModalBottomSheet(
                onDismissRequest = { showSheet.value = false },
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                sheetState = sheetState,
                shape = RectangleShape,
                containerColor = AppColors.background,
                dragHandle = null,
            ) {
                SheetContent(
                    sheetState,
                    viewModel,
                    showSheet,
                    translations,
                    listState,
                    selectedIndex,
                    coroutineScope
                )
            }
        }
    }

    @JvmStatic
    fun writeNullableParcelable(parcel: Parcel, value: Parcelable?) {
        if (value != null) {
            // Unlike the field writers, this always writes a presence int: 1 followed by the value
            // written with flags 0, or 0 alone for null.
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
            return
        }
        parcel.writeInt(0)
    }

    @Composable
    @JvmStatic
    fun animateCompositionState(
        composition: com.airbnb.lottie.LottieComposition?,
        speed: Float = 1f,
        iterations: Int = 1
    ): j8.h_2 {
        // Zero or negative iterations, or an infinite or NaN speed, throw
        // IllegalArgumentException.
        require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
        require(!speed.isInfinite() && !speed.isNaN()) { "Speed must be a finite number. It is $speed." }
        val animatable = remember { j8.h_2() }
        val wasPlaying = remember { mutableStateOf(true) }
        val context = LocalContext.current
        // Playback follows the system animator duration scale.
        val actualSpeed =
            speed / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(
            composition, true, null, actualSpeed, iterations,
            block = j8.a_2(
                true, true, animatable, composition, iterations, false, actualSpeed, wasPlaying, null
            ) as suspend CoroutineScope.() -> Unit
        )
        return animatable
    }

    @JvmStatic
    fun formatIndexMessage(index: Int, size: Int, desc: String?): String {
        // A negative index is checked before size, so it gets a message even when size is also
        // negative.
        if (index < 0) {
            return qp.a_2.B("%s (%s) must not be negative", desc, index)
        }
        // A negative size is treated as a caller error and throws instead of producing a message.
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        return qp.a_2.B("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    @JvmStatic
    fun checkArgumentWithIntArg(value: Int, format: String?, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(qp.a_2.B(format, value))
        }
    }

    @JvmStatic
    fun checkArgumentWithLongArg(value: Long, format: String?, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(qp.a_2.B(format, value))
        }
    }

    @JvmStatic
    fun checkArgumentWithMessage(message: String?, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun checkArgumentWithTwoArgs(
        condition: Boolean,
        format: String?,
        first: Serializable?,
        second: Serializable?
    ) {
        if (!condition) {
            throw IllegalArgumentException(qp.a_2.B(format, first, second))
        }
    }

    @JvmStatic
    fun checkArgumentWithThreeArgs(
        condition: Boolean,
        format: String?,
        first: Number?,
        second: Number?,
        third: Number?
    ) {
        if (!condition) {
            throw IllegalArgumentException(qp.a_2.B(format, first, second, third))
        }
    }

    @JvmStatic
    fun checkArgumentWithArg(condition: Boolean, format: String?, arg: Any?) {
        if (!condition) {
            throw IllegalArgumentException(qp.a_2.B(format, arg))
        }
    }

    @JvmStatic
    fun checkIndexInRange(index: Int, size: Int) {
        // Element semantics apply: for size 3, only 0 to 2 pass.
        if (index >= 0 && index < size) {
            return
        }
        val message = if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            qp.a_2.B("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            qp.a_2.B("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun requireNonNull(value: Any?, message: String?) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    @JvmStatic
    fun checkNotNullValue(value: Any?, message: String?) {
        if (value == null) {
            // A null message becomes the text "null", unlike requireNonNull, which passes it as
            // is.
            throw NullPointerException(message.toString())
        }
    }
}
