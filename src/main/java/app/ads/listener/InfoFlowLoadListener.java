/*
 * Receives the result of an info-flow ad load. It stores the whole list and the config's container
 * in AdManager and gives each ad its own InfoFlowAdListener. It then notifies the callback, places
 * the ad views in the container and renders every ad; the render outcomes arrive at those
 * listeners.
 */
package app.ads.listener;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hstechsz.smallgamesdk.callback.InfoFlownAdCallback;
import com.hstechsz.smallgamesdk.comm.HsLogUtil;
import com.hstechsz.smallgamesdk.model.AdConfig;

import java.util.List;

public class InfoFlowLoadListener implements TTAdNative.NativeExpressAdListener {

    public final AdManager manager;
    public final AdConfig config;
    public final InfoFlownAdCallback callback;

    public InfoFlowLoadListener(AdManager manager,AdConfig config,InfoFlownAdCallback callback){
        this.manager = manager;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String msg) {
        // Errors are only logged and clear the container; the callback is not told.
        HsLogUtil.d("信息流广告错误 code =" + code + "    message=" + msg);
        if (manager.infoFlowContainer != null){
            manager.infoFlowContainer.removeAllViews();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        HsLogUtil.d("信息流广告加载");
        // Only null returns early. An empty list still replaces manager.infoFlowAds and fires the
        // callback, but places and renders nothing.
        if (list == null) {
            return;
        }
        manager.infoFlowAds = list;
        manager.infoFlowContainer = config.getAdContainer();
        for (TTNativeExpressAd ad : manager.infoFlowAds) {
            ad.setExpressInteractionListener(new InfoFlowAdListener(manager, callback, config));
        }
        if (callback != null) {
            callback.onNativeExpressAdLoad(config);
        }
        // Each pass clears the container before adding a view, so only the last ad's view stays;
        // with three ads the container ends up holding the third ad's view.
        for (TTNativeExpressAd infoFlowAd : manager.infoFlowAds) {
            View infoFlowView = infoFlowAd.getExpressAdView();
            // With no container in the config the views are left unplaced, but every ad is still
            // rendered below.
            if (manager.infoFlowContainer != null) {
                ViewGroup.LayoutParams layoutParams = manager.getInfoFlowLayoutParams(config);
                manager.infoFlowContainer.setLayoutParams(layoutParams);
                manager.infoFlowContainer.removeAllViews();
                manager.infoFlowContainer.setVisibility(View.VISIBLE);
                manager.infoFlowContainer.setBackgroundColor(Color.WHITE);
                manager.infoFlowContainer.addView(infoFlowView);
            } else {
                HsLogUtil.d("mInfoFlownContainer == null");
            }

        }
        for (TTNativeExpressAd ad : list) {
            ad.render();
        }

    }
}
