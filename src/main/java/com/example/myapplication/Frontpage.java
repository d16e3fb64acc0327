/*
 * Home screen activity. onCreate plays entrance animations, posts a LayoutTask on the root view,
 * installs an insets listener and shows the saved progress. onResume rereads that progress, so a
 * value changed elsewhere appears on return, then animates the four tiles and the menu and wires
 * their clicks. addFloatingIcon places up to maxIcons randomly sized, faded icons that sway
 * sideways.
 */
package com.example.myapplication;

import app.handlers.ConfettiClickListener;
import app.handlers.DelayedViewRemover;
import app.handlers.MultiActionClickListener;
import app.handlers.DialogClickListener;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.random.Random;

import tasks.LayoutTask;

import viewsupport.InsetsListener;

import java.util.Map;
import java.util.Set;

public final class Frontpage extends AdActivity {

    /**
     * Cap checked by addFloatingIcon before any icon is created.
     */
    public final int maxIcons = 10;
    public int iconCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before setContentView so the layout is inflated into an edge-to-edge window.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_frontpage);

        ImageView logoView = findViewById(R.id.img_frontLogo);
        TextView headerText = findViewById(R.id.tv_Header);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        Animation slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);

        RelativeLayout headerBox = findViewById(R.id.layout_header);

        logoView.startAnimation(slideInLeft);
        // The same Animation instance drives both the header text and header box, so they move in
        // step.
        headerText.startAnimation(animation);
        headerBox.startAnimation(animation);

        ViewGroup rootView = findViewById(R.id.root_layout);

        // post queues the task on the UI thread to run after onCreate returns, instead of while
        // the root view is still unmeasured.
        rootView.post(new LayoutTask(2, this, rootView));

        InsetsListener windowInsetsListener = new InsetsListener(3);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), windowInsetsListener);

        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);

        ProgressBar progressBar = findViewById(R.id.pb_progressBar);
        TextView textViewProgress = findViewById(R.id.tv_progress);

        // Reads key "progress" from the private "HomeworkPrefs" file, defaulting to 0 when absent;
        // 40 shows as "40%".
        SharedPreferences prefs = getSharedPreferences("HomeworkPrefs", Context.MODE_PRIVATE);
        int lastProgress = prefs.getInt("progress", 0);
        progressBar.setProgress(lastProgress);
        textViewProgress.setText(lastProgress + "%");
    }

    @Override
    public final void onResume() {
        super.onResume();

        ProgressBar progressBar = findViewById(R.id.pb_progressBar);
        TextView textViewProgress = findViewById(R.id.tv_progress);

        // When either view is missing, logs and returns before any tile animation or click wiring.
        if (progressBar == null || textViewProgress == null) {
            Log.e("InitializationError", "ProgressBar or ProgressText is not found in layout");
            return;
        }

        SharedPreferences prefs = getSharedPreferences("HomeworkPrefs", Context.MODE_PRIVATE);
        int lastProgress = prefs.getInt("progress", 0);
        progressBar.setProgress(lastProgress);
        textViewProgress.setText(lastProgress + "%");

        Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        // Each pair maps a clickable layout id to the activity it should open.
        Pair[] screenItems = {
                new Pair(R.id.course_layout, CourseIndexActivity.class),
                new Pair(R.id.btn_homeWorkIndex, HomeworkActivity.class),
                new Pair(R.id.btn_notesFrp, NotesActivity.class),
                new Pair(R.id.btn_roadmapFrp, RoadmapActivity.class)
        };

        // Layout id -> activity opened when that layout is clicked
        Map screens = MapsKt.mapOf(screenItems);

        // The first loop only animates; all tiles share one slideIn instance, and ids missing from
        // the layout are skipped.
        for (Object key : screens.keySet()) {
            int layoutId = ((Number) key).intValue();
            ConstraintLayout layout = findViewById(layoutId);

            if (layout != null) {
                layout.startAnimation(slideIn);
            }
        }

        for (Map.Entry entry : (Set<Map.Entry>) screens.entrySet()) {
            int layoutId = ((Number) entry.getKey()).intValue();
            Class<?> activityClass = (Class<?>) entry.getValue();

            ConstraintLayout layout = findViewById(layoutId);

            if (layout != null) {
                // Each tile gets its own DialogClickListener carrying the shared fadeIn, this
                // activity and the target class from the map.
                layout.setOnClickListener(new DialogClickListener(fadeIn, this, activityClass, 3));
            }
        }

        Animation slideIn2 = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        ConstraintLayout menuLayout = findViewById(R.id.menu_layout);

        menuLayout.startAnimation(slideIn2);

        // The menu is wired separately with MultiActionClickListener rather than through the
        // screens map.
        menuLayout.setOnClickListener(new MultiActionClickListener(1, fadeIn, this));
    }

    public final void addFloatingIcon(ViewGroup rootView, Drawable icon) {
        // At the cap the call silently does nothing.
        if (iconCount >= maxIcons) return;

        ImageView iconView = new ImageView(this);
        iconView.setImageDrawable(icon);
        // nextDouble(0.3) returns a value in [0, 0.3), so every icon is at most 30% opaque.
        iconView.setAlpha((float) Random.Default.nextDouble(0.3));

        Random random = Random.Default;
        // Picks 20 to 49 dp and converts to pixels, e.g. 30 dp at density 2 gives 60 px.
        int sizeInPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                random.nextInt(20, 50),
                iconView.getResources().getDisplayMetrics()
        );

        // The bound subtracts the icon size to keep the icon inside the root, e.g. width 1080 and
        // size 60 give X in 0..1019. nextInt throws if the root is not larger than the icon, so
        // the root must already be laid out.
        int randomX = random.nextInt(0, rootView.getWidth() - sizeInPx);
        int randomY = random.nextInt(0, rootView.getHeight() - sizeInPx);

        iconView.setLayoutParams(new ViewGroup.LayoutParams(sizeInPx, sizeInPx));
        iconView.setTranslationX((float) randomX);
        iconView.setTranslationY((float) randomY);

        rootView.addView(iconView);
        // This is the only place the count rises.
        iconCount++;

        // Clicking and the 10-second delayed task both receive the same root, icon view, activity
        // and drawable.
        iconView.setOnClickListener(new ConfettiClickListener(rootView, iconView, this, icon));

        iconView.postDelayed(new DelayedViewRemover(rootView, iconView, this, icon), 10000L);

        // Sways 10 px either side of the start X for 2 seconds per pass, reversing direction each
        // pass, forever.
        ObjectAnimator flyingAnimator = ObjectAnimator.ofFloat(
                iconView,
                "translationX",
                iconView.getTranslationX() - 10.0f,
                iconView.getTranslationX() + 10.0f
        );
        flyingAnimator.setDuration(2000L);
        flyingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flyingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        flyingAnimator.setInterpolator(new LinearInterpolator());
        flyingAnimator.start();
    }
}
