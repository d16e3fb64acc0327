package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.example.myapplication.Frontpage;

/**
 * Runs the option picked in the dialog, then dismisses it.
 */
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
                int i = Frontpage.DEFAULT_INDEX;
                // Opens a link read from a string resource. If no app handles it, startActivity
                // throws and the dialog stays open.
                frontpage.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(frontpage.getString(2131820801))));
                dialog.dismiss();
                break;
            case 1:
                int i2 = Frontpage.DEFAULT_INDEX;
                // Opens the store listing for this package.
                frontpage.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.studyapp")));
                dialog.dismiss();
                break;
            default:
                int i3 = Frontpage.DEFAULT_INDEX;
                // The app name from resources gets a fixed prefix and is placed inside the share
                // text.
                String strM = "\ud83d\udcf1 " + frontpage.getString(2131820580);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "\ud83d\udd25 Want to level up your skills?\nLearn " + strM + " for FREE! \ud83d\ude80\nDownload Now Our Latest App: \n" + "https://play.google.com/store/apps/details?id=com.example.studyapp");
                // A chooser is shown every time, even when a default sharing app is set.
                frontpage.startActivity(Intent.createChooser(intent, "Share via"));
                dialog.dismiss();
                break;
        }
    }
}
