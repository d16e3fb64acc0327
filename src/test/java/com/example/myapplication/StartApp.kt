package com.example.myapplication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric (README): launches the manifest's launcher activity, or the
 * activity named by -Dactivity=Name, lets the looper run until the next screen is on top and
 * writes that screen to target/screen-Name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // As Android does at process start, the manifest's providers (androidx.startup) start first.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val name = System.getProperty("activity")
        var intent = if (name.isNullOrEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, "com.example.myapplication.$name")
        var shown: Activity? = null
        // Each screen a screen starts is brought up in turn, as Android would, until none follows.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            shown = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            intent = if (shown.isFinishing) shadowOf(shown).nextStartedActivity else null
        }
        val view = shown!!.window.decorView
        // No real frame draws here, so view animations that have ended are cleared as one would.
        fun clearEnded(v: View) {
            if (v.animation?.hasEnded() == true) v.clearAnimation()
            if (v is ViewGroup) (0 until v.childCount).forEach { clearEnded(v.getChildAt(it)) }
        }
        clearEnded(view)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screen-${shown.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("On screen: ${shown.javaClass.simpleName}, written to $file")
    }
}
