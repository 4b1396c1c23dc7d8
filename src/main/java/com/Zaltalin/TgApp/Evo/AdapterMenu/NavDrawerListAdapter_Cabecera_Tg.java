/*
 * Supplies the rows of a navigation drawer header list, one row per item, built from the
 * drawer_list_header_tg layout. Each row shows a circular photo that the application's shared
 * Volley ImageLoader fetches from the item's URL, plus a title and subtitle in the font applied by
 * Funciones.setFont. The item list is kept by reference, so getCount and getItem read its current
 * contents.
 */
package com.Zaltalin.TgApp.Evo.AdapterMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.Evo.ModelMenu.NavDrawerItem_Cabecera_TgCustom;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NavDrawerListAdapter_Cabecera_Tg extends BaseAdapter {

    private Context context;
    private ArrayList<NavDrawerItem_Cabecera_TgCustom> navHeaderDrawerItems;

    public NavDrawerListAdapter_Cabecera_Tg(Context context, ArrayList<NavDrawerItem_Cabecera_TgCustom> navHeaderDrawerItems) {
        this.context = context;
        this.navHeaderDrawerItems = navHeaderDrawerItems;
    }

    @Override
    public int getCount() {
        return navHeaderDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navHeaderDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id stays tied to an item only while the list order
        // does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // A layout is inflated only when the list offers no recycled row; a recycled row keeps its
        // views and is rebound below.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the root's layout params are not resolved against
            // the list.
            convertView = mInflater.inflate(R.layout.drawer_list_header_tg, null);
        }

        final CircleImageView imgFoto = (CircleImageView) convertView.findViewById(R.id.drawer_header);
        TextView txtTitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_title);
        Funciones.setFont(context, txtTitleHeader);

        TextView txtSubtitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_subtitle);
        Funciones.setFont(context, txtSubtitleHeader);

        // The loader comes from the application instance, so rows that ask for the same URL can be
        // served from its cache.
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

        imageLoader.get(navHeaderDrawerItems.get(position).getFotoUrl(), new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any load failure shows the default no-photo image.
                imgFoto.setImageResource(R.drawable.nofotousuario);
            }

            @Override

            public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                // Volley calls back at once with a null bitmap while a download is pending, so the
                // placeholder shows until a second call brings the image.
                if (response.getBitmap() != null) {
                    // load image into imageview
                    imgFoto.setImageBitmap(response.getBitmap());
                } else {
                    imgFoto.setImageResource(R.drawable.nofotousuario);
                }
            }
        });

        // Text is set on every bind, so a recycled row never keeps another item's title or
        // subtitle.
        txtTitleHeader.setText(navHeaderDrawerItems.get(position).getTitleHeader());
        txtSubtitleHeader.setText(navHeaderDrawerItems.get(position).getSubtitleHeader());

        return convertView;
    }
}
