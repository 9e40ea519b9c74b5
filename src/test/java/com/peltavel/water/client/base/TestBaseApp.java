package com.peltavel.water.client.base;

import testsupport.TestEnv;

/**
 * The application Robolectric uses in tests: it first clears the statics a previous test left behind.
 */
public class TestBaseApp extends BaseApp {

    @Override
    public void onCreate() {
        TestEnv.reset();
        super.onCreate();
    }
}
