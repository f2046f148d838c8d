/*
 * Fills four text views once, in onCreate. Email and phone come from the session's user details,
 * while name and membership come from preferences. The navdrawer image and the back key both go
 * through onBackPressed, which closes this screen and starts MainActivity.
 */
package com.telrolia.global.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrolia.global.R;

import java.util.HashMap;

/**
 * The signed-in member's name, email, phone and membership, from the session and the "logins"
 * preferences that LoginActivity writes. Back returns to MainActivity.
 */
public class ViewProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);
        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A key missing from this map gives null, which a TextView shows as empty text.
        HashMap<String, String> user = SessionManager.getInstance(getApplicationContext()).getUserDetails();
        // Missing keys fall back to "", so with nothing saved the name shows as a single space and
        // the membership as " ()".
        SharedPreferences logins = getSharedPreferences("logins", MODE_PRIVATE);
        ((TextView) findViewById(R.id.name)).setText(logins.getString("firstName", "") + " " + logins.getString("lastName", ""));
        ((TextView) findViewById(R.id.email)).setText(user.get("email"));
        ((TextView) findViewById(R.id.phone)).setText(user.get("phonenumber"));
        ((TextView) findViewById(R.id.membership)).setText(logins.getString("membershipType", "") + " (" + logins.getString("membershipId", "") + ")");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the new MainActivity starts as this screen is being
        // closed.
        Intent o=new Intent(ViewProfileActivity.this,MainActivity.class);
        startActivity(o);
    }
}
