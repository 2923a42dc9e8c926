// Stand-in for the ad SDK's reward video, not the SDK itself: a show answers onAdShow, and the ad
// keeps its listeners so that a caller can deliver the user's later events.
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {

    public RewardAdInteractionListener interactionListener;
    public TTAppDownloadListener downloadListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showRewardVideoAd() {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
