/*
 * Shows help in a WebView by loading inline HTML with an iframe that embeds a hosted video. The
 * iframe is sized to MainSetting's stored device width and height, and JavaScript is turned on for
 * the player. HelpWebViewClient keeps any navigation inside the view.
 */
package dordavo.borderlight.livewallpaper;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

public class HelpActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_help);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new HelpWebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode zooms the page out, so an iframe as large as
        // the device fits the screen width.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // If MainSetting has not recorded a device size yet, these values are 0 and the iframe
        // gets a zero size.
        webView.loadData("<iframe width=\"" + MainSetting.deviceFullWidth + "\" height=\"" + MainSetting.deviceFullHeight + "\" src=\"https://www.youtube.com/embed/lK3Y1pJ7LUw\" title=\"Pulsar Bike Full Video Song | Dhamaka | Ravi Teja | Sreeleela | Thrinadha Rao | Bheems Ceciroleo\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\" allowfullscreen></iframe>", "text/html", "utf-8");
    }
}
