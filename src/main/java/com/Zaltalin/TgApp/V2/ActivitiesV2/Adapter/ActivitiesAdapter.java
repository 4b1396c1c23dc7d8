/*
 * Shows scheduled activity sessions as RecyclerView rows, one row per CalendarDetailsDbo in the
 * list passed to the constructor. onCreateViewHolder inflates a row, and the ViewHolder binds its
 * views and applies the default font. onBindViewHolder then fills the text from the item and hands
 * the booking state, difficulty scale and booking info to three helpers. These color the action
 * button, switch between the difficulty label and icon, and load the difficulty image through
 * Volley. A tap on a row goes to the listener given at construction, together with the holder's
 * adapter position.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingInfo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ScaleDifficulty;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.StateEnum;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Utils.RecyclerView.RecyclerViewOnItemClickListener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ViewHolder> {
    private final FontChangeCrawler fontCrawler;
    private Context mContext;
    /**
     * Stored as given, not copied. getItemCount and onBindViewHolder read it directly, so its size
     * and order decide the rows.
     */
    private ArrayList<CalendarDetailsDbo> _itemsCalendarDetails;
    /**
     * May be null. When it is null, or when it asks to hide capacity, tv_places is never set.
     */
    private Permission permission;
    private RecyclerViewOnItemClickListener recyclerViewOnItemClickListener;
    /**
     * Last value computed by getPlaces. It persists across calls and rows, so a failed computation
     * returns whatever the previous successful one left, or 0 before any.
     */
    private int result = 0;

    public ActivitiesAdapter(Context context, ArrayList<CalendarDetailsDbo> _itemsCalendarDetails, Permission permission, RecyclerViewOnItemClickListener recyclerViewOnItemClickListener) {
        this.mContext = context;
        // Created once and used by every ViewHolder, which reaches it because ViewHolder is an
        // inner class of this adapter.
        this.fontCrawler = FontFunctions.getDefaultFontChangeCrawler(mContext);
        this.recyclerViewOnItemClickListener = recyclerViewOnItemClickListener;
        this._itemsCalendarDetails = _itemsCalendarDetails;
        this.permission = permission;
    }

    @NonNull
    @Override
    public ActivitiesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself, while passing parent
        // still lets the row's XML layout params apply.
        return new ActivitiesAdapter.ViewHolder(layoutInflater.inflate(R.layout.item_activities_v2, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final ActivitiesAdapter.ViewHolder holder, int position) {
        final CalendarDetailsDbo calendarDetailsDbo = _itemsCalendarDetails.get(position);

        try {
            // A six-digit hex string such as "FF0000" parses to 16711680, and subtracting 16777216
            // gives -65536, which is passed as the color int. A null activity or a non-hex string
            // throws. The exception is caught so the rest of the row still binds, and the strip
            // keeps the background it already had.
            holder.view_status.setBackgroundColor(Integer.parseInt(calendarDetailsDbo.getActivity().getColorScheduler(), 16) - 16777216);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Start and end are joined exactly as stored, so "09:00" and "10:00" give "09:00-10:00".
        holder.tv_hour.setText(calendarDetailsDbo.getTimeStart() + "-" + calendarDetailsDbo.getTimeEnd());

        holder.tv_title.setText(calendarDetailsDbo.getActivity().getName().toUpperCase());

        holder.tv_room.setText(mContext.getString(R.string.txt_titulo_sala).toUpperCase() + ": " + calendarDetailsDbo.getRoom().getRoom().toUpperCase());

        holder.tv_action.setText(calendarDetailsDbo.getBookingStateText().toUpperCase());

        holder.tv_staff.setText(mContext.getString(R.string.txt_etiqueta_tecnico).toUpperCase() + ": "
                + calendarDetailsDbo.getStaff().getName().toUpperCase() + " "
                + calendarDetailsDbo.getStaff().getLastName().toUpperCase());

        // These two icons are only ever made visible here and nothing in this adapter hides them,
        // so their starting visibility comes from the row layout.
        if (calendarDetailsDbo.getBookingInfo().isStreaming()) {
            holder.iv_icon_streaming.setVisibility(View.VISIBLE);
        }

        if (calendarDetailsDbo.getBookingInfo().isPayment()) {
            holder.iv_icon_premiun.setVisibility(View.VISIBLE);
        }

        // Booking state picks the button color. Capacity and booking info are passed only to
        // compute the free places count.
        setColorContainerActionButton(holder, calendarDetailsDbo.getBookingState(), calendarDetailsDbo.getCapacityAssistant(), calendarDetailsDbo.getBookingInfo());

        // Both setIcAdaptiv and setImageDifficulty read the same ScaleDifficulty, and both
        // dereference it directly.
        setIcAdaptiv(holder, calendarDetailsDbo.getScaleDifficulty());

        setImageDifficulty(holder, calendarDetailsDbo.getScaleDifficulty());

    }

    @Override
    public int getItemCount() {
        return _itemsCalendarDetails.size();
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView pools holders by type,
     * so a recycled holder is only bound again to the same position index. onCreateViewHolder
     * ignores the type and inflates the same layout for all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.view_status)
        View view_status;
        @BindView(R.id.tv_hour)
        TextView tv_hour;
        @BindView(R.id.ic_difficulty)
        ImageView ic_difficulty;
        @BindView(R.id.tv_tagDifficulty)
        TextView tv_tagDifficulty;
        @BindView(R.id.separador_difficulty)
        RelativeLayout separador_difficulty;
        @BindView(R.id.ic_adaptiv)
        ImageView ic_adaptiv;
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
        @BindView(R.id.iv_icon_streaming)
        ImageView iv_icon_streaming;
        @BindView(R.id.iv_icon_premium)
        ImageView iv_icon_premiun;

        public ViewHolder(View view) {
            super(view);

            // Must run before the font calls below, since they read the bound fields. Binding
            // fails if any id is missing from item_activities_v2.
            ButterKnife.bind(this, itemView);

            fontCrawler.replaceFonts(tv_hour);
            fontCrawler.replaceFonts(tv_title);
            fontCrawler.replaceFonts(tv_room);
            fontCrawler.replaceFonts(tv_staff);
            fontCrawler.replaceFonts(tv_places);
            fontCrawler.replaceFonts(tv_action);
            fontCrawler.replaceFonts(tv_tagDifficulty);

            // The whole row is the click target, not just the action button.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row's data is
            // being removed or is not yet laid out, and the listener then receives that -1.
            recyclerViewOnItemClickListener.onClick(view, getAdapterPosition());
        }
    }

    /**
     * Colors the action button by booking state. For some states it also sets tv_places, unless
     * permission is null or hides capacity. For example, CAN_BOOK with capacity 20 and 5 booked
     * shows 15 available places, while 20 booked gives 0 and the no-places text. A state not
     * listed changes nothing, so the button keeps its previous color.
     */
    private void setColorContainerActionButton(ViewHolder holder, int booking_state, int capacityAssistant, BookingInfo bookingInfo) {
        switch (booking_state) {
            case StateEnum.AVAILABLE:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_gray_type_3));
                break;
            case StateEnum.CAN_BOOK:
                if(this.permission != null && !permission.isHideCapacityAndAvailability()) {
                    // A negative difference, where more places are booked than the capacity
                    // allows, also takes the no-places branch. getPlaces is evaluated again for
                    // the text, with the same inputs.
                    if (getPlaces(bookingInfo, capacityAssistant) > 0)
                        holder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_places_available, String.valueOf(getPlaces(bookingInfo, capacityAssistant))));
                    else
                        holder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_no_booking_places));
                }
                holder.container_button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_state_1));
                break;
            // COMPLETED_ONLINE and COMPLETED set the same message and the same color.
            case StateEnum.COMPLETED_ONLINE:
                if(this.permission != null && !permission.isHideCapacityAndAvailability()) {
                    holder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_without_online_places));
                }
                holder.container_button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_state_2));
                break;
            case StateEnum.BOOKED:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_state_3));
                break;
            case StateEnum.CANCELED:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_state_2));
                break;
            case StateEnum.CAN_BOOK_SOON:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_state_2));
                break;
            case StateEnum.FINISHED:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_state_2));
                break;
            case StateEnum.COMPLETED:
                if(this.permission != null && !permission.isHideCapacityAndAvailability()) {
                    holder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_without_online_places));
                }
                holder.container_button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_state_2));
                break;
            case StateEnum.NOT_AVAILABLE:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_state_2));
                break;
            case StateEnum.STREAMING_AVAILABLE:
                holder.container_button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_state_3));
                break;
            case StateEnum.STREAMING_SOON:
                // Uses the same color as CAN_BOOK but shows a no-reservation message instead of a
                // count.
                if(this.permission != null && !permission.isHideCapacityAndAvailability()) {
                    holder.tv_places.setText(ClassApplication.getContext().getString(R.string.txt_activity_without_reservation));
                }
                holder.container_button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_state_1));
                break;
            default:
                break;
        }
    }

    /**
     * Shows either the text tag or the adaptive icon with its separator, never both. Id 2 selects
     * the icon, and any other id selects the text.
     */
    private void setIcAdaptiv(ViewHolder holder, ScaleDifficulty scaleDifficulty) {

        if (scaleDifficulty.getIdScaleDificulty() == 2) {//ADAPTIV
            holder.tv_tagDifficulty.setVisibility(View.GONE);
            holder.separador_difficulty.setVisibility(View.VISIBLE);
            holder.ic_adaptiv.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tagDifficulty.setVisibility(View.VISIBLE);
            holder.separador_difficulty.setVisibility(View.GONE);
            holder.ic_adaptiv.setVisibility(View.GONE);
        }
    }

    private void setImageDifficulty(final ViewHolder holder, ScaleDifficulty scaleDifficulty) {
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        // Volley's ImageLoader calls onResponse at once with a cached bitmap or null, then again
        // when a network load finishes. The null check below skips the first call when nothing is
        // cached.
        imageLoader.get(scaleDifficulty.getUriPictureCDN(), new ImageLoader.ImageListener() {

            // Load failures are ignored, so ic_difficulty keeps whatever image it already had.
            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response,
                                   boolean isImmediate) {
                if (response.getBitmap() != null) {
                    holder.ic_difficulty.setImageBitmap(response.getBitmap());
                }
            }
        });
    }

    /**
     * Free places are the capacity minus the booked places, for example 20 - 5 = 15. The result
     * goes into the result field. If bookingInfo is null the call throws inside the try, and the
     * value from the previous call (0 before any) is returned instead.
     */
    private int getPlaces(BookingInfo bookingInfo, int capacityAssistant) {

        try {
            result = capacityAssistant - bookingInfo.getBookedPlaces();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
