/*
 * Stand-in for the union (channel) SDK: its billing, sign-in and channel services can't be had
 * here. Billing answers unpaid, sign-in gives a guest, and the rest is logged.
 */
package com.ec.union.ecu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.PayInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

public class ECUnionSDK {
    private static final String TAG = "ECUnionSDK";

    private static void log(Activity activity, String what) {
        Log.i(TAG, what + " (" + activity.getClass().getSimpleName() + ")");
    }

    public static void onMainActivityCreate(Activity activity) {
        log(activity, "onMainActivityCreate");
    }

    public static void onStart(Activity activity) {
        log(activity, "onStart");
    }

    public static void onRestart(Activity activity) {
        log(activity, "onRestart");
    }

    public static void onResume(Activity activity) {
        log(activity, "onResume");
    }

    public static void onPause(Activity activity) {
        log(activity, "onPause");
    }

    public static void onStop(Activity activity) {
        log(activity, "onStop");
    }

    public static void onDestroy(Activity activity) {
        log(activity, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log(activity, "onNewIntent " + intent);
    }

    public static void onSaveInstanceState(Activity activity, Bundle outState) {
        log(activity, "onSaveInstanceState " + outState);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        log(activity, "onConfigurationChanged " + newConfig);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log(activity, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log(activity, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }

    /** No billing service is here: nothing is ever paid. */
    public static void pay(Activity activity, PayInfo payInfo, IECEPayResultListener listener) {
        log(activity, "pay cpOrderId=" + payInfo.getCpOrderId() + " payCode=" + payInfo.getPayCode());
        listener.onFailure("unpaid: no billing service for pay code '" + payInfo.getPayCode() + "'");
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        log(activity, "checkMissingOrders");
        listener.onFailure("no missing orders: nothing was paid");
    }

    /** Logs in a guest whose id is made once and kept for the install. */
    public static void login(Activity activity, IECELoginResultListener listener) {
        log(activity, "login");
        SharedPreferences prefs = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String userId = prefs.getString("guestId", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("guestId", userId).apply();
        }
        listener.onSuccess(new UserInfo(userId, "guest"));
    }

    public static void jumpSpecialArea(Activity activity) {
        log(activity, "jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> data) {
        log(activity, "reportUserGameInfoData " + data);
    }

    public static void onEventObject(Activity activity, String eventId, Map<String, String> attributes) {
        log(activity, "onEventObject " + eventId + " " + attributes);
    }

    public static void onEventValue(Activity activity, String eventId, Map<String, String> attributes, int value) {
        log(activity, "onEventValue " + eventId + " " + attributes + " " + value);
    }

    public static void quit(Activity activity, IECQuitResultListener listener) {
        log(activity, "quit");
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show();
    }
}
