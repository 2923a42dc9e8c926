/*
 * Tests AdManager and its listeners under Robolectric, relying on the SDK loader calling back
 * before each load returns, so each assertion can directly follow the call it checks. setUp gives
 * every test a new manager and container, clears the ad parameters, drains the background thread
 * and empties the report table. Game callbacks are proxies that append each method name to heard,
 * so a test compares the exact callback sequence as a list. The helpers build 600 by 300 configs,
 * read the splash flag and list stored reports.
 */
package app.ads.listener;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hstechsz.smallgamesdk.callback.BannerAdCallBack;
import com.hstechsz.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.hstechsz.smallgamesdk.callback.InfoFlownAdCallback;
import com.hstechsz.smallgamesdk.callback.RewardVideoAdCallBack;
import com.hstechsz.smallgamesdk.model.AdConfig;
import com.hstechsz.smallgamesdk.model.AdParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.ads.ConfigHolder;
import app.ads.data.report.AdReporter;
import app.util.AsyncRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * JUnit builds a new test instance for each method, so heard starts empty in each test.
     */
    private final List<String> heard = new ArrayList<>();
    private Application context;
    private AdManager manager;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Utils.init(context);
        manager = new AdManager(context);
        container = new FrameLayout(context);
        // ConfigHolder is a static singleton, so parameters set by an earlier test would otherwise
        // stay.
        ConfigHolder.getInstance().adParameter = null;
        // Waits for writes queued by earlier tests before deleting rows, so none land in this
        // test's table.
        AsyncRunner.run(() -> null).get();
        AdReporter.getInstance(context).getWritableDatabase().delete("report", null, null);
    }

    @Test
    public void bannerRendersIntoItsContainerAndKeepsTheFirstAd() {
        manager.loadBanner(config(container, "banner"), recording(BannerAdCallBack.class));
        TTNativeExpressAd first = manager.bannerAd;
        assertSame(first.getExpressAdView(), container.getChildAt(0));
        first.interactionListener.onAdClicked(container.getChildAt(0), 1);
        // A second load with no callback is expected to keep the first ad and leave exactly one
        // view in the container.
        manager.loadBanner(config(container, "banner"), null);
        assertSame(first, manager.bannerAd);
        assertEquals(1, container.getChildCount());
        // Nothing from the second load appears, since it had no callback.
        assertEquals(asList("onNativeAdLoad", "onRenderSuccess", "onAdClicked"), heard);
    }

    @Test
    public void infoFlowShowsInItsContainerAndADislikeRemovesIt() {
        manager.loadInfoFlow(config(container, "info-flow"), recording(InfoFlownAdCallback.class));
        TTNativeExpressAd ad = manager.infoFlowAds.get(0);
        assertSame(ad.getExpressAdView(), container.getChildAt(0));
        // 600 is the config's width, applied through the container's layout params.
        assertEquals(600, container.getLayoutParams().width);
        ad.dislikeCallback.onSelected(0, "not interested");
        assertEquals(0, container.getChildCount());
        // The dislike is not in heard, because DislikeListener calls no game callback.
        assertEquals(asList("onNativeExpressAdLoad", "onRenderSuccess"), heard);
    }

    @Test
    public void rewardVideoShowsOnceCachedAndPassesTheReward() {
        // Set to true first, so the assertion below can see that showing the reward video turns it
        // false.
        SPUtils.getInstance().put("enableDisplaySplash", true);
        manager.loadRewardVideo(config(null, "reward"), recording(RewardVideoAdCallBack.class));
        manager.showRewardVideo();
        manager.rewardVideoAd.interactionListener.onRewardVerify(true, 10, "coins", 0, "");
        assertFalse(splash());
        assertEquals(asList("onRewardVideoAdLoad", "onRewardVideoCached", "onAdShow", "onRewardVerify"), heard);
    }

    @Test
    public void fullScreenVideoShowsOnceLoaded() {
        SPUtils.getInstance().put("enableDisplaySplash", true);
        manager.loadFullScreenVideo(config(null, "full-screen"), recording(FullScreenVideoAdCallBack.class));
        // Showing the full-screen video is expected to clear the splash flag and give onAdShow
        // alone.
        assertFalse(splash());
        assertEquals(asList("onAdShow"), heard);
    }

    @Test
    public void eventsAreReportedOnlyWithAdParameters() throws Exception {
        // With no ad parameters the callback still hears onAdShow, but no row is stored.
        manager.loadFullScreenVideo(config(null, "full-screen"), recording(FullScreenVideoAdCallBack.class));
        assertEquals(asList("onAdShow"), heard);
        assertEquals(emptyList(), reports());

        ConfigHolder.getInstance().adParameter = new AdParameter("11", "12", "13");
        // Callbacks are null from here on, and reporting is expected without them.
        manager.loadFullScreenVideo(config(null, "full-screen"), null);
        manager.loadRewardVideo(config(null, "reward"), null);
        manager.showRewardVideo();
        manager.loadInfoFlow(config(container, "info-flow"), null);
        manager.infoFlowAds.get(0).interactionListener.onAdClicked(container.getChildAt(0), 1);
        // A click on an info-flow ad is expected to hide its container.
        assertEquals(View.GONE, container.getVisibility());
        // Each row pairs the kind's id from AdParameter with its type and event: 11 for the
        // full-screen video, 13 for the reward video and 12 for info flow.
        assertEquals(asList("11 fullVideo onAdShow", "13 rewardVideo onAdShow", "12 infoFlown onAdClicked"), reports());
    }

    @Test
    public void errorsClearContainersOrReenableTheSplash() {
        container.addView(new View(context));
        // An empty code id fails the load, and the view added above is expected to be removed.
        manager.loadBanner(config(container, ""), recording(BannerAdCallBack.class));
        assertEquals(0, container.getChildCount());
        manager.loadInfoFlow(config(container, "info-flow"), null);
        // A code id of one space also fails, since the loader trims it, and the info-flow view is
        // expected to go.
        manager.loadInfoFlow(config(container, " "), recording(InfoFlownAdCallback.class));
        assertEquals(0, container.getChildCount());
        manager.loadInfoFlow(config(container, "info-flow"), null);
        manager.infoFlowAds.get(0).interactionListener.onRenderFail(null, "bad", 3);
        assertEquals(0, container.getChildCount());

        // Cleared before each failure, so every assertTrue shows that failure setting the flag
        // again.
        SPUtils.getInstance().put("enableDisplaySplash", false);
        // A null code id fails the reward video load.
        manager.loadRewardVideo(config(null, null), recording(RewardVideoAdCallBack.class));
        assertTrue(splash());
        manager.loadRewardVideo(config(null, "reward"), null);
        manager.showRewardVideo();
        manager.rewardVideoAd.interactionListener.onVideoError();
        assertTrue(splash());
        SPUtils.getInstance().put("enableDisplaySplash", false);
        manager.rewardVideoAd.downloadListener.onDownloadFailed(100, 10, "game.apk", "game");
        assertTrue(splash());
        // None of the load or render failures is expected to reach a game callback.
        assertEquals(emptyList(), heard);
    }

    @Test
    public void nullAndEmptyAdLists() {
        BannerLoadListener banner = new BannerLoadListener(manager, recording(BannerAdCallBack.class), config(container, "banner"));
        // A null or empty list is expected to leave no banner stored.
        banner.onNativeExpressAdLoad(null);
        banner.onNativeExpressAdLoad(emptyList());
        assertNull(manager.bannerAd);

        manager.loadInfoFlow(config(container, "info-flow"), null);
        List<TTNativeExpressAd> loaded = manager.infoFlowAds;
        InfoFlowLoadListener infoFlow = new InfoFlowLoadListener(manager, config(null, "info-flow"),
                recording(InfoFlownAdCallback.class));
        // A null list must keep the list from the earlier load.
        infoFlow.onNativeExpressAdLoad(null);
        assertSame(loaded, manager.infoFlowAds);
        // An empty list replaces it and, with this config's null container, clears
        // infoFlowContainer.
        infoFlow.onNativeExpressAdLoad(emptyList());
        assertEquals(emptyList(), manager.infoFlowAds);
        assertNull(manager.infoFlowContainer);
        // Exactly one onNativeExpressAdLoad is expected from all four calls with null or empty
        // lists.
        assertEquals(asList("onNativeExpressAdLoad"), heard);
    }

    @Test
    public void nullCallbacksAreSkipped() {
        manager.loadBanner(config(container, "banner"), null);
        manager.bannerAd.interactionListener.onAdClicked(null, 1);
        manager.loadInfoFlow(config(null, "info-flow"), null);
        manager.infoFlowAds.get(0).interactionListener.onAdShow(null, 1);
        manager.loadRewardVideo(config(null, "reward"), null);
        manager.showRewardVideo();
        manager.rewardVideoAd.downloadListener.onIdle();
        manager.loadFullScreenVideo(config(null, "full-screen"), null);
        // The banner's view is the only child, since the info-flow config had no container and
        // nothing threw on the way.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void rewardVideoShowsOnlyWhileCached() {
        RewardVideoLoadListener listener = new RewardVideoLoadListener(manager, recording(RewardVideoAdCallBack.class),
                config(null, "reward"));
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        // Before onRewardVideoCached, showing gives nothing.
        manager.showRewardVideo();
        listener.onRewardVideoCached();
        manager.showRewardVideo();
        // A fresh load is expected to reset the cached state, so the next show gives nothing.
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        manager.showRewardVideo();
        assertEquals(asList("onRewardVideoAdLoad", "onRewardVideoCached", "onAdShow", "onRewardVideoAdLoad"), heard);
    }

    @Test
    public void aRenderedViewWithoutLayoutParamsIsAnError() {
        // Without a container, the load is expected to end in onError right after
        // onNativeExpressAdLoad.
        manager.loadInfoFlow(config(null, "info-flow"), recording(InfoFlownAdCallback.class));
        assertEquals(asList("onNativeExpressAdLoad", "onError"), heard);
        heard.clear();
        manager.loadInfoFlow(config(container, "info-flow"), recording(InfoFlownAdCallback.class));
        // A render success with a null view, delivered by hand, is expected to be followed by
        // onError.
        manager.infoFlowAds.get(0).interactionListener.onRenderSuccess(null, 600, 300);
        assertEquals(asList("onNativeExpressAdLoad", "onRenderSuccess", "onError"), heard);
    }

    /**
     * Every config is 600 by 300, so widths asserted as 600 come from here.
     */
    private AdConfig config(ViewGroup adContainer, String codeId) {
        return new AdConfig(context, adContainer, codeId, 600, 300);
    }

    /**
     * Reads SPUtils' default store, where a key never written reads as false.
     */
    private static boolean splash() {
        return SPUtils.getInstance().getBoolean("enableDisplaySplash");
    }

    private List<String> reports() throws Exception {
        AsyncRunner.run(() -> null).get();
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = AdReporter.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT ad_id, type, event FROM report", null)) {
            while (cursor.moveToNext()) {
                // Rows read as id, type and event, for example 11 fullVideo onAdShow.
                rows.add(cursor.getLong(0) + " " + cursor.getString(1) + " " + cursor.getString(2));
            }
        }
        return rows;
    }

    /** A game callback that records the name of each call it hears. */
    private <T> T recording(Class<T> type) {
        // Returning null suits these callbacks, whose methods all return void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            heard.add(method.getName());
            return null;
        }));
    }
}
