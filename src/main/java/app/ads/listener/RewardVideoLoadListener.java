/*
 * Receives the result of a rewarded video load. A loaded ad is stored in AdManager and given
 * interaction and download listeners that share the same manager, callback and config. The
 * callback is then told, and the manager's cached flag is reset to false; onRewardVideoCached
 * later sets it true.
 */
package app.ads.listener;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hstechsz.smallgamesdk.callback.RewardVideoAdCallBack;
import com.hstechsz.smallgamesdk.comm.HsLogUtil;
import com.hstechsz.smallgamesdk.model.AdConfig;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final AdManager manager;
    public final RewardVideoAdCallBack callback;
    public final AdConfig config;

    public RewardVideoLoadListener(AdManager manager, RewardVideoAdCallBack callback, AdConfig config) {
        this.manager = manager;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onError(int code, String message) {
        // A load error stores true under "enableDisplaySplash" and is only logged; the callback
        // hears nothing.
        SPUtils.getInstance().put("enableDisplaySplash",true);
        HsLogUtil.d("激励视频广告错误 code= " + code + "  msg=" + message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        HsLogUtil.d("激励视频广告加載");
        // A null ad ends the call before the manager, the listeners or the callback are touched.
        if (ad == null) {
            HsLogUtil.d("ad ==== null");
            return;
        }
        manager.rewardVideoAd = ad;
        if (ad == null) {
            HsLogUtil.d("mttRewardVideoAd ==== null ");
        } else {
            ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(manager, callback, config));
        }
        if (manager.rewardVideoAd == null) {
            HsLogUtil.d("mttRewardVideoAd == null");
        } else {
            manager.rewardVideoAd.setDownloadListener(new RewardVideoDownloadListener(manager, callback, config));
        }
        if (callback != null) {
            callback.onRewardVideoAdLoad(config);
        }
        // Every load resets the flag, so it reads true only after a later onRewardVideoCached.
        manager.setRewardVideoCached(false);
    }

    @Override
    public void onRewardVideoCached() {
        HsLogUtil.d("激励视频广告缓存");
        manager.setRewardVideoCached(true);
        if (callback != null) {
            callback.onRewardVideoCached(config);
        }
    }
}
