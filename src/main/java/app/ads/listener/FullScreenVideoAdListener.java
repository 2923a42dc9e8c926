/*
 * Relays full-screen video ad events to an optional FullScreenVideoAdCallBack, passing the
 * AdConfig with each. Show and bar-click events also send an AdBean report built from the video ad
 * id in ConfigHolder's shared AdParameter, and show stores false under the preference key
 * "enableDisplaySplash". Close, complete and skip only log and forward.
 */
package app.ads.listener;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.hstechsz.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.hstechsz.smallgamesdk.comm.HsLogUtil;
import com.hstechsz.smallgamesdk.model.AdBean;
import com.hstechsz.smallgamesdk.model.AdConfig;
import com.hstechsz.smallgamesdk.model.AdParameter;

import app.ads.ConfigHolder;
import app.ads.data.report.AdReporter;
import app.util.AsyncRunner;

public class FullScreenVideoAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final AdConfig config;
    public final FullScreenVideoAdCallBack callback;

    public FullScreenVideoAdListener(AdManager manager, FullScreenVideoAdCallBack callback,AdConfig config) {
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onAdShow() {
        // Cleared when a full-screen ad appears; the rewarded video load, download and playback
        // failure paths set it back to true.
        SPUtils.getInstance().put("enableDisplaySplash",false);
        if (callback != null) {
            callback.onAdShow(config);
        }
        AdParameter adParameter = ConfigHolder.getInstance().adParameter;
        // Without loaded ad parameters the callback has still fired above, but no report is sent.
        if (adParameter == null) {
            return;
        }
        String adId = adParameter.getVideo_ad_id().getValue();
        // The id string must parse as a long or Long.valueOf throws NumberFormatException out of
        // this callback; the timestamp is whole seconds, e.g. 12,345 ms becomes 12.
        AdBean adBean = new AdBean(Long.valueOf(adId), "fullVideo", "onAdShow", 1, System.currentTimeMillis() / 1000);
        // The task returns null, so nothing the report produces flows back to this listener.
        AsyncRunner.run(() -> {
            AdReporter.getInstance(config.getContext()).report(adBean);
            return null;
        });
    }

    @Override
    public void onAdVideoBarClick() {
        if (callback != null) {
            callback.onAdVideoBarClick(config);
        }
        AdParameter adParameter = ConfigHolder.getInstance().adParameter;
        if (adParameter == null) {
            return;
        }
        String adId = adParameter.getVideo_ad_id().getValue();
        // Same report shape as onAdShow, differing only in the event name.
        AdBean adBean = new AdBean(Long.valueOf(adId), "fullVideo", "onAdVideoBarClick", 1, System.currentTimeMillis() / 1000);
        AsyncRunner.run(() -> {
            AdReporter.getInstance(config.getContext()).report(adBean);
            return null;
        });
    }

    @Override
    public void onAdClose() {
        HsLogUtil.d("全屏广告关闭");
        if (callback != null) {
            callback.onAdClose(config);
        }
    }

    @Override
    public void onVideoComplete() {
        if (callback != null) {
            callback.onVideoComplete(config);
        }
        HsLogUtil.d("全屏广告完成");
    }

    @Override
    public void onSkippedVideo() {
        HsLogUtil.d("Callback --> FullVideoAd skipped");
        if (callback != null) {
            callback.onSkippedVideo(config);
        }
        HsLogUtil.d("全屏广告跳过");
    }
}
