/*
 * Lists LoginStaff entries in a ListView, showing each entry's center name in upper case. The
 * constructor copies the given list, so later changes to the caller's list do not show until a new
 * adapter is set. getItem returns the LoginStaff that the center activity casts when a row is
 * tapped.
 */
package com.Zaltalin.TgApp.V2.Login.Adapter;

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
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;

import java.util.ArrayList;
import java.util.List;

public class CenterLoginStaffAdapter extends BaseAdapter {

    private Context context;
    private List<LoginStaff> itemsLoginStaff;
    private LayoutInflater inflater;

    public CenterLoginStaffAdapter(Context context, List<LoginStaff> itemsLoginStaff) {
        this.context=context;
        this.itemsLoginStaff = new ArrayList<>();
        // Copies references into a private list. A null list argument throws here.
        this.itemsLoginStaff.addAll(itemsLoginStaff);
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemsLoginStaff.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsLoginStaff.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from hashCode, so two equal entries share an id.
        return itemsLoginStaff.get(position).hashCode();
    }

    static class ViewHolder {
        @BindView(R.id.txt_titulo_centro)
        TextView txt_titulo_centro;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        CenterLoginUserAdapter.ViewHolder holder;

        // A recycled row is reused. Otherwise the even-row layout is inflated for every position.
        if (v == null) {
            v = inflater.inflate(R.layout.list_nombre_centro_par, null);
        }

        // A new holder is bound on every call rather than stored on the row view.
        holder = new CenterLoginUserAdapter.ViewHolder(v);

        if (holder.txt_titulo_centro != null) {
            // toUpperCase without a locale uses the device's default locale for the conversion.
            holder.txt_titulo_centro.setText(itemsLoginStaff.get(position).getCentro().toUpperCase());
            Funciones.setFont(context, holder.txt_titulo_centro);
        }
        return v;
    }
}
