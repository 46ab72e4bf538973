/*
 * Bridges a LayaAir game running in MainActivity to the ECUnion SDK. It sets up an edge-to-edge
 * window, creates six ECAd instances, and exposes static methods the game calls to show, hide and
 * load ads and to run pay, login, reporting and quit flows. Most static methods reach the activity
 * through mGameMainActivity, which onCreate sets before initAd builds the ads, so they depend on
 * onCreate having run. Results go back to the game script through ConchJNI.RunJS, such as the
 * rewarded video's reward and dismissal. Most lifecycle overrides forward each event to ECUnionSDK
 * and then to each created ad; the activity-result and permission callbacks go to the SDK only.
 */
package gamesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.ec.union.ad.sdk.api.ECAd;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ecu.pub.ECUnionSDK;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.PayInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import demo.MainActivity;

import java.util.HashMap;
import java.util.Map;

import layaair.game.browser.ConchJNI;

public class GameMainActivity extends MainActivity {
	private static final String TAG = GameMainActivity.class.getSimpleName();
	/**
	 * Set in onCreate; the static entry points read the ad fields through it and pass it to
	 * ECUnionSDK, so they depend on onCreate having run.
	 */
	public static GameMainActivity mGameMainActivity;
	/**
	 * Created in initAd and null until then, which is why every use checks for null first.
	 */
	private ECAd rewardVideoAd, fullVideoAd, bannerAd, interstitialAd, infeedAd, feedAd;
	/**
	 * Last requested visibility for the three view-style ads, starting true; the setters store it
	 * even while the ad is null, so the matching onAdReady can apply it once the ad is ready.
	 */
	private boolean mBannerIsShow = true, mFeedIsShow = true, mInfeedIsShow = true;
	/**
	 * Counts showFeed calls; it is static, so the count carries over to a new activity instance.
	 */
	static int feedNum = 0;
	/**
	 * Time in milliseconds of the last load started because a video was not ready; 0 means no such
	 * load has happened yet.
	 */
	private static long mFullVideoTime, mRewardVideoTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets content lay out behind the status and navigation bars; these layout flags do not
		// hide the bars themselves.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		// Display cutout mode exists from API 28; short-edges mode lets the game draw into the
		// cutout area, and the transparent bars let it show through.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
			getWindow().setNavigationBarColor(Color.TRANSPARENT);
		}
		// Assigned before initAd, so ad callbacks that call the static setters find this instance.
		mGameMainActivity = this;
		ECUnionSDK.onMainActivityCreate(this);
		initAd();
	}

	public static void getAd(String callStr) {
		// Only the text before the first '@' selects the action, so 'feed@x' and 'feed' act the
		// same; an unrecognised command does nothing.
		String command = callStr.split("@")[0];
		switch (command) {
			case "bannerShow":
				setBannerShow(true);
				break;
			case "bannerHide":
				setBannerShow(false);
				break;
			case "rewardvideo":
				// The rewarded video starts with the fixed key '111', which videoDismissed later
				// hands back to the script unless a reward has cleared it.
				jscallJavaShowRewardVideoAd("111");
				break;
			case "interstitial":
				showInterstitialAd();
				break;
			case "fullvideo":
				showFullVideoAd();
				break;
			case "feed":
				showFeed();
				break;
		}
	}

	public static void showFeed() {
		// Only some calls ask the SDK for a new feed ad. With feedNum at 0, calls one to three
		// raise it to 3 without showing. Call four raises it to 4, resets it to 1 and shows. Call
		// seven is the next to show. Every call still makes the feed visible.
		feedNum++;
		if (feedNum > 3) {
			feedNum = 1;
			showFeedAd();
		}
		setFeedShow(true);
	}

	public static void hideFeed() {
		setFeedShow(false);
	}

	/**
	 * Builds each of the six ads only if its field is still null, so a second call keeps the
	 * existing ads and listeners. The listeners mostly log. The banner, feed and infeed listeners
	 * reapply the stored visibility when ready, and the two video listeners reload after
	 * dismissal.
	 */
	public void initAd() {
		if (bannerAd == null) {
			bannerAd = new ECAd(this, new IECAdListener() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "banner onAdShow");
				}

				@Override
				public void onAdFailed(ECAdError error) {
					Log.i(TAG, "banner onAdFailed: " + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "banner onAdReady");
					// Applies the visibility requested before the banner was ready, which is true
					// by default.
					setBannerShow(mBannerIsShow);
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "banner onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "banner onAdDismissed");
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "banner onAdReward");
				}
			}, ECAdType.BANNER);
		}
		if (interstitialAd == null) {
			interstitialAd = new ECAd(this, new IECAdListener() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "interstitial onAdShow");
				}

				@Override
				public void onAdFailed(ECAdError error) {
					Log.i(TAG, "interstitial onAdFailed: " + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "interstitial onAdReady");
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "interstitial onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "interstitial onAdDismissed");
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "interstitial onAdReward");
				}
			}, ECAdType.INTERSTITIAL);
		}
		if (rewardVideoAd == null) {
			rewardVideoAd = new ECAd(this, new IECAdListener() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "rewardVideo onAdShow");
				}

				@Override
				public void onAdFailed(ECAdError error) {
					Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
					// A failed rewarded video is reported to the player through the game's
					// Utils.gameTips script call.
					ConchJNI.RunJS("Utils.gameTips('暂无广告，请稍后再试')");
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "rewardVideo onAdReady");
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "rewardVideo onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "rewardVideo onAdDismissed");
					// Starts loading the next rewarded video at once, with the same id that
					// showRewardVideoAd shows, so a later show is more likely to find it ready.
					if (rewardVideoAd != null) {
						rewardVideoAd.loadAd("100000150");
					}
					// Passes the current key back to the script and then clears it; if onAdReward
					// has already run, the key is already empty here.
					ConchJNI.RunJS("GameAndroidAD.videoDismissed('" + ad_key + "')");
					ad_key = "";
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "rewardVideo onAdReward");
					// The key sent with a reward is always '123', whatever key was passed to
					// jscallJavaShowRewardVideoAd, and it is cleared straight after.
					ad_key = "123";
					ConchJNI.RunJS("GameAndroidAD.videoReward('" + ad_key + "')");
					ad_key = "";
				}
			}, ECAdType.REWARDVIDEO);
		}
		if (fullVideoAd == null) {
			fullVideoAd = new ECAd(this, new IECAdListener() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "fullVideo onAdShow");
				}

				@Override
				public void onAdFailed(ECAdError error) {
					Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "fullVideo onAdReady");
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "fullVideo onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "fullVideo onAdDismissed");
					// Preloads the next full-screen video with the id that showFullVideoAd uses.
					if (fullVideoAd != null) {
						fullVideoAd.loadAd("100000151");
					}
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "rewardVideo onAdReward");
				}
			}, ECAdType.FULLVIDEO);
		}
		if (feedAd == null) {
			feedAd = new ECAd(this, new IECAdListener() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "feed onAdShow");
				}

				@Override
				public void onAdFailed(ECAdError error) {
					Log.i(TAG, "feed onAdFailed: " + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "feed onAdReady");
					// Applies the visibility requested through setFeedShow before the feed ad was
					// ready.
					setFeedShow(mFeedIsShow);
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "feed onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "feed onAdDismissed");
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "feed onAdReward");
				}
			}, ECAdType.FEED);

		}
		if (infeedAd == null) {
			infeedAd = new ECAd(this, new IECAdListener() {
				@Override
				public void onAdShow() {
					Log.i(TAG, "infeed onAdShow");
				}

				@Override
				public void onAdFailed(ECAdError error) {
					Log.i(TAG, "infeed onAdFailed: " + error.toString());
				}

				@Override
				public void onAdReady() {
					Log.i(TAG, "infeed onAdReady");
					setInfeedShow(mInfeedIsShow);
				}

				@Override
				public void onAdClick() {
					Log.i(TAG, "infeed onAdClick");
				}

				@Override
				public void onAdDismissed() {
					Log.i(TAG, "infeed onAdDismissed");
				}

				@Override
				public void onAdReward() {
					Log.i(TAG, "infeed onAdReward");
				}
			}, ECAdType.INFEED);

		}
	}
	/**
	 * feed广告
	 */
	public static void showFeedAd() {
		Log.i(TAG, "展示feed广告---->");
		// Does nothing when initAd has not yet built the feed ad.
		if (mGameMainActivity.feedAd != null) {
			mGameMainActivity.feedAd.showAd("100000149");
		}
	}

	public static void setFeedShow(boolean isShow) {
		// The flag is stored before the null check, so the feed's onAdReady can apply it later.
		mGameMainActivity.mFeedIsShow = isShow;
		if (mGameMainActivity.feedAd != null) {
			Log.i(TAG, "设置feed广告Visibility：" + isShow);
			mGameMainActivity.feedAd.setVisibility(isShow);
		}
	}

	/**
	 * 全屏视频广告
	 */
	public static void loadFullVideoAd() {
		if (mGameMainActivity.fullVideoAd != null) {
			Log.i(TAG, "加载全屏视频广告---->");
			// Loads unconditionally, without the 3000 ms throttle that the load inside
			// showFullVideoAd uses.
			mGameMainActivity.fullVideoAd.loadAd("100000151");
		}
	}

	public static void showFullVideoAd() {
		if (mGameMainActivity.fullVideoAd != null) {
			// When no video is ready, a load is requested instead of a show, at most once per 3000
			// ms. A first miss at 10000 ms loads and records 10000. A miss at 12000 ms, 2000 ms
			// later, is skipped. A miss at 13001 ms loads again. Nothing is shown on a missed
			// call.
			if (mGameMainActivity.fullVideoAd.isReady()) {
				Log.i(TAG, "展示全屏视频广告...");
				mGameMainActivity.fullVideoAd.showAd("100000151");
			} else {
				Log.i(TAG, "full video ad is not ready");
				long current = System.currentTimeMillis();
				boolean is_load = (0L == mFullVideoTime) || ((current - mFullVideoTime) > 3000);
				if (is_load) {
					mFullVideoTime = current;
					mGameMainActivity.fullVideoAd.loadAd("100000151");
				}
			}
		}
	}

	/**
	 * 激励视频广告
	 */
	public static void loadRewardVideoAd() {
		if (mGameMainActivity.rewardVideoAd != null) {
			Log.i(TAG, "加载激励视频广告---->");
			// Loads unconditionally, without the throttle used inside showRewardVideoAd.
			mGameMainActivity.rewardVideoAd.loadAd("100000150");
		}
	}
	/**
	 * Key for the pending rewarded video; jscallJavaShowRewardVideoAd sets it, and the reward and
	 * dismissal callbacks clear it.
	 */
	public static String ad_key = "";
	public static void jscallJavaShowRewardVideoAd(String key) {
		// Stores the key first, so the dismissal callback can hand it back to the script.
		ad_key = key;
		showRewardVideoAd();
	}
	public static void showRewardVideoAd() {
		if (mGameMainActivity.rewardVideoAd != null) {
			// Uses the same 3000 ms load throttle as showFullVideoAd but keeps its own time in
			// mRewardVideoTime, so a full-video miss never blocks a reward-video load.
			if (mGameMainActivity.rewardVideoAd.isReady()) {
				Log.i(TAG, "展示激励视频广告...");
				mGameMainActivity.rewardVideoAd.showAd("100000150");
			} else {
				Log.i(TAG, "reward video ad is not ready");
				long current = System.currentTimeMillis();
				boolean is_load = (0L == mRewardVideoTime) || ((current - mRewardVideoTime) > 3000);
				if (is_load) {
					mRewardVideoTime = current;
					mGameMainActivity.rewardVideoAd.loadAd("100000150");
				}
			}
		}
	}

	public static void showInterstitialAd() {
		// Unlike the video ads, this shows without checking isReady and never starts a load here.
		if (mGameMainActivity.interstitialAd != null) {
			Log.i(TAG, "展示插屏---->");
			mGameMainActivity.interstitialAd.showAd("100000152");
		}
	}

	/**
	 * banner广告
	 */
	public static void showBanner() {
		// Shows the banner with id 100000148; whether it is visible is then controlled separately
		// through setBannerShow.
		if (mGameMainActivity.bannerAd != null) {
			Log.i(TAG, "展示banner---->");
			mGameMainActivity.bannerAd.showAd("100000148");
		}
	}

	public static void setBannerShow(boolean isShow) {
		// Stored before the null check, so the banner's onAdReady can apply it once the banner is
		// ready.
		mGameMainActivity.mBannerIsShow = isShow;
		if (mGameMainActivity.bannerAd != null) {
			Log.i(TAG, "设置banner广告Visibility：" + isShow);
			mGameMainActivity.bannerAd.setVisibility(isShow);
		}
	}

	/**
	 * infeed广告
	 */
	public static void showInfeedAd() {
		if (mGameMainActivity.infeedAd != null) {
			Log.i(TAG, "展示贴片广告---->");
			mGameMainActivity.infeedAd.showAd("");
		}
	}
	public static void setInfeedShow(boolean isShow) {
		// Stored even while infeedAd is null, for the infeed onAdReady to reapply.
		mGameMainActivity.mInfeedIsShow = isShow;
		if (mGameMainActivity.infeedAd != null) {
			Log.i(TAG, "设置infeed广告Visibility：" + isShow);
			mGameMainActivity.infeedAd.setVisibility(isShow);
		}
	}

	public static void pay() {
		// Builds a PayInfo with an empty order id and pay code and hands it to ECUnionSDK. Success
		// and failure are only logged, and cancel does nothing.
		PayInfo payInfo = new PayInfo();
		payInfo.setCpOrderId("");
		payInfo.setPayCode("");
		ECUnionSDK.pay(mGameMainActivity, payInfo, new IECEPayResultListener() {
			@Override
			public void onSuccess(PaymentResultInfo paymentResultInfo) {
				Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
			}

			@Override
			public void onFailure(String errMsg) {
				Log.i(TAG, "pay onFailure errMsg=" + errMsg);
			}

			@Override
			public void onCancel() {

			}
		});
	}

	public static void checkMissingOrders() {
		// Both outcomes of the missing-order check are only logged.
		ECUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
			@Override
			public void onSuccess(PaymentResultInfo paymentResultInfo) {
				Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
			}

			@Override
			public void onFailure(String errMsg) {
				Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
			}
		});
	}

	public static void login() {
		// Login success and failure are logged.
		ECUnionSDK.login(mGameMainActivity, new IECELoginResultListener() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				Log.i(TAG, "login onSuccess ");
				if (userInfo != null) {
					Log.i(TAG, userInfo.toString());
					String uid = "";
					String userName = "";
					if (!TextUtils.isEmpty(userInfo.getUserId())) {
						uid = userInfo.getUserId();
					}
					if (!TextUtils.isEmpty(userInfo.getUserName())) {
						userName = userInfo.getUserName();
					}
				}
			}

			@Override
			public void onFailure(String errMsg) {
				Log.i(TAG, "login onFailure errMsg=" + errMsg);
			}
		});
	}

	public static void jumpSpecialArea() {
		ECUnionSDK.jumpSpecialArea(mGameMainActivity);
	}

	public static void reportUserGameInfoData() {
		String roleId = "";//用户角色ID
		String roleName = "";//用户角色名
		String roleLevel = "";//用户角色等级
		String areaId = "";//区服ID
		String areaName = "";//区服名称
		String chapter = "";//关卡信息
		String combatValue = "";//游戏数值
		String pointValue = "";//用户点卡及体现金额
		// All eight keys go into the map, even when their values are empty.
		Map<String, String> extend = new HashMap<String, String>();
		extend.put("roleId", roleId);
		extend.put("roleName", roleName);
		extend.put("roleLevel", roleLevel);
		extend.put("areaId", areaId);
		extend.put("areaName", areaName);
		extend.put("chapter", chapter);
		extend.put("combatValue", combatValue);
		extend.put("pointValue", pointValue);
		ECUnionSDK.reportUserGameInfoData(mGameMainActivity, extend);
	}

	public static void onEventObject() {
		String EventId = "";
		Map<String, String> attributes = new HashMap<String, String>();
		ECUnionSDK.onEventObject(mGameMainActivity, EventId, attributes);
	}

	public static void onEventValue() {
		String EventId = "";
		Map<String, String> attributes = new HashMap<String, String>();
		// The event value is fixed at 1, sent with an empty attribute map.
		int value = 1;
		ECUnionSDK.onEventValue(mGameMainActivity, EventId, attributes, value);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the back key's down event is taken over. Returning true keeps the base class from
		// handling it, so the activity stays open unless the SDK reports a quit.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Log.i(TAG,"调用退出接口---->");
			ECUnionSDK.quit(this, new IECQuitResultListener() {
				@Override
				public void onQuit() {
					// Besides finishing, the process is killed and the VM exited, so nothing of
					// the game keeps running after the quit; onCancel leaves the game as it was.
					GameMainActivity.this.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}

				@Override
				public void onCancel() {

				}
			});
			return true;
		}
		// Every other key, including back's up event, goes through the normal dispatch.
		return super.dispatchKeyEvent(event);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Forwards to ECUnionSDK first, then to each existing ad in a fixed order: banner,
		// interstitial, reward video, full video, feed, infeed. The other lifecycle overrides use
		// the same order.
		ECUnionSDK.onStart(this);
		if (bannerAd != null) {
			bannerAd.onStart();
		}
		if (interstitialAd != null) {
			interstitialAd.onStart();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onStart();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onStart();
		}
		if (feedAd != null) {
			feedAd.onStart();
		}
		if (infeedAd != null) {
			infeedAd.onStart();
		}
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		ECUnionSDK.onRestart(this);
		if (bannerAd != null) {
			bannerAd.onRestart();
		}
		if (interstitialAd != null) {
			interstitialAd.onRestart();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onRestart();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onRestart();
		}
		if (feedAd != null) {
			feedAd.onRestart();
		}
		if (infeedAd != null) {
			infeedAd.onRestart();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		ECUnionSDK.onResume(this);
		if (bannerAd != null) {
			bannerAd.onResume();
		}
		if (interstitialAd != null) {
			interstitialAd.onResume();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onResume();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onResume();
		}
		if (feedAd != null) {
			feedAd.onResume();
		}
		if (infeedAd != null) {
			infeedAd.onResume();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		ECUnionSDK.onPause(this);
		if (bannerAd != null) {
			bannerAd.onPause();
		}
		if (interstitialAd != null) {
			interstitialAd.onPause();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onPause();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onPause();
		}
		if (feedAd != null) {
			feedAd.onPause();
		}
		if (infeedAd != null) {
			infeedAd.onPause();
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		ECUnionSDK.onStop(this);
		if (bannerAd != null) {
			bannerAd.onStop();
		}
		if (interstitialAd != null) {
			interstitialAd.onStop();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onStop();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onStop();
		}
		if (feedAd != null) {
			feedAd.onStop();
		}
		if (infeedAd != null) {
			infeedAd.onStop();
		}
	}
	@Override
	protected void onDestroy() {
		// Unlike the other overrides, the SDK and the ads are told before super.onDestroy, so they
		// release their resources while the activity is still intact.
		ECUnionSDK.onDestroy(this);
		if (bannerAd != null) {
			bannerAd.onDestroy();
		}
		if (interstitialAd != null) {
			interstitialAd.onDestroy();
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onDestroy();
		}
		if (fullVideoAd != null) {
			fullVideoAd.onDestroy();
		}
		if (feedAd != null) {
			feedAd.onDestroy();
		}
		if (infeedAd != null) {
			infeedAd.onDestroy();
		}
		super.onDestroy();

	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ECUnionSDK.onNewIntent(this, intent);
		if (bannerAd != null) {
			bannerAd.onNewIntent(intent);
		}
		if (interstitialAd != null) {
			interstitialAd.onNewIntent(intent);
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onNewIntent(intent);
		}
		if (fullVideoAd != null) {
			fullVideoAd.onNewIntent(intent);
		}
		if (feedAd != null) {
			feedAd.onNewIntent(intent);
		}
		if (infeedAd != null) {
			infeedAd.onNewIntent(intent);
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The SDK and each ad can add their own state to the same outState bundle after the base
		// class has saved its state.
		ECUnionSDK.onSaveInstanceState(this, outState);
		if (bannerAd != null) {
			bannerAd.onSaveInstanceState(outState);
		}
		if (interstitialAd != null) {
			interstitialAd.onSaveInstanceState(outState);
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onSaveInstanceState(outState);
		}
		if (fullVideoAd != null) {
			fullVideoAd.onSaveInstanceState(outState);
		}
		if (feedAd != null) {
			feedAd.onSaveInstanceState(outState);
		}
		if (infeedAd != null) {
			infeedAd.onSaveInstanceState(outState);
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ECUnionSDK.onConfigurationChanged(this, newConfig);
		if (bannerAd != null) {
			bannerAd.onConfigurationChanged(newConfig);
		}
		if (interstitialAd != null) {
			interstitialAd.onConfigurationChanged(newConfig);
		}
		if (rewardVideoAd != null) {
			rewardVideoAd.onConfigurationChanged(newConfig);
		}
		if (fullVideoAd != null) {
			fullVideoAd.onConfigurationChanged(newConfig);
		}
		if (feedAd != null) {
			feedAd.onConfigurationChanged(newConfig);
		}
		if (infeedAd != null) {
			infeedAd.onConfigurationChanged(newConfig);
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Activity results and permission results go only to ECUnionSDK, not to the individual
		// ads.
		ECUnionSDK.onActivityResult(this, requestCode, resultCode, data);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		ECUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}
	/**
	 * 读取 Application 的 meta-data 中 key 对应的值，
	 * 值为 null 或空字符串时返回 defaultValue
	 */
	public static String getMetaDataFromApplication(Context context, String key, String defaultValue) {
		// A null context, an empty key or any exception returns "" rather than defaultValue; an app
		// with no meta-data at all gives defaultValue. A value that is not a String is converted
		// with String.valueOf, so an integer 5 gives "5".
		String value = "";
		if (context != null && !TextUtils.isEmpty(key)) {
			try{
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (null != appInfo) {
					Object valueObj = null == appInfo.metaData ? null : appInfo.metaData.get(key);
					// && binds tighter than ||, so defaultValue is chosen for a missing value or
					// an empty string. Any other object, such as a Boolean true, becomes its text
					// 'true'.
					value = null == valueObj ||  valueObj instanceof String && ((String)valueObj).isEmpty() ?defaultValue:String.valueOf(valueObj);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		return value;
	}
}
