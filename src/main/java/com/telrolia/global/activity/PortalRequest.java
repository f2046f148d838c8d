package com.telrolia.global.activity;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the portal for one answer and hands it on as a JSON object, on the main thread. Spaces in
 * the URL are escaped as the other screens do. A failed call or a body that is not JSON hands
 * nothing on.
 */
public class PortalRequest {

    private static RequestQueue queue;

    /** The app's one request queue, so no call starts dispatcher threads of its own. */
    public static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public interface Answer {
        void onAnswer(JSONObject answer) throws JSONException;
    }

    public static void get(Context context, String url, final Answer answer) {
        queue(context).add(new StringRequest(Request.Method.GET, url.replace(" ", "%20"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            answer.onAnswer(new JSONObject(response));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null));
    }
}
