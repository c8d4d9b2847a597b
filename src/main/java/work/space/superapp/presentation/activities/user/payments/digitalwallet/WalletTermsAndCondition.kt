/*
 * Builds a translated sentence in which the privacy policy and terms phrases are styled as bold
 * underlined links and tagged with string annotations, then shows it in a ClickableText that reads
 * the annotation under a tap. All three texts come from Translations, and each phrase's position
 * is found by searching the full sentence. A phrase gets its style and tag only when it occurs in
 * that sentence. The file also holds a top-level uptime cache that a call counter advances.
 */
package work.space.superapp.presentation.activities.user.payments.digitalwallet

import android.os.SystemClock

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import ir.kaaveh.sdpcompose.ssp

import kotlin.Lazy

import o.TextToolbarState

import org.koin.java.KoinJavaComponent

import work.space.superapp.data.common.languages.Language
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.theme.nexaFontFamily as appFontFamily
import work.space.superapp.theme.mainGrayColor
import work.space.superapp.theme.bridavexTheme

/**
 * Last clock reading truncated to Int; it is 0 until the first refresh.
 */
@JvmField
var cachedUptime = 0
/**
 * Counts every call to refreshedUptime; its value modulo 8435844 decides whether the clock is
 * read.
 */
@JvmField
  var uptimeCounter = 0

// Re-reads the uptime only once every 8435844 calls; otherwise returns the cached value.
fun refreshedUptime(): Int {
    val count = uptimeCounter
    // Trace: the first call sees count 0, so the remainder is 0 and the clock is read; counts 1 to
    // 8435843 return the cache; count 8435844 reads the clock again.
    val remainder = count % 8435844
    uptimeCounter = count + 1
    if (remainder != 0) {
        return cachedUptime
    }
    // uptimeMillis returns a Long, and toInt keeps only its low 32 bits.
    cachedUptime = SystemClock.uptimeMillis().toInt()
    return cachedUptime
}


@Composable
fun WalletTermsAndCondition(state: TextToolbarState) {
    val localizedStrings: Lazy<Translations> = KoinJavaComponent.inject(Translations::class.java)

    // Define Text Content
    val termsAndPrivacyString =
        localizedStrings.value.getString("COMMON_SCREEN_lbl_read_terms_condition")
    val privacyPolicy =
        localizedStrings.value.getString("COMMON_SCREEN_lbl_privacy_policy")
    val termsConditions =
        localizedStrings.value.getString("COMMON_SCREEN_lbl_terms_n_conditions")

    // Terms
    val annotatedString = buildAnnotatedString {

        append(termsAndPrivacyString)

        val spanStyleTermAndCondition = SpanStyle(
            color = mainGrayColor,
            fontSize = 11.ssp,
            fontFamily = appFontFamily,
            baselineShift = BaselineShift.None,
        )

        // indexOf gives -1 when the phrase is missing, which makes the end index equal to the
        // phrase length minus 1. The checks below therefore also test start != -1. Example: a
        // phrase at index 10 with length 14 ends at 24 (exclusive).
        val privacyPolicyStartIndex = termsAndPrivacyString.indexOf(privacyPolicy)
        val privacyPolicyEndIndex = privacyPolicyStartIndex + privacyPolicy.length

        val termsConditionsStartIndex = termsAndPrivacyString.indexOf(termsConditions)
        val termsConditionsEndIndex = termsConditionsStartIndex + termsConditions.length

        // Applies gray styling to the first 27 characters (42 when Urdu is selected), but only
        // when the sentence is longer than that.
        if (termsAndPrivacyString.length > if (Language.isUrduLanguageSelected()) 42 else 27) {
            addStyle(spanStyleTermAndCondition, 0, if (Language.isUrduLanguageSelected()) 42 else 27)
        }
        // Styles the three characters from end+1 to end+4 (exclusive); with an end of 24 that is
        // 25 to 28, applied only when the sentence is longer than 28.
        if (termsAndPrivacyString.length > privacyPolicyEndIndex + 4) {
            addStyle(spanStyleTermAndCondition, privacyPolicyEndIndex + 1, privacyPolicyEndIndex + 4)
        }
        // The strict > means a privacy phrase ending exactly at the sentence end gets no link
        // style.
        if(termsAndPrivacyString.length > privacyPolicyEndIndex && privacyPolicyStartIndex != -1) {
            addStyle(
                spanStyleTermAndCondition.copy(
                    color = bridavexTheme,
                    fontWeight = FontWeight.ExtraBold,
                    textDecoration = TextDecoration.Underline
                ), privacyPolicyStartIndex, privacyPolicyEndIndex
            )
        }

        // The >= allows the terms phrase to end exactly at the sentence end.
        if(termsAndPrivacyString.length >= termsConditionsEndIndex && termsConditionsStartIndex != -1) {
            addStyle(
                spanStyleTermAndCondition.copy(
                    color = bridavexTheme,
                    fontWeight = FontWeight.ExtraBold,
                    textDecoration = TextDecoration.Underline
                ), termsConditionsStartIndex, termsConditionsEndIndex
            )
        }


        // The annotation ranges match the styled ranges, so a tap on an underlined phrase finds
        // its tag.
        if(termsAndPrivacyString.length > privacyPolicyEndIndex && privacyPolicyStartIndex != -1) {
            addStringAnnotation(
                tag = "PrivacyPolicy",
                annotation = "Privacy Policy",
                start = privacyPolicyStartIndex,
                end = privacyPolicyEndIndex
            )
        }
        if(termsAndPrivacyString.length >= termsConditionsEndIndex && termsConditionsStartIndex != -1) {
            addStringAnnotation(
                tag = "TermsConditions",
                annotation = "Terms & Conditions",
                start = termsConditionsStartIndex,
                end = termsConditionsEndIndex
            )
        }
    }
    // onClick receives the tapped character offset. getStringAnnotations(offset, offset) returns
    // the annotations covering it, and firstOrNull yields null on plain text, so nothing runs
    // there.
    ClickableText(
        onClick = { offset ->
            annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let {
                when (it.tag) {
                    "PrivacyPolicy" -> {
                    }

                    "TermsConditions" -> {
                    }
                }
            }
        },
        modifier = Modifier
            .semantics {
                // The accessibility description is the raw key, not the translated phrase.
                contentDescription = "COMMON_SCREEN_lbl_terms_n_conditions"
            }
            .fillMaxWidth(),
        text = annotatedString,
        style = TextStyle(

            textAlign = TextAlign.Center, lineHeight = 18.ssp
        )
    )
}
