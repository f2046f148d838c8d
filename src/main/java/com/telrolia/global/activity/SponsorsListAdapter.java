/*
 * Feeds a list of sponsor models to a grid. Each cell inflates the sponsorsadapter layout, and
 * Picasso loads the model's logo URL into it. The item count follows the size of the list passed
 * to the constructor.
 */
package com.telrolia.global.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SponsorsListAdapter extends RecyclerView.Adapter< SponsorsListAdapter.MyViewHolder> {
    Context context;
    private LayoutInflater inflater;
    private ArrayList<SponsorsListModel> dataModelArrayList;

    public SponsorsListAdapter(Context ctx, ArrayList<SponsorsListModel> dataModelArrayList1){
        context = ctx;
        inflater = LayoutInflater.from(context);
        // Stores the caller's list reference, so changes made to that list are visible through
        // this adapter.
        this.dataModelArrayList = dataModelArrayList1;

    }

    @Override
    public SponsorsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored inflater.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sponsorsadapter, parent, false);
        return new MyViewHolder(v);

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

  // Picasso loads asynchronously. When a cell is rebound, the new request replaces any pending
  // load for the same ImageView.
  Picasso.get().load(dataModelArrayList.get(position)
              .getSponsorLogo()).into(holder.imageviesw);

    }


    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageviesw;

        public MyViewHolder(View v) {
            super(v);

            // The whole cell is registered as clickable, with this holder as its listener.
            v.setOnClickListener(this);

            imageviesw=v.findViewById(R.id.imageviesw);
        }


        @Override
        public void onClick(View v) {

        }

    }



}
