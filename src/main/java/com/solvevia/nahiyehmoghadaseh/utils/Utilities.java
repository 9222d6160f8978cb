/*
 * Converts between media positions in milliseconds, timer strings and 0 to 100 progress values,
 * and parses a clock string into milliseconds. The methods keep no state and do not depend on each
 * other.
 */
package com.solvevia.nahiyehmoghadaseh.utils;

import android.util.Log;

import java.util.concurrent.TimeUnit;

public class Utilities {

    /**
     * For 3725000 ms this gives hours 1, minutes 2 and seconds 5, so the result is "1:2:05".
     * Minutes are not zero-padded and hours appear only when positive, so 65000 ms gives "1:05".
     */
    public String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int)(milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);

        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        finalTimerString = finalTimerString + minutes + ":" + secondsString;


        return finalTimerString;
    }
    /**
     * Both durations are cut to whole seconds first, so 30500 of 120900 ms gives 30/120*100 = 25.
     * Below 1000 ms of total the divisor is 0, and the result is NaN (returned as 0) or infinity
     * (returned as Integer.MAX_VALUE).
     */
    public int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage = (double) 0;

        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage =(((double)currentSeconds)/totalSeconds)*100;

        // return percentage
        return percentage.intValue();
    }
    /**
     * Works at whole-second precision: progress 50 of 200500 ms gives 200 s, then 100 s, returned
     * as 100000 ms.
     */
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress) / 100) * (totalDuration));

        // return current duration in milliseconds
        return currentDuration * 1000;
    }

    /**
     * Expects two hour digits at positions 0 and 1 and minutes from position 3 on; other input
     * throws. "01:30" gives 1*60+30 = 90, which toMillis treats as 90 seconds, so it returns 90000
     * and logs it at error level.
     */
    public int tomill(String time){
        String strHour= time.substring(0,2);
        String strMin= time.substring(3);
        int Hour=Integer.parseInt(strHour);
        int Min=Integer.parseInt(strMin);
        int milis=(int)(Hour*60L+Min);
        milis=(int) TimeUnit.SECONDS.toMillis(milis);
        Log.e("timer=> ",""+milis);
        return milis;
    }
}
