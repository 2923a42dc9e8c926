/*
 * Receives the result of a banner ad load request. On failure it clears the banner container held
 * by AdManager. On success it takes the first ad in the list and records it in AdManager if none
 * is stored yet. It then gives that ad interaction and download listeners that share the same
 * manager, callback and config, and starts rendering.
 */
package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hstechsz.smallgamesdk.callback.BannerAdCallBack;
import com.hstechsz.smallgamesdk.comm.HsLogUtil;
import com.hstechsz.smallgamesdk.model.AdConfig;

import java.util.List;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {

    public final AdManager manager;
    public final BannerAdCallBack callback;
    public final AdConfig config;

    public BannerLoadListener(AdManager manager, BannerAdCallBack callback, AdConfig config) {
        this.manager = manager;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onError(int code, String message) {
        HsLogUtil.d("banner广告错误  code=" + code + "   msg=" + message);
        // A failed load only logs and empties the container, so no partial banner stays on screen;
        // the callback is not told about the error.
        if (manager.bannerContainer != null) {
            manager.bannerContainer.removeAllViews();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        HsLogUtil.d("banner广告加载");
        // A null or empty list is ignored completely, so neither the callback nor the manager
        // hears of this load.
        if (list != null && list.size() != 0) {
            if (callback != null) {
                callback.onNativeAdLoad(config);
            }
            TTNativeExpressAd ad = list.get(0);
            // The first stored ad is kept: if a banner is already stored, manager.bannerAd keeps
            // pointing at it, while the listeners below go to the newly loaded ad.
            if (manager.bannerAd == null) {
                manager.bannerAd = ad;
            }
            ad.setExpressInteractionListener(new BannerInteractionListener(manager, callback, config, ad));
            ad.setDownloadListener(new BannerDownloadListener(manager, callback, config));
            // Both listeners are attached before rendering starts, so the render outcome reaches
            // BannerInteractionListener.
            ad.render();
        }

    }
}
