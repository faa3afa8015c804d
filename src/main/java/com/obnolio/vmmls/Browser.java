/*
 * Shows the page named by the launching intent's url extra in a WebView with JavaScript, DOM
 * storage and cookies on. Its history survives recreation through the saved instance Bundle. The
 * back key walks the WebView history before leaving the activity. A result with request code 1
 * goes to the pending filePathCallback, using the returned data string, or cameraImageUri when no
 * data Intent comes back.
 */
package com.obnolio.vmmls;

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

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class Browser extends AppCompatActivity {
    private String url;

    private CookieManager cookieManager;
    ValueCallback filePathCallback;
    String cameraImageUri;
    private WebView wV;

    /**
     * Creates an empty uniquely named .jpg in the shared Pictures directory, named from the
     * pattern JPEG_yyyyMMdd_HHmmss_ plus a suffix from createTempFile; throws IOException if it
     * cannot be created.
     */
    static File createImageFile(Browser browser) throws IOException {
            Objects.requireNonNull(browser);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            return  imageFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if (requestCode == 1){
            // Stays null on cancel or when nothing usable is returned, and the callback then
            // receives null.
            Uri [] results = null;
            if (resultCode == RESULT_OK){
                // Without a data Intent the result falls back to cameraImageUri, which must have
                // been set before the chooser opened.
                if (data == null){
                    if(cameraImageUri !=null){
                        Log.d("AppChooserFragment", cameraImageUri);
                        results = new Uri[]{Uri.parse(cameraImageUri)};
                    }

                }else{
                    String URI = data.getDataString();
                    if (URI!= null){
                        results = new Uri[]{Uri.parse(URI)};
                    }
                }
            }
            // The callback is answered once, then cleared so a later chooser request can set its
            // own. It is null when the activity was recreated while the chooser was open.
            if (filePathCallback != null)
                filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }else if(requestCode == 2){
            if (data != null)

                data.getData();
            // this request code has no result handler, so its result is ignored
        }
    }
    @Override
    public void onBackPressed(){
        if(this.wV.canGoBack()){
            this.wV.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_v);

        this.wV = (WebView) findViewById(R.id.webView);
        this.wV.setWebViewClient(new BrowserWebViewClient());
        WebSettings settings = this.wV.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        this.cookieManager = CookieManager.getInstance();
        this.cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled only above API level 21.
        if (Build.VERSION.SDK_INT>21){
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.wV,true);
        }
        // The launching intent must carry a url String extra, since getExtras() is used directly.
        this.url = getIntent().getExtras().getString("url");
        this.wV.loadUrl(this.url);
        // A saved Bundle replaces the page just loaded with the saved history.
        if (bundle != null) {
            this.wV.restoreState(bundle);
        }

        this.wV.setWebChromeClient(new BrowserChromeClient(this));

        // If restoring left no current page, the start url is loaded again.
        if (this.wV.getUrl() == null) {
            this.wV.loadUrl(this.url);
        }
    }

    /**
     * Runs after onCreate, so the saved state is applied a second time here.
     */
    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        this.wV.restoreState(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the WebView history in the Bundle that onCreate and onRestoreInstanceState read
        // back.
        this.wV.saveState(bundle);
    }
}
