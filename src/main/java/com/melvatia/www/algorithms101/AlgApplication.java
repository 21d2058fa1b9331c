/*
 * Builds the Dagger component once when the process starts and keeps it in a static field, so any
 * activity or fragment can fetch it and inject itself.
 */
package com.melvatia.www.algorithms101;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.melvatia.www.algorithms101.di.AppComponent;
import com.melvatia.www.algorithms101.di.AppModule;
import com.melvatia.www.algorithms101.di.DaggerAppComponent;

public class AlgApplication extends Application {

    private AppComponent appComponent;
    private static AlgApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MyApplication", "onCreate");

        appComponent = DaggerAppComponent.builder().setAppModule(new AppModule(this)).build();

        instance = this;

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Reads the instance set in onCreate, so a call made before onCreate has run throws
     * NullPointerException.
     */
    public static AppComponent getAppComponent() {
        return instance.appComponent;
    }

}
