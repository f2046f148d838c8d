/*
 * Shows one committee category name per commitee_list_item row and opens CommiteeActivit for the
 * tapped category, passing its name as the ctype extra. Only the name TextView listens for taps,
 * not the whole row.
 */
package com.telrolia.global.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.R;

import java.util.ArrayList;

/**
 * A row per committee category. A tap lists the category's members in CommiteeActivit.
 */
public class CommiteeListAdapter extends RecyclerView.Adapter<CommiteeListAdapter.MyViewHolder> {
    Context context;
    private ArrayList<SponsorsListModel> dataModelArrayList;

    public CommiteeListAdapter(Context context, ArrayList<SponsorsListModel> dataModelArrayList) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.commitee_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.categoryname.setText(dataModelArrayList.get(position).getCategoryName());
        // The listener reads the list at the position captured at bind time. If the list shrinks
        // or is reordered without notifying the adapter, the tap sends another category or throws
        // IndexOutOfBoundsException.
        holder.categoryname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from context requires an Activity context unless FLAG_ACTIVITY_NEW_TASK
                // is set.
                Intent intent = new Intent(context, CommiteeActivit.class);
                intent.putExtra("ctype", dataModelArrayList.get(position).getCategoryName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView categoryname;

        MyViewHolder(View itemView) {
            super(itemView);
            categoryname = itemView.findViewById(R.id.categoryname);
        }
    }
}
