/*
 * Shows one RecyclerView row per SponsorsListModel entry in dataModelArrayList2, using the
 * photonewadapter layout. onBindViewHolder first clears the recycled row. It then sets the
 * category name, loads up to two logo URLs into the two image slots with Picasso and echoes each
 * URL as text. Last, it hides the second card or the view-more block according to the entry's
 * photos count. Each of the three tappable areas opens ImageFull with the entry's category id.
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

public class PhotoNewAdapter extends RecyclerView.Adapter<PhotoNewAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<PhotosListModel> dataModelArrayList;
    /**
     * Drives every row: getItemCount returns its size and each bind reads the entry at that
     * position.
     */
    private ArrayList<SponsorsListModel> dataModelArrayList2;
    int index=0;
    /**
     * Used by the click listeners to build the ImageFull intents and to call startActivity.
     */
    Context context;

    /**
     * Keeps references to the caller's lists rather than copies, so later changes to them reach
     * the rows only after the caller notifies the adapter.
     */
    public PhotoNewAdapter(Context context, ArrayList<PhotosListModel> dataModelArrayList, ArrayList<SponsorsListModel> dataModelArrayList2) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataModelArrayList = dataModelArrayList;
        this.dataModelArrayList2 = dataModelArrayList2;
    }

    @Override
    public PhotoNewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is still passed so the layout's own params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photonewadapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Row count comes from the sponsors list alone, so an empty list gives an empty view.
        return dataModelArrayList2.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Concatenating with an empty string turns a null category name into the text "null"
        // instead of throwing.
        holder.titile.setText(""+dataModelArrayList2.get(position).getCategoryName());
        // A recycled holder still shows the row it was bound to before, so start from a clean row.
        holder.viewmores.setVisibility(View.VISIBLE);
        holder.secondcard.setVisibility(View.VISIBLE);
        // Cancelling the pending loads stops a slow image from an earlier binding arriving in this
        // holder after it has been bound to a new row.
        Picasso.get().cancelRequest(holder.imag);
        Picasso.get().cancelRequest(holder.imag1);
        holder.imag.setImageDrawable(null);
        holder.imag1.setImageDrawable(null);
        holder.texturl.setText("");
        holder.texturl1.setText("");
        // getPhotosCount() is compared as a string and must not be null. "1" hides the view-more
        // block and the second card, "2" hides only the view-more block, and any other value
        // shows both.
        if(dataModelArrayList2.get(position).getPhotosCount().equals("1")){
            holder.viewmores.setVisibility(View.GONE);
            holder.secondcard.setVisibility(View.GONE);

        }else if(dataModelArrayList2.get(position).getPhotosCount().equals("2")){
            holder.viewmores.setVisibility(View.GONE);

        }
        // Only logo arrays of size 1 or 2 are bound. With 0 entries, or more than 2, the images
        // and URL texts stay empty, and a third entry is never shown.
        int size=dataModelArrayList2.get(position).getLogoArray().size();

        if(size==1){
            // Picasso loads asynchronously, so the image appears later while the URL text below is
            // set at once.
            Picasso.get().load(dataModelArrayList2.get(position).getLogoArray().get(0)).into(holder.imag);

            holder.texturl.setText(dataModelArrayList2.get(position).getLogoArray().get(0));

        }
        if(size==2){
            Picasso.get().load(dataModelArrayList2.get(position).getLogoArray().get(0)).into(holder.imag);
            Picasso.get().load(dataModelArrayList2.get(position).getLogoArray().get(1)).into(holder.imag1);

            holder.texturl.setText(dataModelArrayList2.get(position).getLogoArray().get(0));
            holder.texturl1.setText(dataModelArrayList2.get(position).getLogoArray().get(1));

        }
        // All three listeners send the same value under "imageurl", the category id rather than a
        // logo URL, and read the entry using the position captured when this row was bound.
        holder.relativ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImageFull.class);
                intent.putExtra("imageurl", dataModelArrayList2.get(position).getCPhotoCategoryId());

                context.startActivity(intent);



            }
        });
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImageFull.class);
                intent.putExtra("imageurl", dataModelArrayList2.get(position).getCPhotoCategoryId());

                context.startActivity(intent);



            }
        });
        holder.viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImageFull.class);
                intent.putExtra("imageurl", dataModelArrayList2.get(position).getCPhotoCategoryId());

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
            // Taps on the row outside the three areas reach the empty onClick below and do
            // nothing.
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
