/*
 * Splash screen that waits for two independent events, SDK splash initialisation and (on Android M
 * and later, when some permissions are missing) the permission dialog result, before opening the
 * game activity. Three flags record which events have happened, and both callbacks call
 * startGameActivity. Only the callback that arrives last passes its check and launches.
 */
package com.ly.sdk.bd;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.ccsingle.supersdk.CSSuperSDKManager;
import com.ccsingle.supersdk.InitCallBack;
import com.ccsingle.supersdk.Utils;
import com.ly.sdk.log.Log;

public class SplashActivity extends Activity {
    private boolean request = false;
    private boolean startActivity = false;
    private boolean init = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //程序已启动则结束启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Log.d("LYSDK", "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            finish();
        } else {
            //申请权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (!Utils.checkPermission(this, Manifest.permission.SEND_SMS) || !Utils.checkPermission(this, Manifest.permission.WRITE_CALENDAR) || !Utils.checkPermission(this, Manifest.permission.GET_ACCOUNTS))) {
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.READ_PHONE_STATE
                                , Manifest.permission.SEND_SMS
                                , Manifest.permission.WRITE_CALENDAR
                                , Manifest.permission.GET_ACCOUNTS
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }
                        , 100);
                // Marks that a permission result must also arrive before the game may start.
                request = true;
            }

            CSSuperSDKManager.getInstance().splashActivityInit(this, new InitCallBack() {
                @Override
                public void getInitResult() {
                    init = true;
                    startGameActivity();
                }
            });
        }
    }

    private void startGameActivity() {
        // Equivalent to init && (!request || startActivity). For example, if the SDK finishes
        // first while the dialog is open, nothing happens until the permission result arrives and
        // calls this again.
        if ((init && !request) || (init && request && startActivity)) {
            try {
                // The target activity is loaded by name. If loading fails, the trace is printed
                // and this screen stays open.
                Class<?> mainClass = Class.forName("com.h5wd.sdk.MainActivity");
                Intent intent = new Intent(this, mainClass);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Proceeds whether or not the permissions were granted, because grantResults is not
        // inspected.
        if (100 == requestCode) {
            startActivity = true;
            startGameActivity();
        }
    }
}
