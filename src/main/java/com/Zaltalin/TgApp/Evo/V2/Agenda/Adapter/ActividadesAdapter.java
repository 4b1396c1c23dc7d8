/*
 * Builds the rows for a list of Actividade items. getView reuses or inflates a row and binds its
 * views through ViewHolder. It then writes the title, occupancy, hours, area, staff and button
 * label, and checkStatus picks the button visibility and capacity background from the item's
 * status. A button click is passed, with its position and item, to the listener given to
 * setCustomActionListener. The list is held by reference, so changes made by the caller appear on
 * the next redraw.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class ActividadesAdapter extends BaseAdapter {

    /**
     * Fixed at construction; when true, the button is hidden for statuses 1, 2 and 5, which would
     * otherwise show it.
     */
    private boolean originMyActivity = false;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Actividade> itemsActividades;

    public ActividadesAdapter(Context context, ArrayList<Actividade> itemsActividades, boolean originMyActivity) {
        this.context = context;
        this.itemsActividades = new ArrayList<>();
        // Replaces the empty list just made, so the adapter shares the caller's list rather than
        // copying it.
        this.itemsActividades = itemsActividades;
        this.originMyActivity = originMyActivity;

        // The inflater is fetched once here and reused for every inflated row.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Stays null until setCustomActionListener is called; the click handler checks for null, so
     * clicks do nothing until one is set.
     */
    customActionListener listener;

    public void setCustomActionListener(customActionListener listener) {
        this.listener = listener;
    }

    public interface customActionListener {
        void onButtonClickListener(int position, Actividade customValue);

    }

    @Override
    public int getCount() {
        return itemsActividades.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsActividades.get(position);
    }

    @Override
    public long getItemId(int position) {
        return itemsActividades.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View itemView = convertView;

        // A recycled row is reused as is; only a missing one is inflated.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.row_item_actividades_v2, null);
        }

        // A new holder is bound on every call, so the view lookups run again even for recycled
        // rows.
        ViewHolder holder = new ViewHolder(itemView);

        // Any exception while filling the row is printed, and the row is returned with only the
        // steps done up to that point.
        try {

            if (holder.tv_title != null) {
                holder.tv_title.setText(itemsActividades.get(position).getNome().toUpperCase());
                Funciones.setFont(context, holder.tv_title);
            }

            if (holder.tv_assistanceValue != null) {
                // Occupancy and capacity are joined with a slash, e.g. occupancy 12 and capacity
                // 20 show "12/20".
                holder.tv_assistanceValue.setText(String.valueOf(itemsActividades.get(position).getOcupacao()) + "/" + String.valueOf(itemsActividades.get(position).getCapacidade()));
                Funciones.setFont(context, holder.tv_assistanceValue);
            }

            if (holder.tv_hourValue != null) {
                // Start and end times each go through Funciones.formatHour and are joined with " -
                // ".
                holder.tv_hourValue.setText(Funciones.formatHour(itemsActividades.get(position).getInicio()) + " - " + Funciones.formatHour(itemsActividades.get(position).getFim()));
                Funciones.setFont(context, holder.tv_hourValue);
            }

            if (holder.tv_locationValue != null) {
                holder.tv_locationValue.setText(itemsActividades.get(position).getArea().toUpperCase());
                Funciones.setFont(context, holder.tv_locationValue);
            }

            if (holder.tv_staffValue != null) {
                holder.tv_staffValue.setText(itemsActividades.get(position).getProfessor().toUpperCase());
                Funciones.setFont(context, holder.tv_staffValue);
            }

            if (holder.btn_action != null) {
                holder.btn_action.setText(itemsActividades.get(position).getTitulo());
                Funciones.setFont(context, holder.btn_action);
            }

            if (holder.container_capacity != null) {
                // The button is passed in because each status decides both its visibility and the
                // capacity background.
                checkStatus(holder.container_capacity, holder.btn_action, itemsActividades.get(position).getStatus());
            }


            // A fresh click handler replaces the one a recycled row carried, so it always refers
            // to this call's position.
            holder.btn_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The item is read when the click happens, so it is whatever is at that
                        // position in the shared list at that moment.
                        listener.onButtonClickListener(position, itemsActividades.get(position));
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemView;
    }

    /**
     * API 16 and later use setBackground; older versions fall back to setBackgroundDrawable with
     * the resources' drawable.
     */
    private void changeStyleBackground(RelativeLayout container_capacity, int style) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            container_capacity.setBackground(ContextCompat.getDrawable(context, style));
        } else {
            container_capacity.setBackgroundDrawable(context.getResources().getDrawable(style));
        }
    }

    /**
     * Status 0 changes only the button, and values outside 0 to 5 change nothing. A recycled row
     * therefore keeps the background, and for unknown values also the button state, of the row it
     * last showed.
     */
    private void checkStatus(RelativeLayout containerCapacity, Button btnAction, int status) {
        switch (status) {
            case 0: // 0: Inactivo -> Todavía no se puede hacer reserva.
                btnAction.setVisibility(View.INVISIBLE);
                break;
            case 1: // 1: Reservado -> Ya se ha hecho reserva en esta clase.
                // Rows shown with originMyActivity set never offer the action button for a
                // reserved class.
                if (originMyActivity) {
                    btnAction.setVisibility(View.INVISIBLE);
                } else {
                    btnAction.setVisibility(View.VISIBLE);
                }
                changeStyleBackground(containerCapacity, R.drawable.style_custom_green_radio_container_v2);
                break;
            case 2: // 2: Sin Reservar -> Se puede hacer reserva pero no está reservado.
                if (originMyActivity) {
                    btnAction.setVisibility(View.INVISIBLE);
                } else {
                    btnAction.setVisibility(View.VISIBLE);
                }
                changeStyleBackground(containerCapacity, R.drawable.style_custom_red_radio_container_v2);
                break;
            case 3: // 3: Lleno -> No se puede apuntar. No hay botón
                btnAction.setVisibility(View.INVISIBLE);
                changeStyleBackground(containerCapacity, R.drawable.style_custom_orange_radio_container_v2);
                break;
            case 4: // 4: En el pasado -> Clase que ya ha pasado. No hay botón
                btnAction.setVisibility(View.INVISIBLE);
                changeStyleBackground(containerCapacity, R.drawable.style_custom_green_radio_container_v2);
                break;
            case 5: // 5: Sin Reservar pero permitido clase sin reserva.
                if (originMyActivity) {
                    btnAction.setVisibility(View.INVISIBLE);
                } else {
                    btnAction.setVisibility(View.VISIBLE);
                }
                changeStyleBackground(containerCapacity, R.drawable.style_custom_green_radio_container_v2);
                break;
        }
    }

    static class ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_assistanceValue)
        TextView tv_assistanceValue;
        @BindView(R.id.tv_hourValue)
        TextView tv_hourValue;
        @BindView(R.id.tv_locationValue)
        TextView tv_locationValue;
        @BindView(R.id.tv_staffValue)
        TextView tv_staffValue;
        @BindView(R.id.btn_action)
        Button btn_action;
        @BindView(R.id.container_capacity)
        RelativeLayout container_capacity;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
