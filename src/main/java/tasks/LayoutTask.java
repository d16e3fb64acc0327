package tasks;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.handlers.ConfettiClickListener;

import com.example.myapplication.Frontpage;
import com.example.myapplication.MainActivity;
import com.example.myapplication.R;

import kotlin.random.Random;

/**
 * Posted once the root is laid out, as its size bounds where floating views go. Mode 2 fills the
 * home screen with floating icons; mode 4 sends bubbles up the splash screen, each moved by its
 * own ValueAnimator until tapped.
 */
public final class LayoutTask implements Runnable {
    public final int mode;
    public final Activity activity;
    public final ViewGroup rootView;

    public LayoutTask(int mode, Activity activity, ViewGroup rootView) {
        this.mode = mode;
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Random random = Random.Default;
        if (mode == 2) {
            Frontpage frontpage = (Frontpage) activity;
            int[] icons = {R.drawable.ic_float_1, R.drawable.ic_float_2, R.drawable.ic_float_3};
            // addFloatingIcon stops at maxIcons.
            for (int i = 0; i < frontpage.maxIcons; i++) {
                frontpage.addFloatingIcon(rootView, frontpage.getDrawable(icons[i % icons.length]));
            }
            return;
        }
        MainActivity mainActivity = (MainActivity) activity;
        for (int i = 0; i < 6; i++) {
            ImageView bubble = new ImageView(mainActivity);
            bubble.setImageResource(R.drawable.bubble);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    random.nextInt(30, 60), mainActivity.getResources().getDisplayMetrics());
            bubble.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            bubble.setTranslationX((float) random.nextInt(0, rootView.getWidth() - size));
            rootView.addView(bubble);

            // Rises from the bottom edge out past the top, over and over.
            ValueAnimator animator = ValueAnimator.ofFloat(rootView.getHeight(), -size);
            animator.setDuration(random.nextInt(3000, 6000));
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(update -> bubble.setTranslationY((float) update.getAnimatedValue()));
            bubble.setOnClickListener(new ConfettiClickListener(animator, rootView, bubble, mainActivity));
            animator.start();
        }
    }
}
