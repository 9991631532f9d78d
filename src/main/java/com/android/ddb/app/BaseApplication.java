/*
 * Stores the application context in a static field during Application.onCreate, so code without a
 * Context can read it; before that the getter returns null.
 */
package com.android.ddb.app;

import android.app.Application;
import android.content.Context;

/**
 * 功能描述：应用入口，创建后提供全局的 application context
 */
public class BaseApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
