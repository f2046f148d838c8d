/*
 * A web-page host like EventRegistrationActivity that reads the same "url" and "title" extras but
 * reports a desktop browser user agent. Its nav icon goes through onBackPressed, which runs the
 * default back handling and then starts MainActivity, so leaving by icon or back key lands on
 * MainActivity. Page script can also reach MainActivity through sendData on the "Android" object.
 * A progress dialog covers the first load, and errors show in a reused alert.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrolia.global.R;

public class EventRegistrationActivity1 extends AppCompatActivity {
    private static final String TAG = "Main";
    private ProgressDialog progressBar;
    private WebView webview;
    String url, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_registration1);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        Log.e("strr",""+url);
        final ImageView navdrawer = findViewById(R.id.navdrawer);//onclick of navigation drawer
        navdrawer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView titles =findViewById(R.id.titles);
        titles.setText(""+title);

        webview = findViewById(R.id.webview);
        WebView wv1 = findViewById(R.id.webview);




        WebSettings webSettings = wv1.getSettings();
        // Replaces the WebView's default user agent with this desktop browser string, so the
        // server sees a desktop client.
        String newUA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3";
        webSettings.setUserAgentString(newUA);
        wv1.getSettings().setJavaScriptEnabled(true);
        wv1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv1.clearFormData();
        wv1.getSettings().setSaveFormData(false);
        wv1.setWebChromeClient(new WebChromeClient());
        // Exposes only @JavascriptInterface methods, here sendData, to page script under the name
        // "Android".
        wv1.addJavascriptInterface(this, "Android");

        final AlertDialog alertDialog = new AlertDialog.Builder(EventRegistrationActivity1.this).create();
        // Closed on the first finished page; the isShowing check lets later page loads skip the
        // dismiss.
        progressBar = ProgressDialog.show(EventRegistrationActivity1.this, "", "Loading...");

        final ImageView navdrawer1 = findViewById(R.id.navdrawer);//onclick of navigation drawer
        // Replaces the listener set above on the same icon with an identical one.
        navdrawer1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        wv1.setWebViewClient(new WebViewClient() {
            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Log.i(TAG, "Processing webview url click...");
                // Returning true after loading the URL here keeps every link in this WebView
                // instead of opening a browser.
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

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity first, and then MainActivity is started in
        // its place.
        super .onBackPressed();
        Intent i =new Intent (EventRegistrationActivity1.this, MainActivity.class);
        startActivity(i);
    }

    @JavascriptInterface
    public void sendData(String message1) {
        // The message is unused; this starts MainActivity without finishing the current screen.
        Intent i = new Intent(EventRegistrationActivity1.this, MainActivity.class);
        startActivity(i);
    }
}
