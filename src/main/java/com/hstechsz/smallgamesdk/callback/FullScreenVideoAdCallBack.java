/*
 * Game-side hooks for a full-screen video's show, bar click, close, completion and skip, each
 * given the load's AdConfig.
 */
package com.hstechsz.smallgamesdk.callback;

import com.hstechsz.smallgamesdk.model.AdConfig;

public interface FullScreenVideoAdCallBack {
    void onAdShow(AdConfig config);

    void onAdVideoBarClick(AdConfig config);

    void onAdClose(AdConfig config);

    void onVideoComplete(AdConfig config);

    void onSkippedVideo(AdConfig config);
}
