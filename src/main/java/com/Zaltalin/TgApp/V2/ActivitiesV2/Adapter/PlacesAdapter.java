/*
 * Supplies grid cells for booking places, one cell per BookingPlaces in the list. Each cell shows
 * the item's tag, with a background and text color chosen from its state. getView inflates or
 * reuses a cell, sets the text and a base background, and then calls highlightItem. highlightItem
 * sets the final background and text color, taking into account the position last passed to
 * setSelectedItem. The new selection only shows once the caller makes the grid redraw.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingPlaces;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;

import java.util.ArrayList;

public class PlacesAdapter extends ArrayAdapter<BookingPlaces> {

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<BookingPlaces> _itemsPlaces;

    /**
     * Position of the selected cell. -1 lies below every valid position and means no cell is
     * selected.
     */
    private int selectedItem = -1;


    public PlacesAdapter(Context mContext, ArrayList<BookingPlaces> _itemsPlaces) {
        // Resource id 0 is passed because getView is overridden, so ArrayAdapter never inflates
        // views itself.
        super(mContext, 0, _itemsPlaces);
        this.mContext = mContext;
        this._itemsPlaces = _itemsPlaces;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent, so layout attributes on the XML root are not
                // applied.
                convertView = inflater.inflate(R.layout.calendar_day_gridcell, null);
            }

            // A new holder is built on every call, even for a reused cell, so the views are looked
            // up and the font is applied each time.
            final ViewHolder holder = new ViewHolder(convertView, mContext);

            if (holder.calendar_day_gridcell != null) {
                holder.calendar_day_gridcell.setText(_itemsPlaces.get(position).getTag());
            }

            // Sets the base background: light gray for state 1, red for state 2, gray for anything
            // else. The state 2 check overrides the gray set just above it.
            if (_itemsPlaces.size() != 0) {
                if (_itemsPlaces.get(position).getState() == 1) {
                    holder.contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris_claro);
                } else {
                    holder.contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris);
                }

                if (_itemsPlaces.get(position).getState() == 2) {
                    holder.contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
                }
            }

            // highlightItem sets the background again for every state, so its values are what the
            // cell finally shows. For example, an unselected state 0 cell gets a gray background
            // with bg_gray_type_11 text, and the same cell selected gets red with white text.
            // Cells in states 1 and 2 look the same whether selected or not.
            highlightItem(position, holder.contenedor, _itemsPlaces.get(position), holder.calendar_day_gridcell);

        } catch (Exception e) {
            // Any failure, such as a position outside the list, is printed. The cell is then
            // returned without the styling steps that did not run.
            e.printStackTrace();
        }

        return convertView;
    }

    private void highlightItem(int position, View container, BookingPlaces bookingPlaces, TextView number) {
        if (position == selectedItem) {
            if (bookingPlaces.getState() == 1) {
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_white));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris_claro);
            } else if (bookingPlaces.getState() == 2) {
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_white));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
            } else {
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_white));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
            }
        } else {
            if (bookingPlaces.getState() == 1) {
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_white));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris_claro);
            } else if (bookingPlaces.getState() == 2) {
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_white));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
            } else {
                number.setTextColor(ContextCompat.getColor(mContext, R.color.bg_gray_type_11));
                container.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.contenedor)
        RelativeLayout contenedor;
        @BindView(R.id.calendar_day_gridcell)
        TextView calendar_day_gridcell;

        private final FontChangeCrawler fontCrawler;

        public ViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);
            fontCrawler = FontFunctions.getDefaultFontChangeCrawler(context);
            fontCrawler.replaceFonts(calendar_day_gridcell);
        }
    }

    /**
     * Only stores the index. The grid shows it after getView runs again, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }
}
