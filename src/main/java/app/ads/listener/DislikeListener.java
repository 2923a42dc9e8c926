package app.ads.listener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hstechsz.smallgamesdk.comm.HsLogUtil;

/**
 * The dislike callback of the info-flow ads: a chosen dislike removes the info-flow views.
 */
public class DislikeListener implements TTNativeExpressAd.DislikeInteractionCallback {

    public final AdManager manager;

    public DislikeListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSelected(int position, String value) {
        HsLogUtil.d("信息流广告不喜欢 " + value);
        if (manager.infoFlowContainer != null) {
            manager.infoFlowContainer.removeAllViews();
        }
    }

    @Override
    public void onCancel() {
        HsLogUtil.d("信息流广告不喜欢取消");
    }
}
