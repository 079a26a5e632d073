// Replaces OkGo 3.x com.lzy.okgo.db.CacheManager: the app's requests (util.RxUtils) cache nothing, so there is nothing to clear.
package com.lzy.okgo.db;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** No request cache exists; returns true because nothing is left cached. */
    public boolean clear() {
        return true;
    }
}
