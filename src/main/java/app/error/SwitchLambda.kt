/*
 * Packs many unrelated one-argument callbacks into one function type, selected by an integer kind
 * fixed at construction: the captured value and the argument p are cast to the types that kind
 * expects. Branches cover task completion handlers, start-up module loading, form validation,
 * analytics clicks, collection and map formatting, list and layout builders, URL byte encoding and
 * state updates through compare-and-set loops. Side-effect branches return Unit; others return a
 * value such as a string, a map or a session. Any kind outside 0..28 takes the final map-position
 * branch.
 */
package app.error

import account.AccountActions
import account.AccountMenuActions
import analytics.EventTracker
import android.MyApplication
import android.graphics.Picture
import android.location.Location
import android.util.Log
import banners.BannerItem
import com.google.android.gms.maps.model.LatLng
import comparators.ItemComparator
import composition.RememberedLambda
import di.AppStartup
import dilogging.LogLevel
import dimodules.DefinitionModule
import diskcache.JournalCache
import drawing.DrawCacheScope
import forms.InputViewModel
import graphics.LayerScope
import home.HomeActions
import images.LoaderHandle
import itemviews.ListingItemLambda
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import layout.PlacedLayout
import lazydsl.ItemHelpers
import lazylist.LazyListBuilder
import listing.ListingScreenState
import listing.ListingState
import listutil.Lists
import maps.MapState
import menu.MenuActions
import offers.OfferParamsBuilder
import pictures.PictureDrawer
import plandata.PlanPayload
import plans.PlanSource
import profile.ProfileDetailsActions
import requests.LoadRequest
import rows.ContentTypeLambda
import rows.ItemLambda
import rows.SectionLambda
import semantics.SemanticsProps
import semantics.SemanticsReceiver
import sessions.SessionDataHandler
import sessions.StoredSession
import sheets.SheetOffsetState
import sortutil.Sorting
import startup.DeclarationLambda
import status.StatusInfo
import statusdata.StatusData
import storage.DataCorruptedException
import tasks.ChildTask
import tasks.ScopedTask
import tasks.TaskCore
import tasks.TaskHandle
import tasks.TaskUtils
import textutil.NumberParsing
import textutil.TextChecks
import tiles.TileModel
import timers.StatusTimerViewModel
import tracking.TypedEvent
import units.PackedSize
import urlcodec.UrlChars

