/*
 * Binds DonationModel rows to donation_item cards showing a title, an image, a raised amount and a
 * needed amount. Each card also has two click targets. A tap on the card opens
 * DonationDetailsActivity with the service id and title. The donate button opens
 * EventRegistrationActivity1 with a donation URL built from the service id and
 * MainActivity.MemberId. Binding always resets the visibility of the raised-amount row, so a
 * recycled holder does not keep the state of its previous row.
 */
package com.telrolia.global.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.R;
import com.telrolia.global.activity.DonationDetailsActivity;
import com.telrolia.global.activity.EventRegistrationActivity1;
import com.telrolia.global.activity.MainActivity;
import com.telrolia.global.model.DonationModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DonationProgramAdapter extends RecyclerView.Adapter<DonationProgramAdapter.MyViewHolder>{

    private LayoutInflater inflater;
    private ArrayList<DonationModel> dataModelArrayList;
    Context context;

    /**
     * Keeps a reference to the caller's list; getItemCount and every bind read it directly, so the
     * caller must notify after changing it.
     */
    public DonationProgramAdapter(Context ctx, ArrayList<DonationModel> data){
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.dataModelArrayList = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent applies its layout params; false leaves attaching the view to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.donation_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.serviceTitle.setText(dataModelArrayList.get(position).getServiceTitle());

        // field1 holds the raised amount as text. "0" hides the row and its divider; e.g. "250"
        // shows "$250".
        if(dataModelArrayList.get(position).getField1().equalsIgnoreCase("0")){
            holder.raisedamountlinear.setVisibility(View.GONE);
            holder.viewsvie.setVisibility(View.GONE);
        }else {
            holder.raisedAmount.setText("$" + dataModelArrayList.get(position).getField1());
            holder.raisedamountlinear.setVisibility(View.VISIBLE);
            holder.viewsvie.setVisibility(View.VISIBLE);
        }

        // A zero estimation hides the needed-amount row; any other value is shown after "$".
        if(dataModelArrayList.get(position).getEstimationAmount()==0){
            holder.amountNeedeedLinear.setVisibility(View.GONE);
        }else {
            holder.amountNeedeedLinear.setVisibility(View.VISIBLE);
            holder.amountNeeded.setText("$" + dataModelArrayList.get(position).getEstimationAmount());
        }

        // Checked after the field1 branch, so these two titles hide the raised row whatever field1
        // holds. The title match ignores case.
        if (dataModelArrayList.get(position).getServiceTitle().equalsIgnoreCase("HELP LINE")){
            holder.raisedamountlinear.setVisibility(View.GONE);
            holder.viewsvie.setVisibility(View.GONE);

        }

        if (dataModelArrayList.get(position).getServiceTitle().equalsIgnoreCase("GENERAL DONATION")){
            holder.raisedamountlinear.setVisibility(View.GONE);
            holder.viewsvie.setVisibility(View.GONE);
        }

        // An empty documentUrl shows the bundled image; otherwise Picasso loads the URL into the
        // same view.
        if (dataModelArrayList.get(position).getDocumentUrl().isEmpty()) {
            holder.imgUrl.setImageResource(R.drawable.donation_programs_img);
        } else {
            Picasso.get().load(dataModelArrayList.get(position).getDocumentUrl()).into(holder.imgUrl);
        }

        // The listener keeps the position from this bind and reads the row from the list at click
        // time.
        holder.mainLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DonationDetailsActivity.class);
                // DonationDetailsActivity receives the extras under the keys "serviceID" and
                // "title".
                intent.putExtra("serviceID",dataModelArrayList.get(position).getServiceId());
                intent.putExtra("title",dataModelArrayList.get(position).getServiceTitle());
                context.startActivity(intent);
            }
        });

        holder.donateBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EventRegistrationActivity1.class);
                // MemberId is read from MainActivity's static field when the button is clicked,
                // not when the row is bound.
                intent.putExtra("url", "https://www.org-portal.example/User/API/Index?ServiceId="+dataModelArrayList.get(position).getServiceId()
                        +"&MemberId="+MainActivity.MemberId);
                intent.putExtra("title", "Donate Now");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imgUrl;
        TextView serviceTitle,raisedAmount,amountNeeded;
        LinearLayout mainLinearLayout,amountNeedeedLinear,raisedamountlinear;
        Button donateBtn;
        View viewsvie;


        /**
         * Views are looked up once per holder, so each bind only sets text, images and visibility.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imgUrl = itemView.findViewById(R.id.imgUrl);
            serviceTitle = itemView.findViewById(R.id.serviceTitle);
            raisedAmount = itemView.findViewById(R.id.raisedAmount);
            amountNeeded = itemView.findViewById(R.id.amountNeeded);
            mainLinearLayout = itemView.findViewById(R.id.mainLinearLayout);
            amountNeedeedLinear =  itemView.findViewById(R.id.amountNeedeedLinear);
            donateBtn =  itemView.findViewById(R.id.donateBtn);
            raisedamountlinear =  itemView.findViewById(R.id.raisedamountlinear);
            viewsvie =  itemView.findViewById(R.id.viewsvie);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
