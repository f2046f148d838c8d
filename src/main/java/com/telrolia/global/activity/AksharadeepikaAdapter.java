/*
 * Binds each Akshara Deepika document, held in a SponsorsListModel, to an akshara_item row and
 * sends a tap to EventRegistrationActivity1 with the document's URL and title. The adapter reads
 * the list it was given on every bind and count, so whoever owns that list must call the notify
 * methods after changing it.
 */
package com.telrolia.global.activity;

import android.content.Context;
import android.content.Intent;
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
 * A row per Akshara Deepika document: banner and title. A tap opens the document.
 */
public class AksharadeepikaAdapter extends RecyclerView.Adapter<AksharadeepikaAdapter.MyViewHolder> {
    Context context;
    private ArrayList<SponsorsListModel> dataModelArrayList;

    public AksharadeepikaAdapter(Context context, ArrayList<SponsorsListModel> dataModelArrayList) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.akshara_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SponsorsListModel model = dataModelArrayList.get(position);
        // TextUtils.isEmpty covers both null and empty, and Picasso rejects an empty path, so rows
        // without a banner skip the load.
        if (!TextUtils.isEmpty(model.getBannerUrl())) {
            Picasso.get().load(model.getBannerUrl()).into(holder.banner);
        }
        holder.title.setText(model.getTitle());
        // The whole row is the tap target, and the listener captures the model bound to this row.
        // Because context starts the activity, it needs to be an Activity unless
        // FLAG_ACTIVITY_NEW_TASK is added.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EventRegistrationActivity1.class);
                intent.putExtra("url", model.getDocumentUrl());
                intent.putExtra("title", model.getTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView banner;
        TextView title;

        MyViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            title = itemView.findViewById(R.id.title);
        }
    }
}
