/*
 * Binds each news SponsorsListModel to a news_item row: Picasso loads the image, the title, date
 * and author are set as plain text, and the body is rendered from HTML. Rows are for display only
 * and have no click handling.
 */
package com.telrolia.global.activity;

import android.text.Html;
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
 * A row per news item: image, title, date, who posted it and the text.
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.MyViewHolder> {
    /**
     * The list is read on every bind and count, so any change to it needs a notify call on this
     * adapter.
     */
    private ArrayList<SponsorsListModel> dataModelArrayList;

    public NewsListAdapter(ArrayList<SponsorsListModel> dataModelArrayList) {
        this.dataModelArrayList = dataModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SponsorsListModel model = dataModelArrayList.get(position);
        // Null or empty image URLs skip Picasso, which would reject an empty path.
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            Picasso.get().load(model.getImageUrl()).into(holder.newsimage);
        }
        holder.newstitle.setText(model.getTitle());
        holder.newsdate.setText(model.getPostDate());
        // For example, a postedBy of Admin shows Posted by Admin.
        holder.newspostedby.setText("Posted by " + model.getPostedBy());
        // Html.fromHtml turns the tags in newsText into styled text, so <b>Meeting</b> shows
        // Meeting in bold instead of the raw tags.
        holder.newstext.setText(Html.fromHtml(model.getNewsText()));
    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView newsimage;
        TextView newstitle, newsdate, newspostedby, newstext;

        MyViewHolder(View itemView) {
            super(itemView);
            newsimage = itemView.findViewById(R.id.newsimage);
            newstitle = itemView.findViewById(R.id.newstitle);
            newsdate = itemView.findViewById(R.id.newsdate);
            newspostedby = itemView.findViewById(R.id.newspostedby);
            newstext = itemView.findViewById(R.id.newstext);
        }
    }
}
