package com.peltavel.water.client.base;

import testsupport.TestEnv;

/**
 * The application Robolectric runs (it picks Test + the manifest's application class): clears the statics a
 * previous test left before BaseApp installs the default EventBus again.
 */
public class TestBaseApp extends BaseApp {

    @Override
    public void onCreate() {
        TestEnv.reset();
        super.onCreate();
    }
}
