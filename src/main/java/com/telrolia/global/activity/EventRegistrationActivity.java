/*
 * Shows the web page named by the "url" extra, under the "title" extra, in a WebView that keeps
 * all navigation to itself. A progress dialog opened in onCreate closes when a page finishes
 * loading, and load errors appear in one reused alert dialog. The activity registers itself with
 * page script as "Android", so a script call to sendData opens MainActivity. The nav icon closes
 * the screen with finish.
 */
package com.telrolia.global.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrolia.global.R;

public class EventRegistrationActivity extends AppCompatActivity {
    private static final String TAG = "Main";
    private ProgressDialog progressBar;
    private WebView webview;
    String url, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_registration);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        Log.e("strr",""+url);
        final ImageView navdrawer = findViewById(R.id.navdrawer);//onclick of navigation drawer
        navdrawer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        TextView titles =findViewById(R.id.titles);
        titles.setText(""+title);

        webview = findViewById(R.id.webview);
        // wv1 and webview refer to the same view; only wv1 is configured here.
        WebView wv1 = findViewById(R.id.webview);
        wv1.getSettings().setJavaScriptEnabled(true);
        wv1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv1.clearFormData();
        wv1.getSettings().setSaveFormData(false);
        wv1.setWebChromeClient(new WebChromeClient());
        // Page script can call only methods marked @JavascriptInterface, here sendData, through
        // the "Android" object.
        wv1.addJavascriptInterface(this, "Android");

        final AlertDialog alertDialog = new AlertDialog.Builder(EventRegistrationActivity.this).create();
        // onPageFinished runs for every page loaded, so the dialog closes after the first one and
        // the isShowing check lets later pages skip the dismiss.
        progressBar = ProgressDialog.show(EventRegistrationActivity.this, "", "Loading...");

        final ImageView navdrawer1 = findViewById(R.id.navdrawer);//onclick of navigation drawer
        // This replaces the listener set above on the same icon; either way a tap calls finish.
        navdrawer1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        wv1.setWebViewClient(new WebViewClient() {
            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Log.i(TAG, "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                Log.i(TAG, "Finished loading URL: " +url);
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                Log.e(TAG, "Error: " + description);
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                // The button is set again on each error, and tapping it only closes the alert.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        return;
                    }
                });
                alertDialog.show();
            }
        });
        wv1.loadUrl(url);

    }


    @JavascriptInterface
    public void sendData(String message1) {
        Intent i = new Intent(EventRegistrationActivity.this, MainActivity.class);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
