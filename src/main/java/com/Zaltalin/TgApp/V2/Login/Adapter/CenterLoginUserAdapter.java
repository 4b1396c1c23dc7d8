/*
 * Lists Usuario entries in a ListView, showing each one's web name in upper case on alternating
 * row styles. The constructor copies the given list. getView inflates a fresh row per position,
 * picking layout and background by parity. getItem returns the Usuario that the center activity
 * casts when a row is tapped.
 */
package com.Zaltalin.TgApp.V2.Login.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;

import java.util.ArrayList;
import java.util.List;

public class CenterLoginUserAdapter extends BaseAdapter {

    private Context context;
    private List<Usuario> itemsLoginUsers;
    private LayoutInflater inflater;

    public CenterLoginUserAdapter(Context context, List<Usuario> itemsLoginUsers) {
        this.context=context;
        this.itemsLoginUsers = new ArrayList<>();
        // Private copy of the references, so the caller's later edits do not reach this adapter.
        this.itemsLoginUsers.addAll(itemsLoginUsers);
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemsLoginUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsLoginUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are hash codes, so equal users share an id.
        return itemsLoginUsers.get(position).hashCode();
    }

    static class ViewHolder {
        @BindView(R.id.container_info)
        RelativeLayout container_info;
        @BindView(R.id.txt_titulo_centro)
        TextView txt_titulo_centro;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The recycled convertView is never used. Every call inflates a new row so the parity
        // layout is always correct.
        View v = null;
        ViewHolder holder;

        // Parity picks the style. For example, position 0 gets the even layout on white, and
        // position 3 (3 % 2 = 1) gets the odd layout on gray.
        if(position % 2 == 0){//Par
            v = inflater.inflate(R.layout.list_nombre_centro_par, null);
            holder = new ViewHolder(v);
            setBackground(holder.container_info, ContextCompat.getColor(context,R.color.bg_white));
        }else{//Impar
            v = inflater.inflate(R.layout.list_nombre_centro_impar, null);
            holder = new ViewHolder(v);
            setBackground(holder.container_info, ContextCompat.getColor(context,R.color.bg_gray_type_10));
        }

        if (holder.txt_titulo_centro != null) {
            // Upper-casing uses the default locale. A null web name throws here.
            holder.txt_titulo_centro.setText(itemsLoginUsers.get(position).getNombreWEB().toUpperCase());
            Funciones.setFont(context, holder.txt_titulo_centro);
        }

        return v;
    }

    /**
     * Colors only the row's container view, not the whole row.
     */
    private void setBackground(RelativeLayout cvContainerInfo, int color) {
        cvContainerInfo.setBackgroundColor(color);
    }


}
