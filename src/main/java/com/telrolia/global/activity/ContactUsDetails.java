/*
 * Shows the fixed contact-us layout and turns its navdrawer image into a back button. The image
 * tap and the system back key both go through onBackPressed, which lets the framework close this
 * screen and then starts MainActivity.
 */
package com.telrolia.global.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrolia.global.R;

/**
 * A fixed content screen with the ways to reach the community. Back returns to MainActivity.
 */
public class ContactUsDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ImageView navdrawer = findViewById(R.id.navdrawer);
        navdrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The intent has no flags or extras, so how MainActivity comes up depends on its own
        // launch settings.
        Intent o=new Intent(ContactUsDetails.this,MainActivity.class);
        startActivity(o);
    }
}
