package com.example.myapplication;

import actions.ActivityAction;

import app.handlers.DelayedAnimationTask;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.n_2;

import compat.CompatActionBar;
import compat.CompatActivity;

import tasks.LayoutTask;

import viewsupport.InsetsListener;
import viewsupport.InsetsSupport;
import viewsupport.ViewSupport;

import java.util.WeakHashMap;

public final class MainActivity extends CompatActivity {

    public final String logTag = "MainActivityLifecycle";
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies before the window and views are
        // created.
        setTheme(2131886091);
        super.onCreate(savedInstanceState);
        setContentView(2131492896);

        ViewGroup rootView = (RelativeLayout) findViewById(R.id.root_layout);

        rootView.post(new LayoutTask(4, this, rootView));

        n_2.a(this);

        Window window = getWindow();
        window.setStatusBarColor(0);

        Log.d(logTag, "onCreate: Activity is being created.");

        Object windowInsetsView = findViewById(R.id.main);
        View windowInsetsView2 = (View) windowInsetsView;

        InsetsListener windowInsetsListener = new InsetsListener(6);

        WeakHashMap weakhashmap = ViewSupport.viewCache;
        InsetsSupport.setInsetsListener(windowInsetsView2, windowInsetsListener);

        // Null when the theme supplies no action bar, so it is only hidden when present.
        CompatActionBar actionBar = getCompatActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        ImageView iconImageView0 = (ImageView) findViewById(R.id.imgLogo);
        TextView textView1 = (TextView) findViewById(R.id.tv_TrackYour);
        TextView textView2 = (TextView) findViewById(R.id.tv_MentoRiseToDay);

        Animation logoAnimation = AnimationUtils.loadAnimation(this, 2130772016);
        Animation txtAnimation = AnimationUtils.loadAnimation(this, 2130771993);

        // Staggered start: the logo now, the texts at 500 ms and 1000 ms, then ActivityAction at
        // 2000 ms. Every delay counts from this point.
        iconImageView0.startAnimation(logoAnimation);
        iconImageView0.postDelayed(new DelayedAnimationTask(textView1, txtAnimation, 0), 500L);
        iconImageView0.postDelayed(new DelayedAnimationTask(textView2, txtAnimation, 1), 1000L);
        window.getDecorView().postDelayed(new ActivityAction(this, 2), 2000L);
    }
}
