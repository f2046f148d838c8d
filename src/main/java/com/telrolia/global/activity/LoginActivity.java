/*
 * Checks the two fields, then posts them as form parameters to the portal's login endpoint. When
 * the reply's msg is success, it stores the session through SessionManager, writes the membership
 * and name details into the logins preferences, and opens MainActivity. Any other msg is shown as
 * a toast, and the member stays on this screen.
 */
package com.telrolia.global.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.telrolia.global.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs a member in with email and password, keeps the session and the member's details that
 * MainActivity reads, and opens MainActivity.
 */
public class LoginActivity extends AppCompatActivity {
    EditText email, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.navdrawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email is trimmed of surrounding spaces, but the password is sent exactly as
                // typed, so leading or trailing spaces count as part of it.
                login(email.getText().toString().trim(), password.getText().toString());
            }
        });
    }

    private void login(final String mail, final String pass) {
        // This check keeps an empty field from reaching the server; it runs on the trimmed email,
        // so an email made only of spaces is rejected.
        if (mail.isEmpty() || pass.isEmpty()) {
            Toast.makeText(this, "Enter your email and password", Toast.LENGTH_SHORT).show();
            return;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.member-portal.example/API/LoginAPI/Login",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // optString returns an empty string for a missing msg, so a reply
                            // without msg counts as a failure and shows an empty toast.
                            if (!obj.optString("msg").equalsIgnoreCase("success")) {
                                Toast.makeText(LoginActivity.this, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // getString throws JSONException for any missing field, which the
                            // catch below only logs, so MainActivity is not opened. The session is
                            // stored before the four preference values are read.
                            SessionManager.getInstance(getApplicationContext()).createLoginSessionNew(obj.getString("memberId"),
                                    obj.getString("email"), "email", obj.getString("mobileNo"));
                            getSharedPreferences("logins", MODE_PRIVATE).edit()
                                    .putString("membershipType", obj.getString("membershipType"))
                                    .putString("membershipId", obj.getString("membershipId"))
                                    .putString("firstName", obj.getString("firstName"))
                                    .putString("lastName", obj.getString("lastName"))
                                    .apply();
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing the login screen keeps it out of the back stack behind
                            // MainActivity.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley sends these as a form-encoded POST body under the keys Email and
                // Password.
                params.put("Email", mail);
                params.put("Password", pass);
                return params;
            }
        };
        PortalRequest.queue(this).add(stringRequest);
    }
}
