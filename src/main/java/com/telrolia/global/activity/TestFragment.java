/*
 * One pager page that shows a banner image loaded by Picasso. newInstance puts the banner URL and
 * two action strings in the argument bundle. onCreate reads them back, and onCreateView displays
 * the image from the banner URL.
 */
package com.telrolia.global.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telrolia.global.R;
import com.squareup.picasso.Picasso;

public class TestFragment extends Fragment {
    String hostedBy,title,description,meetingId,eFullDate,sFullDate,webLink,isWeb,actionToBeOpen,actionValue,bannerUrl;
    Fragment fragment=null;
    ImageView bannerImg;
    /**
     * Values go in the arguments bundle so the framework can restore them if the fragment is
     * recreated.
     */
    public static TestFragment newInstance(String bannerUrl,String actionToBeOpen,String actionValue){
        TestFragment testFragment=new TestFragment();
        Bundle bundle=new Bundle();
        bundle.putString("bannerUrl",bannerUrl);
        bundle.putString("actionToBeOpen",actionToBeOpen);
        bundle.putString("actionValue",actionValue);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is null if the fragment was built without newInstance, and this line would
        // then throw.
        bannerUrl=getArguments().getString("bannerUrl");
        actionToBeOpen=getArguments().getString("actionToBeOpen");
        actionValue=getArguments().getString("actionValue");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v= inflater.inflate(R.layout.homeviewpager,container,false);
    bannerImg=v.findViewById(R.id.bannerImg);
        // Loads asynchronously into the image view, after the view has been returned.
        Picasso.get().load(bannerUrl).into(bannerImg);
    return v;
    }

}
