/*
 * Relays rewarded video ad events to an optional RewardVideoAdCallBack, passing the AdConfig with
 * each; RewardVideoLoadListener attaches one to each loaded ad. Show and bar-click events send an
 * AdBean report tagged "rewardVideo", using the reward video id from ConfigHolder's shared
 * AdParameter. Show also stores false under "enableDisplaySplash", while a playback error stores
 * true. Other events only log and forward.
 */
package app.ads.listener;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hstechsz.smallgamesdk.callback.RewardVideoAdCallBack;
import com.hstechsz.smallgamesdk.comm.HsLogUtil;
import com.hstechsz.smallgamesdk.model.AdBean;
import com.hstechsz.smallgamesdk.model.AdConfig;
import com.hstechsz.smallgamesdk.model.AdParameter;

import app.ads.ConfigHolder;
import app.ads.data.report.AdReporter;
import app.util.AsyncRunner;

public class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final AdConfig config;
    public final RewardVideoAdCallBack callback;

    public RewardVideoInteractionListener(AdManager manager, RewardVideoAdCallBack callback, AdConfig config) {
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onAdShow() {
        // Set false on show; onVideoError here and the load and download failure listeners set it
        // back to true.
        SPUtils.getInstance().put("enableDisplaySplash",false);
        if (callback != null) {
            callback.onAdShow(config);
        }
        AdParameter adParameter = ConfigHolder.getInstance().adParameter;
        // Missing parameters skip only the report; the callback above has already fired.
        if (adParameter == null) {
            return;
        }
        String adId = adParameter.getReward_video_ad_id().getValue();
        // Long.valueOf throws NumberFormatException on a non-numeric id, which escapes this
        // callback; the timestamp is seconds, e.g. 98,765 ms gives 98.
        AdBean adBean = new AdBean(Long.valueOf(adId), "rewardVideo", "onAdShow", 1, System.currentTimeMillis() / 1000);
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
        String adId = adParameter.getReward_video_ad_id().getValue();
        AdBean adBean = new AdBean(Long.valueOf(adId), "rewardVideo", "onAdVideoBarClick", 1, System.currentTimeMillis() / 1000);
        AsyncRunner.run(() -> {
            AdReporter.getInstance(config.getContext()).report(adBean);
            return null;
        });

    }

    @Override
    public void onAdClose() {
        HsLogUtil.d("激励视频广告关闭");
        if (callback != null) {
            callback.onAdClose(config);
        }
    }

    @Override
    public void onVideoComplete() {
        if (callback != null) {
            callback.onVideoComplete(config);
        }
        HsLogUtil.d("激励视频广告播放完成");
    }

    @Override
    public void onVideoError() {
        // Written before the callback check, so a playback failure restores the flag even when no
        // callback is set.
        SPUtils.getInstance().put("enableDisplaySplash",true);
        HsLogUtil.d("激励视频广告播放错误");
        if (callback != null) {
            callback.onVideoError(config);
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        HsLogUtil.d("激励视频广告可发放奖励");
        if (callback != null) {
            // All verification fields are passed through unchanged; the callback receives them
            // whether rewardVerify is true or false and decides about the reward.
            callback.onRewardVerify(config, rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
        }
    }

    @Override
    public void onSkippedVideo() {
        HsLogUtil.d("激励视频广告跳过");
        if (callback != null) {
            callback.onSkippedVideo(config);
        }
    }
}
