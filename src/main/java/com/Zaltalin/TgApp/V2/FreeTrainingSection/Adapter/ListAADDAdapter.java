/*
 * Shows a mixed list of section headers and activity rows through one ArrayAdapter. getView asks
 * each item whether it is a section, then inflates the matching layout and fills it through one of
 * two holder classes, whose fields the binding classes look up when the holder is built. Activity
 * rows show a time range, a difficulty icon loaded asynchronously through the application's image
 * loader, a title, room and instructor, and a colour stripe parsed from a hex string.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.AADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.SecctionAADD;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class ListAADDAdapter extends ArrayAdapter<ISecctionListView> {

    /**
     * Private copy of the items, filled once in the constructor. Later changes to the caller's
     * list are not seen by this copy; getView reads the base adapter's list instead.
     */
    private ArrayList<ISecctionListView> itemsAADD = new ArrayList<ISecctionListView>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Overwritten by every activity row. It only carries the last parsed colour from the parse to
     * setBackgroundColor.
     */
    private int hexColorFont;

    public ListAADDAdapter(Context context, ArrayList<ISecctionListView> itemsAADD) {
        // Resource id 0 is passed because getView is overridden and inflates its own layouts, so
        // the base adapter never uses a resource of its own.
        super(context, 0, itemsAADD);
        this.itemsAADD.addAll(itemsAADD);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reads the same list the row count comes from, so later list changes are seen.
        final ISecctionListView item = getItem(position);
        // convertView is not reused. Every call inflates a fresh row and builds a fresh holder, so
        // no state from a previously shown item carries over.
        View v = null;
        if(item.isSecction()){
            // The cast relies on every item that reports isSecction true being a SecctionAADD; any
            // other type throws ClassCastException here.
            SecctionAADD secctionAADD = (SecctionAADD) item;
            v = inflater.inflate(R.layout.item_seccion_list_historial_reservas, null);

            //Asi evitamos que se puedan apretar las secciones
            v.setOnClickListener(null);
            v.setOnLongClickListener(null);
            v.setLongClickable(false);
            final ViewHolderSection holder = new ViewHolderSection(v);
            holder.date.setText(secctionAADD.getTitle());
            Funciones.setFont(context,holder.date);
        }else {
            final AADD aadd = (AADD) item;
            v = inflater.inflate(R.layout.row_item_reservations_v2, null);
            final ViewHolderGroup holder = new ViewHolderGroup(v);
            if(holder.tv_hour!=null){
                holder.tv_hour.setText(aadd.gethInicio() + " - " + aadd.gethFin());
                Funciones.setFont(context,holder.tv_hour);
            }
            if (holder.ic_difficulty!=null){
                ImageLoader mImageLoader = ClassApplication.getInstance().getImageLoader();
                // The request is asynchronous. Volley calls onResponse right away, with a null
                // bitmap when the image is not cached, and again when the download finishes; the
                // null check skips the empty call. Errors are ignored and leave the icon as
                // inflated.
                mImageLoader.get(aadd.getUrlDificultad(), new ImageLoader.ImageListener() {

                    @Override
                    public void onErrorResponse(VolleyError arg0) {

                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                        if (response.getBitmap() != null) {
                            holder.ic_difficulty.setImageBitmap(response.getBitmap());
                        }
                    }
                });
            }
            // The container is made visible only when the value equals 2. For any other value its
            // visibility stays as the layout defines it.
            if (holder.container_difficulty != null && aadd.getIdEscalaDificultad() == 2){
                holder.container_difficulty.setVisibility(View.VISIBLE);

            }
            if(holder.tv_title!=null){
                // toString on a String returns the same object, so a null activity, room or
                // instructor throws NullPointerException here rather than showing empty text.
                holder.tv_title.setText(aadd.getActividad().toString().toUpperCase());
                Funciones.setFont(context,holder.tv_title);
            }
            if(holder.tv_subtitle!=null){
                holder.tv_subtitle.setText(aadd.getSala().toString().toUpperCase()+" / "+
                        aadd.getMonitor().toString().toUpperCase());
                Funciones.setFont(context,holder.tv_subtitle);
            }
            if(holder.tv_status!=null){
                holder.tv_status.setVisibility(View.GONE);
            }
            try {
                if (holder.view_colorDifficulty!=null){
                    // Parses a six-digit hex colour and subtracts 2^24 to get a full alpha byte.
                    // For example, "FF0000" parses to 16711680, and minus 16777216 gives -65536,
                    // which is 0xFFFF0000, opaque red. A null or non-hex string throws
                    // NumberFormatException, which is caught below, and the stripe keeps its
                    // layout colour.
                    hexColorFont = Integer.parseInt(aadd.getColor(), 16) - 16777216;
                    holder.view_colorDifficulty.setBackgroundColor(hexColorFont);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return v;
    }

    /**
     * Holder for section header rows. Its one field is filled by the matching binding class during
     * construction.
     */
    static class ViewHolderSection {
        @BindView(R.id.txt_fecha)
        TextView date;

        public ViewHolderSection(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for activity rows. The binding class fills all eight fields in the constructor before
     * getView reads them.
     */
    static class ViewHolderGroup {
        @BindView(R.id.tv_hour)
        TextView tv_hour;
        @BindView(R.id.ic_difficulty)
        ImageView ic_difficulty;
        @BindView(R.id.container_difficulty)
        RelativeLayout container_difficulty;
        @BindView(R.id.ic_adaptiv)
        ImageView ic_adaptiv;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.view_colorDifficulty)
        View view_colorDifficulty;

        public ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
