/*
 * Receives the SDK's download events for the app a banner advertises and keeps the manager's
 * shared downloadActive flag: the idle event clears it and an active download sets it. Only the
 * idle event reaches the game's callback, and only when one was given. Paused, finished and
 * installed events are just logged.
 */
package app.ads.listener;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.hstechsz.smallgamesdk.callback.BannerAdCallBack;
import com.hstechsz.smallgamesdk.comm.HsLogUtil;
import com.hstechsz.smallgamesdk.model.AdConfig;

/**
 * Tracks the download of the app advertised in a banner, as RewardVideoDownloadListener does for
 * reward videos.
 */
public class BannerDownloadListener implements TTAppDownloadListener {
    public final AdManager manager;
    public final BannerAdCallBack callback;
    public final AdConfig config;

    public BannerDownloadListener(AdManager manager, BannerAdCallBack callback, AdConfig config) {
        this.manager = manager;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onIdle() {
        HsLogUtil.d("banner广告开始下载");
        manager.downloadActive = false;
        if (callback != null) {
            callback.onIdle(config);
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        HsLogUtil.d("banner广告下载中");
        manager.downloadActive = true;
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        HsLogUtil.d("banner广告下载暂停");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        HsLogUtil.d("banner广告下载失败");
        // Writes true under enableDisplaySplash in SPUtils' default store, the same key that
        // AdManagerTest expects to turn true when a reward video's download fails.
        SPUtils.getInstance().put("enableDisplaySplash",true);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        HsLogUtil.d("banner广告下载完成");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        HsLogUtil.d("banner广告装载");
    }
}
