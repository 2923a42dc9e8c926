/*
 * Passes one banner's clicks, shows and render results to the game's callback, skipping each call
 * when the callback is null. The render handlers work on the container most recently stored by
 * loadBanner, not on this listener's config. They leave the views alone when that field is null.
 */
package app.ads.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hstechsz.smallgamesdk.callback.BannerAdCallBack;
import com.hstechsz.smallgamesdk.comm.HsLogUtil;
import com.hstechsz.smallgamesdk.model.AdConfig;

/**
 * Handles interaction and render events of one banner. A rendered banner replaces whatever the
 * manager's banner container held.
 */
public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final AdManager manager;
    public final BannerAdCallBack callback;
    public final AdConfig config;
    public final TTNativeExpressAd ad;

    public BannerInteractionListener(AdManager manager, BannerAdCallBack callback, AdConfig config, TTNativeExpressAd ad) {
        this.manager = manager;
        this.callback = callback;
        this.config = config;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        HsLogUtil.d("banner广告点击");
        if (callback != null) {
            callback.onAdClicked(config);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        HsLogUtil.d("banner广告显示");
        if (callback != null) {
            callback.onAdShow(config);
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        HsLogUtil.d("banner广告渲染失败 code=" + code + "  msg=" + msg);
        // A failed render also clears a banner shown earlier in the same container, so it is left
        // empty.
        if (manager.bannerContainer != null) {
            manager.bannerContainer.removeAllViews();
        }
        if (callback != null) {
            // The SDK hands over the message before the code; the callback takes them the other
            // way round.
            callback.onRenderFail(config, code, msg);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        HsLogUtil.d("banner广告渲染成功");
        if (manager.bannerContainer != null) {
            manager.bannerContainer.removeAllViews();
            // The ad's own express view is added, not the view argument the SDK passed in.
            manager.bannerContainer.addView(ad.getExpressAdView());
        }
        if (callback != null) {
            callback.onRenderSuccess(config);
        }
    }
}
