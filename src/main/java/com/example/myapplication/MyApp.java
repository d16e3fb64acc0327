package com.example.myapplication;

import android.app.Application;

import androidx.lifecycle.I_2;

public final class MyApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        // Application.onCreate runs once per process, so only one AppLifecycleListener is
        // registered.
        I_2.k.getClass();
        I_2.l.h.a(new AppLifecycleListener());
    }
}
