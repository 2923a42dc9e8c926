// Stand-in for the ad SDK's entry point, not the SDK itself: it hands out the stand-in loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private TTAdSdk() {
    }

    public static TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
