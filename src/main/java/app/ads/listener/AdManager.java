/*
 * Wraps one SDK loader and starts each ad kind's load, handing the SDK a listener that carries
 * this manager, the game's callback and the config. The public fields are the state those
 * listeners share: the banner and info-flow containers, the loaded ads and the download flag.
 * Through setRewardVideoCached they also record whether the reward video may show. A reward video
 * is shown only by a later showRewardVideo call, while a full-screen video is shown from inside
 * its own load callback.
 */
package app.ads.listener;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hstechsz.smallgamesdk.callback.BannerAdCallBack;
import com.hstechsz.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.hstechsz.smallgamesdk.callback.InfoFlownAdCallback;
import com.hstechsz.smallgamesdk.callback.RewardVideoAdCallBack;
import com.hstechsz.smallgamesdk.comm.HsLogUtil;
import com.hstechsz.smallgamesdk.model.AdConfig;

import java.util.List;

/**
 * Loads and shows each ad kind through the ad SDK and keeps the state that the listeners share.
 */
public class AdManager {

    private final TTAdNative adNative;
    public ViewGroup bannerContainer;
    public TTNativeExpressAd bannerAd;
    public ViewGroup infoFlowContainer;
    public List<TTNativeExpressAd> infoFlowAds;
    public TTRewardVideoAd rewardVideoAd;
    public boolean downloadActive;
    private boolean rewardVideoCached;

    public AdManager(Context context) {
        adNative = TTAdSdk.createAdNative(context);
    }

    public void setRewardVideoCached(boolean cached) {
        rewardVideoCached = cached;
    }

    /** The banner shows in the config's container. */
    public void loadBanner(AdConfig config, BannerAdCallBack callback) {
        // Stored before the request because a load may call back before it returns, and the
        // banner's render handlers read this field to place the view.
        bannerContainer = config.getAdContainer();
        adNative.loadNativeExpressAd(config.getCodeId(), config.getWidth(), config.getHeight(),
                new BannerLoadListener(this, callback, config));
    }

    public void loadInfoFlow(AdConfig config, InfoFlownAdCallback callback) {
        adNative.loadNativeExpressAd(config.getCodeId(), config.getWidth(), config.getHeight(),
                new InfoFlowLoadListener(this, config, callback));
    }

    public void loadRewardVideo(AdConfig config, RewardVideoAdCallBack callback) {
        adNative.loadRewardVideoAd(config.getCodeId(), new RewardVideoLoadListener(this, callback, config));
    }

    /** Shows the loaded reward video once it is cached; before that nothing shows. */
    public void showRewardVideo() {
        // Both must hold, an ad object and the cached flag; otherwise it only logs and the game's
        // callback hears nothing.
        if (rewardVideoAd == null || !rewardVideoCached) {
            HsLogUtil.d("激励视频广告未缓存");
            return;
        }
        rewardVideoAd.showRewardVideoAd();
    }

    /** Loads a full-screen video and shows it as soon as it has loaded. */
    public void loadFullScreenVideo(AdConfig config, FullScreenVideoAdCallBack callback) {
        adNative.loadFullScreenVideoAd(config.getCodeId(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed full-screen load is only logged; the game's callback is not told.
                HsLogUtil.d("全屏广告错误 code=" + code + "  msg=" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The interaction listener is attached before the show so that show events reach
                // the game's callback.
                ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoAdListener(AdManager.this, callback, config));
                ad.showFullScreenVideoAd();
            }
        });
    }

    /** The container's own layout params, or new ones, sized as the config says. */
    public ViewGroup.LayoutParams getInfoFlowLayoutParams(AdConfig config) {
        // Changes the container's own params in place, and a config with no container makes this
        // line throw NullPointerException. With a 600 by 300 config, existing params become 600
        // wide and 300 high.
        ViewGroup.LayoutParams params = config.getAdContainer().getLayoutParams();
        if (params == null) {
            return new ViewGroup.LayoutParams(config.getWidth(), config.getHeight());
        }
        params.width = config.getWidth();
        params.height = config.getHeight();
        return params;
    }
}
