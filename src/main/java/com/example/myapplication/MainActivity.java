package com.example.myapplication;

import actions.ActivityAction;

import app.handlers.AnimationStarter;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import tasks.LayoutTask;

import viewsupport.InsetsListener;

/**
 * Splash activity: applies the splash theme, hides the action bar, zooms in the logo, fades in two
 * texts at 500 ms and 1000 ms, and after 2000 ms runs an ActivityAction on the decor view. It also
 * posts a LayoutTask on the root view and installs an insets listener like Frontpage.
 */
public final class MainActivity extends AppCompatActivity {

    public final String logTag = "MainActivityLifecycle";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the window and
        // inflated views use it.
        setTheme(R.style.SplashTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewGroup rootView = findViewById(R.id.root_layout);

        rootView.post(new LayoutTask(4, this, rootView));

        EdgeToEdge.enable(this);

        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);

        Log.d(logTag, "onCreate: Activity is being created.");

        InsetsListener windowInsetsListener = new InsetsListener(6);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), windowInsetsListener);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        ImageView logoView = findViewById(R.id.imgLogo);
        TextView textView1 = findViewById(R.id.tv_TrackYour);
        TextView textView2 = findViewById(R.id.tv_MentoRiseToDay);

        Animation logoAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_zoom_in);
        Animation txtAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        logoView.startAnimation(logoAnimation);
        // Both text views share one fade Animation; the delays count from this point, not from the
        // logo animation ending.
        logoView.postDelayed(new AnimationStarter(textView1, txtAnimation, 0), 500L);
        logoView.postDelayed(new AnimationStarter(textView2, txtAnimation, 1), 1000L);
        // Posted on the decor view with 2000 ms, so it runs after both text delays have elapsed.
        window.getDecorView().postDelayed(new ActivityAction(this, 2), 2000L);
    }
}
