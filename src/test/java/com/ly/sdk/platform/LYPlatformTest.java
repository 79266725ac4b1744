package com.ly.sdk.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LYPlatformTest {
    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    private final LYPlatform platform = LYPlatform.getInstance();
    /** The game's callbacks, each as its name followed by its arguments. */
    private final List<List<Object>> calls = new ArrayList<>();
    private final LYInitListener listener = (LYInitListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{LYInitListener.class}, (proxy, method, args) -> {
                List<Object> call = new ArrayList<>(Arrays.asList(method.getName()));
                call.addAll(Arrays.asList(args == null ? new Object[0] : args));
                return calls.add(call);
            });

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initReportsOneWithOrWithoutExtPlugToolAndRefusesNullListener() {
        platform.init(game, listener, new ILYExtPlugTool() {
        });
        platform.init(game, listener);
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
        assertEquals(Arrays.asList("onInitResult", 2), calls.get(0).subList(0, 2));
    }

    @Test
    public void getInitParamsAnswersManifestValuesAndNullForUnknownKeys() {
        List<Map<String, String>> answers = new ArrayList<>();
        platform.getInitParams(game, new String[]{"LY_APPID", "NO_SUCH_KEY"}, answers::add);
        idle();
        Map<String, String> expected = new HashMap<>();
        expected.put("LY_APPID", "10001");
        expected.put("NO_SUCH_KEY", null);
        assertEquals(Arrays.asList(expected), answers);
    }

    @Test
    public void totaptapUpdateOpensThisAppsPageInTapTap() {
        platform.totaptapUpdate(game);
        idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ly.sdk", intent.getDataString());
        assertEquals("com.taptap", intent.getPackage());
    }
}
