package com.telmetec.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.telmetec.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.config.ApiConfig;
import app.core.utils.PrefsStore;

/**
 * Guest mode's pages: buy a SIM and switch to the network (web pages in the top pane), about (name and version),
 * contact us (web page) and live chat, which opens chat.php with a new guid and ends that chat when the guest goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyGuestTest {
    @After
    public void tearDown() {
        LegacySoap.tearDown(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachPageShowsItsContentAndLiveChatEnds() {
        LegacySoap.server();
        GuestActivity guest = Robolectric.buildActivity(GuestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://bridavex.com/support/buy-new-sim/app/", url(guest, R.id.fragment_place));

        guest.findViewById(R.id.switchToBridavexLayout).performClick();
        assertEquals(ApiConfig.page("switch-to-network"), url(guest, R.id.fragment_place));

        guest.findViewById(R.id.aboutApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) page(guest, R.id.fragment_place_uguest)).getText().toString().startsWith("Selfcare\n"));

        guest.findViewById(R.id.contactUsTV).performClick();
        assertEquals(ApiConfig.page("contact-us"), url(guest, R.id.fragment_place_uguest));

        guest.findViewById(R.id.liveChatTV).performClick();
        String chat = url(guest, R.id.fragment_place_uguest);
        assertEquals("https://www.carrier.example/selfcare/app/mobileapp/chat.php?guid=" + PrefsStore.getString("guid", ""), chat);
        assertEquals("new", PrefsStore.getString("liveChat", ""));

        // going home sends terminatechat.aspx?guid= (LiveChatTask), after which no chat is open
        guest.findViewById(R.id.homeBottomLayout).performClick();
        LegacySoap.await(() -> PrefsStore.getString("liveChat", "").equals("false"));
    }

    /** Home, then a language change: the top pane reloads the buy SIM page it shows, not the switch page. */
    @Test
    public void languageChangeAfterHomeKeepsTheBuySimPage() {
        LegacySoap.server();
        GuestActivity guest = Robolectric.buildActivity(GuestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        guest.findViewById(R.id.homeBottomLayout).performClick();
        GuestActivity.languageButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.changeLanguageButton).performClick();
        assertEquals("https://bridavex.com/support/buy-new-sim/app/", url(guest, R.id.fragment_place));
    }

    private static android.view.View page(GuestActivity guest, int place) {
        shadowOf(Looper.getMainLooper()).idle();
        return guest.getSupportFragmentManager().findFragmentById(place).getView();
    }

    private static String url(GuestActivity guest, int place) {
        return shadowOf((WebView) page(guest, place)).getLastLoadedUrl();
    }
}
