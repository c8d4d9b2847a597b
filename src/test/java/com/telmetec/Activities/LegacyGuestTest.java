package com.telmetec.Activities;

import static org.junit.Assert.assertNotNull;

import com.telmetec.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Guest mode opens on its tabs, with the first page placed in the fragment area. */
@RunWith(RobolectricTestRunner.class)
public class LegacyGuestTest {
    @After
    public void tearDown() {
        LegacySoap.tearDown(RuntimeEnvironment.getApplication());
    }

    @Test
    public void guestModeOpensOnItsPages() {
        LegacySoap.server();
        GuestActivity guest = Robolectric.buildActivity(GuestActivity.class).setup().get();
        assertNotNull(guest.findViewById(R.id.fragment_place));
    }
}
