/*
 * Titles the screen from the title extra and fills the tab strip from a DonationTabActivity pager
 * adapter built with the count 3. setupWithViewPager uses that adapter's page titles as the tab
 * labels.
 */
package com.telrolia.global.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrolia.global.R;
import com.telrolia.global.adapter.DonationTabActivity;

/**
 * One donation service (extras serviceID and title) in three tabs: overview, photos and donate.
 */
public class DonationDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation_details);
        ((TextView) findViewById(R.id.titles)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only finishes, so the screen that opened this one comes back rather than a
                // fresh MainActivity.
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new DonationTabActivity(getSupportFragmentManager(), 3));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
