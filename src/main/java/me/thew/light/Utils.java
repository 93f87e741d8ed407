/*
 * Formats a millisecond duration as minutes and seconds, omitting zero parts and any whole hours.
 */
package me.thew.light;

import java.util.concurrent.TimeUnit;

public class Utils {
    public static String getFormattedTime(long millis) {
        long min =  TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long sec = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;

        return (min != 0 ? (min + " мин ") : "") + (sec != 0 ? (sec + " сек") : "");
    }
}
