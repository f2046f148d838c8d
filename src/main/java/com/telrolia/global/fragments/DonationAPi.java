/*
 * Embeds the donate page for one service in the donation details tabs. The service id comes from
 * the host activity's "serviceID" extra, or 0 if it is missing, and the member id from
 * MainActivity's static MemberId. Both are read once, when the view is created. The inflated
 * layout's root is the WebView itself, so it is returned directly.
 */
package com.telrolia.global.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.telrolia.global.R;
import com.telrolia.global.activity.MainActivity;

/**
 * The donate page of the donation service, as the donation row's Donate button opens it.
 */
public class DonationAPi extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_donation_api, container, false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.org-portal.example/User/API/Index?ServiceId=" + getActivity().getIntent().getIntExtra("serviceID", 0)
                + "&MemberId=" + MainActivity.MemberId);
        return webView;
    }
}
