/*
 * Turns a list of History entries into ListView rows, one row per entry. getView inflates
 * row_item_history_loyalti when no recycled row is offered and binds its six views through
 * ViewHolder. It writes the title, text and points upper-cased and the date and hour as given. It
 * also requests the icon from the app-wide Volley ImageLoader, whose reply can arrive after the
 * row has been reused.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Adapter;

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
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter<History> {
    private LayoutInflater inflater;
    private List<History> itemsHistory;
    private ImageLoader imageLoader;
    private Context context;

    /**
     * Passes 0 as the layout resource because getView inflates rows itself. ArrayAdapter keeps
     * this same list, so entries appended through addAll also appear in itemsHistory and in
     * getCount.
     */
    public HistoryAdapter(Context context, List<History> itemsHistory) {
        super(context, 0, itemsHistory);
        this.context = context;
        this.itemsHistory = itemsHistory;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = ClassApplication.getInstance().getImageLoader();
    }

    @Override
    public int getCount() {
        return itemsHistory.size();
    }

    @Override
    public History getItem(int position) {
        return itemsHistory.get(position);
    }

    @Override
    public long getItemId(int position) {
        return itemsHistory.get(position).hashCode();
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when the ListView offers none to recycle; otherwise the old row
        // is refilled, and a new ViewHolder still looks up its views on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_item_history_loyalti, parent, false);
        }
        holder = new ViewHolder(convertView);
        // The first exception, such as a null title reaching toUpperCase, is printed and skips the
        // remaining fields; on a recycled row those fields keep the text of the entry it showed
        // before.
        try {
            if (holder.iv_selectorStatus != null) {
                // The image arrives later through the shared loader; the view is tagged with its
                // URL so a late reply for an earlier position is ignored.
                final String iconUrl = itemsHistory.get(position).getIcon();
                holder.iv_selectorStatus.setTag(iconUrl);
                // ImageLoader calls onResponse once right away, with a null bitmap when the image
                // is not cached, and again when the download finishes; the null check skips the
                // empty call.
                imageLoader.get(iconUrl, new ImageLoader.ImageListener() {
                    // Errors are dropped, so a recycled row keeps whatever bitmap its image view
                    // already held.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            if (response.getBitmap() != null && iconUrl != null
                                    && iconUrl.equals(holder.iv_selectorStatus.getTag())) {
                                holder.iv_selectorStatus.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (holder.tv_title_item_1 != null) {
                holder.tv_title_item_1.setText(itemsHistory.get(position).getTitle().toUpperCase());
                Funciones.setFont(context, holder.tv_title_item_1);
            }
            if (holder.tv_subtitle_item_1 != null) {
                holder.tv_subtitle_item_1.setText(itemsHistory.get(position).getText().toUpperCase());
                Funciones.setFont(context, holder.tv_subtitle_item_1);
            }
            if (holder.tv_value_item_1 != null) {
                // Points arrive as a String and are shown upper-cased like the title and text.
                holder.tv_value_item_1.setText(String.valueOf(itemsHistory.get(position).getPoints().toUpperCase()));
                Funciones.setFont(context, holder.tv_value_item_1);
            }
            if (holder.tv_date_item_1 != null) {
                // Date and hour are shown exactly as stored, without upper-casing.
                holder.tv_date_item_1.setText(itemsHistory.get(position).getDate());
                Funciones.setFont(context, holder.tv_date_item_1);
            }
            if (holder.tv_hour_item_1 != null) {
                holder.tv_hour_item_1.setText(itemsHistory.get(position).getHour());
                Funciones.setFont(context, holder.tv_hour_item_1);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    /**
     * Fields are filled by HistoryAdapter$ViewHolder_ViewBinding, which throws if the row layout
     * lacks any of the six ids; that call sits outside getView's try block.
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
}
