/*
 * Stand-in for the ad SDK's ad: the ad SDK can't be had here. It serves no real ad; it runs the
 * listener's callbacks as an ad would, and fails to load with no active network.
 */
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class ECAd {
    private static final String TAG = "ECAd";
    private final IECAdListener listener;
    private final ECAdType type;
    private final Activity activity;
    private boolean ready;

    public ECAd(Activity activity, IECAdListener listener, ECAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
        log("created");
    }

    static boolean hasNetwork(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void log(String what) {
        Log.i(TAG, type + " " + what);
    }

    public void loadAd(String adId) {
        log("loadAd " + adId);
        if (!hasNetwork(activity)) {
            listener.onAdFailed(new ECAdError(-1, "no active network"));
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    public boolean isReady() {
        return ready;
    }

    /** A video or interstitial is used up once shown; a banner, feed or infeed ad stays shown. */
    public void showAd(String adId) {
        log("showAd " + adId);
        if (!ready) {
            loadAd(adId);
            if (!ready) {
                return;
            }
        }
        boolean stays = type == ECAdType.BANNER || type == ECAdType.FEED || type == ECAdType.INFEED;
        if (!stays) {
            ready = false;
        }
        listener.onAdShow();
        if (type == ECAdType.REWARDVIDEO) {
            listener.onAdReward();
        }
        if (!stays) {
            listener.onAdDismissed();
        }
    }

    public void setVisibility(boolean visible) {
        log("setVisibility " + visible);
    }

    public void onStart() {
        log("onStart");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState " + outState);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged " + newConfig);
    }
}
