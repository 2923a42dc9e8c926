/*
 * Handles interaction and render events for one info-flow ad. InfoFlowLoadListener creates one of
 * these per loaded ad, and they all share the same AdManager. Click and show forward to the
 * optional callback and send an AdBean report built from the info-flow ad id in ConfigHolder's
 * AdParameter; a click also hides the shared container. A render failure clears the container. A
 * render success either reports an error when the view is unusable or attaches a DislikeListener
 * to every ad the manager holds.
 */
package app.ads.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hstechsz.smallgamesdk.callback.InfoFlownAdCallback;
import com.hstechsz.smallgamesdk.comm.HsLogUtil;
import com.hstechsz.smallgamesdk.model.AdBean;
import com.hstechsz.smallgamesdk.model.AdConfig;
import com.hstechsz.smallgamesdk.model.AdParameter;

import app.ads.ConfigHolder;
import app.ads.data.report.AdReporter;
import app.util.AsyncRunner;

public class InfoFlowAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final AdManager manager;
    public final InfoFlownAdCallback callback;
    public final AdConfig config;

    public InfoFlowAdListener(AdManager manager,InfoFlownAdCallback callback,AdConfig config){
        this.manager = manager;
        this.callback = callback;
        this.config = config;
    }


    @Override
    public void onAdClicked(View view, int type) {
        if (callback != null) {
            callback.onAdClicked(config);
        }
        if (manager.infoFlowContainer != null) {
            // GONE keeps the ad views in the container but frees its layout space;
            // InfoFlowLoadListener sets it VISIBLE again on the next load.
            manager.infoFlowContainer.setVisibility(View.GONE);
        }
        HsLogUtil.d("信息流广告点击");
        AdParameter adParameter = ConfigHolder.getInstance().adParameter;
        if (adParameter == null) {
            return;
        }
        String adId = adParameter.getInformation_flow_ad_id().getValue();
        // As in the other listeners, the id must parse as a long, and the timestamp is whole
        // seconds.
        AdBean adBean = new AdBean(Long.valueOf(adId), "infoFlown", "onAdClicked", 1, System.currentTimeMillis() / 1000);
        AsyncRunner.run(() -> {
            AdReporter.getInstance(config.getContext()).report(adBean);
            return null;
        });
    }

    @Override
    public void onAdShow(View view, int type) {
        if (callback != null) {
            callback.onAdShow(config);
        }
        HsLogUtil.d("信息流广告显示");
        AdParameter adParameter = ConfigHolder.getInstance().adParameter;
        if (adParameter == null) {
            return;
        }
        String adId = adParameter.getInformation_flow_ad_id().getValue();
        AdBean adBean = new AdBean(Long.valueOf(adId), "infoFlown", "onAdShow", 1, System.currentTimeMillis() / 1000);
        AsyncRunner.run(() -> {
            AdReporter.getInstance(config.getContext()).report(adBean);
            return null;
        });
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        HsLogUtil.d("信息流广告渲染失败 msg = " + msg);
        if (callback != null) {
            callback.onRenderFail(config, code, msg);
        }
        HsLogUtil.d("code=" + code + "  message=" + msg);
        if (manager.infoFlowContainer != null) {
            // The container is shared, so a render failure in any one ad removes every ad view
            // placed there.
            manager.infoFlowContainer.removeAllViews();
        }
    }


    @Override
    public void onRenderSuccess(View view, float width, float height) {
        HsLogUtil.d("信息流广告渲染成功");
        // A view that lacks layout params counts as unusable too; the callback then gets onError
        // with code -1 instead of onRenderSuccess.
        if (view == null || view.getLayoutParams() == null) {
            HsLogUtil.d("信息流 广告 view is null");
            if (callback != null) {
                callback.onError(config, -1, "return ad view is null");
            }
            // The container is read again from config. When the view exists but lacks layout
            // params, it is still added, so a view can appear even though an error was reported; a
            // null view adds nothing.
            manager.infoFlowContainer = config.getAdContainer();
            HsLogUtil.d("信息流容器" + " mInfoFlownContainer =" + manager.infoFlowContainer);
            if (manager.infoFlowContainer != null && view != null) {
                manager.infoFlowContainer.addView(view);
            }
            return;
        }

        if (callback != null) {
            callback.onRenderSuccess(config);
        }


        if (manager.infoFlowAds != null) {
            // Each successful render gives a fresh DislikeListener to every ad in the list, not
            // just the one that rendered; with three ads rendering, each ad has its dislike
            // callback set three times.
            for (TTNativeExpressAd ad : manager.infoFlowAds) {
                ad.setDislikeCallback(config.getContext(), new DislikeListener(manager));
            }
        }
    }
}