class SwitchLambda(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * A kind paired with the wrong captured type throws ClassCastException at the first cast.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // Engine-task completion handler: a null cause means normal completion and completes
            // the child task, while a failure cancels it with an "Engine failed" cancellation
            // carrying the cause, so the request task ends whenever the engine's task does.
            0 -> {
                val engineJob = captured as ChildTask
                val engineJobFailureCause = p as Throwable?
                val logger = StreamLoader.logger
                when (engineJobFailureCause) {
                    null -> {
                        logger.trace("Cancelling request because engine Job completed")
                        engineJob.complete()
                    }

                    else -> {
                        logger.trace("Cancelling request because engine Job failed with error: $engineJobFailureCause")
                        engineJob.cancel(TaskUtils.cancellationException("Engine failed", engineJobFailureCause))
                    }
                }
                Unit
            }

            // Disposes the handle whatever the cause, detaching a completion listener registered
            // earlier.
            1 -> {
                captured as TaskHandle
                p as Throwable?
                captured.dispose()
                Unit
            }

            // Cancels the scoped task without a cause whenever this handler runs.
            2 -> {
                val job: TaskCore = captured as ScopedTask
                p as Throwable?
                job.cancel(null)
                Unit
            }

            // Returns the group at index p, which is null when that group took no part in the
            // match.
            3 -> (captured as MatchGroupCollection)[p as Int]
            // First loads a one-off module declared by DeclarationLambda(context, 9) with
            // overriding allowed, then the six fixed modules under the start-up's own override
            // flag. The timed path reports the registry's instance count after loading and
            // converts elapsed microseconds to milliseconds, so 1534 microseconds logs as 1.534
            // ms.
            4 -> {
                val context = captured as MyApplication
                val b = p as AppStartup
                val ctx = b.container
                val logger = ctx.logger
                if (LogLevel.NONE <= LogLevel.INFO) {
                    logger.log(LogLevel.INFO, "[init] declare Android Context")
                }
                val appDeclaration = DeclarationLambda(context, 9)
                val module = DefinitionModule()
                appDeclaration.invoke(module)
                ctx.loadModules(Lists.single(module), true)
                val modules = Lists.fromArray(
                    arrayOf(
                        appdi.MainModule.module, appdi.ExtraModule.module, commondi.MainModule.module,
                        commondi.ExtraModule.module, datadi.MainModule.module, datadi.ExtraModule.module,
                    )
                )
                val allowOverride = b.allowOverride
                if (LogLevel.NONE <= LogLevel.INFO) {
                    val mark = TimeSource.Monotonic.markNow()
                    ctx.loadModules(modules, allowOverride)
                    val elapsed = mark.elapsedNow()
                    // The timing message is built and passed on to the logger.
                    val startedMessage =
                        "Started ${(ctx.registry.instances as ConcurrentHashMap<*, *>).size} definitions in ${elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0} ms"
                    logger.log(LogLevel.INFO, startedMessage)
                } else {
                    ctx.loadModules(modules, allowOverride)
                }
                Unit
            }

            // Each compare-and-set loop retries until its write lands on the latest value.
            // Emptiness is judged from currentInput: empty shows the localized not-empty error,
            // anything else hides the error and clears its text.
            5 -> {
                val b = captured as InputViewModel
                val value = p as String
                do {
                    val current = b.input.value
                } while (!b.input.compareAndSet(current, value))
                if ((b.currentInput.value as CharSequence).length == 0) {
                    do {
                        val current = b.showError.value
                    } while (!b.showError.compareAndSet(current, true))
                    do {
                        val current = b.errorText.value
                    } while (!b.errorText.compareAndSet(
                            current,
                            b.strings.value.getString("COMMON_SCREEN_lbl_field_not_empty")
                        )
                    )
                } else {
                    do {
                        val current = b.showError.value
                    } while (!b.showError.compareAndSet(current, false))
                    do {
                        val current = b.errorText.value
                    } while (!b.errorText.compareAndSet(current, ""))
                }
                Unit
            }

            // Sends the button name as an analytics event through the holder's tracker; kinds 8, 9
            // and 20 do the same from other holders.
            6 -> {
                val button = captured as HomeActions
                val buttonName = p as String
                EventTracker.track(button.tracker.value, buttonName, null, false, null, 1022)
                Unit
            }

            // Corruption handler for the stored session data: logs a warning and returns a
            // replacement session built from a freshly generated session, with its other two
            // fields null.
            7 -> {
                val options = captured as SessionDataHandler
                val exception = p as DataCorruptedException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                StoredSession(options.sessionGenerator.generateSession(null), null, null)
            }

            8 -> {
                val button = captured as AccountActions
                val buttonName = p as String
                EventTracker.track(button.tracker.value, buttonName, null, false, null, 1022)
                Unit
            }

            9 -> {
                val button = captured as AccountMenuActions
                val buttonName = p as String
                EventTracker.track(button.tracker.value, buttonName, null, false, null, 1022)
                Unit
            }

            // Same as the other click branches, but also passes the screen name "Profile Details
            // Screen".
            10 -> {
                val button = captured as ProfileDetailsActions
                val buttonName = p as String
                EventTracker.track(button.tracker.value, buttonName, null, false, "Profile Details Screen", 510)
                Unit
            }

            11 -> {
                // Keeps only the high 32 bits, so a size of 0x00000190000000C8 stores 400.
                val lastIndex = captured as Ref.IntRef
                // The width is packed into the high 32 bits of the size.
                lastIndex.element = ((p as PlacedLayout).size() shr 32).toInt()
                Unit
            }

            // Formats one element for a collection's text form, printing "(this Collection)" for
            // the collection itself so self-containment cannot recurse forever.
            12 -> if (p === (captured as AbstractCollection<*>)) "(this Collection)" else p.toString()
            // Builds "key=value" for one entry, replacing either side that is the map itself with
            // "(this Map)" to avoid endless recursion.
            13 -> {
                val map = captured as AbstractMap<*, *>
                val entry = p as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }

            14 -> {
                // Stores the whole packed size value unchanged.
                val lastIndex = captured as Ref.LongRef
                lastIndex.element = (p as PackedSize).packed
                Unit
            }

            15 -> {
                // A null listing state adds no item at all.
                val authController = captured as ListingState?
                val contentLambda = p as LazyListBuilder
                if (authController != null) {
                    val itemContent = ListingItemLambda(authController, 9)
                    ItemHelpers.addItem(contentLambda, null, RememberedLambda(itemContent, true, 2120347602), 3)
                }
                Unit
            }

            16 -> {
                val authController = captured as ListingScreenState
                val contentLambda = p as LazyListBuilder
                // Adds two sections in order, the first built from SectionLambda kind 0 and the
                // second from kind 1.
                val firstSection = SectionLambda(authController, 0)
                ItemHelpers.addItem(contentLambda, null, RememberedLambda(firstSection, true, 482225029), 3)
                val secondSection = SectionLambda(authController, 1)
                ItemHelpers.addItem(contentLambda, null, RememberedLambda(secondSection, true, -965137106), 3)
                Unit
            }

            17 -> {
                // Ignores the request and returns the captured handle itself.
                val navController = captured as LoaderHandle
                val screenContext = p as LoadRequest
                navController
            }

            18 -> {
                val previousWeightedX = captured as SheetOffsetState
                val callbackLambda = p as LayerScope
                // The translation is the sheet's current offset minus the float in the low 32 bits
                // of the layer size; an offset of 800 and a low half of 300 give a translation of
                // 500.
                val targetWeightedX = previousWeightedX.currentOffset()
                val previousWeightedLow = Float.fromBits((callbackLambda.size and 0xffffffffL).toInt())
                val newWeight = targetWeightedX - previousWeightedLow
                callbackLambda.setTranslationY(newWeight)
                Unit
            }

            // The five listed channels hide the credit card option. For example, "ixvezo" gives
            // showCreditCard "false", isCallNormalOffer "Normal" and isFromDashboardIxveZo
            // "true". The same map is returned after mutation.
            19 -> {
                val mutable = captured as OfferParamsBuilder
                // All checks ignore case; a missing offer passes null as the channel to each
                // comparison.
                val target = p as MutableMap<String, String>
                target["showCreditCard"] = if (TextChecks.equalsText(
                        mutable.offer?.channel,
                        "lbs",
                        true
                    ) || TextChecks.equalsText(
                        mutable.offer?.channel,
                        "Unica",
                        true
                    ) || TextChecks.equalsText(mutable.offer?.channel, "DMO", true) || TextChecks.equalsText(
                        mutable.offer?.channel,
                        "optin",
                        true
                    ) || TextChecks.equalsText(mutable.offer?.channel, "ixvezo", true)
                ) "false" else "true"
                target["isCallNormalOffer"] =
                    if (TextChecks.equalsText(mutable.offer?.channel, "Unica", true)) "UniCa" else "Normal"
                target["isFromDashboardIxveZo"] =
                    if (TextChecks.equalsText(mutable.offer?.channel, "ixvezo", true)) "true" else "false"
                target
            }

            20 -> {
                val eventSink = captured as MenuActions
                val context = p as String
                EventTracker.track(eventSink.tracker.value, context, null, false, null, 1022)
                Unit
            }

            21 -> {
                val payload = captured as BannerItem
                val connection = p as SemanticsReceiver
                // A missing banner description becomes an empty content description.
                SemanticsProps.setContentDescription(connection, payload.description.orEmpty())
                Unit
            }

            22 -> {
                val snapshot = captured as TileModel
                val connection = p as SemanticsReceiver
                SemanticsProps.setContentDescription(connection, snapshot.label)
                Unit
            }

            23 -> {
                // A null source or null item list yields an empty list and zero items. Items are
                // sorted with ItemComparator(10), and the same sorted list feeds both the
                // content-type and item lambdas so their indexes refer to the same entries.
                val ownerIndex = captured as PlanSource?
                val callbackLambda = p as LazyListBuilder
                val items = (ownerIndex as PlanPayload?)?.items
                val triggers = if (items != null) Sorting.sortedWith(items, ItemComparator(10)) else emptyList()
                val size = triggers.size
                val contentType = ContentTypeLambda(18, triggers)
                val itemContent = ItemLambda(6, triggers)
                callbackLambda.items(size, null, contentType, RememberedLambda(itemContent, true, -1091073711))
                Unit
            }

            24 -> {
                val screenContext = captured as TypedEvent
                val target = p as MutableMap<String, String>
                // A null event type is written as an empty string, and the same map is returned.
                target["type"] = screenContext.type.orEmpty()
                target
            }

            25 -> {
                val encoded = captured as StringBuilder
                val byteCode = p as Byte
                val byteValue = byteCode.toInt()
                // Space is encoded as %20 rather than '+'; unreserved and allowed special bytes
                // pass through as characters, and every other byte is percent-encoded.
                if (byteValue == 32) {
                    encoded.append("%20")
                } else if (byteCode in UrlChars.unreserved || byteCode in UrlChars.allowedSpecial) {
                    encoded.append(byteValue.toChar())
                } else {
                    encoded.append(UrlChars.percentEncode(byteCode))
                }
                Unit
            }

            26 -> {
                val adapter = captured as JournalCache
                val failure = p as IOException
                // Only records that the journal hit an I/O error; the exception itself is not
                // kept.
                adapter.hasJournalErrors = true
                Unit
            }

            // Publishes the new status first. It is then cast to StatusData, which throws for any
            // other non-null StatusInfo, and the countdown starts only when its enabled text
            // parses as true, ignoring case. The remaining text becomes expiresAt, falling back to
            // 0 when absent or not a number; enabled "TRUE" with remaining "120" sets 120 before
            // the countdown starts.
            27 -> {
                val route = captured as StatusTimerViewModel
                val status = p as StatusInfo?
                status.toString()
                do {
                    val current = route.statusState.value
                } while (!route.statusState.compareAndSet(current, status))
                val statusData = status as StatusData?
                if (java.lang.Boolean.parseBoolean(statusData?.enabled)) {
                    val expiresAt = statusData?.remaining?.let { NumberParsing.toLongOrNull(it) } ?: 0L
                    route.expiresAt = expiresAt
                    route.startCountdown()
                }
                Unit
            }

            28 -> {
                // Width and height are the floats in the high and low 32 bits of the cache size,
                // truncated toward zero, so 100.7 by 50.2 draws the picture at 100 by 50.
                val picture = captured as Picture
                val transformer = p as DrawCacheScope
                val width = Float.fromBits((transformer.params.size() shr 32).toInt()).toInt()
                val height = Float.fromBits((transformer.params.size() and 0xffffffffL).toInt()).toInt()
                transformer.drawWith(PictureDrawer(picture, width, height))
            }

            else -> {
                // A null location leaves the stored position untouched; otherwise it is replaced
                // with the location's latitude and longitude.
                val capture = captured as MapState
                val location = p as Location?
                location?.getLatitude()
                location?.getLongitude()
                if (location != null) {
                    do {
                        val current = capture.position.value
                    } while (!capture.position.compareAndSet(
                            current,
                            LatLng(location.getLatitude(), location.getLongitude())
                        )
                    )
                }
                Unit
            }
        }
    }
}
