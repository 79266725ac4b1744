/*
 * Drives the LYPlatform facade end to end through LYSDK, the bd plugins and the channel manager.
 * The game's listener is a dynamic proxy that records every callback as a list of its name and
 * arguments, so each test compares those lists. Callbacks arrive through the main looper, so each
 * test idles it before asserting.
 */
package com.ly.sdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ly.sdk.LYSDK;
import com.ly.sdk.PayParams;
import com.ly.sdk.UserExtraData;
import com.ly.sdk.verify.LRealNameInfo;
import com.ly.sdk.verify.UToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LYPlatformTest {
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    private final LYPlatform platform = LYPlatform.getInstance();
    /** The game's callbacks, each as its name followed by its arguments. */
    private final List<List<Object>> calls = new ArrayList<>();
    /**
     * The handler's return value is ignored, because every listener method is void.
     */
    private final LYInitListener listener = (LYInitListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{LYInitListener.class}, (proxy, method, args) -> {
                List<Object> call = new ArrayList<>(Arrays.asList(method.getName()));
                // args is null for a no-argument callback, so onLogout is recorded as just its
                // name.
                call.addAll(Arrays.asList(args == null ? new Object[0] : args));
                return calls.add(call);
            });

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void initAndLogin() {
        platform.init(game, listener);
        platform.login(game);
        idle();
        // Drops the init entry, so index 0 is the login result.
        calls.remove(0);
    }

    @Test
    public void initReportsOneWithOrWithoutExtPlugToolAndRefusesNullListener() {
        platform.init(game, listener, new ILYExtPlugTool() {
        });
        platform.init(game, listener);
        // The calls with a null listener report nothing, so only two results arrive, one with an
        // ext tool and one without.
        platform.init(game, null);
        platform.init(game, null, null);
        idle();
        List<Object> inited = Arrays.asList("onInitResult", 1, "init success");
        assertEquals(Arrays.asList(inited, inited), calls);
    }

    @Test
    public void exceptionInInitReportsTwo() {
        platform.init(null, listener);
        idle();
        assertEquals(1, calls.size());
        // A null activity makes init throw, which is reported as code 2; the message is not
        // checked.
        assertEquals(Arrays.asList("onInitResult", 2), calls.get(0).subList(0, 2));
    }

    @Test
    public void getInitParamsAnswersManifestValuesAndNullForUnknownKeys() {
        List<Map<String, String>> answers = new ArrayList<>();
        platform.getInitParams(game, new String[]{"LY_APPID", "NO_SUCH_KEY"}, answers::add);
        idle();
        Map<String, String> expected = new HashMap<>();
        expected.put("LY_APPID", "10001");
        // LY_APPID comes from the test manifest. A key the manifest lacks maps to null, not an
        // error.
        expected.put("NO_SUCH_KEY", null);
        assertEquals(Arrays.asList(expected), answers);
    }

    @Test
    public void totaptapUpdateOpensThisAppsPageInTapTap() {
        platform.totaptapUpdate(game);
        idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The id is this test app's own package name.
        assertEquals("market://details?id=com.ly.sdk", intent.getDataString());
        assertEquals("com.taptap", intent.getPackage());
    }

    @Test
    public void loginGivesFourWithTheUsersTokenAndAnAnswerWithoutTokenFive() {
        initAndLogin();
        assertEquals(4, calls.get(0).get(1));
        assertTrue(((UToken) calls.get(0).get(2)).isSuc());
        // With no token field, optString gives "", so the token is not successful and the game
        // gets 5 with null. A non-JSON answer gives both fields null and also yields 5.
        LYSDK.getInstance().onLoginResult("{\"userId\":\"u1\"}");
        LYSDK.getInstance().onLoginResult("cancelled");
        idle();
        assertEquals(Arrays.asList("onLoginResult", 5, null), calls.get(1));
        assertEquals(Arrays.asList("onLoginResult", 5, null), calls.get(2));
    }

    @Test
    public void accountCentreSwitchesToAnotherUser() {
        initAndLogin();
        platform.showAccountCenter();
        idle();
        // onSwitchAccount has a single argument, so the token sits at index 1.
        UToken switched = (UToken) calls.get(1).get(1);
        assertEquals("onSwitchAccount", calls.get(1).get(0));
        assertTrue(switched.isSuc());
        // The account centre logs in again, and each login draws a fresh random user id.
        assertNotEquals(((UToken) calls.get(0).get(2)).getUserID(), switched.getUserID());
    }

    @Test
    public void logoutReachesTheGame() {
        initAndLogin();
        platform.logout();
        idle();
        assertEquals(Arrays.asList("onLogout"), calls.get(1));
    }

    @Test
    public void submitExtraDataReachesTheChannel() {
        initAndLogin();
        UserExtraData role = new UserExtraData();
        role.roleID = "r1";
        platform.submitExtraData(role);
        idle();
        // submitRoleInfo logs the user and role under the CSSuperSDK tag, so the role id shows in
        // that line.
        assertTrue(ShadowLog.getLogsForTag("CSSuperSDK").get(0).msg.contains("role r1"));
    }

    @Test
    public void exitGivesThirtySixForTheGamesOwnDialog() {
        initAndLogin();
        platform.exitSDK();
        idle();
        // BDUser does not list exit as supported, so the game is told 36.
        assertEquals(Arrays.asList("onExit", 36), calls.get(1));
    }

    @Test
    public void payReachesBillingWhichAnswersUnpaid() {
        initAndLogin();
        PayParams order = new PayParams();
        order.orderID = "o1";
        platform.pay(game, order);
        idle();
        // Billing answers FAIL, which BDPay maps to 11, passing the order id as the message.
        assertEquals(Arrays.asList("onPayResult", 11, "o1"), calls.get(1));
    }

    @Test
    public void realNameRegisterAndAntiAddictionReportThePlayersState() {
        initAndLogin();
        assertTrue(platform.queryAntiAddiction());
        assertTrue(platform.realNameRegister());
        assertTrue(platform.queryAntiAddiction());
        idle();
        // Login resets the player to unregistered, so the first query answers false. Registering
        // sets the flag, so both later answers are true. skip(1) drops the login entry.
        assertEquals(Arrays.asList(false, true, true), calls.stream().skip(1)
                .map(call -> ((LRealNameInfo) call.get(1)).isRegistered()).collect(Collectors.toList()));
    }
}
