// Stand-in for the ad SDK's full-screen video, not the SDK itself: a show answers onAdShow, and the
// ad keeps its listener so that a caller can deliver the user's later events.
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {

    public FullScreenVideoAdInteractionListener interactionListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showFullScreenVideoAd() {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
