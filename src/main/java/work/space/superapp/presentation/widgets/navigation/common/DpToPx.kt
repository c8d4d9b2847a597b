package work.space.superapp.presentation.widgets.navigation.common

import android.content.Context
import app.util2.AppUtils

/** This many dp in whole screen pixels for the context's display. */
fun Int.dpToPx(context: Context): Int = AppUtils.dpToPx(context, this)
