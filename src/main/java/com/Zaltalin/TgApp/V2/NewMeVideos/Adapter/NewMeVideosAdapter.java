/*
 * RecyclerView adapter for the video list that fills each row with a title and description. Each
 * holder sets its fonts and its click listener once when created. A tap is forwarded to the
 * listener with the holder's adapter position, which the caller uses to find the matching video.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView.RecyclerViewOnItemClickListener;
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDbo;

import java.util.ArrayList;

public class NewMeVideosAdapter extends RecyclerView.Adapter<NewMeVideosAdapter.ViewHolder> {

    private Context context;
    private ArrayList<NewMeVideosDbo> items;
    private RecyclerViewOnItemClickListener listener;

    public NewMeVideosAdapter(Context context, ArrayList<NewMeVideosDbo> items, RecyclerViewOnItemClickListener listener) {
        this.context = context;
        // The caller's list is held directly, so after changing it the caller must notify the
        // adapter.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_me_videos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewMeVideosDbo item = items.get(position);
        holder.txt_title.setText(item.getTitle());
        holder.txt_description.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_title;
        TextView txt_description;

        ViewHolder(View itemView) {
            super(itemView);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_description = (TextView) itemView.findViewById(R.id.txt_description);
            // Done once per holder. Rebinding only replaces the text, so recycled rows keep this
            // styling.
            Funciones.setFont(context, txt_title);
            Funciones.setFont(context, txt_description);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // May pass RecyclerView.NO_POSITION (-1) when the holder has no current position, for
            // example during removal.
            listener.onClick(v, getAdapterPosition());
        }
    }
}
