/*
 * Splits a remaining time in milliseconds into whole days, hours, minutes and seconds, dropping
 * any sub-second remainder.
 */
package com.galvimex.utils;

public class CountdownHelper {

    public static final CountdownDays onTick(long millisUntilFinished) {
        int days = (int) ((millisUntilFinished / 1000) / 60 / 60 / 24);
        // Each unit subtracts the larger units already taken, e.g. 90061000 ms gives 1 day, 1
        // hour, 1 minute and 1 second.
        int hours = (int) ((millisUntilFinished / 1000) / 60 / 60 - (days * 24));
        int mins = (int) ((millisUntilFinished / 1000) / 60 - (days * 24 * 60) - (hours * 60));
        int secs = (int) ((millisUntilFinished / 1000) - (days * 24 * 60 * 60) - (hours * 60 * 60) - (mins * 60));

        CountdownDays count = new CountdownDays();
        count.days = days;
        count.hours = hours;
        count.mins = mins;
        count.secs = secs;
        return count;
    }

    public static class CountdownDays {
        public int days;
        public int hours;
        public int mins;
        public int secs;
    }
}
