/*
 * Fills a grid with MenuV2 home options, each shown as an upper-cased title over an image loaded
 * from the option's photo URL. Clicks are wired per cell inside getView. Each tap sends the
 * option's idOption, not its grid position, to the OnClickOptionListener given in the constructor.
 * The list is held by reference.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

/**
 * Grid of the secondary home options; a tap hands the option id to the listener.
 */
public class GridMenuOptionsAdapter extends BaseAdapter {

    /**
     * Receives the idOption of the tapped cell.
     */
    public interface OnClickOptionListener {
        void onClickOption(int idOption);
    }

    private ArrayList<MenuV2> itemsMenu;
    private OnClickOptionListener listener;

    public GridMenuOptionsAdapter(ArrayList<MenuV2> itemsMenu, OnClickOptionListener listener) {
        this.itemsMenu = itemsMenu;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return itemsMenu.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsMenu.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The option id doubles as the row id, so id-based lookups match what clicks report.
        return itemsMenu.get(position).getIdOption();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_option, parent, false);
        }
        final MenuV2 itemMenu = itemsMenu.get(position);

        TextView textView_home_title_option = (TextView) v.findViewById(R.id.textView_home_title_option);
        // Upper-casing uses the device's default locale rules.
        textView_home_title_option.setText(itemMenu.getTitle().toUpperCase());

        SmartImageView imageView_home_option = (SmartImageView) v.findViewById(R.id.imageView_home_option);
        imageView_home_option.setImageUrl(itemMenu.getPhoto());

        // The listener is replaced on every bind, so a recycled cell reports the option it shows
        // now. itemMenu is final so the lambda can capture it.
        v.setOnClickListener(view -> listener.onClickOption(itemMenu.getIdOption()));
        return v;
    }
}
