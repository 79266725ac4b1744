/*
 * Checks the splash's start-up rules. The game starts only once both the init answer and a
 * permission result with request code 100 have arrived, in either order, and the splash then
 * finishes. With the permissions already granted, no request is made and init alone starts the
 * game. An instance brought to the front finishes at once without asking for anything or starting
 * anything.
 */
package com.ly.sdk.bd;

import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.SEND_SMS;
import static android.Manifest.permission.WRITE_CALENDAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String MAIN = "com.h5wd.sdk.MainActivity";
    private final String[] asked = {SEND_SMS};
    /**
     * -1 is PERMISSION_DENIED, and a denial still lets the game start.
     */
    private final int[] denied = {-1};

    private static SplashActivity create(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).create().get();
    }

    /** The activity the splash started, past the permission request's. */
    private static String started(SplashActivity splash) {
        // Drains every recorded start, skipping intents without a component, and returns null when
        // none is left.
        for (Intent intent; (intent = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    private static void finishInit() {
        // Runs the init answer, which the channel manager posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameStartsOnceInitAndPermissionResultHaveBothCome() {
        SplashActivity splash = create(null);
        assertEquals(5, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        finishInit();
        // A result with request code 99 is ignored; only 100 counts here.
        splash.onRequestPermissionsResult(99, asked, denied);
        assertNull(started(splash));
        splash.onRequestPermissionsResult(100, asked, denied);
        assertEquals(MAIN, started(splash));
        assertTrue(splash.isFinishing());

        splash = create(null);
        // Permission result first, init second: nothing starts until the idle.
        splash.onRequestPermissionsResult(100, asked, denied);
        assertNull(started(splash));
        finishInit();
        assertEquals(MAIN, started(splash));
    }

    @Test
    public void withPermissionsGrantedGameStartsOnInit() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SEND_SMS, WRITE_CALENDAR, GET_ACCOUNTS);
        SplashActivity splash = create(null);
        // Granting these three is enough for the splash to skip the request.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        finishInit();
        assertEquals(MAIN, started(splash));
    }

    @Test
    public void broughtToFrontJustFinishes() {
        SplashActivity splash = create(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(started(splash));
    }
}
