/*
 * Drives the game's ad commands through GameMainActivity's static methods under Robolectric and
 * checks them only through log lines. The ad stub logs under ECAd, the engine bridge under
 * ConchJNI, and the activity's ad listeners under GameMainActivity. Each test first launches the
 * app through Start.launch, then resets the static feed counter and the two last-load times and
 * clears the log, so counts and orders start from nothing.
 */
package gamesdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static gamesdk.LaunchTest.logs;
import static gamesdk.LaunchTest.disconnect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The game's commands, played as the game's script would call them through the engine. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void startGame() throws Exception {
        // The fields reset below are static, so a feed count or a load time left by an earlier
        // test could otherwise shift the counts asserted here.
        Start.launch();
        GameMainActivity.feedNum = 0;
        // A last load at time 0 is far more than 3000 ms in the past, so no load in a test is held
        // back by an earlier one.
        setLastLoad("mRewardVideoTime", 0);
        setLastLoad("mFullVideoTime", 0);
        // Clearing after launch drops the splash and ad-creation lines, so each test sees only the
        // lines its own calls produce.
        ShadowLog.clear();
    }

    /**
     * The load-time fields are private and static, hence reflection with a null receiver; setLong
     * needs the field to be a long.
     */
    private static void setLastLoad(String field, long time) throws Exception {
        Field f = GameMainActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        f.setLong(null, time);
    }

    /**
     * Counts exact message matches under one tag, whatever their order.
     */
    private static int count(String tag, String line) {
        return Collections.frequency(logs(tag), line);
    }

    @Test
    public void getAdMatchesTextBeforeFirstAt() {
        GameMainActivity.getAd("bannerShow@x@y");
        GameMainActivity.getAd("bannerHide");
        GameMainActivity.getAd("interstitial");
        GameMainActivity.getAd("fullvideo");
        GameMainActivity.getAd("feed");
        GameMainActivity.getAd("rewardvideo");
        // Interstitial gives showAd then loadAd because the stub's showAd loads an ad that isn't
        // ready; fullvideo and rewardvideo only load; feed on its first call only makes the feed
        // visible.
        assertEquals(List.of("BANNER setVisibility true", "BANNER setVisibility false", "INTERSTITIAL showAd 100000152", "INTERSTITIAL loadAd 100000152",
                "FULLVIDEO loadAd 100000151", "FEED setVisibility true", "REWARDVIDEO loadAd 100000150"), logs("ECAd"));
        ShadowLog.clear();
        // The text before the first @ here is "unknown", so the later bannerShow is never matched,
        // and the empty command gives no ad line either.
        GameMainActivity.getAd("unknown@bannerShow");
        GameMainActivity.getAd("");
        assertTrue(logs("ECAd").isEmpty());
    }

    @Test
    public void bannerHiddenBeforeReadyStaysHiddenWhenReady() {
        GameMainActivity.getAd("bannerHide");
        GameMainActivity.showBanner();
        // The second setVisibility false comes after the banner became ready, so a hide sent
        // before it was ready is applied again, while the banner's onAdShow is still logged.
        assertEquals(List.of("BANNER setVisibility false", "BANNER showAd 100000148", "BANNER loadAd 100000148", "BANNER setVisibility false"), logs("ECAd"));
        assertTrue(logs("GameMainActivity").contains("banner onAdShow"));
    }

    @Test
    public void rewardVideoLoadsThenShowsRewardsAndReloads() {
        GameMainActivity.jscallJavaShowRewardVideoAd("k");
        // With no ad ready, the first call only loads and runs no script.
        assertTrue(logs("ConchJNI").isEmpty());
        GameMainActivity.jscallJavaShowRewardVideoAd("k");
        assertEquals(List.of("RunJS GameAndroidAD.videoReward('123')", "RunJS GameAndroidAD.videoDismissed('')"), logs("ConchJNI"));
        // The two loads are the first call's and the reload after the dismissal; the stub's showAd
        // does not load an ad that is already ready.
        assertEquals(2, count("ECAd", "REWARDVIDEO loadAd 100000150"));
        ShadowLog.clear();
        GameMainActivity.showRewardVideoAd();
        // Because of that reload, the next show finds an ad ready and shows it directly.
        assertTrue(logs("ECAd").contains("REWARDVIDEO showAd 100000150"));
    }

    @Test
    public void missedVideoLoadsAtMostOncePer3000ms() throws Exception {
        disconnect();
        GameMainActivity.showRewardVideoAd();
        GameMainActivity.loadRewardVideoAd();
        GameMainActivity.showRewardVideoAd();
        // Offline, the three calls load only twice and both shows give the no-ad tip, so one call
        // inside the 3000 ms window reaches no load.
        assertEquals(2, count("ECAd", "REWARDVIDEO loadAd 100000150"));
        assertEquals(2, count("ConchJNI", "RunJS Utils.gameTips('暂无广告，请稍后再试')"));
        // Moving the last load 3001 ms back puts it just outside the 3000 ms window, so the next
        // show loads again and the count goes from 2 to 3.
        setLastLoad("mRewardVideoTime", System.currentTimeMillis() - 3001);
        GameMainActivity.showRewardVideoAd();
        assertEquals(3, count("ECAd", "REWARDVIDEO loadAd 100000150"));
    }

    @Test
    public void fullVideoLoadsThenShowsAndReloadsOnClose() {
        GameMainActivity.showFullVideoAd();
        // The first call finds nothing ready and only loads.
        assertEquals(List.of("FULLVIDEO loadAd 100000151"), logs("ECAd"));
        GameMainActivity.showFullVideoAd();
        // The trailing onAdReady is the reload after the shown video is dismissed.
        assertEquals(List.of("fullVideo onAdReady", "fullVideo onAdShow", "fullVideo onAdDismissed", "fullVideo onAdReady"),
                logs("GameMainActivity").stream().filter(line -> line.startsWith("fullVideo")).collect(Collectors.toList()));
        GameMainActivity.loadFullVideoAd();
        // Three loads: the first call's, the reload after closing, and the explicit one.
        assertEquals(3, count("ECAd", "FULLVIDEO loadAd 100000151"));
    }

    @Test
    public void interstitialIsShown() {
        GameMainActivity.showInterstitialAd();
        assertTrue(logs("GameMainActivity").contains("interstitial onAdShow"));
    }

    @Test
    public void feedShowsNewAdOnFourthCallThenEveryThird() {
        for (int call = 1; call <= 7; call++) {
            GameMainActivity.showFeed();
            // A new feed ad is shown on call 4 and then on every third call: calls 1 to 3 show
            // none, calls 4 to 6 one, and call 7 the second.
            assertEquals(call >= 7 ? 2 : call >= 4 ? 1 : 0, count("ECAd", "FEED showAd 100000149"));
        }
        GameMainActivity.hideFeed();
        List<String> feed = logs("ECAd");
        assertEquals("FEED setVisibility false", feed.get(feed.size() - 1));
    }

    @Test
    public void infeedShowsAndHides() {
        GameMainActivity.showInfeedAd();
        GameMainActivity.setInfeedShow(false);
        assertTrue(logs("GameMainActivity").contains("infeed onAdShow"));
        List<String> infeed = logs("ECAd");
        assertEquals("INFEED setVisibility false", infeed.get(infeed.size() - 1));
    }
}
