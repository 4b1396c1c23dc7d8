/*
 * Binds a list of NewMeVideosDetails to RecyclerView rows, each showing a title and a description.
 * onCreateViewHolder inflates item_new_me_videos_details. The ViewHolder looks up both labels once
 * and registers itself as the row's click handler. onBindViewHolder copies the item at the given
 * position into those labels. A tap is forwarded to the listener with the holder's current adapter
 * position.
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
import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

public class NewMeVideosDetailsAdapter extends RecyclerView.Adapter<NewMeVideosDetailsAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so the caller's later changes show once the adapter is
     * notified.
     */
    private ArrayList<NewMeVideosDetails> items;
    private RecyclerViewOnItemClickListener listener;

    public NewMeVideosDetailsAdapter(Context context, ArrayList<NewMeVideosDetails> items, RecyclerViewOnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_me_videos_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewMeVideosDetails item = items.get(position);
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
            // Fonts are applied once per holder, not on every bind, because recycled rows keep
            // them.
            Funciones.setFont(context, txt_title);
            Funciones.setFont(context, txt_description);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed, and the listener receives that value unchanged.
            listener.onClick(v, getAdapterPosition());
        }
    }
}
