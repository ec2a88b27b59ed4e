/*
 * One product review as received: reviewer avatar and nickname, star score, time, text, merchant
 * reply and the bought spec. Fields are public and also have getters and setters, so both paths
 * read and write the same value.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate;

import java.io.Serializable;

/**
 * 商品的一条评价
 */
public class ProEvalOneBean implements Serializable {
    public String userLogo;//评价人头像
    public String userNick;//评价人昵称
    /**
     * Stored as given; no clamp to a star range is applied here.
     */
    public int score;//评分（星数）
    /**
     * Kept as text, so formatting or sorting by time needs parsing elsewhere.
     */
    public String createTime;//评价时间
    public String content;//评价内容
    public String replyContent;//商家回复
    public String spec;//所购商品规格

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
