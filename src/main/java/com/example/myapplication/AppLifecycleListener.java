/*
 * Whenever the process lifecycle reaches onStart, resets the static interstitial counters on
 * AdActivity to zero so counting begins fresh for that start.
 */
package com.example.myapplication;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleListener implements DefaultLifecycleObserver {
    @Override
    public final void onStart(LifecycleOwner owner) {
        AdActivity.interstitialShowCount = 0;
        AdActivity.lastInterstitialTime = 0L;
    }
}
