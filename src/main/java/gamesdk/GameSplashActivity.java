/*
 * Shows a splash ad at startup through the ad SDK's splash manager singleton. onCreate first
 * registers an event listener, then sets GameMainActivity's class name as the splash entry class,
 * and finally calls showSplash.
 */
package gamesdk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ec.union.ad.sdk.api.ECSplashActivity;
import com.ec.union.ad.sdk.api.ECSplashMgr;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class GameSplashActivity extends ECSplashActivity {

    private static final String TAG = "GameSplashActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered before showSplash runs. Every callback only logs, so a failed
        // or dismissed ad changes nothing in this class's own flow.
        ECSplashMgr.getInstance().createSplash(new IECAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(ECAdError ecErr) {
                Log.i(TAG, "splash onAdFailed: " + ecErr.toString());
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });
        // getName gives the fully qualified class name as a string.
        ECSplashMgr.getInstance().setSplashEntryClsNm(GameMainActivity.class.getName());
        showSplash();
    }

    private void showSplash() {
        // The same fixed string is passed on every call.
        ECSplashMgr.getInstance().showSplash("100000147");
    }

}
