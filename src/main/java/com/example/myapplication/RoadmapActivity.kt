/*
 * Shows the bundled roadmap page in a WebView, with a banner ad and an edge-to-edge toolbar.
 * onCreate sets up the window, toolbar and WebView and exposes ThemeBridge to page script as
 * AndroidTheme. It loads the page last, so the settings and bridge are already in place.
 * ThemeBridge keeps its theme in its own "ThemePrefs" store, separate from the course_prefs store
 * used by the module screen. Back first steps through the WebView's history and leaves only when
 * there is nothing left to go back to.
 */
package com.example.myapplication

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class RoadmapActivity : AdActivity(){

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_roadmap)

        //Banner Ads Call here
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

        // The padding keeps the toolbar below the status bar, since the flags above let content
        // draw behind it.
        ViewCompat.setOnApplyWindowInsetsListener(toolbarView) { v, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(0, statusBar.top, 0, 0)
            insets
        }

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            title = "Roadmap"
            setDisplayHomeAsUpEnabled(true)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }


        webView = findViewById(R.id.webview)
        // With a plain WebViewClient, link taps load inside this WebView instead of opening a
        // browser; that builds the history onBackPressed steps through.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK // Prefer cached content over the network
        webView.setBackgroundColor(Color.WHITE)

        // The bridge is added before loadUrl so it is present when the page loads and runs its
        // script.
        webView.addJavascriptInterface(ThemeBridge(this), "AndroidTheme")

        webView.loadUrl("file:///android_asset/roadmapFile.html")
    }

    @Suppress("unused")
    @SuppressLint("SetJavascriptEnabled")
    class ThemeBridge(private val context: Context) {
        @JavascriptInterface
        fun getTheme(): String {
            val prefs = context.getSharedPreferences("ThemePrefs", Context.MODE_PRIVATE)
            return prefs.getString("theme", "light") ?: "light"
        }

        @JavascriptInterface
        fun setTheme(theme: String) {
            val prefs = context.getSharedPreferences("ThemePrefs", Context.MODE_PRIVATE)
            // apply saves in the background, so a getTheme call right afterwards still sees the
            // new value in memory.
            prefs.edit().putString("theme", theme).apply()
        }
    }
    override fun onBackPressed() {

        // Example: after opening the roadmap and tapping one link, the first back returns to the
        // roadmap and the second closes the screen.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
