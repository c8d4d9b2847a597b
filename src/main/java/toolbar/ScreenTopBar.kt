package toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.dimens.sdpToDp
import com.telmetec.R
import viewmodel.HelpAndSupportViewModel

/** A screen's top bar: the back arrow (the view model goes back) and the screen's title. */
@Composable
fun ScreenTopBar(title: String, viewModel: HelpAndSupportViewModel) {
    Row(Modifier.fillMaxWidth().height(50.sdpToDp()), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { viewModel.onBackPressed() }, modifier = Modifier.padding(start = 15.sdpToDp()).size(30.sdpToDp())) {
            Image(painterResource(R.drawable.arrow_back), "backPress", Modifier.size(15.sdpToDp()))
        }
        Text(title, Modifier.padding(start = 10.sdpToDp()), style = MaterialTheme.typography.bodyLarge, maxLines = 1)
    }
}
