package com.peltavel.water.client.base;

import testsupport.TestEnv;

/**
 * The application Robolectric creates for each test (it takes Test + the manifest's application class): the
 * statics of the previous test are cleared before BaseApp installs the default EventBus.
 */
public class TestBaseApp extends BaseApp {

    @Override
    public void onCreate() {
        TestEnv.reset();
        super.onCreate();
    }
}
