/*
 * Reports whether ads may be shown, which is true once the device clock reaches a fixed
 * epoch-millisecond cutoff.
 */
package com.garrino.game.mypay.mob;

public class ShowTime {
    /**
     * 从这个时间（2020-01-01 00:00 北京时间）起才展示广告
     */
    private static final long SHOW_TIME = 1577808000000L;

    public static boolean canShowMob() {
        return System.currentTimeMillis() >= SHOW_TIME;
    }
}
