/*
 * Writes the bitmap held in bitmapRef to a PNG in app-private storage, then opens a system chooser
 * to share it through a FileProvider content URI. Any failure along the way is caught and printed,
 * so the caller never sees an error.
 */
package app.analytics4

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class ShareBitmapAction(
    private val context: Context,
    private val bitmapRef: Ref.ObjectRef<Bitmap?>,
) {

    suspend operator fun invoke() {
        try {
            val fileName = "my_bitmap.png"
            // The fixed file name means each share overwrites the previous file.
            val file = File(context.filesDir, fileName)
            file.toString()
            val fileOutputStream = FileOutputStream(file)
            // When the ref is empty nothing is compressed, yet the newly created empty file is
            // still shared.
            bitmapRef.element?.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
            val share = Intent(Intent.ACTION_SEND)
            share.setType("application/*")
            // The authority must match a provider declared as packageName + ".fileprovider" that
            // exposes filesDir, otherwise getUriForFile throws and the chooser never opens.
            val contentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
            share.putExtra(Intent.EXTRA_STREAM, contentUri)
            // Lets the receiving app read the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(share, "Share File"), null)

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
