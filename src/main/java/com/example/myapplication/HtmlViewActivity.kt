/*
 * Shows one course module from the app's bundled HTML assets in a WebView and reads text aloud
 * when the page asks. The screen title comes from the digits in the intent's file name. onCreate
 * sets up the banner, status bar insets, toolbar, WebView settings and two script bridges, stores
 * the opened file as the last read chapter, then starts the TextToSpeech engine with this activity
 * as its listener. SpeechBridge speaks only after onInit has set ttsReady, while PrefsBridge reads
 * and writes the shared "course_prefs" store. Speech stops on back and on pause, and the engine is
 * released on destroy.
 */
package com.example.myapplication

import app.handlers.ThemeInjectingWebViewClient
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.Locale

class HtmlViewActivity : AdActivity(), TextToSpeech.OnInitListener {

    lateinit var webView: WebView
    var htmlFileName: String? = null
    /**
     * tts stays null until the end of onCreate, and ttsReady turns true only when onInit reports
     * success, so speech requests from the page before then are dropped.
     */
    private var tts: TextToSpeech? = null
    private var ttsReady = false


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_html_view)

        val bannerContainer = findViewById<FrameLayout>(R.id.banner_container)
        showBanner(this, bannerContainer)

        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR


        // Transparent status bar laid out behind the content, with dark icons
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        val toolbarView = findViewById<View>(R.id.tool_bar)

        // The layout flags let content draw under the status bar, so the toolbar is padded down by
        // the status bar height; returning the insets unchanged leaves them available to other
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(toolbarView) { v, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(0, statusBar.top, 0, 0)
            insets
        }

        webView = findViewById(R.id.webview)

        val rawHtmlFileName = intent.getStringExtra("HTML_FILE_NAME")
        htmlFileName = rawHtmlFileName

// Clean the filename to extract just the number part
        val moduleNumber = rawHtmlFileName?.replace(Regex("[^0-9]"), "") ?: ""

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Module $moduleNumber"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        htmlFileName?.let {
            webView.loadUrl("file:///android_asset/$it")
        }

        webView = findViewById(R.id.webview)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.setBackgroundColor(Color.WHITE)
        webView.settings.apply {
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }
        // The two bridges use different global names: page script calls AndroidInterface for
        // speech and Android for scroll and theme storage.
        webView.addJavascriptInterface(SpeechBridge(this), "AndroidInterface")
        webView.addJavascriptInterface(PrefsBridge(this), "Android")
        val prefs = getSharedPreferences("course_prefs", Context.MODE_PRIVATE)
        val savedTheme = prefs.getString("theme", "light")




        webView.webViewClient = ThemeInjectingWebViewClient(this)
        val htmlFile = intent.getStringExtra("HTML_FILE_NAME")
        this.htmlFileName = htmlFile
        htmlFile?.let {
            webView.loadUrl("file:///android_asset/$it")
        }

        // The opened asset name is saved as last_read_chapter; apply writes in the background, and
        // a null name removes the key, as putString with null does.
        prefs.edit()
            .putString("last_read_chapter", htmlFileName)
            .apply()
        // Construction starts engine setup asynchronously, and the result arrives later through
        // onInit.
        tts = TextToSpeech(this, this)

    }

    /**
     * Each method is callable from page script and opens course_prefs afresh. Scroll positions are
     * stored per chapter under "scroll_position_" plus the chapter name, and the theme is stored
     * under "theme", with "light" returned when it is unset.
     */
    class PrefsBridge(private val context: Context) {
        @JavascriptInterface
        fun saveScrollPosition(chapter: String, position: Int) {
            val prefs = context.getSharedPreferences("course_prefs", Context.MODE_PRIVATE)
            prefs.edit().putInt("scroll_position_$chapter", position).apply()
        }

        @JavascriptInterface
        fun getSavedTheme(): String {
            val prefs = context.getSharedPreferences("course_prefs", Context.MODE_PRIVATE)
            return prefs.getString("theme", "light") ?: "light"
        }

        @JavascriptInterface
        fun saveTheme(theme: String) {
            val prefs = context.getSharedPreferences("course_prefs", Context.MODE_PRIVATE)
            prefs.edit().putString("theme", theme).apply()
        }
    }




    private class SpeechBridge(private val context: Context) {
        @JavascriptInterface
        fun speakText(text: String?) {
            // The cast holds because this bridge is only built with this activity. Blank or null
            // text, or an engine that is not ready, makes the call do nothing.
            val activity = context as HtmlViewActivity
            val tts = activity.tts
            if (!text.isNullOrBlank() && activity.ttsReady) {
                if (tts?.isSpeaking == true) tts.stop()
                // QUEUE_FLUSH drops anything still queued, so a new request replaces the current
                // speech instead of following it.
                tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
            }
        }

        @JavascriptInterface
        fun stopSpeech() {
            val tts = (context as HtmlViewActivity).tts
            if (tts?.isSpeaking == true) tts.stop()

        }
    }

    override fun onBackPressed() {
        // Speech is stopped before leaving so that it does not continue after the screen closes.
        tts?.stop()
        super.onBackPressed()
    }

    // TTS Initialization

    override fun onInit(status: Int) {
        // On failure ttsReady stays false, so every later speakText call is ignored; the toast is
        // the only sign of the failure.
        if (status == TextToSpeech.SUCCESS) {
            tts?.language = Locale.US
            ttsReady = true
        } else {
            Toast.makeText(this, "TTS initialization failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPause() {
        super.onPause()
        tts?.stop()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the engine created in onCreate.
        tts?.shutdown()
    }
}
