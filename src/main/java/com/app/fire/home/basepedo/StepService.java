/*
 * A running step total is kept in memory and through SharePrefrenceUtil, with the current day
 * stored in a separate "step_day" preference file. On create, the service restores the total if
 * the saved day is today and otherwise starts over at 0. Each detector event adds to the total,
 * after first resetting it if the date has changed. Clients bind through a Messenger and receive
 * the in-memory total.
 */
package com.app.fire.home.basepedo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.app.fire.home.utils.SharePrefrenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Counts today's steps from the step detector and keeps the count where
 * SharePrefrenceUtil.getStep reads it. Each what=1 message is answered with the count under "step".
 */
public class StepService extends Service implements SensorEventListener, Handler.Callback {

    /**
     * The Handler is created on the thread that constructs the service, the main thread, so
     * handleMessage runs there.
     */
    private Messenger messenger = new Messenger(new Handler(this));
    private SharePrefrenceUtil sharePrefrenceUtil;
    private SharedPreferences dayPreferences;
    private int step;

    @Override
    public void onCreate() {
        super.onCreate();
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        dayPreferences = getSharedPreferences("step_day", Context.MODE_PRIVATE);
        String today = today();
        if (today.equals(dayPreferences.getString("day", ""))) {
            try {
                // A stored value that is not a number, such as an empty string, restarts the count
                // at 0.
                step = Integer.parseInt(sharePrefrenceUtil.getStep());
            } catch (NumberFormatException e) {
                step = 0;
            }
        } else {
            // On a new day or the first run, today is recorded and the stored count cleared; step
            // is already 0.
            dayPreferences.edit().putString("day", today).commit();
            sharePrefrenceUtil.setStep("0");
        }
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // Without a step detector no events arrive, so the count never changes.
        if (detector != null) {
            sensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // restores today's count.
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        String today = today();
        // The date is checked on every event, so a service running past midnight starts the new
        // day at 0 before adding.
        if (!today.equals(dayPreferences.getString("day", ""))) {
            dayPreferences.edit().putString("day", today).commit();
            step = 0;
        }
        // The step detector reports 1.0 per detected step, so each event adds 1.
        step += (int) event.values[0];
        sharePrefrenceUtil.setStep(String.valueOf(step));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only messages that carry a replyTo Messenger get an answer; others are consumed without
        // a reply.
        if (msg.what == Constants.MSG_FROM_SERVER && msg.replyTo != null) {
            Message reply = Message.obtain(null, Constants.MSG_FROM_SERVER);
            Bundle data = new Bundle();
            data.putInt("step", step);
            reply.setData(data);
            try {
                msg.replyTo.send(reply);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // true marks every message as handled.
        return true;
    }

    @Override
    public void onDestroy() {
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }

    private static String today() {
        // Local date as yyyy-MM-dd, compared as a string with the stored day.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
