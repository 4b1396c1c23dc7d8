/*
 * Lists InfoCenter entries in a ListView with premium styling. Background, title color and icon
 * tint change with row parity. The list goes to ArrayAdapter, which supplies count, getItem and
 * ids. getView inflates a fresh row per position and takes its colors from paired even and odd
 * resources. The center activity casts getItem's result to InfoCenter on tap.
 */
package com.Zaltalin.TgApp.V2.Login.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;

import java.util.List;

public class CentersPremiunAdapter extends ArrayAdapter<InfoCenter>
{
    private Context context;
    private LayoutInflater vi;

    public CentersPremiunAdapter(Context context, List<InfoCenter> objects)
    {
        // Resource id 0 is passed because getView inflates its own layouts and never uses
        // ArrayAdapter's default view.
        super(context, 0, objects);
        this.context = context;
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    static class ViewHolder {
        @BindView(R.id.container_info)
        RelativeLayout container_info;
        @BindView(R.id.txt_titulo_centro)
        TextView txt_titulo_centro;
        @BindView(R.id.icon_expand_centro)
        ImageView icon_expand_centro;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Returns the entry from the list handed to the superclass.
        InfoCenter row = getItem(position);
        View v = null;
        ViewHolder holder;

        // Position 0 (0 % 2 = 0) gets the even layout and even colors. Position 1 gets the odd
        // set.
        if(position % 2 == 0){//Par
            v = vi.inflate(R.layout.list_nombre_centro_par, null);
            holder = new ViewHolder(v);
            setBackground(holder.container_info,ContextCompat.getColor(context,R.color.f_ParCentros));
            if (holder.txt_titulo_centro != null) {
                holder.txt_titulo_centro.setText(row.getNombreWEB().toUpperCase());
                // Uses the premium font helper from the Custom package, unlike the other center
                // adapters.
                Funciones.setFont_Fuente1(context, holder.txt_titulo_centro);
                // The text color resource is reused just below to tint the expand icon, so text
                // and icon always match.
                holder.txt_titulo_centro.setTextColor(ContextCompat.getColor(context,R.color.t_ParCentros));
            }

            if (holder.icon_expand_centro != null)
                holder.icon_expand_centro.setColorFilter(ContextCompat.getColor(context,R.color.t_ParCentros));

        }else{//Impar
            v = vi.inflate(R.layout.list_nombre_centro_impar, null);
            holder = new ViewHolder(v);
            setBackground(holder.container_info, ContextCompat.getColor(context,R.color.f_ImparCentros));
            if (holder.txt_titulo_centro != null) {
                holder.txt_titulo_centro.setText(row.getNombreWEB().toUpperCase());
                Funciones.setFont_Fuente1(context, holder.txt_titulo_centro);
                holder.txt_titulo_centro.setTextColor(ContextCompat.getColor(context,R.color.t_ImparCentros));
            }
            // Tints the odd-row icon with the same color as the odd-row text.
            if (holder.icon_expand_centro != null)
                holder.icon_expand_centro.setColorFilter(ContextCompat.getColor(context,R.color.t_ImparCentros));
        }

        return v;
    }

    /**
     * Sets the color on the row's container only, leaving the rest of the row as inflated.
     */
    private void setBackground(RelativeLayout cvContainerInfo, int color) {
        cvContainerInfo.setBackgroundColor(color);
    }

}
