/*
 * Read-only entry for a live stream: a name, room id, integer status and pull addresses for HLS,
 * HTTP and RTMP.
 */
package com.quavorix.livelibrary.live.nim.bean;

public class LiveListBean {
    private String hlsPullUrl;
    private String httpPullUrl;
    private String name;
    private String roomId;
    private String rtmpPullUrl;
    private int status;
    /**
     * Only cid is public and writable directly; the other fields have getters but no setters.
     */
    public String cid;

    public String getCid() {
        return cid;
    }


    public String getHlsPullUrl() {
        return hlsPullUrl;
    }

    public String getHttpPullUrl() {
        return httpPullUrl;
    }

    public String getName() {
        return name;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRtmpPullUrl() {
        return rtmpPullUrl;
    }

    public int getStatus() {
        return status;
    }
}
