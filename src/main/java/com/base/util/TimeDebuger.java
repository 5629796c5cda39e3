/*
 * Prints the seconds elapsed since the last tick or printTick, then restarts the clock. oldTime
 * starts at 0, so a printTick made before any tick measures from the epoch.
 */
package com.base.util;

/**
 * <p>경과 시간을 출력하기 위한 디버그용 클래스</p>
 */
public class TimeDebuger {
    private static long oldTime = 0;

    public static void printTick(String title) {
        System.out.println(title + " : " + (System.currentTimeMillis() -
                                            oldTime) / 1000.0 +
                           " sec");
        oldTime = System.currentTimeMillis();
    }

    public static void tick() {
        oldTime = System.currentTimeMillis();
    }
}
