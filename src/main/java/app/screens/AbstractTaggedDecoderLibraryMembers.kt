package app.screens

import android.graphics.Path
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.StickyItemsPlacement
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.lazy.rememberLazyListBeyondBoundsState
import androidx.compose.foundation.lazy.rememberLazyListItemProviderLambda
import androidx.compose.foundation.lazy.rememberLazyListMeasurePolicy
import androidx.compose.foundation.lazy.rememberLazyListSemanticState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.scrollingContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventCollection
import com.facebook.appevents.AppEventDiskStore
import com.facebook.appevents.SessionEventsState
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.accompanist.permissions.PermissionState
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.min
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/**
 * Members that R8 merged into AbstractTaggedDecoder from library internals: kotlinx.serialization's tagged decoder
 * (the Decoder/CompositeDecoder overrides, with two abstract members of other merged interfaces), Compose's float and
 * int pair packing, Compose foundation's LazyList and bring-into-view search, androidx.core's PathParser, Glide's
 * preconditions, lifecycle's default CreationExtras, a Facebook SDK enum lookup and its AppEventStore, WindowInsetsCompat's
 * type index, Navigation's navOptions builder, AndroidSVG's stream parser and accompanist's rememberPermissionState.
 * They are a second copy of served libraries and nothing in the app calls them, so this file stays out of the build
 * (build/left-out.txt); AbstractTaggedDecoder keeps the app's composables.
 *
 * Acts as both Decoder and CompositeDecoder on one instance. beginStructure returns this and
 * endStructure does nothing. Every element read ignores its descriptor and index and does the
 * plain read of the same type, so values come out in call order. Subclasses must supply the short,
 * int, long and byte reads. The float, double, boolean, char, enum and string reads throw
 * SerializationException unless overridden.
 */
