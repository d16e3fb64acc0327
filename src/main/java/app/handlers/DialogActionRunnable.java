/*
 * Performs one Frontpage menu action and then dismisses the dialog: mode 0 opens the course link
 * from string resources, mode 1 opens the app's store page, and any other mode opens a share
 * chooser.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.example.myapplication.Frontpage;
import com.example.myapplication.R;

public final class DialogActionRunnable implements Runnable {
    public final int mode;
    public final Frontpage frontpage;
    public final Dialog dialog;

    public DialogActionRunnable(Frontpage frontpage, Dialog dialog, int i) {
        this.mode = i;
        this.frontpage = frontpage;
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Dialog dialog = this.dialog;
        Frontpage frontpage = this.frontpage;
        switch (this.mode) {
            case 0:
                // The dialog is dismissed only after startActivity returns, in every mode.
                frontpage.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(frontpage.getString(R.string.course_link))));
                dialog.dismiss();
                break;
            case 1:
                frontpage.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.studyapp")));
                dialog.dismiss();
                break;
            default:
                // The shared text embeds the app name from resources and the same store link that
                // mode 1 opens.
                String appName = "\ud83d\udcf1 " + frontpage.getString(R.string.app_name);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "\ud83d\udd25 Want to level up your skills?\nLearn " + appName + " for FREE! \ud83d\ude80\nDownload Now Our Latest App: \n" + "https://play.google.com/store/apps/details?id=com.example.studyapp");
                // createChooser makes the system show the app picker each time rather than reuse a
                // default share target.
                frontpage.startActivity(Intent.createChooser(intent, "Share via"));
                dialog.dismiss();
                break;
        }
    }
}
