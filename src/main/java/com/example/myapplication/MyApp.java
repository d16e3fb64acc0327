/*
 * Application entry point that registers AppLifecycleListener on the process-wide lifecycle once,
 * at app creation, so its onStart fires for each process start.
 */
package com.example.myapplication;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

public final class MyApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());
    }
}
