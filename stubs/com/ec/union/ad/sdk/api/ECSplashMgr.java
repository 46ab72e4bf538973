/*
 * Stand-in for the ad SDK's splash manager: the ad SDK can't be had here. It serves no real ad;
 * it runs the listener's callbacks, then starts the entry activity and finishes the splash.
 */
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class ECSplashMgr {
    private static final String TAG = "ECSplashMgr";
    private static final ECSplashMgr INSTANCE = new ECSplashMgr();
    Activity splashActivity;
    private IECAdListener listener;
    private String entryClsNm;

    public static ECSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IECAdListener listener) {
        Log.i(TAG, "createSplash " + listener);
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String entryClsNm) {
        Log.i(TAG, "setSplashEntryClsNm " + entryClsNm);
        this.entryClsNm = entryClsNm;
    }

    public void showSplash(String adId) {
        Log.i(TAG, "showSplash " + adId);
        if (ECAd.hasNetwork(splashActivity)) {
            listener.onAdReady();
            listener.onAdShow();
            listener.onAdDismissed();
        } else {
            listener.onAdFailed(new ECAdError(-1, "no active network"));
        }
        splashActivity.startActivity(new Intent().setClassName(splashActivity, entryClsNm));
        splashActivity.finish();
    }
}
