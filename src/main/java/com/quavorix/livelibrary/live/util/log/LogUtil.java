/*
 * Thin static front over LogImpl: init forwards the common tag and level, and each d, i and e call
 * passes its message through buildMessage before delegating with the same tag.
 */
package com.quavorix.livelibrary.live.util.log;

/**
 * Log工具类
 */
public class LogUtil {

    /**
     * 初始化，传入LogImp实现类的输出等级，和公共Tag；
     *
     * @param commonTag 打印标识
     * @param level     打印级别
     */
    public static final void init(String commonTag, int level) {
        LogImpl.init(commonTag, level);
    }

    public static final void d(String tag, String messagePart) {
        LogImpl.d(tag, buildMessage(messagePart));
    }

    public static final void i(String tag, String messagePart) {
        LogImpl.i(tag, buildMessage(messagePart));
    }

    public static final void e(String tag, String messagePart) {
        LogImpl.e(tag, buildMessage(messagePart));
    }

    private static String buildMessage(String messagePart) {
        // Returns the text unchanged, so every message reaches LogImpl exactly as the caller gave
        // it.
        return messagePart;
    }
}
