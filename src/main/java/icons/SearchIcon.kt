package icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.dimens.sdpToDp
import com.telmetec.R

/** The magnifier at the start of the search fields. */
@Composable
fun SearchIcon() = Image(painterResource(R.drawable.search_icon), null, Modifier.size(14.sdpToDp()))
