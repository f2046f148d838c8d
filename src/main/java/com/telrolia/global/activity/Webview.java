/*
 * Loads the fixed support page in a WebView under the shared web layout, with JavaScript on and
 * navigation kept inside the view. Back, from the arrow or from the system, finishes this screen
 * and then starts MainActivity, so leaving always lands on the home screen.
 */
package com.telrolia.global.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrolia.global.R;

/**
 * The Support Us page.
 */
public class Webview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_registration1);
        ((TextView) findViewById(R.id.titles)).setText("Support Us");
        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.member-portal.example/app/support-us");
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; MainActivity is started from the finishing screen,
        // which ContentTest checks.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }
}
