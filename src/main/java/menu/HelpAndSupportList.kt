package menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.remote.MiscUtils

/**
 * The help screen's self-help card: the first commit's `MiscUtils.troubleshootSection` (the troubleshooting entry,
 * worded for the themed variant or the other one); a tap hands the card's title to [onItemClick].
 */
@Composable
fun HelpAndSupportList(onItemClick: (String) -> Unit) =
    MiscUtils.troubleshootSection(onItemClick as Function1<*, *>, currentComposer, 0)
