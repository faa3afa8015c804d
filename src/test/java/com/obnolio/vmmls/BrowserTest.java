/*
 * Drives the obnolio Browser under Robolectric. open() builds it with a url extra, and webView()
 * finds its WebView by R.id.webView. The tests check the first load, links staying inside, back
 * navigation, history surviving recreate, and the file chooser's round trip through
 * onActivityResult. The last test also builds the velmera Browser with the same layout id.
 */
package com.obnolio.vmmls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private static final String START = "https://example.com/";
    private static final String LINK = "https://example.com/link";

    private static ActivityController<Browser> open() {
        // setup() runs create, start and resume, so the url has been loaded before a test looks.
        return Robolectric.buildActivity(Browser.class, new Intent().putExtra("url", START)).setup();
    }

    private static WebView webView(Activity browser) {
        return browser.findViewById(R.id.webView);
    }

    /**
     * Follows a link on the page through Browser's WebViewClient. Robolectric's WebView keeps no
     * history of its own, so both pages are recorded as a WebView would.
     */
    private static void followLink(WebView webView) {
        // Recording START first gives the history two entries, so there is a page to go back to.
        shadowOf(webView).pushEntryToHistory(START);
        // True shows that Browser's client took the load itself.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, LINK));
        shadowOf(webView).pushEntryToHistory(LINK);
    }

    @Test
    public void loadsTheIntentsUrlAndKeepsLinksInside() {
        WebView webView = webView(open().get());
        // getLastLoadedUrl records loadUrl calls, so this proves Browser loaded the extra's url.
        assertEquals(START, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(CookieManager.getInstance().acceptCookie());
        followLink(webView);
        assertEquals(LINK, webView.getUrl());
    }

    @Test
    public void backGoesBackInHistoryBeforeLeaving() {
        Browser browser = open().get();
        followLink(webView(browser));
        // The first back press steps from LINK to START and keeps the activity. The second has no
        // history behind it, so it finishes.
        browser.onBackPressed();
        assertEquals(START, webView(browser).getUrl());
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void historySurvivesARestart() {
        ActivityController<Browser> controller = open();
        followLink(webView(controller.get()));
        // recreate() destroys the activity and builds a new one from its saved state. LINK and
        // canGoBack then show that the WebView's history was saved and restored.
        controller.recreate();
        WebView webView = webView(controller.get());
        assertEquals(LINK, webView.getUrl());
        assertTrue(webView.canGoBack());
    }

    @Test
    public void fileChooserHandsTheResultToThePage() {
        Browser browser = open().get();
        WebView webView = webView(browser);
        ShadowActivity shadow = shadowOf(browser);
        Uri file = Uri.parse("content://files/photo.jpg");
        // A one-element array lets the lambda store what it receives.
        Uri[][] received = new Uri[1][];

        // Null params are enough, since the client never reads fileChooserParams.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> received[0] = uris, null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        // receiveResult calls onActivityResult with the request code this start used, which is 1.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, received[0]);

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> received[0] = uris, null);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // received[0] held the file from the first round, so null here proves the cancel called
        // the callback with null.
        assertNull(received[0]);
    }

    /**
     * A chooser result that reaches a recreated Browser finds no page waiting for it, and request
     * 2 has no handler: both are ignored, in either package's Browser.
     */
    @Test
    public void resultsWithoutAPendingChooserAreIgnored() {
        Intent start = new Intent().putExtra("url", START);
        Intent file = new Intent().setData(Uri.parse("content://files/photo.jpg"));
        for (Class<? extends Activity> type : Arrays.asList(Browser.class, com.velmera.pmarbit.Browser.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, start).setup();
            WebView webView = webView(controller.get());
            shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> { }, null);
            // The new instance has no callback stored, because the chooser was opened on the old
            // one.
            controller.recreate();
            shadowOf(controller.get()).callOnActivityResult(1, Activity.RESULT_OK, file);
            shadowOf(controller.get()).callOnActivityResult(2, Activity.RESULT_OK, file);
            // Neither result finishes the activity, and neither throws, which would fail the test.
            assertFalse(controller.get().isFinishing());
        }
    }
}
