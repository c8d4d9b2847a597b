/*
 * Serves as a zero-argument factory whose caseIndex picks what invoke produces: list serializers
 * wrapping response serializers, a false state, guest OTP flag results, or booleans from device
 * integrity checks. Cases 15 to 19 run those checks. Case 16 chains root files, a su lookup,
 * test-keys tags, Frida hooks, Xposed and an attached debugger, returning true at the first hit.
 * Cases 18 and 19 repeat single checks but report hits through analytics instead of logDetection.
 * Each call computes its result again, and nothing is stored between invocations.
 */
package app.recharge2

import android.os.Build
import android.os.Debug
import app.analytics4.AnalyticsTracker
import app.codec3.CumulativeUsageResponseSerializer
import app.complaint2.ComplaintCategoryItemResponseSerializer
import app.complaint2.LaunchComplaintResponseSerializer
import app.crypto.DeviceEnvironmentDetector
import app.dashboard3.BuildPropertyProbe
import app.dashboard3.EmulatorManufacturerCheck
import app.dashboard3.PulseCheckARef
import app.dashboard3.RandomizedSecurityCheck
import app.dashboard3.RootEmulatorCheck
import app.model.fourth.TaxCalculatorItemResponseSerializer
import app.model.orders.ManageFavouriteListItemResponseSerializer
import app.screens.listOfArgs
import app.ui.screens5.ComposeScreens
import compose.ComposerUtils
import compose.IntRequestState
import bridavex.SubscribedPackagesItemResponseSerializer
import bridavex.VasOffersListItemResponseSerializer
import serialization.ext.nullable
import kotlinx.serialization.builtins.ListSerializer as WrappedSerializer
import text.StringUtils2
import subscription.dto.IncentiveDetailsResponseSerializer
import java.io.File
import kotlin.random.Random

/**
 * Returns a different value per caseIndex: Unit, serializers, states or detection results.
 * Unlisted indexes return Unit. Case 1 (Ktor's Android logger) stands in RootDetectionCheckLibraryMembers.
 */
