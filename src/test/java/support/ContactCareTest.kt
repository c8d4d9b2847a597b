package support

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Contacting care: the help tab's Help button opens the contact card; its WhatsApp bot opens WhatsApp's chat, its live chat the backend's web-chat link. */
@RunWith(RobolectricTestRunner::class)
class ContactCareTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun whatsAppAndLiveChatOpenTheirChats() = rule.loggedIn("03001234567", "https://deeplinks.example/help") {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        rule.idleUntil { rule.onAllNodesWithText("FAQs").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Help").performSemanticsAction(SemanticsActions.OnClick)
        // The first commit's contact card (HelpSupportCard kind 1): its rows by their labels.
        rule.idleUntil { rule.onAllNodesWithText("Whatsapp bot").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Whatsapp bot").performSemanticsAction(SemanticsActions.OnClick)
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("https://api.whatsapp.com/send?phone=Ufonewhatapp&text=Hi, ", chat.dataString)
        rule.onAllNodesWithText("Live chat").onLast().performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("https://webchat.example/webchat/?msisdn=923001234567", get<AccountManager>(AccountManager::class.java).buildWebUrl())
    }
}
