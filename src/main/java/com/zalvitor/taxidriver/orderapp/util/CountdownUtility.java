/*
 * Runs one process-wide SMS verification countdown of 60 ticks of 1000 ms. Its start moment is
 * persisted through PreferenceHelper, so getRemainingCountdown can rebuild the remaining time from
 * that stored moment, and a single-thread scheduled executor lowers the remaining time each tick
 * and posts it to LiveData. When the remaining time reaches zero the executor clears the stored
 * start and shuts itself down; tickStarted keeps a second executor from being started while one
 * runs.
 */
package com.zalvitor.taxidriver.orderapp.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CountdownUtility {
    private static final String TAG = "CountdownUtility";
    private static final CountdownUtility instance = new CountdownUtility();

    /**
     * Total countdown length is 1000 × 60 = 60000 ms.
     */
    private static int timerTickMS = 1000;
    private static int timerTotalTicks = 60;

    private final MutableLiveData timerTickLiveData;
    private int timerRemainingTimeMS;
    private boolean tickStarted;

    private CountdownUtility() {
        tickStarted = false;
        timerTickLiveData = new MutableLiveData();
    }

    public static CountdownUtility getInstance(){
        return instance;
    }
    private void tickTimer(){
        tickStarted = true;
        ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
        // First run is immediate, then one per tick; the runnable locks on the instance so it
        // shares timerRemainingTimeMS with the synchronized methods.
        executorService.scheduleAtFixedRate(()->{
            synchronized (CountdownUtility.this) {
            if(timerRemainingTimeMS > 0) {
                timerRemainingTimeMS -= timerTickMS;
                timerTickLiveData.postValue((long) timerRemainingTimeMS);
                new StringBuilder().append("tickTimer: timer remaining time: ").append(timerRemainingTimeMS);
            }
            else{
                tickStarted = false;
                PreferenceHelper.saveVerificationSMSCountdownStartTime(0);
                executorService.shutdown();
            }

            }
        }, 0, timerTickMS, TimeUnit.MILLISECONDS);
    }

    public synchronized long getRemainingCountdown(){
        long countdownStartTime = PreferenceHelper.retrieveVerificationSMSCountdownStartTime();
        new StringBuilder().append("getRemainingCountdown: countdown start: ").append(countdownStartTime);

        // A stored start of zero means no countdown is running.
        if(countdownStartTime == 0){
            return  0;
        }

        // Example: started 12400 ms ago gives 60000 − 12400 = 47600 ms left.
        final long timerCurrTick = ((long) timerTickMS * timerTotalTicks) - (System.currentTimeMillis() - countdownStartTime);
        new StringBuilder().append("getRemainingCountdown: currTick: ").append(timerCurrTick);
        if (timerCurrTick <= 0){
            PreferenceHelper.saveVerificationSMSCountdownStartTime(0);
            return 0;
        }
        // Rounded to whole ticks for the ticker: 47600 / 1000 = 47.6 rounds to 48, so it continues
        // from 48000, while the caller gets the exact 47600.
        timerRemainingTimeMS = (int)Math.round((double)timerCurrTick / timerTickMS) * timerTickMS;
        new StringBuilder().append("getRemainingCountdown: remainingTime: ").append(timerRemainingTimeMS);

        if (!tickStarted){
            tickTimer();
        }
        return timerCurrTick;
    }
    /**
     * Posted values are Long milliseconds; the LiveData is untyped, so observers must cast.
     */
    public LiveData getTimerTickLiveData(){
        return timerTickLiveData;
    }

    public synchronized void startCountdown(){
        timerRemainingTimeMS = timerTickMS * timerTotalTicks;
        //Save count down start moment
        PreferenceHelper.saveVerificationSMSCountdownStartTime(System.currentTimeMillis());
        if (!tickStarted){
            tickTimer();
        }
    }

    /**
     * Zero remaining time makes the running ticker's next run take its shutdown branch.
     */
    public synchronized void stopCountdown(){
        timerRemainingTimeMS = 0;
        PreferenceHelper.saveVerificationSMSCountdownStartTime(0);
    }

}
