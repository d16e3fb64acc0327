/*
 * Replaces one floating icon on a Frontpage: if the icon is still in its container, it is removed,
 * the page's icon count drops and a new icon with the same drawable is added.
 */
package app.handlers;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.myapplication.Frontpage;

public final class DelayedViewRemover implements Runnable {
    public final ViewGroup container;
    public final ImageView imageView;
    public final Frontpage frontpage;
    public final Drawable drawable;

    public DelayedViewRemover(ViewGroup viewGroup, ImageView imageView, Frontpage frontpage, Drawable drawable) {
        this.container = viewGroup;
        this.imageView = imageView;
        this.frontpage = frontpage;
        this.drawable = drawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewGroup viewGroup = this.container;
        ImageView imageView = this.imageView;
        Frontpage frontpage = this.frontpage;
        Drawable drawable = this.drawable;
        int iIndexOfChild = viewGroup.indexOfChild(imageView);
        // An index of -1 means the icon already left the container, so nothing is removed and the
        // count is untouched.
        if (iIndexOfChild != -1) {
            viewGroup.removeView(imageView);
            // The count drops before addFloatingIcon runs, so that call sees the count without the
            // removed icon.
            frontpage.iconCount--;
            frontpage.addFloatingIcon(viewGroup, drawable);
        }
    }
}
