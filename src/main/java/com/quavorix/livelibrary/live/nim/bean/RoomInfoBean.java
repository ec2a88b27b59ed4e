/*
 * Describes a live room: a cid, name, room id, a push address and pull addresses for HLS, HTTP and
 * RTMP.
 */
package com.quavorix.livelibrary.live.nim.bean;

/**
 * 直播间
 */
public class RoomInfoBean {
    /**
     * Only roomId and pushUrl can be read back; cid, name and the pull addresses have setters
     * only, and pushUrl has no setter, so it stays null unless filled from outside this class.
     */
    private String cid;
    private String hlsPullUrl;
    private String httpPullUrl;
    private String name;
    private String pushUrl;
    private String roomId;
    private String rtmpPullUrl;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setHlsPullUrl(String hlsPullUrl) {
        this.hlsPullUrl = hlsPullUrl;
    }

    public void setHttpPullUrl(String httpPullUrl) {
        this.httpPullUrl = httpPullUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setRtmpPullUrl(String rtmpPullUrl) {
        this.rtmpPullUrl = rtmpPullUrl;
    }
}
