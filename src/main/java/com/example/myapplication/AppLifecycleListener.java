package com.example.myapplication;

import androidx.lifecycle.e_2;
import androidx.lifecycle.w_2;

public final class AppLifecycleListener implements e_2 {
    @Override
    public final void b(w_2 owner) {
        // Both interstitial counters are reset together, so neither keeps a value from before.
        AdActivity.interstitialShowCount = 0;
        AdActivity.lastInterstitialTime = 0L;
    }
}
