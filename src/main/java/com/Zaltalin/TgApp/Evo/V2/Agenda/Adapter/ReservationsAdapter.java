package com.Zaltalin.TgApp.Evo.V2.Agenda.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.PlacesToBook;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for bookable places. The selected index is kept here, and each row's selected state
 * is written back into its data item as it is drawn.
 */
public class ReservationsAdapter extends BaseAdapter {

    private List<PlacesToBook> itemsPuestos;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * -1 means no selection, since no position matches it.
     */
    private int selectedItem = -1;


    //CONSTRUCTOR
    public ReservationsAdapter(Context mContext, List<PlacesToBook> itemsPuestos) {
        this.mContext = mContext;
        this.itemsPuestos = new ArrayList<>();
        // The caller's list is kept by reference; changes to it need notifyDataSetChanged.
        this.itemsPuestos = itemsPuestos;
    }

    @Override
    public int getCount() {
        return itemsPuestos.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsPuestos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from hashCode, so it is not guaranteed unique.
        return itemsPuestos.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertViwew, ViewGroup parent) {

        View itemView = convertViwew;

        if (itemView == null) {

            // The inflater is fetched only when a new row must be inflated.
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflater.inflate(R.layout.row_item_reservations_evo_agenda_v2, null);

        }

        ViewHolder holder = new ViewHolder(itemView);

        if (holder.calendar_day_gridcell != null) {
            holder.calendar_day_gridcell.setText(String.valueOf(itemsPuestos.get(position).getNumero()));
            Funciones.setFont(mContext, holder.calendar_day_gridcell);
        }

        // The background is first set from availability, then highlightItem may replace it with
        // the selected style.
        if (itemsPuestos.get(position).isDisponivel()) {
            setActiveStatusColor(holder.contenedor);
        } else {
            setInactiveStatusColor(holder.contenedor);
        }
        // Drawing a row also updates the item's selected state and number, so the data reflects
        // selection only for rows already bound.
        highlightItem(position, holder.contenedor, this.itemsPuestos.get(position));

        return itemView;
    }

    /**
     * Manage background depend status reservation and status user selection.
     *
     * @param position Selected position.
     * @param view     View tag widget.
     * @param row      Reservation data
     */

    // CAMBIA EL ESTILO AL SELECCIONAR UNA PLAZA
    private void highlightItem(int position, View view, PlacesToBook row) {
        // Is the current position equal to the position being searched?
        if (position == selectedItem) {

            // Accomplish conditions to book.
            if (row.isDisponivel()) {
                // The place fulfills all prerequisites to book.
                setSelectedStatusColor(view);

                // Only an available place can become selected; a selected index that points to an
                // unavailable place is left with the inactive style.
                row.setDisponivel(true); // Place is active
                row.setSelected(true); // Place is selected
                row.setSelectedNumberPlaces(row.getNumero()); // We save the number of place.
            }
        } else {

            // Is active the current position?
            if (row.isDisponivel()) {
                // Place is active
                setActiveStatusColor(view);

                row.setDisponivel(true); // Place is active
                row.setSelected(false); // Place is not selected

            } else {
                // Place is inactive
                setInactiveStatusColor(view);

                row.setDisponivel(false); // Place is inactive
                row.setSelected(false); // Place is not selected
            }

        }
    }

    /**
     * @param position Unit location number to be highlighted
     */
    public void setSelectedItem(int position) {
        // This does not refresh the list; call notifyDataSetChanged for the highlight to appear.
        selectedItem = position;
    }

    // CAMBIA EL ESTILO DE LA PLAZA A ACTIVO (NO SELECCIONADO)
    private void setActiveStatusColor(View view) {
        view.setBackgroundResource(R.drawable.selector_corner_green_v2);
    }

    // CAMBIA EL ESTILO DE LA PLAZA A INACTIVO (NO SE PUEDE RESERVAR)
    private void setInactiveStatusColor(View view) {
        view.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris);
    }

    // CAMBIA EL ESTILO DE LA PLAZA A SELECCIONADO
    private void setSelectedStatusColor(View view) {
        view.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris_claro);
    }


    static class ViewHolder {


        @BindView(R.id.calendar_day_gridcell)
        TextView calendar_day_gridcell;
        @BindView(R.id.contenedor)
        RelativeLayout contenedor;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
