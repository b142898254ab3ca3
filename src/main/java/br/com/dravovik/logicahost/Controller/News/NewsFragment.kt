/*
 * Shows a configured web page inside a tab. onCreateView inflates the layout that holds the
 * WebView, and onViewCreated configures that WebView and loads Configuration.site into it.
 */
package br.com.dravovik.logicahost.Controller.News

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import br.com.dravovik.logicahost.Controller.Configuration.Configuration
import br.com.dravovik.logicahost.R

class NewsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    /**
     * Loads the site once per view; the WebViewClient keeps followed links inside the app.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = view.findViewById<WebView>(R.id.webView)
        // Set before loadUrl so the page's scripts run from the first load.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(Configuration.site)
    }
}
