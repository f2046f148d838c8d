/*
 * Shows one row per SponsorsListModel entry in dataModelArrayList2 using the photonewddaptervideo
 * layout, treating each logo entry as a YouTube video id. Binding sets the category name, loads up
 * to two video thumbnails from img.youtube.com with Picasso and writes the ids into the two URL
 * text views. It also hides the second card or the view-more block according to the photos count.
 * Tapping a thumbnail area opens VideoFull with the id read back from its text view; the view-more
 * area opens VideoList with the category id.
 */
package com.telrolia.global.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PhotoNewAdapterVideo extends RecyclerView.Adapter<PhotoNewAdapterVideo.MyViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<PhotosListModel> dataModelArrayList;
    private ArrayList<SponsorsListModel> dataModelArrayList2;
    /**
     * Replaced with a new empty list on every onCreateViewHolder call.
     */
    ArrayList<PhotosListModel>dataModelArrayList3;
    int index=0;
    Context context;

    /**
     * Holds the caller's lists by reference, not as copies.
     */
    public PhotoNewAdapterVideo(Context context, ArrayList<PhotosListModel> dataModelArrayList, ArrayList<SponsorsListModel> dataModelArrayList2) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataModelArrayList = dataModelArrayList;
        this.dataModelArrayList2 = dataModelArrayList2;
    }

    @Override
    public PhotoNewAdapterVideo.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflated without attaching, since RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photonewddaptervideo, parent, false);
        dataModelArrayList3=new ArrayList<>();
        return new PhotoNewAdapterVideo.MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Row count follows the sponsors list only.
        return dataModelArrayList2.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.titile.setText(""+dataModelArrayList2.get(position).getCategoryName());
        // A recycled holder still shows the row it was bound to before, so start from a clean row.
        holder.viewmores.setVisibility(View.VISIBLE);
        holder.secondcard.setVisibility(View.VISIBLE);
        Picasso.get().cancelRequest(holder.imag);
        Picasso.get().cancelRequest(holder.imag1);
        holder.imag.setImageDrawable(null);
        holder.imag1.setImageDrawable(null);
        holder.texturl.setText("");
        holder.texturl1.setText("");
        // The photos count must be a non-null string: "1" leaves only the first card, "2" keeps
        // both cards but drops view-more, and any other value keeps everything the reset above
        // made visible.
        if(dataModelArrayList2.get(position).getPhotosCount().equals("1")){
            holder.viewmores.setVisibility(View.GONE);
            holder.secondcard.setVisibility(View.GONE);

        }else if(dataModelArrayList2.get(position).getPhotosCount().equals("2")){
            holder.viewmores.setVisibility(View.GONE);

        }
        // Logo arrays of any size other than 1 or 2 leave both thumbnails blank and both URL texts
        // empty.
        int size=dataModelArrayList2.get(position).getLogoArray().size();

        if(size==1){
            Picasso.get().load("http://img.youtube.com/vi/" + dataModelArrayList2.get(position).getLogoArray().get(0) + "/mqdefault.jpg").into(holder.imag);

            holder.texturl.setText(dataModelArrayList2.get(position).getLogoArray().get(0));

        }
        if(size==2){
            Picasso.get().load("http://img.youtube.com/vi/" + dataModelArrayList2.get(position).getLogoArray().get(0) + "/mqdefault.jpg").into(holder.imag);
            Picasso.get().load("http://img.youtube.com/vi/" + dataModelArrayList2.get(position).getLogoArray().get(1) + "/mqdefault.jpg").into(holder.imag1);

            holder.texturl.setText(dataModelArrayList2.get(position).getLogoArray().get(0));
            holder.texturl1.setText(dataModelArrayList2.get(position).getLogoArray().get(1));

        }

        // The id is read from texturl1 at tap time, so it is the text of the row currently bound;
        // for a row with one logo it is the empty string set during the reset.
        holder.relativ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,VideoFull.class);
                intent.putExtra("videourl", holder.texturl1.getText().toString());

                context.startActivity(intent);


            }
        });
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,VideoFull.class);
                intent.putExtra("videourl", holder.texturl.getText().toString());

                context.startActivity(intent);


            }
        });
        // Unlike the thumbnail areas, this passes the category id, under the key "categoryname".
        holder.viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VideoList.class);
                intent.putExtra("categoryname", dataModelArrayList2.get(position).getCPhotoCategoryId());

                context.startActivity(intent);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titile, text, texturl, text1, texturl1;
        RelativeLayout relative,viewmore,relativ1;
        ImageView imag,imag1;
        LinearLayout viewmores,secondcard;

        public MyViewHolder(View view) {
            super(view);
            // Row taps outside the three areas go to the empty onClick below.
            itemView.setOnClickListener(this);

            titile = view.findViewById(R.id.titile);

            relative = view.findViewById(R.id.relative);
            viewmore = view.findViewById(R.id.viewmore);
            relativ1 = view.findViewById(R.id.relativ1);

            imag = view.findViewById(R.id.imag);
            imag1 = view.findViewById(R.id.imag1);

            viewmores = view.findViewById(R.id.viewmores);
            secondcard = view.findViewById(R.id.secondcard);

            text = view.findViewById(R.id.text);
            texturl = view.findViewById(R.id.texturl);

            text1 = view.findViewById(R.id.text1);
            texturl1 = view.findViewById(R.id.texturl1);


        }

        @Override
        public void onClick(View v) {

        }
    }
}
