package com.hstechsz.smallgamesdk.model;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What the game gives for one ad: its context, the container that shows the ad (may be null), the
 * code id of the ad slot and the express view's size in pixels.
 */
public class AdConfig {

    private final Context context;
    private final ViewGroup adContainer;
    private final String codeId;
    private final int width;
    private final int height;

    public AdConfig(Context context, ViewGroup adContainer, String codeId, int width, int height) {
        this.context = context;
        this.adContainer = adContainer;
        this.codeId = codeId;
        this.width = width;
        this.height = height;
    }

    public Context getContext() {
        return context;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
