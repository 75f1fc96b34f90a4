/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.h0_2; AppLovin is not served):
 * the SDK's sensor tracker. a(tracker, listener, sensor, rate, handler) registers the listener with
 * the sensor manager at that rate, its events delivered on the handler's thread.
 */
package com.applovin.impl;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.applovin.impl.sdk.p_2;

public class h0_2 {
    public final SensorManager sensorManager;

    public h0_2(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public static void a(h0_2 tracker, SensorEventListener listener, Sensor sensor, int samplingPeriodUs, p_2 handler) {
        if (tracker.sensorManager != null && sensor != null) {
            tracker.sensorManager.registerListener(listener, sensor, samplingPeriodUs, handler.handler);
        }
    }
}
