/*
 * Lists QuizRewardsModel entries in rows of the quizmyrewards layout: a 1-based row number, the
 * service title drawn underlined and the total amount behind a dollar sign. Tapping the title
 * opens DonationDetailsActivity with the service id as an int and the title.
 */
package com.telrolia.global.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrolia.global.R;

import java.util.ArrayList;

public class QuizMyRewardsAdapter extends RecyclerView.Adapter<QuizMyRewardsAdapter.MyViewHolder> {
    Context context;
    /**
     * Shared by all rows; it only holds the number for the row being bound and is overwritten on
     * the next bind.
     */
    int index;
    private ArrayList<QuizRewardsModel> dataModelArrayList;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dates;
        TextView result;
        TextView scores;

        public MyViewHolder(View view) {
            super(view);
            this.dates = view.findViewById(R.id.dates);
            this.scores = view.findViewById(R.id.scores);
            this.result = view.findViewById(R.id.result);
        }
    }

    public QuizMyRewardsAdapter(Context context, ArrayList<QuizRewardsModel> dataModelArrayList) {
        this.context = context;
        this.dataModelArrayList = dataModelArrayList;
    }

    public QuizMyRewardsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuizMyRewardsAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quizmyrewards, parent, false));
    }

    public void onBindViewHolder(QuizMyRewardsAdapter.MyViewHolder holder, final int position) {
        // Position 0 shows as 1, position 4 as 5.
        this.index = position;
        this.index++;
        holder.dates.setText(this.index+"");

        holder.scores.setText(""+this.dataModelArrayList.get(position).getServiceTitle());
        // ORing in the underline bit keeps the view's other paint flags, and repeating it on a
        // recycled holder changes nothing.
        holder.scores.setPaintFlags(holder.scores.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // A null amount shows as $null; the string is printed as stored, with no number
        // formatting.
        holder.result.setText("$"+this.dataModelArrayList.get(position).getTotalAmount());
        holder.scores.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(context, DonationDetailsActivity.class);
                // The id is parsed on each tap, so a serviceId of "12" sends 12, while null or
                // non-numeric text throws NumberFormatException at that moment.
                intent.putExtra("serviceID", Integer.parseInt(dataModelArrayList.get(position).getServiceId()));
                intent.putExtra("title", dataModelArrayList.get(position).getServiceTitle());
                context.startActivity(intent);

            }
        });
    }

    public int getItemCount() {
        return this.dataModelArrayList.size();
    }
}
