/*
 * Checks the launch path: the launcher's splash activity shows its ad, or fails without a network,
 * and in both cases hands over to GameMainActivity. The game activity must draw edge to edge
 * behind transparent bars and create each of the six ad types once. Start.launch runs the chain of
 * activities, and the static logs and disconnect helpers here are shared with the other test
 * classes.
 */
package gamesdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Returns only the messages logged under one tag since the last ShadowLog.clear, in logging
     * order.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * With no active network info, the ad stubs' network check returns false, so every ad load and
     * the splash fail as offline.
     */
    static void disconnect() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void launcherSplashShowsAdAndHandsOverToGame() throws Exception {
        Activity activity = Start.launch();
        assertTrue(activity instanceof GameMainActivity);
        assertTrue(logs("ECSplashMgr").contains("showSplash 100000147"));
        // The splash listener sees ready, show and dismissal in that order before the handover.
        assertEquals(List.of("splash onAdReady", "splash onAdShow", "splash onAdDismissed"), logs("GameSplashActivity"));
    }

    @Test
    public void splashWithoutNetworkFailsAndStillHandsOver() throws Exception {
        disconnect();
        Activity activity = Start.launch();
        assertTrue(activity instanceof GameMainActivity);
        // Offline, the splash gets only the failure, which carries the stub's error code -1, and
        // the game activity still starts.
        assertEquals(List.of("splash onAdFailed: ECAdError{code=-1, message=no active network}"), logs("GameSplashActivity"));
    }

    @Test
    public void gameScreenIsFullScreenWithSixAdsCreatedOnce() throws Exception {
        GameMainActivity activity = (GameMainActivity) Start.launch();
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Masking keeps only the three layout flags, so other visibility bits don't fail the
        // check.
        assertEquals(flags, window.getDecorView().getSystemUiVisibility() & flags);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, window.getAttributes().layoutInDisplayCutoutMode);
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        assertEquals(Color.TRANSPARENT, window.getNavigationBarColor());
        assertTrue(logs("ECUnionSDK").contains("onMainActivityCreate (GameMainActivity)"));
        activity.initAd();
        // The whole filtered list is compared, so it also proves that creation runs in this order
        // and that no type was created twice across launch and initAd.
        assertEquals(List.of("BANNER created", "INTERSTITIAL created", "REWARDVIDEO created", "FULLVIDEO created", "FEED created", "INFEED created"),
                logs("ECAd").stream().filter(line -> line.endsWith("created")).collect(Collectors.toList()));
    }
}
