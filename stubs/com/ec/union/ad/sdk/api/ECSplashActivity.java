/* Stand-in for the ad SDK's splash activity: the ad SDK can't be had here. */
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class ECSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("ECSplashActivity", "onCreate " + getClass().getName());
        ECSplashMgr.getInstance().splashActivity = this;
    }
}
