package work.space.superapp.presentation.common

import android.os.Bundle
import androidx.annotation.RequiresApi

/** The SMS Retriever message in extras, read with the typed getParcelable of API 33; null when absent. */
@RequiresApi(33)
internal fun getSmsMessage(extras: Bundle): Any? =
    extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", String::class.java)
