package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.contactinfo.ContactDetailsViewModel
import app.dimens.scaledDp
import app.forms.getLoaderRawRes
import app.language.LocalizedLabels
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telmetec.R

/** Icon of the biometric log-in button. */
val loginContentLambda: @Composable () -> Unit = {
    Image(painterResource(R.drawable.biometric_alert), contentDescription = null)
}

/** Content of the log-in loading sheet: the app's loader animation, looping while the sheet is up. */
@Composable
fun showLoadingIndicator(viewModel: ContactDetailsViewModel, translations: LocalizedLabels) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(getLoaderRawRes()))
        LottieAnimation(composition, Modifier.size(scaledDp(250)), speed = 2.0f, iterations = LottieConstants.IterateForever)
    }
}
