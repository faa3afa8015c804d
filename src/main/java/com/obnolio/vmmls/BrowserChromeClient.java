/*
 * Hands a page's file request to the system chooser and leaves on the Browser what the chooser's
 * answer will need: the page's callback in filePathCallback and, when a temporary image file could
 * be made, its path in cameraImageUri. BrowserTest shows the picked file, or null on cancel,
 * reaching that callback.
 */
package com.obnolio.vmmls;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;

/**
 * Answers a page's file input: a chooser for a file, with the camera as a further choice. The
 * result comes back to Browser.onActivityResult as request 1.
 */
class BrowserChromeClient extends WebChromeClient {
    private final Browser browser;

    BrowserChromeClient(Browser browser) {
        this.browser = browser;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Stored before anything is launched, so the result can find it. A second chooser call
        // overwrites a callback that is still waiting.
        browser.filePathCallback = filePathCallback;
        // Stays empty when no image file can be made, and the chooser then offers only the file
        // pickers.
        Intent[] cameraIntents = new Intent[0];
        try {
            File photoFile = Browser.createImageFile(browser);
            // The "file:" prefix turns the absolute path into a file URI string, so a path such as
            // /x/y.jpg becomes file:/x/y.jpg.
            browser.cameraImageUri = "file:" + photoFile.getAbsolutePath();
            cameraIntents = new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile))};
        } catch (IOException e) {
            Log.e("AppChooserFragment", "Unable to create Image File", e);
        }
        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*");
        Intent chooser = Intent.createChooser(fileIntent, null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents);
        browser.startActivityForResult(chooser, 1);
        // True tells the WebView that the app takes charge of calling filePathCallback.
        return true;
    }
}
