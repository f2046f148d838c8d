/*
 * Binds each committee member, held in a DIYVideoModel, to a diy_commitee_item cell: Picasso
 * fetches the photo, and the name and designation are set as text. The adapter has no click
 * handling, and the grid arrangement comes from the layout manager set by whoever uses this
 * adapter.
 */
package com.telrolia.global.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.telrolia.global.R;

import java.util.ArrayList;

/**
 * A grid cell per committee member: photo, name and designation.
 */
public class DIYCommiteeAdapter extends RecyclerView.Adapter<DIYCommiteeAdapter.MyViewHolder> {
    Context context;
    private ArrayList<DIYVideoModel> dataModelArrayList;

    public DIYCommiteeAdapter(Context context, ArrayList<DIYVideoModel> dataModelArrayList) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.diy_commitee_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DIYVideoModel model = dataModelArrayList.get(position);
        // Null and empty URLs both skip Picasso, which rejects an empty path, and the cell's
        // ImageView is then left untouched.
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            Picasso.get().load(model.getImageUrl()).into(holder.image);
        }
        holder.name.setText(model.getName());
        // The designation lives in the model's categoryName field, so the second text line shows
        // that value.
        holder.designation.setText(model.getCategoryName());
    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, designation;

        MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            designation = itemView.findViewById(R.id.designation);
        }
    }
}
