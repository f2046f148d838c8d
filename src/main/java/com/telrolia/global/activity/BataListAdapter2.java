/*
 * A RecyclerView adapter that shows each SponsorsListModel as an event card with a banner, start
 * date, name and location, and colours rows by whether their position is even or odd. Binding
 * reads the item at the given position from the list handed to the constructor, and a tap on a
 * card opens EventDetailsActivity with that item's id and name, marking the origin as "past".
 */
package com.telrolia.global.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

public class BataListAdapter2 extends RecyclerView.Adapter<BataListAdapter2.MyViewHolder> {
    Context context;
    private LayoutInflater inflater;
    /**
     * The constructor keeps the caller's list reference, so getItemCount and binding read it live;
     * a caller that changes the list must notify the adapter.
     */
    private ArrayList<SponsorsListModel> dataModelArrayList;

    //data is passed into the constructor
    public BataListAdapter2(Context context, ArrayList<SponsorsListModel> dataModelArrayList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataModelArrayList = dataModelArrayList;
    }

    // inflates the row layout from xml when needed
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row's xml layout params apply
        // while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bataadapter11, parent, false);
        return new MyViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // TextUtils.isEmpty treats null and "" alike, so either shows the bundled logo instead of
        // starting a Picasso load.
        if (TextUtils.isEmpty(dataModelArrayList.get(position).getBannerUrl())){
            holder.eventimage.setImageResource(R.drawable.logo);
        }else {
            Picasso.get().load(dataModelArrayList.get(position).getBannerUrl()).into(holder.eventimage);
        }

        String startDate = dataModelArrayList.get(position).getStartDate();
        // Concatenating with "" turns a null start date into the text "null" rather than throwing.
        holder.date.setText(""+startDate);

        // Even positions (0, 2, 4...) get the c3, date1, datecolor1 and card1 style and odd
        // positions (1, 3...) get c2, date, datecolor and card; both branches set all four so a
        // recycled row never keeps the other style.
        if (position%2==0){
            holder.datecircle.setImageResource(R.drawable.c3);
            holder.date.setBackgroundTintList(context.getResources().getColorStateList(R.color.date1));
            holder.date.setTextColor(context.getResources().getColor(R.color.datecolor1));
            holder.relativesss.setBackgroundColor(context.getResources().getColor(R.color.card1));
        }else {
            holder.datecircle.setImageResource(R.drawable.c2);
            holder.date.setBackgroundTintList(context.getResources().getColorStateList(R.color.date));
            holder.date.setTextColor(context.getResources().getColor(R.color.datecolor));
            holder.relativesss.setBackgroundColor(context.getResources().getColor(R.color.card));
        }

        // A missing name arrives as the literal text "null", which is shown as blank; getEventName
        // must not return a real null or equals would throw.
        if (!dataModelArrayList.get(position).getEventName().equals("null")){
            holder.eventname.setText(dataModelArrayList.get(position).getEventName());
        }else {
            holder.eventname.setText("");
        }

        // Location must be non-null; the text "null" or an empty string both show "N/A".
        if (!dataModelArrayList.get(position).getLocation().equals("null")&&!dataModelArrayList.get(position).getLocation().isEmpty()){
            holder.eventaddress.setText(dataModelArrayList.get(position).getLocation());
        }else {
            holder.eventaddress.setText("N/A");
        }


        // The listener is set again on every bind and uses the position this bind received, so the
        // extras come from the item at that position when tapped.
        holder.card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,EventDetailsActivity.class);
                intent.putExtra("eventid",dataModelArrayList.get(position).getEventId());
                intent.putExtra("eventname",dataModelArrayList.get(position).getEventName());
                intent.putExtra("from","past");
                context.startActivity(intent);
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }


    // stores and recycles views as they are scrolled off screen
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView eventimage,datecircle;
        TextView  eventname,date,eventaddress;
        LinearLayout card1,loc;
        RelativeLayout relativesss;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            eventimage=itemView.findViewById(R.id.eventimage);
            datecircle=itemView.findViewById(R.id.datecircle);
            eventname=itemView.findViewById(R.id.eventname);
            eventaddress=itemView.findViewById(R.id.eventaddress);
            date=itemView.findViewById(R.id.date);
            card1=itemView.findViewById(R.id.card1);
            loc=itemView.findViewById(R.id.loc);
            relativesss=itemView.findViewById(R.id.relativesss);

        }

        @Override
        public void onClick(View view) {

        }
    }
}
