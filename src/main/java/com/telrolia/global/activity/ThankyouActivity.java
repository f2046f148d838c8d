/*
 * Static confirmation screen. Its top image closes it with finish and goes to no other screen.
 */
package com.telrolia.global.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrolia.global.R;

public class ThankyouActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        ImageView navdrawer=findViewById(R.id.navdrawer);
        navdrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other screens here, this returns to whatever screen was below and
                // starts nothing new.
                finish();
            }
        });
    }
}
