/*
 * Shows the details of the service named by the host activity's "serviceID" extra. The view is
 * inflated and returned at once, and the portal answer fills its text fields later, on the main
 * thread. Fields are read with optString, so a missing key shows as empty text instead of
 * throwing.
 */
package com.telrolia.global.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrolia.global.R;
import com.telrolia.global.activity.PortalRequest;

import org.json.JSONObject;

/**
 * The donation service's details: title, description, purpose, organiser and amounts.
 */
public class DonationOverviewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final so the callback, which runs after this method has returned, can still reach the
        // views.
        final View v = inflater.inflate(R.layout.fragment_donation_overview, container, false);
        int serviceId = getActivity().getIntent().getIntExtra("serviceID", 0);
        PortalRequest.get(getContext(), "https://www.org-portal.example/API/ServicesAPI/ServiceDetails?ServiceId=" + serviceId, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) {
                // An answer whose msg is not "success" (case ignored) leaves every field as the
                // layout defines it.
                if (!answer.optString("msg").equalsIgnoreCase("success")) {
                    return;
                }
                ((TextView) v.findViewById(R.id.servicetitle)).setText(answer.optString("serviceTitle"));
                ((TextView) v.findViewById(R.id.description)).setText(Html.fromHtml(answer.optString("shortDescription")));
                ((TextView) v.findViewById(R.id.purpose)).setText("Purpose: " + answer.optString("purpose"));
                ((TextView) v.findViewById(R.id.organisedby)).setText("Organised by: " + answer.optString("organisedBy"));
                ((TextView) v.findViewById(R.id.raised)).setText("Raised: $" + answer.optString("totalAmount"));
                ((TextView) v.findViewById(R.id.needed)).setText("Needed: $" + answer.optString("estimationAmount"));
            }
        });
        return v;
    }
}
