/*
 * Wraps three ad id strings, for video, information flow and reward video, each in an AdId without
 * parsing or null checks. The AdId constructor is private, so only this class makes them.
 */
package com.hstechsz.smallgamesdk.model;

/**
 * The game's ad ids, one per reported ad kind. Each id is a decimal number.
 */
public class AdParameter {

    private final AdId video_ad_id;
    private final AdId information_flow_ad_id;
    private final AdId reward_video_ad_id;

    /**
     * Argument order decides the kind: AdParameter("11", "12", "13") makes 11 the video id and 13
     * the reward-video id.
     */
    public AdParameter(String videoAdId, String informationFlowAdId, String rewardVideoAdId) {
        video_ad_id = new AdId(videoAdId);
        information_flow_ad_id = new AdId(informationFlowAdId);
        reward_video_ad_id = new AdId(rewardVideoAdId);
    }

    public AdId getVideo_ad_id() {
        return video_ad_id;
    }

    public AdId getInformation_flow_ad_id() {
        return information_flow_ad_id;
    }

    public AdId getReward_video_ad_id() {
        return reward_video_ad_id;
    }

    public static class AdId {

        private final String value;

        private AdId(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
