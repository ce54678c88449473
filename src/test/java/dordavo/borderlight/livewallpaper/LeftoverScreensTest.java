/*
 * Opens the help screen and a few remaining activities under Robolectric to check that each builds
 * with its layout. The help test sets the static device size in MainSetting first, because the
 * embedded frame takes its width and height from it, then checks the WebView's JavaScript setting,
 * its client and the HTML it loaded.
 */
package dordavo.borderlight.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import dordavo.borderlight.livewallpaper.Util.MainSetting;

@RunWith(RobolectricTestRunner.class)
public class LeftoverScreensTest {

    @Test
    public void helpLoadsTheVideoFrameSizedToTheScreen() {
        // The values 1080 and 2340 appear verbatim as the iframe's width and height in the loaded
        // HTML.
        MainSetting.deviceFullWidth = 1080;
        MainSetting.deviceFullHeight = 2340;
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        WebView webView = help.findViewById(R.id.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof HelpWebViewClient);
        ShadowWebView.LoadData page = shadowOf(webView).getLastLoadData();
        assertEquals("text/html", page.mimeType);
        assertTrue(page.data.startsWith("<iframe width=\"1080\" height=\"2340\" src=\"https://www.youtube.com/embed/"));
    }

    @Test
    public void testAndLeftoverScreensOpenWithTheirLayouts() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertNotNull(test.findViewById(R.id.linear));
        // TestActivity's window background is plain green.
        assertEquals(Color.GREEN, ((ColorDrawable) test.getWindow().getDecorView().getBackground()).getColor());

        // MainActivity3 is only checked to build with a decor view.
        assertNotNull(Robolectric.buildActivity(MainActivity3.class).setup().get().getWindow().getDecorView());

        MainActivity4 main4 = Robolectric.buildActivity(MainActivity4.class).setup().get();
        // The content frame's first child is the layout root, and that root's first child is the
        // title text.
        ViewGroup frame = (ViewGroup) ((ViewGroup) main4.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main4.getString(R.string.app_name), ((TextView) frame.getChildAt(0)).getText().toString());
        assertEquals(main4.getColor(R.color.main_background),
                ((ColorDrawable) main4.getWindow().getDecorView().getBackground()).getColor()); // Theme1
    }
}
