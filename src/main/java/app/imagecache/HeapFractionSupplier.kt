/*
 * Works out a byte budget as a fraction of the app's heap class in megabytes. For example, a class
 * of 256 with fraction 0.25 gives 256·1024·1024·0.25 = 67108864 bytes.
 */
package app.imagecache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo.FLAG_LARGE_HEAP

internal class HeapFractionSupplier(private val fraction: Double, private val context: Context) :
  () -> Long {
  override fun invoke(): Long {
    val memClass =
      try {
        val activityManager = context.getSystemService(ActivityManager::class.java)!!
        val isLargeHeap = (context.applicationInfo.flags and FLAG_LARGE_HEAP) != 0
        (if (isLargeHeap) activityManager.largeMemoryClass else activityManager.memoryClass).toLong()
      } catch (_: Exception) {
        // Any failure here, including a null ActivityManager hitting `!!`, falls back to 256 MB.
        256L
      }
    return (memClass * 1024L * 1024L * fraction).toLong()
  }
}
