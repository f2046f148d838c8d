/*
 * Shows the photos of the host's "serviceID" service, one per page. The pager is returned without
 * an adapter and gets one only when the portal answers. The pages are built from the answer's
 * photosList by ImageFull.photoPages.
 */
package com.telrolia.global.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telrolia.global.R;
import com.telrolia.global.activity.ImageFull;
import com.telrolia.global.activity.PortalRequest;
import com.telrolia.global.activity.TestFragmentAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The donation service's photos, one a page.
 */
public class DonationPhotosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewPager pager = (ViewPager) inflater.inflate(R.layout.fragment_donation_photos, container, false);
        int serviceId = getActivity().getIntent().getIntExtra("serviceID", 0);
        PortalRequest.get(getContext(), "https://www.org-portal.example/API/ServicesAPI/ServicePhotos?ServiceId=" + serviceId, new PortalRequest.Answer() {
            @Override
            public void onAnswer(JSONObject answer) throws JSONException {
                // The child fragment manager is used because the pages are fragments nested in
                // this one. A missing photosList throws JSONException, which PortalRequest only
                // logs, and the pager is left without an adapter.
                pager.setAdapter(new TestFragmentAdapter(getChildFragmentManager(), ImageFull.photoPages(answer.getJSONArray("photosList"))));
            }
        });
        return pager;
    }
}
