/*
 * Hosts a full-screen WebView that opens the page named by the launching intent's "url" extra,
 * with JavaScript, DOM storage and cookies enabled, and third-party cookies too on newer SDKs.
 * onCreate attaches BrowserWebViewClient and BrowserChromeClient, and passes this activity to the
 * chrome client; file-chooser results then come back through onActivityResult to filePathCallback.
 * Back presses go through the WebView history first. Page state is saved into the instance Bundle
 * and restored from it when the activity is recreated.
 */
package com.velmera.pmarbit;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.obnolio.vmmls.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class Browser extends AppCompatActivity {
    private CookieManager cookieManager;
    private WebView webView;
    /**
     * Path used as the picked file when a request-code-1 result arrives with no intent; it is
     * parsed as-is with Uri.parse.
     */
    String cameraPhotoPath;
    private String url;
    /**
     * Raw ValueCallback that onActivityResult passes a Uri array or null and then clears, so each
     * pending request is answered at most once.
     */
    ValueCallback filePathCallback;

    // Creates a temporary JPEG file in the public pictures directory.
    static File createImageFile(Browser browser) throws IOException {
        // The browser argument is only null-checked. createTempFile adds generated characters
        // between the prefix and ".jpg", so two calls within the same second still get distinct
        // files.
        Objects.requireNonNull(browser);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri[] uriArr = null;
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 feeds the callback; code 2 returns early and any other code is
        // ignored.
        if (requestCode != 1) {
            if (requestCode != 2) {
                return;
            }
            if (intent != null) {
                intent.getData();
            }
            return;
        }
        // A result other than RESULT_OK leaves uriArr null, and that null is still passed to the
        // callback below.
        if (resultCode == RESULT_OK) {
            // With no returned intent the saved cameraPhotoPath is used; if that is also null,
            // uriArr stays null.
            if (intent == null) {
                if (this.cameraPhotoPath != null) {
                    Log.d("AppChooserFragment", this.cameraPhotoPath);
                    uriArr = new Uri[]{Uri.parse(this.cameraPhotoPath)};
                }
            } else {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    uriArr = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(uriArr);
        }
        this.filePathCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history, leaving the activity only when there is no earlier
        // page.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_v);
        this.webView = (WebView) findViewById(R.id.webView);
        this.webView.setWebViewClient(new BrowserWebViewClient());
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        this.cookieManager = CookieManager.getInstance();
        this.cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled only above SDK 21; at 21 and below only the global
        // accept flag set above applies.
        if (Build.VERSION.SDK_INT > 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        // Precondition: the starting intent must carry extras holding a "url" string. The page is
        // loaded before any saved state is applied.
        this.url = getIntent().getExtras().getString("url");
        this.webView.loadUrl(this.url);
        // A saved Bundle replaces the freshly loaded page with the restored history.
        if (bundle != null) {
            this.webView.restoreState(bundle);
        }
        this.webView.setWebChromeClient(new BrowserChromeClient(this));
        // Reloads the extra's URL if restoring left the WebView with no current page.
        if (this.webView.getUrl() == null) {
            this.webView.loadUrl(this.url);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        this.webView.restoreState(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Writes the WebView history into the same Bundle that onCreate and onRestoreInstanceState
        // read back.
        this.webView.saveState(bundle);
    }
}
