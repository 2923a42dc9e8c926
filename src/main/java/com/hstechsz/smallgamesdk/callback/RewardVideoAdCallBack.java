/*
 * Game-side hooks for a reward video from load and caching through show, close and completion.
 * onRewardVerify passes the reward's verdict, amount, name, error code and message, and onIdle
 * passes a download event.
 */
package com.hstechsz.smallgamesdk.callback;

import com.hstechsz.smallgamesdk.model.AdConfig;

public interface RewardVideoAdCallBack {
    void onRewardVideoAdLoad(AdConfig config);

    void onRewardVideoCached(AdConfig config);

    void onAdShow(AdConfig config);

    void onAdVideoBarClick(AdConfig config);

    void onAdClose(AdConfig config);

    void onVideoComplete(AdConfig config);

    void onVideoError(AdConfig config);

    void onRewardVerify(AdConfig config, boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

    void onSkippedVideo(AdConfig config);

    void onIdle(AdConfig config);
}
