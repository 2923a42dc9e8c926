package com.hstechsz.smallgamesdk.model;

/**
 * One reported ad event. time is in whole seconds.
 */
public class AdBean {

    public final long adId;
    public final String type;
    public final String event;
    public final int count;
    public final long time;

    public AdBean(long adId, String type, String event, int count, long time) {
        this.adId = adId;
        this.type = type;
        this.event = event;
        this.count = count;
        this.time = time;
    }
}
