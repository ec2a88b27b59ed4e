// Stand-in for NetEase NIM uikit's DataCacheManager (com.netease.nim.uikit), which Maven Central
// does not serve. The uikit fills caches of accounts and teams for its own screens; nothing in this
// project reads those caches, so building them has no work to do.
package com.netease.nim.uikit.cache;

public class DataCacheManager {

    public static void buildDataCacheAsync() {
    }
}
