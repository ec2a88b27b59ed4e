/*
 * Plain data holder: an integer code named re plus a nested object holding three public string
 * fields.
 */
package com.quavorix.livelibrary.live.server.entity;

public class LiveLoginInfo {

    public DataBean data;
    public int re;

    public static class DataBean {

        public String TOKEN;
        public String ACC_ID;
        public String NAME;
    }
}
