/*
 * Game-side hooks for banner events; each gets the AdConfig of the load, and onRenderFail also
 * gets the SDK's code and message.
 */
package com.hstechsz.smallgamesdk.callback;

import com.hstechsz.smallgamesdk.model.AdConfig;

public interface BannerAdCallBack {
    void onNativeAdLoad(AdConfig config);

    void onAdClicked(AdConfig config);

    void onAdShow(AdConfig config);

    void onRenderFail(AdConfig config, int code, String msg);

    void onRenderSuccess(AdConfig config);

    void onIdle(AdConfig config);
}
