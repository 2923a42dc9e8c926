/*
 * Tracks the app download state of a rewarded video ad. It keeps AdManager's downloadActive flag
 * in step: false when idle, and true once progress arrives. On failure it stores true under the
 * preference key "enableDisplaySplash". Only the idle event reaches the callback; pause, finish
 * and install are just logged.
 */
package app.ads.listener;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.hstechsz.smallgamesdk.callback.RewardVideoAdCallBack;
import com.hstechsz.smallgamesdk.comm.HsLogUtil;
import com.hstechsz.smallgamesdk.model.AdConfig;

public class RewardVideoDownloadListener implements TTAppDownloadListener {
    public final AdManager manager;
    public final RewardVideoAdCallBack callback;
    public final AdConfig config;

    public RewardVideoDownloadListener(AdManager manager, RewardVideoAdCallBack callback, AdConfig config) {
        this.manager = manager;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onIdle() {
        HsLogUtil.d("激励视频广告开始下载");
        manager.downloadActive = false;
        if (callback != null) {
            callback.onIdle(config);
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        HsLogUtil.d("激励视频广告下载中");
        // The check means repeated progress events write the flag only on the first one after
        // idle.
        if (!manager.downloadActive) {
            manager.downloadActive = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        HsLogUtil.d("激励视频广告下载暂停");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        HsLogUtil.d("激励视频广告下载失败");
        // Reverses the false written when a video ad is shown, as the load error and playback
        // error paths also do.
        SPUtils.getInstance().put("enableDisplaySplash",true);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        HsLogUtil.d("激励视频广告下载完成");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        HsLogUtil.d("激励视频广告装载");
    }
}
