/*
 * Copies the saved chapter id (0 if none) into the static chapid, starts MainActivity and
 * finishes, so back does not return here.
 */
package com.telrolia.global.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. Loads the chosen chapter's id, opens MainActivity and finishes.
 */
public class SplashActivity extends AppCompatActivity {
    public static int chapid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chapid = getSharedPreferences("chapterids", MODE_PRIVATE).getInt("chapid", 0);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
