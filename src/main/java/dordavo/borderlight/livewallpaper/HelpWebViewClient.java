/*
 * Returns false for every URL, so the WebView itself loads each link instead of passing it on to
 * another app.
 */
package dordavo.borderlight.livewallpaper;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class HelpWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }
}
