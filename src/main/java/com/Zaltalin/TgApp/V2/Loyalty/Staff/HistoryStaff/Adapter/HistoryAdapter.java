/*
 * Feeds HistoryStaff records into a list, one row each, showing a status icon, an upper-cased
 * title, text and points, and a date and hour. getView reuses a recycled row or inflates a new
 * one, binds its views through ViewHolder, then fills each view; the icon is fetched through the
 * application's shared Volley ImageLoader. Count, item and id all read the list passed to the
 * constructor, so the rows follow any change to that list once the adapter is notified.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter<HistoryStaff> {

    private Context context;
    /**
     * This is the same list handed to the ArrayAdapter super constructor; getCount, getItem and
     * getItemId read it directly.
     */
    private List<HistoryStaff> itemsHistory;
    private LayoutInflater inflater;
    /**
     * A loader shared through ClassApplication; each row keeps its pending request in the icon
     * view's tag.
     */
    private ImageLoader imageLoader;

    /**
     * Holds one row's six views, filled by ButterKnife.bind through
     * HistoryAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.iv_selectorStatus)
        ImageView iv_selectorStatus;
        @BindView(R.id.tv_title_item_1)
        TextView tv_title_item_1;
        @BindView(R.id.tv_subtitle_item_1)
        TextView tv_subtitle_item_1;
        @BindView(R.id.tv_value_item_1)
        TextView tv_value_item_1;
        @BindView(R.id.tv_date_item_1)
        TextView tv_date_item_1;
        @BindView(R.id.tv_hour_item_1)
        TextView tv_hour_item_1;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public HistoryAdapter(Context context, List<HistoryStaff> itemsHistory) {
        // Resource id 0 is passed because getView is overridden and inflates its own layout.
        super(context, 0, itemsHistory);
        this.context = context;
        this.itemsHistory = itemsHistory;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ClassApplication.getInstance().getImageLoader();
    }

    @Override
    public int getCount() {
        return itemsHistory.size();
    }

    @Override
    public HistoryStaff getItem(int position) {
        return itemsHistory.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the record's hashCode rather than its position, so it follows the record and
        // not its place in the list.
        return itemsHistory.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;

        // ListView passes a recycled row in convertView when it has one; otherwise a row is
        // inflated with parent used only for layout params.
        if (view == null) {
            view = inflater.inflate(R.layout.row_item_history_loyalti, parent, false);
        }

        final ViewHolder holder = new ViewHolder(view);

        try {

            if (holder.iv_selectorStatus != null) {
                //this is the way to display images
                Object previousRequest = holder.iv_selectorStatus.getTag();
                // A recycled row may still carry the request for the icon of the item it showed
                // before; cancelling it stops that older image from landing on this row.
                if (previousRequest instanceof ImageLoader.ImageContainer) {
                    ((ImageLoader.ImageContainer) previousRequest).cancelRequest();
                }
                // Volley can call onResponse at once with a cached or null bitmap and again later
                // with the loaded one; only non-null bitmaps are applied, and errors leave the
                // view as it was.
                ImageLoader.ImageContainer iconRequest = imageLoader.get(itemsHistory.get(position).getIcon(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isCached) {
                        try {
                            if (response.getBitmap() != null) {
                                holder.iv_selectorStatus.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                // Keeping the container in the tag is what lets the next reuse of this row cancel
                // it.
                holder.iv_selectorStatus.setTag(iconRequest);
            }

            if (holder.tv_title_item_1 != null) {
                // A null title throws here, and the catch below then skips every later field of
                // this row.
                holder.tv_title_item_1.setText(itemsHistory.get(position).getTitle().toUpperCase());
                Funciones.setFont(context, holder.tv_title_item_1);
            }

            if (holder.tv_subtitle_item_1 != null) {
                holder.tv_subtitle_item_1.setText(itemsHistory.get(position).getText().toUpperCase());
                Funciones.setFont(context, holder.tv_subtitle_item_1);
            }

            if (holder.tv_value_item_1 != null) {
                // String.valueOf wraps a String that is already upper-cased, so points appear
                // exactly as stored, for example "150".
                holder.tv_value_item_1.setText(String.valueOf(itemsHistory.get(position).getPoints().toUpperCase()));
                Funciones.setFont(context, holder.tv_value_item_1);
            }

            if (holder.tv_date_item_1 != null) {
                holder.tv_date_item_1.setText(itemsHistory.get(position).getDate());
                Funciones.setFont(context, holder.tv_date_item_1);
            }

            if (holder.tv_hour_item_1 != null) {
                holder.tv_hour_item_1.setText(itemsHistory.get(position).getHour());
                Funciones.setFont(context, holder.tv_hour_item_1);
            }

        } catch (Exception e) {
            // A failure is only logged, and the row is returned partly filled.
            e.printStackTrace();
        }
        return view;
    }
}