abstract class AbstractTaggedDecoderLibraryMembers: Decoder, CompositeDecoder {
    companion object{
        /**
         * Packs two float values into a single long value.
         * The first float's raw bits are stored in the high 32 bits, the second's in the low 32 bits.
         */
        @JvmStatic
        fun packFloatPair(x: Float, y: Float): Long {
            // The low half is masked because toLong sign-extends. -1f has bits 0xBF800000, a
            // negative Int, which would otherwise fill the high 32 bits. Because the halves never
            // overlap, + gives the same as or: (1f, 2f) packs to 0x3F80000040000000.
            return ((x.toRawBits().toLong() shl 32) +
                (y.toRawBits().toLong() and 0xffffffffL))
        }

        /**
         * Stores the float's raw bit representation in both the high and low 32 bits of a long.
         */
        @JvmStatic
        fun duplicateFloatBits(x: Float): Long {
            val bits = x.toRawBits().toLong()
            // Gives the same result as packFloatPair(x, x).
            return ((bits shl 32) + (bits and 0xffffffffL))
        }

        /**
         * Packs two int values into a single long value.
         * The first int is stored in the high 32 bits and the second in the low 32 bits.
         */
        @JvmStatic
        fun packIntPair(x: Int, y: Int): Long {
            // Masking keeps a negative y from filling the high half: (1, -1) packs to
            // 0x00000001FFFFFFFF.
            return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun LazyList(
            modifier: Modifier,
            state: LazyListState,
            contentPadding: PaddingValues,
            isVertical: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            horizontalAlignment: Alignment.Horizontal? = null,
            verticalArrangement: Arrangement.Vertical? = null,
            verticalAlignment: Alignment.Vertical? = null,
            horizontalArrangement: Arrangement.Horizontal? = null,
            content: LazyListScope.() -> Unit
        ) {
            val itemProviderLambda = rememberLazyListItemProviderLambda(state, content)
            val semanticState = rememberLazyListSemanticState(state, isVertical)
            val coroutineScope = rememberCoroutineScope()
            val graphicsContext = LocalGraphicsContext.current
            // Sticky items are not placed while a scroll capture is in progress
            val stickyItemsPlacement = if (!LocalScrollCaptureInProgress.current) {
                StickyItemsPlacement.StickToTopPlacement
            } else {
                null
            }
            val measurePolicy = rememberLazyListMeasurePolicy(
                itemProviderLambda,
                state,
                contentPadding,
                false,
                isVertical,
                horizontalAlignment,
                verticalAlignment,
                horizontalArrangement,
                verticalArrangement,
                coroutineScope,
                graphicsContext,
                stickyItemsPlacement
            )
            val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
            val beyondBoundsModifier = if (userScrollEnabled) {
                Modifier.lazyLayoutBeyondBoundsModifier(
                    rememberLazyListBeyondBoundsState(state, 0),
                    state.beyondBoundsInfo,
                    orientation
                )
            } else {
                Modifier
            }
            LazyLayout(
                itemProvider = itemProviderLambda,
                modifier = modifier
                    .then(state.remeasurementModifier)
                    .then(state.awaitLayoutModifier)
                    .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled)
                    .then(beyondBoundsModifier)
                    .then(state.itemAnimator.modifier)
                    .scrollingContainer(
                        state,
                        orientation,
                        userScrollEnabled,
                        flingBehavior,
                        state.internalInteractionSource,
                        false,
                        overscrollEffect,
                        null
                    ),
                prefetchState = state.prefetchState,
                measurePolicy = measurePolicy
            )
        }

        /**
         * Asks the nearest bring-into-view parent of [node] to bring the node into view.
         */
        @JvmStatic
        fun bringIntoView(node: o2.n_2, boundsProvider: Function0<*>, continuation: Continuation<Any?>): Any? {
            val modifierNode = node as p1.q_2
            val attached = modifierNode.z.M
            // A detached node has no ancestors to ask, so the call ends at once with Unit and
            // never suspends.
            if (!attached) {
                return Unit
            }
            if (!attached) {
                l2.a_2.b("visitAncestors called on an unattached node")
            }
            var candidate: p1.q_2? = modifierNode.z.D
            var layoutNode: o2.l0_2? = o2.o_2.g(node)
            var found: p1.q_2? = null
            // Walks from this node up through each enclosing layout node. A level is searched only
            // when its flag word layoutNode.e0.e.C has bit 0x80000 set, and inside it only nodes
            // carrying the same bit are examined. The first t2.a_2 met ends the whole search.
            search@ while (layoutNode != null) {
                if ((layoutNode.e0.e.C and 0x80000) != 0) {
                    while (candidate != null) {
                        if ((candidate.B and 0x80000) != 0) {
                            var current: p1.q_2? = candidate
                            var stack: e1.e_2? = null
                            while (current != null) {
                                if (current is t2.a_2) {
                                    found = current
                                    break@search
                                }
                                if ((current.B and 0x80000) != 0 && current is o2.p_2) {
                                    var delegate: p1.q_2? = current.O
                                    var count = 0
                                    // A single matching delegate is followed directly, with no
                                    // stack. From the second match on, the one held in current and
                                    // every later match go onto a stack created with room for 16,
                                    // so no match is skipped.
                                    while (delegate != null) {
                                        if ((delegate.B and 0x80000) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = e1.e_2(arrayOfNulls<p1.q_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.c(current)
                                                    current = null
                                                }
                                                stack.c(delegate)
                                            }
                                        }
                                        delegate = delegate.E
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = o2.o_2.b(stack)
                            }
                        }
                        candidate = candidate.D
                    }
                }
                layoutNode = layoutNode.v()
                // Moving up a level restarts the candidate walk from that layout node's e0.d.
                candidate = layoutNode?.e0?.d
            }
            // With no matching ancestor there is nothing to ask, and the call returns Unit.
            val parent = found as t2.a_2? ?: return Unit
            val coordinates = o2.o_2.f(node)
            // If boundsProvider returns null, the node's own coordinates are passed instead.
            val result = parent.y(coordinates, { boundsProvider.invoke() ?: coordinates }, continuation)
            // COROUTINE_SUSPENDED must be passed up unchanged so the caller suspends; any other
            // result is replaced by Unit.
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        /**
         * Compares two arrays of path nodes for morphing compatibility.
         * Both arrays must have the same length and each pair of nodes the same type and parameter count.
         */
        @JvmStatic
        fun pathDataEquals(a: Array<e4.e_2>?, b: Array<e4.e_2>?): Boolean {
            // Two nulls do not count as equal.
            if (a == null || b == null) {
                return false
            }
            if (a.size != b.size) {
                return false
            }
            for (i in a.indices) {
                val aoi = a[i]
                val boi = b[i]
                // Only command letters and number counts are compared, not the numbers, so paths
                // of the same shape with different coordinates match.
                if (aoi.a != boi.a || aoi.b.size != boi.b.size) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw java.lang.IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireNonNull (obj: Any?) {
            requireNonNull(obj, "Argument must not be null")
        }

        @JvmStatic
        fun requireNonNull (obj:Any?, messageIfNull: String){
            if (null == obj) throw NullPointerException(messageIfNull)
        }

        @JvmStatic
        fun copyFloats(input: FloatArray, `size`: Int): FloatArray {
            // The result always has exactly size elements: extra slots stay zero and extra input
            // is dropped. [1,2,3] with size 5 gives [1,2,3,0,0], and with size 2 gives [1,2]. A
            // negative size throws IllegalArgumentException.
            if (`size` < 0) {
                throw IllegalArgumentException()
            }
            val inputLength: Int = input.size
            if (inputLength < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val copyLength: Int = min(`size`, inputLength)
            val result = FloatArray(`size`)
            System.arraycopy(input, 0, result, 0, copyLength)
            return result
        }

        /**
         * Parses SVG path data into an array of path nodes.
         *
         * @throws RuntimeException If a number in the path data can't be parsed
         */
        @JvmStatic
        fun parsePathData(pathData: String): Array<e4.e_2> {
            var start = 0
            // The scan starts at 1 so the command letter at start is never taken as the end of its
            // own segment. An empty string yields an empty array; a lone "z" is picked up after
            // the loop.
            var end = 1
            val list = ArrayList<e4.e_2>()

            while (end < pathData.length) {
                // Find the start of the next command: a letter other than the exponent marker
                while (end < pathData.length) {
                    val c = pathData[end]
                    // A product of two differences is zero or negative only when c lies between
                    // the two letters inclusive, so this tests for 'A'..'Z' or 'a'..'z'. For 'M'
                    // it gives (77-90)*(77-65) = -156. 'e' and 'E' are letters too, but they
                    // belong to exponents such as 1e-3, so they never start a command.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                val s: String = pathData.substring(start, end).trim()
                if (s.isNotEmpty()) {
                    // Close commands carry no numbers; any digits after z or Z are dropped.
                    val `val`: FloatArray = if (s[0] != 'z' && s[0] != 'Z') {
                        try {
                            // A segment of n characters holds at most n numbers, so this buffer
                            // never overflows; copyFloats then trims it to count.
                            val results = FloatArray(s.length)
                            val length = s.length
                            var count = 0
                            // Position 0 holds the command letter, so numbers are read from
                            // position 1.
                            var startPosition = 1
                            while (startPosition < length) {
                                var isPrevExponential = false
                                var foundDot = false
                                var endOfNumber = false
                                var nextStartsAtEnd = false
                                var endPosition = startPosition
                                while (endPosition < s.length) {
                                    when (s[endPosition]) {
                                        ' ' -> {
                                            isPrevExponential = false
                                            endOfNumber = true
                                        }
                                        'E', 'e' -> isPrevExponential = true
                                        ',' -> {
                                            isPrevExponential = false
                                            endOfNumber = true
                                        }
                                        '-' -> {
                                            // A minus sign starts a new number unless it follows an exponent
                                            if (endPosition != startPosition && !isPrevExponential) {
                                                endOfNumber = true
                                                // The sign belongs to the next number, so the next
                                                // scan starts on it rather than after it: "l-1-2"
                                                // gives -1 and -2.
                                                nextStartsAtEnd = true
                                            }
                                            isPrevExponential = false
                                        }
                                        '.' -> {
                                            // A second dot starts a new number
                                            if (!foundDot) {
                                                foundDot = true
                                            } else {
                                                endOfNumber = true
                                                // The second dot likewise starts the next number:
                                                // "1.5.5" gives 1.5 and 0.5.
                                                nextStartsAtEnd = true
                                            }
                                            isPrevExponential = false
                                        }
                                        else -> isPrevExponential = false
                                    }
                                    if (endOfNumber) {
                                        break
                                    }
                                    endPosition++
                                }
                                // Runs of separators such as ", " leave empty spans, which are
                                // skipped rather than parsed.
                                if (startPosition < endPosition) {
                                    results[count] = s.substring(startPosition, endPosition).toFloat()
                                    count++
                                }
                                startPosition = if (nextStartsAtEnd) {
                                    endPosition
                                } else {
                                    endPosition + 1
                                }
                            }
                            copyFloats(results, count)
                        } catch (e: NumberFormatException) {
                            // The caller sees a RuntimeException carrying the segment that failed,
                            // not the NumberFormatException itself.
                            throw RuntimeException("error in parsing \"$s\"", e)
                        }
                    } else {
                        FloatArray(0)
                    }
                    list.add(e4.e_2(s[0], `val`))
                }
                start = end
                end++
            }
            // The loop stops once end passes the last split, so a final one-character command,
            // such as the closing "z" in "M0 0z", is never emitted inside it. end - start == 1
            // with start still inside the string marks that case.
            if ((end - start) == 1 && start < pathData.length) {
                list.add(e4.e_2(pathData[start], FloatArray(0)))
            }
            return list.toTypedArray()
        }

        @JvmStatic
        fun createPath(pathData: String): Path {
            return Path().apply {
                // Parsing runs outside the try, so its errors reach the caller unwrapped. Only
                // failures while drawing get the whole path string attached. That includes an
                // ArrayIndexOutOfBoundsException when a command's number count is not a multiple
                // of its step.
                val nodes = parsePathData(pathData)
                try {
                    applyPathNodes(nodes, this)
                } catch (e: RuntimeException) {
                    throw RuntimeException("Error in parsing $pathData", e)
                }
            }
        }

        /**
         * Creates a deep copy of an array of path nodes.
         */
        @JvmStatic
        fun deepCopyPathNodes(nodes: Array<e4.e_2>): Array<e4.e_2> {
            return Array(nodes.size) { e4.e_2(nodes[it]) }
        }

        @JvmStatic
        fun defaultExtras(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.viewmodel.CreationExtras {
            if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                return owner.defaultViewModelCreationExtras
            }
            return o5.a_2.b
        }

        @JvmStatic
        fun fromValue(value: Int): wa.h_2 {
            // The first entry whose z matches wins; no match gives Unknown instead of an error.
            for (entry in wa.h_2.values()) {
                if (entry.z == value) {
                    return entry
                }
            }
            return wa.h_2.Unknown
        }

        /**
         * Converts a single-bit window insets type to its index.
         *
         * @throws IllegalArgumentException if the type is not one of the known bits
         */
        @JvmStatic
        fun typeToIndex(type: Int): Int {
            // The index is the bit position, so 16 gives 4. A value with more than one bit set,
            // such as 3, throws.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        @JvmStatic
        fun navOptions(optionsBuilder: (u5.k0_2) -> Unit): u5.j0_2 {
            val builder = u5.k0_2()
            // The callback runs before any builder field is read, so all its settings are seen.
            optionsBuilder(builder)
            val launchSingleTop = builder.b
            val restoreState = builder.c
            val popUpToRoute = builder.e
            val navBuilder = builder.a
            // A route takes priority over an id; the id is then set to -1.
            if (popUpToRoute != null) {
                val inclusive = builder.f
                val saveState = builder.g
                navBuilder.b = popUpToRoute
                navBuilder.a = -1
                navBuilder.c = inclusive
                navBuilder.d = saveState
            } else {
                val popUpToId = builder.d
                val inclusive = builder.f
                val saveState = builder.g
                navBuilder.a = popUpToId
                navBuilder.b = null
                navBuilder.c = inclusive
                navBuilder.d = saveState
            }
            val route = navBuilder.b
            if (route != null) {
                // Route-based options use as their id the hash code of the route with a fixed
                // prefix, and also keep the route in options.h.
                val hashCode = "android-app://androidx.navigation/".plus(route).hashCode()
                val options = u5.j0_2(
                    launchSingleTop, restoreState, hashCode, navBuilder.c, navBuilder.d, navBuilder.e, navBuilder.f
                )
                options.h = route
                return options
            }
            return u5.j0_2(
                launchSingleTop, restoreState, navBuilder.a, navBuilder.c, navBuilder.d, navBuilder.e, navBuilder.f
            )
        }

        /**
         * Applies an array of path nodes to a Path object.
         */
        @JvmStatic
        fun applyPathNodes(nodes: Array<e4.e_2>, outPath: Path) {
            // Current point, last control point and current segment start
            val current = FloatArray(6)
            var previousCommand = 'm'

            for (node in nodes) {
                val cmd = node.a
                val val_ = node.b
                var currentX = current[0]
                var currentY = current[1]
                var ctrlPointX = current[2]
                var ctrlPointY = current[3]
                var currentSegmentStartX = current[4]
                var currentSegmentStartY = current[5]

                // incr is how many numbers one repetition of the command uses. A command with more
                // numbers repeats, so "L1 2 3 4" draws two lines. Commands not listed, such as M,
                // L, T and their lower-case forms, use pairs.
                val incr: Int
                when (cmd) {
                    'A', 'a' -> incr = 7
                    'C', 'c' -> incr = 6
                    'H', 'V', 'h', 'v' -> incr = 1
                    'Q', 'S', 'q', 's' -> incr = 4
                    'Z', 'z' -> {
                        outPath.close()
                        // Move the pen back to the start of the closed segment
                        outPath.moveTo(currentSegmentStartX, currentSegmentStartY)
                        currentX = currentSegmentStartX
                        ctrlPointX = currentX
                        currentY = currentSegmentStartY
                        ctrlPointY = currentY
                        // The value does not matter here: close commands never get numbers, so the
                        // loop below does not run for them.
                        incr = 2
                    }
                    else -> incr = 2
                }

                var k = 0
                while (k < val_.size) {
                    val nextX: Float
                    val nextY: Float
                    when (cmd) {
                        'A' -> {
                            e4.e_2.a(
                                outPath, currentX, currentY, val_[k + 5], val_[k + 6],
                                val_[k], val_[k + 1], val_[k + 2], val_[k + 3] != 0f, val_[k + 4] != 0f
                            )
                            // An arc has no control point; its end point stands in for one.
                            ctrlPointX = val_[k + 5]
                            nextY = val_[k + 6]
                            ctrlPointY = nextY
                            nextX = ctrlPointX
                        }
                        'C' -> {
                            outPath.cubicTo(val_[k], val_[k + 1], val_[k + 2], val_[k + 3], val_[k + 4], val_[k + 5])
                            nextX = val_[k + 4]
                            nextY = val_[k + 5]
                            ctrlPointX = val_[k + 2]
                            ctrlPointY = val_[k + 3]
                        }
                        'H' -> {
                            nextY = currentY
                            outPath.lineTo(val_[k], nextY)
                            nextX = val_[k]
                        }
                        'Q' -> {
                            outPath.quadTo(val_[k], val_[k + 1], val_[k + 2], val_[k + 3])
                            ctrlPointX = val_[k]
                            ctrlPointY = val_[k + 1]
                            nextX = val_[k + 2]
                            nextY = val_[k + 3]
                        }
                        'V' -> {
                            nextX = currentX
                            outPath.lineTo(nextX, val_[k])
                            nextY = val_[k]
                        }
                        'a' -> {
                            val endX = val_[k + 5] + currentX
                            val endY = val_[k + 6] + currentY
                            e4.e_2.a(
                                outPath, currentX, currentY, endX, endY,
                                val_[k], val_[k + 1], val_[k + 2], val_[k + 3] != 0f, val_[k + 4] != 0f
                            )
                            nextX = currentX + val_[k + 5]
                            nextY = currentY + val_[k + 6]
                            ctrlPointX = nextX
                            ctrlPointY = nextY
                        }
                        'c' -> {
                            outPath.rCubicTo(val_[k], val_[k + 1], val_[k + 2], val_[k + 3], val_[k + 4], val_[k + 5])
                            ctrlPointX = val_[k + 2] + currentX
                            ctrlPointY = val_[k + 3] + currentY
                            nextX = currentX + val_[k + 4]
                            nextY = currentY + val_[k + 5]
                        }
                        'h' -> {
                            outPath.rLineTo(val_[k], 0f)
                            nextX = currentX + val_[k]
                            nextY = currentY
                        }
                        'q' -> {
                            outPath.rQuadTo(val_[k], val_[k + 1], val_[k + 2], val_[k + 3])
                            ctrlPointX = val_[k] + currentX
                            ctrlPointY = val_[k + 1] + currentY
                            nextX = currentX + val_[k + 2]
                            nextY = currentY + val_[k + 3]
                        }
                        'v' -> {
                            outPath.rLineTo(0f, val_[k])
                            nextX = currentX
                            nextY = currentY + val_[k]
                        }
                        'L' -> {
                            outPath.lineTo(val_[k], val_[k + 1])
                            nextX = val_[k]
                            nextY = val_[k + 1]
                        }
                        'M' -> {
                            nextX = val_[k]
                            nextY = val_[k + 1]
                            if (k > 0) {
                                // Further coordinate pairs are implicit line-to commands
                                outPath.lineTo(nextX, nextY)
                            } else {
                                outPath.moveTo(nextX, nextY)
                                // Only the first pair of an M starts the segment that a later Z
                                // returns to.
                                currentSegmentStartX = nextX
                                currentSegmentStartY = nextY
                            }
                        }
                        'S' -> {
                            // Reflect the previous control point when following a cubic curve
                            if (previousCommand == 'c' || previousCommand == 's' ||
                                previousCommand == 'C' || previousCommand == 'S'
                            ) {
                                // Reflects the last control point through the current point:
                                // current (10,10) and control (6,8) give (14,12). currentX and
                                // currentY are reused to hold that point; the next point comes
                                // from the numbers. If the previous command was not a cubic, the
                                // first control point is the current point.
                                currentX = currentX * 2f - ctrlPointX
                                currentY = currentY * 2f - ctrlPointY
                            }
                            outPath.cubicTo(currentX, currentY, val_[k], val_[k + 1], val_[k + 2], val_[k + 3])
                            ctrlPointX = val_[k]
                            ctrlPointY = val_[k + 1]
                            nextX = val_[k + 2]
                            nextY = val_[k + 3]
                        }
                        'T' -> {
                            // Reflect the previous control point when following a quadratic curve
                            if (previousCommand == 'q' || previousCommand == 't' ||
                                previousCommand == 'Q' || previousCommand == 'T'
                            ) {
                                currentX = currentX * 2f - ctrlPointX
                                currentY = currentY * 2f - ctrlPointY
                            }
                            outPath.quadTo(currentX, currentY, val_[k], val_[k + 1])
                            nextX = val_[k]
                            nextY = val_[k + 1]
                            // The reflected point becomes the new control point, so a chain of T
                            // commands keeps reflecting.
                            ctrlPointX = currentX
                            ctrlPointY = currentY
                        }
                        'l' -> {
                            outPath.rLineTo(val_[k], val_[k + 1])
                            nextX = currentX + val_[k]
                            nextY = currentY + val_[k + 1]
                        }
                        'm' -> {
                            nextX = currentX + val_[k]
                            nextY = currentY + val_[k + 1]
                            // For an m at the very start of a path the current point is 0,0, so it
                            // acts like an absolute move.
                            if (k <= 0) {
                                outPath.rMoveTo(val_[k], val_[k + 1])
                                currentSegmentStartX = nextX
                                currentSegmentStartY = nextY
                            } else {
                                // Further coordinate pairs are implicit relative line-to commands
                                outPath.rLineTo(val_[k], val_[k + 1])
                            }
                        }
                        's' -> {
                            val reflectedX: Float
                            val reflectedY: Float
                            if (previousCommand != 'c' && previousCommand != 's' &&
                                previousCommand != 'C' && previousCommand != 'S'
                            ) {
                                // Offsets are relative to the current point, so 0,0 puts the first
                                // control point on it.
                                reflectedX = 0f
                                reflectedY = 0f
                            } else {
                                // current minus control is the relative form of the reflection:
                                // current (10,10) and control (6,8) give the offset (4,2).
                                reflectedY = currentY - ctrlPointY
                                reflectedX = currentX - ctrlPointX
                            }
                            outPath.rCubicTo(reflectedX, reflectedY, val_[k], val_[k + 1], val_[k + 2], val_[k + 3])
                            ctrlPointX = val_[k] + currentX
                            ctrlPointY = val_[k + 1] + currentY
                            nextX = currentX + val_[k + 2]
                            nextY = currentY + val_[k + 3]
                        }
                        't' -> {
                            val reflectedX: Float
                            val reflectedY: Float
                            if (previousCommand != 'q' && previousCommand != 't' &&
                                previousCommand != 'Q' && previousCommand != 'T'
                            ) {
                                reflectedY = 0f
                                reflectedX = 0f
                            } else {
                                reflectedX = currentX - ctrlPointX
                                reflectedY = currentY - ctrlPointY
                            }
                            outPath.rQuadTo(reflectedX, reflectedY, val_[k], val_[k + 1])
                            ctrlPointY = reflectedY + currentY
                            nextX = currentX + val_[k]
                            nextY = currentY + val_[k + 1]
                            ctrlPointX = reflectedX + currentX
                        }
                        else -> {
                            // Unknown commands consume pairs and leave the pen where it is.
                            nextX = currentX
                            nextY = currentY
                        }
                    }
                    k += incr
                    currentX = nextX
                    currentY = nextY
                    // Set per repetition, so within one command the second repeat of S or T
                    // reflects from the first.
                    previousCommand = cmd
                }
                current[0] = currentX
                current[1] = currentY
                current[2] = ctrlPointX
                current[3] = ctrlPointY
                current[4] = currentSegmentStartX
                current[5] = currentSegmentStartY
                // This is also set after a node with no numbers, so an S right after a Z does not
                // reflect.
                previousCommand = node.a
            }
        }

        @JvmStatic
        @Throws(z9.y1_2::class)
        fun parseSvg(source: np.i_2): t0.s_2 {
            var stream: InputStream = source.S()
            val parser = z9.h2_2()
            parser.a = null
            parser.b = null
            parser.c = false
            parser.e = false
            parser.f = null
            parser.g = null
            parser.h = false
            parser.i = null
            // Peeking at the header needs mark and reset, so a stream without them is wrapped.
            if (!stream.markSupported()) {
                stream = BufferedInputStream(stream)
            }
            try {
                stream.mark(3)
                // The first byte lands in the low half, so the bytes 0x1F then 0x8B give 0x8B1F. A
                // stream shorter than two bytes reads -1 and cannot match.
                val magic = stream.read() + (stream.read() shl 8)
                // reset hands the parser the bytes that were peeked.
                stream.reset()
                // 0x8b1f is the gzip magic number
                if (magic == 35615) {
                    val gzipStream = GZIPInputStream(stream)
                    // The new buffer restores mark support on the decompressed stream.
                    stream = BufferedInputStream(gzipStream)
                }
            } catch (e: IOException) {
                // Parse the stream as it is
            }
            try {
                // Lets up to 4096 bytes from here be read again after a reset.
                stream.mark(4096)
                parser.B(stream)
            } finally {
                // The stream is closed even when parsing throws; a failure to close is only logged
                // and does not replace the parse result or error.
                try {
                    stream.close()
                } catch (e: IOException) {
                    Log.e("SVGParser", "Exception thrown closing input stream")
                }
            }
            // parser.a can be null and is passed to the result as it is.
            val svg: r3.c_2? = parser.a
            return t0.s_2(svg)
        }

        /**
         * This and persistAppEvents share one lock, so their read, clear and save sequences never
         * interleave. One call therefore cannot overwrite events the other has just merged.
         */
        @Synchronized
        @JvmStatic
        fun persistEvents(eventsToPersist: AppEventCollection) {
            // Once CrashShieldHandler has flagged this class, calls return without touching the
            // disk store.
            if (CrashShieldHandler.isObjectCrashing(AbstractTaggedDecoder::class.java)) {
                return
            }
            try {
                // Events already on disk are loaded and the store cleared. The new events are
                // merged in, and everything is written back in one save.
                val persistedEvents = AppEventDiskStore.readAndClearStore()
                for (accessTokenAppIdPair in eventsToPersist.keySet()) {
                    // A key with no value counts as an error; like any Throwable here, it goes to
                    // CrashShieldHandler instead of the caller.
                    val sessionEventsState = eventsToPersist[accessTokenAppIdPair]
                        ?: throw IllegalStateException("Required value was null.")
                    persistedEvents.addEvents(accessTokenAppIdPair, sessionEventsState.getEventsToPersist())
                }
                AppEventDiskStore.saveEventsToDisk(persistedEvents)
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AbstractTaggedDecoder::class.java)
            }
        }

        @Synchronized
        @JvmStatic
        fun persistAppEvents(accessTokenAppIdPair: AccessTokenAppIdPair, appEvents: SessionEventsState) {
            if (CrashShieldHandler.isObjectCrashing(AbstractTaggedDecoder::class.java)) {
                return
            }
            try {
                // The same merge as in persistEvents, for a single key.
                val persistedEvents = AppEventDiskStore.readAndClearStore()
                persistedEvents.addEvents(accessTokenAppIdPair, appEvents.getEventsToPersist())
                AppEventDiskStore.saveEventsToDisk(persistedEvents)
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AbstractTaggedDecoder::class.java)
            }
        }

        @OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
        @Composable
        @JvmStatic
        fun rememberPermissionState(permission: String): PermissionState {
            // accompanist's own rememberPermissionState: a fixed granted state in previews, otherwise a state bound to the
            // Activity that is re-checked on resume and carries the request launcher while composed.
            return com.google.accompanist.permissions.rememberPermissionState(permission)
        }

        /**
         * Converts a packed pair of ints into a packed pair of floats with the same values.
         */
        @JvmStatic
        fun intPairToFloatPair(combined: Long): Long {
            // shr keeps the sign, so a negative high int comes back negative. toInt reads bit 31
            // of the low half as its sign, so packIntPair(3, -2) becomes the floats 3f and -2f.
            // Ints larger in size than 2^24 may not convert exactly.
            val x = (combined shr 32).toInt().toFloat()
            val y = (combined and 0xFFFFFFFFL).toInt().toFloat()
            return (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
        }
    }

    override fun endStructure(descriptor: SerialDescriptor) {}

    override fun decodeFloat(): Float {
        throwUntypedValue()
        // Reached only if an override of throwUntypedValue returns normally; even then the call
        // yields no value.
        throw NullPointerException()
    }

    override fun decodeDouble(): Double {
        throwUntypedValue()
        throw NullPointerException()
    }

    override fun decodeBoolean(): Boolean {
        throwUntypedValue()
        throw NullPointerException()
    }

    /**
     * Inline values are read from this same decoder.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    override fun decodeChar(): Char {
        throwUntypedValue()
        throw NullPointerException()
    }

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        throwUntypedValue()
        throw NullPointerException()
    }

    /**
     * Open so subclasses can change the error; the plain reads above fail either way.
     */
    open fun throwUntypedValue() {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // A nullable deserializer always decodes. For a non-null one, a false not-null mark yields
        // null; with the default mark of true, this always decodes.
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            return null
        }
        return decodeSerializableValue(deserializer)
    }

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    /**
     * previousValue is ignored; each call decodes afresh.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    override fun decodeString(): String {
        throwUntypedValue()
        throw NullPointerException()
    }

    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeNotNullMark(): Boolean = true

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        deserializer.deserialize(this)

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    abstract override fun decodeShort(): Short

    abstract fun contains(key: n2.g_2): Boolean

    abstract fun get(key: n2.g_2): Any?

    abstract fun update(target: lf.u_2, x: Float, y: Float)

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    abstract override fun decodeByte(): Byte
}
