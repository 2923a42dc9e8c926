// Stand-in for the ad SDK's loader, not the SDK itself. Every load answers at once on the
// caller's thread: with one ad, or with onError when the code id is blank.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The SDK's loader takes an AdSlot and answers once its network request returns; this one
     * takes the code id and size directly and hands back one ad before the call returns.
     */
    public void loadNativeExpressAd(String codeId, float width, float height, NativeExpressAdListener listener) {
        if (!refused(codeId, listener)) {
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(new View(context), width, height)));
        }
    }

    public void loadRewardVideoAd(String codeId, RewardVideoAdListener listener) {
        if (!refused(codeId, listener)) {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        }
    }

    public void loadFullScreenVideoAd(String codeId, FullScreenVideoAdListener listener) {
        if (!refused(codeId, listener)) {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        }
    }

    private static boolean refused(String codeId, ErrorListener listener) {
        if (codeId == null || codeId.trim().isEmpty()) {
            listener.onError(1, "code id is blank");
            return true;
        }
        return false;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }
}
