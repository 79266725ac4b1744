/*
 * Robolectric run that plays the host. It builds the splash, grants everything the splash asked
 * for, lets init finish, then launches whichever activity the splash started, using that same
 * intent.
 */
package com.ly.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ly.sdk.bd.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, playing the host's part (see README). Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // new int[n] is all zeros, and zero is PERMISSION_GRANTED, so every permission counts as
        // granted. 100 is the request code the splash acts on.
        splash.onRequestPermissionsResult(100, asked, new int[asked.length]);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(splash).getNextStartedActivity();
        System.out.println("SplashActivity started " + started.getComponent().getClassName());
        // Creating the started class by name runs its onCreate. The next idle delivers the answers
        // that onCreate posted.
        Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
