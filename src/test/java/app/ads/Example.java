/*
 * Drives the module as a game would under Robolectric. It sets ad parameters, loads a banner and
 * an info-flow ad into their own containers, loads and shows a reward video and then a full-screen
 * video, and prints child counts, the splash flag and every callback heard. Because the SDK loader
 * used here calls back before each load returns, every check can follow its call at once. It ends
 * by waiting for queued background work and printing each stored report row.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.hstechsz.smallgamesdk.callback.BannerAdCallBack;
import com.hstechsz.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.hstechsz.smallgamesdk.callback.InfoFlownAdCallback;
import com.hstechsz.smallgamesdk.callback.RewardVideoAdCallBack;
import com.hstechsz.smallgamesdk.model.AdConfig;
import com.hstechsz.smallgamesdk.model.AdParameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import app.ads.data.report.AdReporter;
import app.ads.listener.AdManager;
import app.util.AsyncRunner;

/**
 * The module as a game uses it: run with mvn -B test -Dtest=Example. Loads and shows each ad kind
 * through the stand-in ad SDK, delivers one click and one reward as the SDK would, and prints what
 * came back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // The blankj utilities get the application before SPUtils is read below.
        Utils.init(RuntimeEnvironment.getApplication());
        Context context = RuntimeEnvironment.getApplication();
        // Set before any load, so the events below can be reported with ids 9001 to 9003.
        ConfigHolder.getInstance().adParameter = new AdParameter("9001", "9002", "9003");
        AdManager manager = new AdManager(context);
        FrameLayout bannerContainer = new FrameLayout(context);
        FrameLayout infoFlowContainer = new FrameLayout(context);

        manager.loadBanner(new AdConfig(context, bannerContainer, "banner-slot", 600, 90), printing(BannerAdCallBack.class));
        manager.loadInfoFlow(new AdConfig(context, infoFlowContainer, "info-flow-slot", 600, 300), printing(InfoFlownAdCallback.class));
        System.out.println("banner container children: " + bannerContainer.getChildCount());
        System.out.println("info-flow container children: " + infoFlowContainer.getChildCount());
        manager.infoFlowAds.get(0).interactionListener.onAdClicked(infoFlowContainer.getChildAt(0), 1);
        System.out.println("info-flow container hidden after the click: " + (infoFlowContainer.getVisibility() == View.GONE));

        // loadRewardVideo itself reads only the code id, so a null container and zero size are
        // enough here.
        manager.loadRewardVideo(new AdConfig(context, null, "reward-slot", 0, 0), printing(RewardVideoAdCallBack.class));
        manager.showRewardVideo();
        System.out.println("enableDisplaySplash after the reward video shows: " + SPUtils.getInstance().getBoolean("enableDisplaySplash"));
        // Delivers a reward as the SDK would: verified, 10 coins, error code 0.
        manager.rewardVideoAd.interactionListener.onRewardVerify(true, 10, "coins", 0, "");
        manager.rewardVideoAd.interactionListener.onAdClose();

        manager.loadFullScreenVideo(new AdConfig(context, null, "full-screen-slot", 0, 0), printing(FullScreenVideoAdCallBack.class));

        // Submitting an empty task and waiting for it drains the single background thread, so work
        // queued before it has finished.
        AsyncRunner.run(() -> null).get();
        System.out.println("reports stored:");
        try (Cursor rows = AdReporter.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT ad_id, type, event, count, time FROM report", null)) {
            while (rows.moveToNext()) {
                System.out.println("  " + rows.getLong(0) + " " + rows.getString(1) + " " + rows.getString(2)
                        + " count=" + rows.getInt(3) + " time=" + rows.getLong(4));
            }
        }
    }

    /** A game callback that prints each call it hears. */
    private static <T> T printing(Class<T> type) {
        // Every method of the interface prints its name and returns null, which suits callbacks
        // whose methods all return void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            System.out.println("callback " + type.getSimpleName() + "." + method.getName());
            return null;
        }));
    }
}
