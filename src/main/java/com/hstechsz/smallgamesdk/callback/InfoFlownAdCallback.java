/*
 * Game-side hooks for info-flow ads; onRenderFail and onError carry a numeric code and a message
 * beside the AdConfig the ad was loaded with.
 */
package com.hstechsz.smallgamesdk.callback;

import com.hstechsz.smallgamesdk.model.AdConfig;

public interface InfoFlownAdCallback {
    void onNativeExpressAdLoad(AdConfig config);

    void onAdClicked(AdConfig config);

    void onAdShow(AdConfig config);

    void onRenderFail(AdConfig config, int code, String msg);

    void onRenderSuccess(AdConfig config);

    void onError(AdConfig config, int code, String msg);
}
