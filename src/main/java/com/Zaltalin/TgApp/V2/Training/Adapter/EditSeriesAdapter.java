/*
 * Supplies list rows for EditSeries items, each showing three values in left, center and right
 * TextViews. showPanelStrengthAndFlexiblity picks which values appear: repetitions, load and rest
 * in one mode, or distance, pulse and duration in the other. getView reuses a row's ViewHolder
 * through the view tag, fills the texts, applies the font via Funciones.setFont, and converts time
 * values through Funciones.calculateDuration and an HH:mm:ss parse and format. Each TextView
 * passes clicks to the registered customActionListener with the clicked view's id, the item and
 * its position.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditSeriesAdapter extends BaseAdapter {
   /**
    * Private copy of the caller's items taken in the constructor, so later changes to the caller's
    * list don't reach this adapter.
    */
   private List<EditSeries> itemsEditSeries;
   private LayoutInflater inflater;
   /**
    * Shares the HH:mm:ss pattern with format: format parses the calculateDuration text and this
    * writes it back, so a value such as 00:01:30 comes out unchanged.
    */
   private DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
   private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
   private Context context;
   /**
    * Scratch fields that getView and the click handlers overwrite on each call; no value is
    * carried between calls.
    */
   private Date dateTime;
   private EditSeries editSeries;
   private boolean showPanelStrengthAndFlexiblity;
   /**
    * Stays null until setCustomActionListener is called, and while it is null clicks do nothing.
    */
   customActionListener listener;

   public EditSeriesAdapter(Context context, List<EditSeries> itemsEditSeries, boolean showPanelStrengthAndFlexiblity) {
       this.context = context;
       this.itemsEditSeries = new ArrayList<>();
       // addAll copies the elements, and a null list throws NullPointerException here.
       this.itemsEditSeries.addAll(itemsEditSeries);
       this.showPanelStrengthAndFlexiblity = showPanelStrengthAndFlexiblity;
       this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

    public void setCustomActionListener(customActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return itemsEditSeries.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsEditSeries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return itemsEditSeries.hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its holder stored in the tag only when no recycled view is
        // offered. A recycled view returns its holder from the tag, so the view lookups run once
        // per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_item_edit_series_v2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        editSeries = itemsEditSeries.get(position);
        // When true the fields show repetitions, load and rest from left to right. When false they
        // show distance, pulse and duration.
        if (showPanelStrengthAndFlexiblity) {
            if (viewHolder.tv_valueLeft != null) {
                viewHolder.tv_valueLeft.setText(itemsEditSeries.get(position).getNumberRepetition());
                Funciones.setFont(context, viewHolder.tv_valueLeft);
            }

            if (viewHolder.tv_valueCenter != null) {
                viewHolder.tv_valueCenter.setText(String.valueOf(itemsEditSeries.get(position).getLoad()));
                Funciones.setFont(context, viewHolder.tv_valueCenter);
            }

            if (viewHolder.tv_valueRight != null) {
                Funciones.setFont(context, viewHolder.tv_valueRight);
                // Text that fails to parse as HH:mm:ss is caught and printed, and the field keeps
                // its old text, which on a recycled row is the previous item's value.
                try {
                    dateTime = format.parse(Funciones.calculateDuration(itemsEditSeries.get(position).getRest()));
                    viewHolder.tv_valueRight.setText(dateFormat.format(dateTime));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            if (viewHolder.tv_valueLeft != null) {
                viewHolder.tv_valueLeft.setText(String.valueOf(itemsEditSeries.get(position).getDistance()));
                Funciones.setFont(context, viewHolder.tv_valueLeft);
            }

            if (viewHolder.tv_valueCenter != null) {
                viewHolder.tv_valueCenter.setText(String.valueOf(itemsEditSeries.get(position).getPulse()));
                Funciones.setFont(context, viewHolder.tv_valueCenter);
            }

            if (viewHolder.tv_valueRight != null) {
                Funciones.setFont(context, viewHolder.tv_valueRight);
                try {
                    dateTime = format.parse(Funciones.calculateDuration(itemsEditSeries.get(position).getDuration()));
                    viewHolder.tv_valueRight.setText(dateFormat.format(dateTime));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // Define Eventos Click
        viewHolder.tv_valueLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners are set again on every bind, so a recycled row reports the
                // position it shows now. The view id lets one listener tell the three fields
                // apart.
                if (listener != null) {
                    editSeries = itemsEditSeries.get(position);
                    listener.onClickListener(v.getId(), editSeries, position);
                }
            }
        });

        viewHolder.tv_valueCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    editSeries = itemsEditSeries.get(position);
                    listener.onClickListener(v.getId(), editSeries, position);
                }
            }
        });

        viewHolder.tv_valueRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    editSeries = itemsEditSeries.get(position);
                    listener.onClickListener(v.getId(), editSeries, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Click callback: view is the id of the clicked TextView, and editSeries is the item read from
     * the list at position when the click happens.
     */
    public interface customActionListener {
        void onClickListener(int view, EditSeries editSeries, int position);
    }

    /*_____________________________________________View Holder_____________________________________*/
    static class ViewHolder {
        @BindView(R.id.tv_valueLeft)
        TextView tv_valueLeft;
        @BindView(R.id.tv_valueCenter)
        TextView tv_valueCenter;
        @BindView(R.id.tv_valueRight)
        TextView tv_valueRight;

        /**
         * ButterKnife fills the three fields through EditSeriesAdapter$ViewHolder_ViewBinding,
         * which throws if the row layout lacks any of the ids.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
