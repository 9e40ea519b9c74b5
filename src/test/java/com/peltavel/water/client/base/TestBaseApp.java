package com.peltavel.water.client.base;

import testsupport.TestEnv;

/**
 * Robolectric runs this in place of BaseApp: the statics a previous test left (EventBus default,
 * ApiClient, SPrefs, UserManager) are cleared before BaseApp installs the EventBus again.
 */
public class TestBaseApp extends BaseApp {
    @Override
    public void onCreate() {
        TestEnv.reset();
        super.onCreate();
    }
}
