/*
 * Sets up the process-wide default EventBus before any screen runs, so every EventBus.getDefault()
 * call shares one configured instance.
 */
package com.peltavel.water.client.base;

import android.app.Application;
import android.content.Context;

import app.events.index.EventBusIndex;

import org.greenrobot.eventbus.EventBus;

public class BaseApp extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // installDefaultEventBus throws if getDefault() was already called, so it has to stay at
        // the start of onCreate.
        EventBus.builder()
                .addIndex(new EventBusIndex())
                .installDefaultEventBus();
    }

}
