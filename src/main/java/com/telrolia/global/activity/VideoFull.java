/*
 * Reuses the web layout of the event-registration screen and gives it its own title. JavaScript
 * and a WebChromeClient are enabled because the embed page needs script to play. The plain
 * WebViewClient keeps any navigation inside this view.
 */
package com.telrolia.global.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrolia.global.R;

/**
 * Plays one YouTube video (extra "videourl": its id) in its embed page.
 */
public class VideoFull extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_registration1);
        ((TextView) findViewById(R.id.titles)).setText("Video");
        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes directly instead of going through onBackPressed, so no other screen is
                // started.
                finish();
            }
        });
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("videourl"));
    }
}
