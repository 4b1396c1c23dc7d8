/*
 * RecyclerView adapter that shows calendar entries as rows with a colored status bar, the time
 * range, the activity name, room, staff, booking state text and a difficulty image. Each row is
 * inflated from item_activities_v2, and its ViewHolder binds the views and applies fonts once.
 * onBindViewHolder then fills the row for each position. Row clicks are passed with the adapter
 * position to the listener given to the constructor. Difficulty images load asynchronously through
 * the application's Volley ImageLoader.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ScaleDifficulty;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView.RecyclerViewOnItemClickListener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class AADDAdapter extends RecyclerView.Adapter<AADDAdapter.ViewHolder> {

    private RecyclerViewOnItemClickListener recyclerViewOnItemClickListener;
    /**
     * The caller's list is kept as given, and the item count and binding read it directly.
     */
    private ArrayList<CalendarDetailsDbo> _itemsCalendarDetails;
    private Permission permission;
    private Context mContext;
    private final FontChangeCrawler fontCrawler;
    private int result = 0;
    public AADDAdapter(Context context, ArrayList<CalendarDetailsDbo> itemsCalendarDetails, Permission permission, RecyclerViewOnItemClickListener recyclerViewOnItemClickListener) {
        this.mContext = context;
        // The crawler is set up here because the inner ViewHolder uses it while each row is
        // created.
        this.fontCrawler = FontFunctions.getDefaultFontChangeCrawler(context);
        this.recyclerViewOnItemClickListener = recyclerViewOnItemClickListener;
        this._itemsCalendarDetails = itemsCalendarDetails;
        this.permission = permission;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_activities_v2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AADDAdapter.ViewHolder holder, int position) {
        final CalendarDetailsDbo calendarDetailsDbo = this._itemsCalendarDetails.get(position);
        int rgbColor;
        try {
            // A six-digit hex color such as "FF0000" parses to 16711680. Subtracting 16777216
            // gives -65536, which is 0xFFFF0000, the same color fully opaque. If parsing fails,
            // the exception is printed and the background is left as it was.
            rgbColor = Integer.parseInt(calendarDetailsDbo.getActivity().getColorScheduler(), 16) - 16777216;
            holder.view_status.setBackgroundColor(rgbColor);
        } catch (Exception e){e.printStackTrace();}
        // The row shows the time as "start-end", for example "09:00-10:00".
        holder.tv_hour.setText(calendarDetailsDbo.getTimeStart() + "-" + calendarDetailsDbo.getTimeEnd());
        holder.tv_title.setText(calendarDetailsDbo.getActivity().getName().toUpperCase());
        // The room and staff lines are the localized label in upper case, then ": ", then the
        // value in upper case.
        holder.tv_room.setText(mContext.getString(R.string.txt_titulo_sala).toUpperCase()  + ": " + calendarDetailsDbo.getRoom().getRoom().toUpperCase());
        holder.tv_action.setText(calendarDetailsDbo.getBookingStateText().toUpperCase());
        holder.tv_staff.setText(mContext.getString(R.string.txt_etiqueta_tecnico).toUpperCase() + ": " + calendarDetailsDbo.getStaff().getName().toUpperCase());
        // The action button container is hidden for every row, even though its text is set just
        // above.
        hideContainerButtonAction(holder);
        setIcAdaptiv(holder,calendarDetailsDbo.getScaleDifficulty());
        setImageDifficulty(holder, calendarDetailsDbo.getScaleDifficulty());
    }

    public int getItemCount() {
        return this._itemsCalendarDetails.size();
    }

    /**
     * Each position reports its own view type, so a holder is only reused for the same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    private void hideContainerButtonAction(ViewHolder holder) {
        holder.container_button.setVisibility(View.GONE);
    }

    private void setIcAdaptiv(ViewHolder holder, ScaleDifficulty scaleDifficulty){
        // Difficulty scale 2 shows the adaptive icon instead of the text tag
        if (scaleDifficulty.getIdScaleDificulty()== 2) {
            holder.tv_tagDifficulty.setVisibility(View.GONE);
            holder.separador_difficulty.setVisibility(View.VISIBLE);
            holder.ic_adaptiv.setVisibility(View.VISIBLE);
        }else{
            holder.tv_tagDifficulty.setVisibility(View.VISIBLE);
            holder.separador_difficulty.setVisibility(View.GONE);
            holder.ic_adaptiv.setVisibility(View.GONE);
        }
    }

    private void setImageDifficulty(final  ViewHolder holder, ScaleDifficulty scaleDifficulty) {
        // The image request is keyed by the difficulty's CDN URL. A failed load leaves the current
        // image in place.
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        imageLoader.get(scaleDifficulty.getUriPictureCDN(), new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // The listener may first receive a response with no bitmap, so only a real bitmap
                // is applied.
                if (response.getBitmap() != null) {
                    holder.ic_difficulty.setImageBitmap(response.getBitmap());
                }
            }
        });
    }




    /**
     * Non-static inner class so that it can reach the adapter's font crawler and click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.view_status)
        View view_status;
        @BindView(R.id.tv_hour)
        TextView tv_hour;
        @BindView(R.id.ic_difficulty)
        ImageView  ic_difficulty;
        @BindView(R.id.tv_tagDifficulty)
        TextView tv_tagDifficulty;
        @BindView(R.id.separador_difficulty)
        RelativeLayout separador_difficulty;
        @BindView(R.id.ic_adaptiv)
        ImageView  ic_adaptiv;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_staff)
        TextView tv_staff;
        @BindView(R.id.tv_places)
        TextView tv_places;
        @BindView(R.id.container_button)
        RelativeLayout container_button;
        @BindView(R.id.tv_action)
        TextView tv_action;


        public ViewHolder(View convertView) {
            super(convertView);
            // Fills the annotated fields from the inflated row before the fonts are applied to
            // them.
            ButterKnife.bind(this, itemView);
            fontCrawler.replaceFonts(this.tv_hour);
            fontCrawler.replaceFonts(this.tv_title);
            fontCrawler.replaceFonts(this.tv_room);
            fontCrawler.replaceFonts(this.tv_staff);
            fontCrawler.replaceFonts(this.tv_places);
            fontCrawler.replaceFonts(this.tv_action);
            fontCrawler.replaceFonts(this.tv_tagDifficulty);
            // The whole row view is clickable.
            convertView.setOnClickListener(this);
        }

        public void onClick(View view) {
            // The position is read at click time, so it reflects later changes to the adapter. It
            // can be RecyclerView.NO_POSITION (-1) while the row is being removed, and it is
            // passed on unchanged.
            AADDAdapter.this.recyclerViewOnItemClickListener.onClick(view, getAdapterPosition());
        }


    }
}
