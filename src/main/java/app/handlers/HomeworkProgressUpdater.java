/*
 * Turns a HomeworkActivity's item list into a completion percent, saves it with the list and shows
 * it, or for an AdActivity yields a string. The percent is stored as progress and the list as Gson
 * JSON in HomeworkPrefs before any view is touched.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.myapplication.AdActivity;
import com.example.myapplication.HomeworkActivity;
import com.example.myapplication.R;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Mode 0 returns a string resource from an AdActivity. Any other mode recomputes homework
 * progress, saves it and updates the progress views; HomeworkActivity hands mode 1 to its adapter
 * as both of its callbacks.
 */
public final class HomeworkProgressUpdater implements Function0<Object>, Function1<Homework, Object> {
    public final int mode;
    public final AppCompatActivity target;

    public HomeworkProgressUpdater(AppCompatActivity activity) {
        this(activity, 1);
    }

    public HomeworkProgressUpdater(AppCompatActivity activity, int i) {
        this.mode = i;
        this.target = activity;
    }

    @Override
    public final Object invoke(Homework homework) {
        // The Homework argument is ignored; each callback recomputes from the whole list.
        return invoke();
    }

    @Override // Function0
    public final Object invoke() {
        int i;
        int doneCount = 0;
        AppCompatActivity activity = this.target;
        switch (this.mode) {
            case 0:
                AdActivity.Companion adActivityCompanion = AdActivity.Companion;
                // Mode 0 returns the resolved string instead of Unit.
                return ((AdActivity) activity).getString(2131820586);
            default:
                HomeworkActivity homeworkActivity = (HomeworkActivity) activity;
                ArrayList arrayList = homeworkActivity.homeworkItems;
                if (arrayList == null || !arrayList.isEmpty()) {
                    for (Homework homework : (ArrayList<Homework>) arrayList) {
                        // Counts done items; the throw fires only if the count wraps past the int
                        // maximum.
                        if (homework.isDone() && (doneCount = doneCount + 1) < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                    i = doneCount;
                } else {
                    i = 0;
                }
                // Integer division rounds down: 3 of 8 done gives 300 / 8 = 37, and an empty list
                // gives 0 without dividing.
                int percent = !arrayList.isEmpty() ? (i * 100) / arrayList.size() : 0;
                SharedPreferences.Editor editor = homeworkActivity.getSharedPreferences("HomeworkPrefs", Context.MODE_PRIVATE).edit();
                editor.putInt("progress", percent);
                editor.putString("homework_list", new Gson().toJson(arrayList));
                // apply writes asynchronously, so the saved values may reach storage after this
                // method returns.
                editor.apply();
                TextView messageView = homeworkActivity.findViewById(R.id.tv_message);
                TextView percentView = homeworkActivity.findViewById(R.id.tv_percent);
                ProgressBar progressBar = homeworkActivity.findViewById(R.id.homework_progress);
                // If any view is missing the error is logged and the UI is left as is, though the
                // progress was already saved.
                if (messageView == null || percentView == null || progressBar == null) {
                    Log.e("UpdateProgressUI", "One or more views are null");
                } else {
                    percentView.setText(percent + "%");
                    progressBar.setProgress(percent);
                    // Thresholds from the top: exactly 100, then 75, 50 and 25 and up; e.g. 37
                    // shows the good-start text and 74 the halfway text.
                    messageView.setText(percent == 100 ? "Amazing! All tasks completed." : percent >= 75 ? "Almost there! Keep it up." : percent >= 50 ? "You're halfway there!" : percent >= 25 ? "Good start! Keep going." : "Let's get started!");
                }
                return Unit.INSTANCE;
        }
    }
}
