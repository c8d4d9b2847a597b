/*
 * Produces one startup result picked by kind: an image disk cache, one of two session DataStore
 * files, a device integrity verdict, WalletAppOpener's work, or, for any other kind, opening a
 * store page and closing the task's activities. The result is typed Any?, so each caller must know
 * which kind it asked for and cast to match. The integrity check runs its probes in a fixed order,
 * reports each result through logIfEnabled, and returns true at the first probe that fires.
 */
package app.startup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Debug
import android.os.Process
import android.os.StatFs
import app.auth2.DevBuildLog as ComposeHelpers
import app.analytics4.ClickToRouteNavigator
import okio.Path.Companion.toOkioPath
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.Charsets
import coil3.disk.DiskCache
import okio.FileSystem
import androidx.datastore.dataStoreFile

/**
 * Kinds above 5 also need context to be an Activity, since that branch casts it.
 */
class SecurityCheckTask(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Image disk cache sized to 2% of the volume, kept between 10 MB and 250 MB
                val cacheDirectory = context.cacheDir.resolve("image_cache").toOkioPath()
                var maxSize = 10485760L
                try {
                    val directory = cacheDirectory.toFile()
                    // StatFs throws on a path that does not exist, so the directory is created
                    // first; mkdir just returns false when it already exists.
                    directory.mkdir()
                    val stats = StatFs(directory.absolutePath)
                    // For a 64 GB volume, 2% is about 1.28 GB, so the result is lowered to
                    // 262144000; a 256 MB volume gives about 5 MB, so it is raised to 10485760.
                    maxSize = (0.02 * (stats.blockSizeLong * stats.blockCountLong)).toLong()
                        .coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                    // Keep the default size when the volume can't be inspected
                }
                // Built whether or not sizing succeeded, so kind 0 returns a DiskCache either way.
                DiskCache.Builder().maxSizeBytes(maxSize).cleanupCoroutineContext(EmptyCoroutineContext).fileSystem(FileSystem.SYSTEM).directory(cacheDirectory).build()
            }

            1 -> {
                context.dataStoreFile("firebaseSessions/sessionConfigsDataStore.data").also { dataStoreFile ->
                    // firebase-sessions prepares the file's parent directory before handing it to DataStore
                    dataStoreFile.parentFile?.mkdirs()
                }
            }

            2 -> {
                // Same directory as kind 1 but a separate file name, so the two stores never share
                // a file.
                context.dataStoreFile("firebaseSessions/sessionDataStore.data").also { dataStoreFile ->
                    dataStoreFile.parentFile?.mkdirs()
                }
            }

            3 -> {
                val rootArtifacts = listOf(
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/sbin/su",
                    "/system/su",
                    "/system/app/Superuser.apk"
                )
                val hasRootFiles = rootArtifacts.any { path -> File(path).exists() }
                // The probe result is passed as isDevBuild, so this call runs whether or not
                // anything was found.
                ComposeHelpers.logIfEnabled(
                    c = this.context,
                    tag = "Root artifacts found",
                    message = "Root management files detected on device",
                    isDevBuild = hasRootFiles
                )
                if (hasRootFiles) {
                    return true
                }

                // One output line from which means su is on the path; the process is destroyed
                // even if reading fails, and any Throwable, such as a missing which binary, counts
                // as no su.
                val hasSu = try {
                    val process = Runtime.getRuntime()
                        .exec(arrayOf("/system/xbin/which", "su"))
                    try {
                        BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8), 8192).use { it.readLine() != null }
                    } finally {
                        process.destroy()
                    }
                } catch (e: Throwable) {
                    false
                }
                ComposeHelpers.logIfEnabled(
                    c = this.context,
                    tag = "su binary executable",
                    message = "Device can execute superuser (su) commands",
                    isDevBuild = hasSu
                )
                if (hasSu) {
                    return true
                }

                // A null Build.TAGS counts as not test-signed.
                val hasTestKeys = Build.TAGS?.contains("test-keys") ?: false
                ComposeHelpers.logIfEnabled(
                    c = this.context,
                    tag = "Build signed with test-keys",
                    message = "Device software is not production-signed",
                    isDevBuild = hasTestKeys
                )
                if (hasTestKeys) {
                    return true
                }

                val hasFrida = try {
                    // Reads this process's own memory map, where a loaded library's path appears;
                    // an unreadable file or a read error counts as not detected.
                    val mapsFile = File("/proc/${Process.myPid()}/maps")
                    if (mapsFile.canRead()) {
                        mapsFile.readText().contains("frida", ignoreCase = true)
                    } else false
                } catch (e: Throwable) {
                    false
                }
                ComposeHelpers.logIfEnabled(
                    c = this.context,
                    tag = "Frida detected",
                    message = "Frida hooking framework appears to be running",
                    isDevBuild = hasFrida
                )
                if (hasFrida) {
                    return true
                }

                val hasXposed = try {
                    // Only ClassNotFoundException is caught here, so other errors from forName
                    // leave this method.
                    Class.forName("de.robv.android.xposed.XposedBridge")
                    true
                } catch (e: ClassNotFoundException) {
                    false
                }
                ComposeHelpers.logIfEnabled(
                    c = this.context,
                    tag = "Xposed detected",
                    message = "Xposed hooking framework is present",
                    isDevBuild = hasXposed
                )
                if (hasXposed) {
                    return true
                }

                // The last probe, so when every earlier one is false the whole kind returns this
                // value.
                val isDebuggerActive = Debug.isDebuggerConnected() || Debug.waitingForDebugger()
                ComposeHelpers.logIfEnabled(
                    c = this.context,
                    tag = "Debugger attached",
                    message = "An active debugger is connected to this app",
                    isDevBuild = isDebuggerActive
                )
                isDebuggerActive
            }

            // Kinds 4 and 5 (the account created screen's wallet app links), moved whole into WalletAppOpener.kt.
            4, 5 -> WalletAppOpener(this.context, kind)()

            else -> {
                try {
                    val appPackageName = "com.example.mobileapp"
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName&hl=en&gl=US")
                    )
                    // The new-task flag lets startActivity work even when context is not an
                    // Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    this.context.startActivity(intent)
                    (this.context as Activity).finishAffinity()
                } catch (e: Exception) {
                    // If context is not an Activity, the cast throws after the store page has
                    // already opened, and the error is only printed.
                    e.printStackTrace()
                }
            }
        }
    }
}
