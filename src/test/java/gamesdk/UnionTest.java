/*
 * Drives the channel commands through GameMainActivity's static methods and its lifecycle under
 * Robolectric. It checks the union SDK stub's lines under ECUnionSDK and the activity's listener
 * lines under GameMainActivity. Most tests launch the app through Start.launch first, while the
 * lifecycle test builds GameMainActivity alone so that the splash doesn't run. The stub's billing
 * always fails, so the pay tests check that those failures reach the game's listeners.
 */
package gamesdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static gamesdk.LaunchTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channel's jobs, played as the game's script would call them through the engine. */
@RunWith(RobolectricTestRunner.class)
public class UnionTest {
    @Test
    public void payAndMissingOrdersAnswerUnpaid() throws Exception {
        Start.launch();
        // Launch lines are cleared so the two listener lines below are the only ones.
        ShadowLog.clear();
        GameMainActivity.pay();
        GameMainActivity.checkMissingOrders();
        // The quoted pay code is empty, so pay() sends an empty code; both answers arrive before
        // the calls return, in call order.
        assertEquals(List.of("pay onFailure errMsg=unpaid: no billing service for pay code ''",
                "checkMissingOrders onFailure errMsg=no missing orders: nothing was paid"), logs("GameMainActivity"));
    }

    @Test
    public void loginGetsTheSameGuestTwice() throws Exception {
        Start.launch();
        GameMainActivity.login();
        GameMainActivity.login();
        List<String> lines = logs("GameMainActivity");
        // The success line ends in a space and the user line follows it, so first + 1 is the first
        // login's user and first + 3 the second's; the stub stores the guest id in
        // SharedPreferences on the first login and reads it back on the second.
        int first = lines.indexOf("login onSuccess ");
        assertTrue(lines.get(first + 1).matches("UserInfo\\{userId=\\S+, userName=guest\\}"));
        assertEquals(lines.get(first + 1), lines.get(first + 3));
    }

    @Test
    public void channelCallsReachUnionSdk() throws Exception {
        Start.launch();
        GameMainActivity.jumpSpecialArea();
        GameMainActivity.reportUserGameInfoData();
        GameMainActivity.onEventObject();
        GameMainActivity.onEventValue();
        List<String> lines = logs("ECUnionSDK");
        // The last four union lines come in call order, and the event lines are matched whole,
        // with the attributes printed as an empty map and the value 1.
        assertEquals(List.of("jumpSpecialArea (GameMainActivity)", "onEventObject  {} (GameMainActivity)", "onEventValue  {} 1 (GameMainActivity)"),
                List.of(lines.get(lines.size() - 4), lines.get(lines.size() - 2), lines.get(lines.size() - 1)));
        String report = lines.get(lines.size() - 3);
        // The report map's print order isn't fixed, so each of the eight keys is only looked for
        // somewhere in the line.
        for (String key : List.of("roleId", "roleName", "roleLevel", "areaId", "areaName", "chapter", "combatValue", "pointValue")) {
            assertTrue(key, report.startsWith("reportUserGameInfoData {") && report.contains(key + "="));
        }
    }

    @Test
    public void backKeyOpensQuitDialogAndCancelKeepsPlaying() throws Exception {
        GameMainActivity activity = (GameMainActivity) Start.launch();
        // A true result means the back press was consumed, and the stub's quit then shows its
        // dialog.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The button click's dismissal is posted to the main looper, so the looper must be idled
        // before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel must leave the game running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesUnionSdkAndEveryAd() {
        // setup runs create through resume and makes the activity visible, building it without the
        // splash.
        ActivityController<GameMainActivity> controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        // A copy of the current configuration changed to landscape gives configurationChange a
        // change to deliver.
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The chain passes every forwarded callback at least once, including restart, which only
        // follows a stop.
        controller.newIntent(new Intent()).saveInstanceState(new Bundle()).configurationChange(config)
                .pause().stop().restart().start().resume().pause().stop().destroy();
        // These two are called on the activity directly, after destroy.
        controller.get().onActivityResult(1, 2, null);
        controller.get().onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        List<String> union = logs("ECUnionSDK");
        List<String> ads = logs("ECAd");
        for (String callback : List.of("onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onNewIntent", "onSaveInstanceState", "onConfigurationChanged")) {
            // Each of the nine callbacks must reach the union SDK and all six ad types; the result
            // and permission callbacks are checked on the union SDK only.
            assertTrue(callback, union.stream().anyMatch(line -> line.startsWith(callback + " ")));
            for (String type : List.of("BANNER", "INTERSTITIAL", "REWARDVIDEO", "FULLVIDEO", "FEED", "INFEED")) {
                assertTrue(type + " " + callback, ads.stream().anyMatch(line -> line.startsWith(type + " " + callback)));
            }
        }
        // The arguments arrive unchanged: codes 1 and 2, a null intent, and the permission and
        // grant arrays.
        assertTrue(union.contains("onActivityResult 1 2 null (GameMainActivity)"));
        assertTrue(union.contains("onRequestPermissionsResult 3 [p] [0] (GameMainActivity)"));
    }

    @Test
    public void metaDataComesFromManifestOrDefault() {
        // CHANNEL_ID is set to official in the application's manifest meta-data, and an absent key
        // gives the default.
        assertEquals("official", GameMainActivity.getMetaDataFromApplication(RuntimeEnvironment.getApplication(), "CHANNEL_ID", "none"));
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(RuntimeEnvironment.getApplication(), "OTHER", "none"));
        // An empty key returns an empty string, not the default.
        assertEquals("", GameMainActivity.getMetaDataFromApplication(RuntimeEnvironment.getApplication(), "", "none"));
        PackageInfo bare = new PackageInfo();
        bare.packageName = "gamesdk.bare";
        bare.applicationInfo = new ApplicationInfo();
        bare.applicationInfo.packageName = "gamesdk.bare";
        // The installed package has an ApplicationInfo but no meta-data bundle.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bare);
        // The wrapper reports the bare package's name, so the result proves that the lookup goes
        // by the context's package name and falls back to the default when that package has no
        // bundle.
        Context noMetaData = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "gamesdk.bare";
            }
        };
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(noMetaData, "CHANNEL_ID", "none"));
    }
}
