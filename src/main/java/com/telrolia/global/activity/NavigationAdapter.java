/*
 * Lists the chapters for the drawer. A tap saves the chapter id both in the chapterids preferences
 * and in the static SplashActivity.chapid, then asks MainActivity to rebuild for that chapter's
 * name.
 */
package com.telrolia.global.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.R;
import com.telrolia.global.model.NavModel;

import java.util.ArrayList;

/**
 * The chapters in the right drawer. A tap makes the chapter the current one and reloads
 * MainActivity for it.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.MyViewHolder> {
    Context context;
    private ArrayList<NavModel> dataModelArrayList;

    public NavigationAdapter(Context context, ArrayList<NavModel> dataModelArrayList) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final NavModel navModel = dataModelArrayList.get(position);
        // Only the chapter text listens for taps.
        holder.chapter.setText(navModel.getChapterName());
        holder.chapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() updates the in-memory preferences at once and writes to disk later, and
                // the static SplashActivity.chapid is set too, so both hold the new id before
                // newActivity runs. The cast needs context to be the MainActivity that created
                // this adapter; any other context throws ClassCastException on tap.
                context.getSharedPreferences("chapterids", Context.MODE_PRIVATE).edit()
                        .putInt("chapid", navModel.getChapterId()).apply();
                SplashActivity.chapid = navModel.getChapterId();
                ((MainActivity) context).newActivity(navModel.getChapterName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView chapter;

        MyViewHolder(View itemView) {
            super(itemView);
            chapter = itemView.findViewById(R.id.chapter);
        }
    }
}
