package app.handlers

import android.content.Context.MODE_PRIVATE
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.myapplication.HtmlViewActivity

class ThemeInjectingWebViewClient(val activity: HtmlViewActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        // Get saved theme from SharedPreferences
        val prefs = activity.getSharedPreferences("course_prefs", MODE_PRIVATE)
        // Missing or null values fall back to "light".
        val theme = prefs.getString("theme", "light") ?: "light"
        val htmlFileName = activity.htmlFileName ?: ""

        // Apply saved theme
        activity.webView.evaluateJavascript("applySavedTheme('$theme');", null)

        // Restore scroll position
        // Each file keeps its own scroll key; a value of 0 or none leaves the page at the top.
        val scrollY = prefs.getInt("scroll_position_$htmlFileName", 0)
        if (scrollY > 0) {
            activity.webView.evaluateJavascript("window.scrollTo(0, $scrollY);", null)
        }
    }
}