class RootDetectionCheck(private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return Unit
            // Indexes 2 and 3 build the same serializer, as do 4 and 5, and 6 and 8.
            2 -> return WrappedSerializer(ComplaintCategoryItemResponseSerializer.nullable)
            3 -> return WrappedSerializer(ComplaintCategoryItemResponseSerializer.nullable)
            4 -> return WrappedSerializer(LaunchComplaintResponseSerializer)
            5 -> return WrappedSerializer(LaunchComplaintResponseSerializer)
            6 -> return WrappedSerializer(IncentiveDetailsResponseSerializer.nullable)
            7 -> return WrappedSerializer(SubscribedPackagesItemResponseSerializer.nullable)
            8 -> return WrappedSerializer(IncentiveDetailsResponseSerializer.nullable)
            9 -> return WrappedSerializer(VasOffersListItemResponseSerializer.nullable)
            10 -> return WrappedSerializer(CumulativeUsageResponseSerializer.nullable)
            11 -> return Unit
            12 -> return Unit
            13 -> return Unit
            14 -> return Unit
            15 -> {
                val targets = listOfArgs(
                    PulseCheckARef.INSTANCE,
                    RootEmulatorCheck.INSTANCE,
                    EmulatorManufacturerCheck.INSTANCE,
                    RandomizedSecurityCheck.INSTANCE,
                    BuildPropertyProbe.INSTANCE
                )
                // The guard keeps nextInt from receiving a bound of zero, which Random rejects
                // with an exception.
                if (targets.isEmpty()) {
                    throw NoSuchElementException("Collection is empty.")
                }
                // One of the five probes is chosen at random per call, so repeated calls may give
                // different answers on the same device.
                val idx = Random.Default.nextInt(targets.size)
                val picked = targets.elementAt(idx) as Function0<*>
                // Only a probe returning exactly the string "YES" counts as detected; any other
                // value, including null, yields false.
                return picked() == "YES"

            }
            // Checks run in a fixed order and stop at the first positive one, so once an earlier
            // check fires, later checks are neither run nor logged.
            16 -> {
                val rootPaths = listOfArgs(
                    "/system/bin/su", "/system/xbin/su", "/sbin/su",
                    "/system/su", "/system/app/Superuser.apk"
                )
                // Any single existing path, such as /sbin/su alone, is enough.
                val hasSuFiles = rootPaths.any { File(it).exists() }
                // Each check logs its outcome whether true or false.
                ComposeScreens.logDetection(
                    "Root artifacts found",
                    "Root management files detected on device",
                    hasSuFiles
                )
                if (hasSuFiles) return true

                val hasSuBinary = try {
                    // Counts as found when which prints at least one line; any Throwable, such as
                    // a failed exec, is treated as not found.
                    val proc = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                    try {
                        proc.inputStream.bufferedReader().use { it.readLine() != null }
                    } finally {
                        proc.destroy()
                        proc.outputStream.close()
                        proc.errorStream.close()
                    }
                } catch (_: Throwable) {
                    false
                }
                ComposeScreens.logDetection(
                    "su binary executable",
                    "Device can execute superuser (su) commands",
                    hasSuBinary
                )
                if (hasSuBinary) return true

                // Check: Build tags contain 'test-keys' (ROM signed with debug keys)
                val buildTags = Build.TAGS
                // The match is case-sensitive, and a null TAGS value counts as not signed with
                // test keys.
                val hasTestKeys = buildTags != null && StringUtils2.contains(buildTags, "test-keys", ignoreCase = false)
                ComposeScreens.logDetection(
                    "Build signed with test-keys",
                    "Device software is not production-signed",
                    hasTestKeys
                )
                if (hasTestKeys) return true

                // This check's result is not passed to logDetection here.
                if (ComposeScreens.detectFridaHooks()) return true

                // Check: Xposed hooking framework present
                val hasXposed = try {
                    // Only ClassNotFoundException is caught, so other loading errors propagate to
                    // the caller.
                    Class.forName("de.robv.android.xposed.XposedBridge")
                    true
                } catch (_: ClassNotFoundException) {
                    false
                }
                ComposeScreens.logDetection(
                    "Xposed detected",
                    "Xposed hooking framework is present",
                    hasXposed
                )
                if (hasXposed) return true

                // Check: Debugger attached
                val debuggerPresent = Debug.isDebuggerConnected() || Debug.waitingForDebugger()
                ComposeScreens.logDetection(
                    "Debugger attached",
                    "An active debugger is connected to this app",
                    debuggerPresent
                )
                if (debuggerPresent) return true

                return false
            }
            17 -> return ComposeScreens.detectFridaHooks()
            18 -> {
                val buildTags = Build.TAGS
                val hasTestKeys = buildTags != null && StringUtils2.contains(buildTags, "test-keys", ignoreCase = false)
                if (hasTestKeys) {
                    // Reported only when the tags match; a build without test-keys sends no event.
                    val customInfo = DeviceEnvironmentDetector.placeholder
                    AnalyticsTracker.instance.trackNrEvent(
                        "Build signed with test-keys Device software is not production-signed",
                        customInfo
                    )
                }
                return hasTestKeys
            }
            19 -> {
                val hasXposed = try {
                    Class.forName("de.robv.android.xposed.XposedBridge")
                    true
                } catch (_: ClassNotFoundException) {
                    false
                }
                if (hasXposed) {
                    val customInfo = DeviceEnvironmentDetector.placeholder
                    AnalyticsTracker.instance.trackNrEvent(
                        "Xposed detected Xposed hooking framework is present",
                        customInfo
                    )
                }
                return hasXposed
            }
            20 -> return Unit
            21 -> return WrappedSerializer(ManageFavouriteListItemResponseSerializer)
            22 -> return WrappedSerializer(TaxCalculatorItemResponseSerializer)
            23 -> return Unit
            // Returns the state ComposerUtils.createState gives for an initial false.
            24 -> return ComposerUtils.createState(false)
            // Both indexes pass caseIndex itself to GuestOtpSheetFlag and return what invoking it
            // yields.
            25, 26 -> return app.otp3.GuestOtpSheetFlag(caseIndex)()
            27 -> return Unit
            28 -> return app.otp3.GuestNumberFlag()()
            else -> return Unit
        }
    }
}
