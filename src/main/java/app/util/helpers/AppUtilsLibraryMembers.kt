package app.util.helpers

import android.os.Parcel
import androidx.recyclerview.widget.RecyclerView
import app.attribution.AttributionData
import app.attribution.AttributionDataInterface
import app.codec2.CodecUtils

/**
 * Members R8 had merged into app.util.helpers.AppUtils from library internals; nothing in the app calls them:
 * appendViewText appends RecyclerView's package-private exceptionLabel(), readBinderInterface is a Play services
 * binder proxy's reply read (its callers are the left-out app/remote/ServiceProxyV1/V2), validateFiveValues builds
 * Compose ui's key codes (its caller is the left-out app/compose/screens/KeyCodes.java).
 */
object AppUtilsLibraryMembers {

    @JvmStatic
    fun appendViewText(view: RecyclerView, sb: StringBuilder): String {
        sb.append(view.B())
        return sb.toString()
    }

    @JvmStatic
    fun readBinderInterface(parcel: Parcel): AttributionDataInterface {
        val mInstance = AttributionData.asInterface(parcel.readStrongBinder())
        // The binder is read before the parcel is recycled, so callers must not touch the parcel
        // after this returns.
        parcel.recycle()
        return mInstance
    }

    @JvmStatic
    fun validateFiveValues(a: Int, b: Int, c: Int, d: Int, e: Int) {
        CodecUtils.packIntPair(a)
        CodecUtils.packIntPair(b)
        CodecUtils.packIntPair(c)
        CodecUtils.packIntPair(d)
        CodecUtils.packIntPair(e)
    }
}
