/*
 * Backs an expandable list of training exercises in which each group is an exercise header row and
 * its single child is a detail row, both taken from two parallel lists at the same group position.
 * getGroupView shows title, series and interval and wires a play button. When the exercise has a
 * non-empty video URL, tapping it calls mostarDialogoVideoEjercicio, which builds a dialog with a
 * WebView, stores both in fields and then calls playVideo. playVideo uses getIdVideoYoutube to
 * choose between a YouTube embed URL and the raw URL. Rows are inflated anew on every call instead
 * of reusing convertView.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.MiEntrenamiento.Model_ArrayEjercicios_WS;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.CustomWebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Adapter_AppNativa_ListadoEjercicios_Entreno extends BaseExpandableListAdapter {

    /**
     * Cast to Activity in the play listener and in playVideo; if it is not an Activity, the cast
     * throws, the exception is caught and printed, and no video plays.
     */
    private Context context;
    /**
     * Headers and children are parallel lists indexed by group position, so the child list needs
     * at least as many entries as the header list or getChild throws for the extra groups.
     */
    private ArrayList<Model_ArrayEjercicios_WS> _listHeaderItem;
    private ArrayList<Model_ArrayEjercicios_WS> _listChildItem;

    private LayoutInflater vi;
    /**
     * Dialog and WebView are shared by mostarDialogoVideoEjercicio, playVideo and the cancel
     * listener, and every tap on play replaces both with new instances.
     */
    private Dialog dialogVideo;
    private WebView webView_VideoEjercicio;

    /**
     * Patron de validacion de la URL de Youtube.
     */
    final static String reg = "(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})";

    public Adapter_AppNativa_ListadoEjercicios_Entreno(Context context, List<Model_ArrayEjercicios_WS> listDataHeader, List<Model_ArrayEjercicios_WS> listDataChild) {
        this.context = context;

        // Copies the caller's elements into new lists, so later changes to the caller's lists do
        // not reach this adapter.
        this._listHeaderItem = new ArrayList<Model_ArrayEjercicios_WS>();
        this._listChildItem = new ArrayList<Model_ArrayEjercicios_WS>();

        this._listHeaderItem.addAll(listDataHeader);
        this._listChildItem.addAll(listDataChild);

        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return this._listHeaderItem.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every exercise expands into exactly one detail row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listHeaderItem.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored; the child is the entry of the child list at the group's own
        // position.
        return this._listChildItem.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds reports false, so they are not tied to the data.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A new row is inflated on every call with no parent, so recycled views are never reused
        // and the layout gets no parent layout params.
        convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.row_item_list_ejercicios_entreno, null);

        // Any failure while filling the row, such as a null video URL making isEmpty throw, is
        // caught and printed, and the partly filled row is still returned.
        try{

            ViewHolder holder_first = new ViewHolder();
            final Model_ArrayEjercicios_WS row = this._listHeaderItem.get(groupPosition);

            holder_first.contenedor_btn_play = (RelativeLayout)convertView.findViewById(R.id.contenedor_btn_play);
            holder_first.img_btn_play = (ImageView)convertView.findViewById(R.id.img_btn_play);
            // The same non-empty test guards the click handler below, so a grey icon means tapping
            // does nothing.
            if(!row.getVideo_url().isEmpty()){
                holder_first.img_btn_play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_btn_play_rojo));
            }else{
                holder_first.img_btn_play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_btn_no_play_gris));
            }

            holder_first.txt_titulo = (TextView)convertView.findViewById(R.id.txt_titulo);
            Funciones.setFont(context, holder_first.txt_titulo);

            holder_first.txt_header_valSeries = (TextView)convertView.findViewById(R.id.txt_header_valSeries);
            Funciones.setFont(context, holder_first.txt_header_valSeries);

            holder_first.txt_header_valIntervalo = (TextView)convertView.findViewById(R.id.txt_header_valIntervalo);
            Funciones.setFont(context, holder_first.txt_header_valIntervalo);

            if (holder_first.txt_titulo != null) {
                holder_first.txt_titulo.setText(row.getExercicio().toUpperCase());
            }

            if (holder_first.txt_header_valSeries != null) {
                holder_first.txt_header_valSeries.setText(row.getVezes());
            }

            if (holder_first.txt_header_valIntervalo != null) {
                holder_first.txt_header_valIntervalo.setText(row.getIntervalo());
            }

            //Setea el icono para la flecha element de la lista expand list
            holder_first.iconExpand = (ImageView)convertView.findViewById(R.id.img_flecha_list);
            holder_first.iconCollapse = (ImageView)convertView.findViewById(R.id.img_flecha_list_collapse);

            // Only one of the two arrow images is visible at a time, matching the expanded state
            // passed in by the list.
            if (isExpanded) {
                holder_first.iconExpand.setVisibility(View.GONE);
                holder_first.iconCollapse.setVisibility(View.VISIBLE);
            } else {
                holder_first.iconExpand.setVisibility(View.VISIBLE);
                holder_first.iconCollapse.setVisibility(View.GONE);
            }

            //Validacion: si no hay hijos oculto el icono expand list de los grupos
            if(this.getChildrenCount(groupPosition) == 0){
                holder_first.iconExpand.setVisibility(View.GONE);
                holder_first.iconCollapse.setVisibility(View.GONE);
            }

            //Evento ITEM: EXPAND LIST watch video
            holder_first.contenedor_btn_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if(!row.getVideo_url().isEmpty()){
                            // Avoids building and showing a dialog on an activity that is already
                            // closing.
                            if (!((Activity) context).isFinishing()){
                                //Muestra dialogo con el Video del ejercicio
                                mostarDialogoVideoEjercicio(context, row.getVideo_url());
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Child rows are also inflated fresh on each call, just as the group rows are.
        convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.row_item_chiltem_list_ejercicios_app_nativa, null);

        try{
            ViewHolder holder_second = new ViewHolder();
            // Resolves to the child list entry at groupPosition, as getChild ignores
            // childPosition.
            final Model_ArrayEjercicios_WS row = (Model_ArrayEjercicios_WS) getChild(groupPosition, childPosition);

            holder_second.txt_series = (TextView)convertView.findViewById(R.id.txt_series);
            Funciones.setFont(context, holder_second.txt_series);

            holder_second.txt_val_series = (TextView)convertView.findViewById(R.id.txt_val_series);
            Funciones.setFont(context, holder_second.txt_val_series);

            holder_second.txt_repeticiones = (TextView)convertView.findViewById(R.id.txt_repeticiones);
            Funciones.setFont(context, holder_second.txt_repeticiones);

            holder_second.txt_val_repeticiones = (TextView)convertView.findViewById(R.id.txt_val_repeticiones);
            Funciones.setFont(context, holder_second.txt_val_repeticiones);

            holder_second.txt_carga = (TextView)convertView.findViewById(R.id.txt_carga);
            Funciones.setFont(context, holder_second.txt_carga);

            holder_second.txt_val_carga = (TextView)convertView.findViewById(R.id.txt_val_carga);
            Funciones.setFont(context, holder_second.txt_val_carga);

            holder_second.txt_intervalo = (TextView)convertView.findViewById(R.id.txt_intervalo);
            Funciones.setFont(context, holder_second.txt_intervalo);

            holder_second.txt_val_intervalo = (TextView)convertView.findViewById(R.id.txt_val_intervalo);
            Funciones.setFont(context, holder_second.txt_val_intervalo);

            holder_second.txt_observaciones = (TextView)convertView.findViewById(R.id.txt_observaciones);
            Funciones.setFont(context, holder_second.txt_observaciones);

            holder_second.edit_observaciones = (TextView) convertView.findViewById(R.id.edit_observaciones);
            Funciones.setFont(context, holder_second.edit_observaciones);

            // Each value is written only if the layout contains that view; the label views above
            // only receive the font.
            if (holder_second.txt_val_series != null) {
                holder_second.txt_val_series.setText(row.getVezes());
            }

            if(holder_second.txt_val_repeticiones != null){
                holder_second.txt_val_repeticiones.setText(row.getRepeticao());
            }

            if(holder_second.txt_val_carga != null){
                holder_second.txt_val_carga.setText(row.getCarga());
            }

            if(holder_second.txt_val_intervalo != null){
                holder_second.txt_val_intervalo.setText(row.getIntervalo());
            }

            if (holder_second.edit_observaciones != null) {
                holder_second.edit_observaciones.setText(row.getObservacao());
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return convertView;
    }

    /*WebView*/

    /**
     * Renderiza un Dialog con el Video del ejercicio del Listado de ejercicios.
     * @param ctx La instancia del Context
     * @param urlVideo El link del Video.
     */
    private void mostarDialogoVideoEjercicio(Context ctx, String urlVideo) {

        try{

            // A new Dialog is created per tap and overwrites the field, so the cancel listener
            // always dismisses the most recent one.
            dialogVideo = new Dialog(ctx);
            // requestWindowFeature must run before setContentView, or Android throws.
            dialogVideo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogVideo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            View view = ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.custom_dialog_video_ejercicio, null);
            // Touching outside does not close the video; the cancel button wired below does.
            dialogVideo.setCanceledOnTouchOutside(false);
            dialogVideo.setContentView(view);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialogVideo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            /*Carga el Video de la URL*/
            webView_VideoEjercicio = (WebView)view.findViewById(R.id.webView_VideoEjercicio);
            // The YouTube embed player needs JavaScript to run.
            webView_VideoEjercicio.getSettings().setJavaScriptEnabled(true);

            Button dialog_cancel = (Button)view.findViewById(R.id.dialog_cancel);
            Funciones.setFont(ctx, dialog_cancel);

            // Must come after webView_VideoEjercicio is assigned above, because playVideo loads
            // into that field.
            playVideo(urlVideo);

            //Evento cancel
            dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if (dialogVideo != null) {
                            dialogVideo.dismiss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Shown only after the content, the video load and the cancel listener are all in
            // place.
            dialogVideo.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Carga en el WebView la URL de Youtube del Video para reproducir el ejercicio.
     * @param urlVideo El link del Video.
     */
    private void playVideo(String urlVideo) {
        try{
            if (!((Activity) context).isFinishing()) {

                // A non-null id means the URL matched the YouTube pattern; for a query containing
                // v= followed by 11 id characters, those 11 characters are returned and the embed
                // path is used.
                String idVideoYoutube = getIdVideoYoutube(urlVideo);

                //Si es un Video de Youtube carga su URL embed, si no carga la URL del Video en el WebView
                if(idVideoYoutube != null){
                    // Whatever form the YouTube link took, it is rebuilt as the standard embed URL
                    // built from the id.
                    String rutaVideoEmbed = "https://www.youtube.com/embed/"+idVideoYoutube;
                    URL url = null;
                    try {
                        url = new URL(rutaVideoEmbed);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    // The client receives only the scheme and host joined with ://, taken from the
                    // embed URL.
                    webView_VideoEjercicio.setWebViewClient(new CustomWebViewClient(context, url.getProtocol() + "://" + url.getHost()));
                    webView_VideoEjercicio.loadUrl(rutaVideoEmbed);
                }else{
                    // A URL that has no scheme fails to parse here, url stays null, getProtocol
                    // then throws, the outer catch prints it, and the dialog shows an empty
                    // WebView.
                    URL url = null;
                    try {
                        url = new URL(urlVideo);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    webView_VideoEjercicio.setWebViewClient(new CustomWebViewClient(context, url.getProtocol() + "://" + url.getHost()));
                    webView_VideoEjercicio.loadUrl(urlVideo);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Devuelve el Id del Video de Youtube si es de Youtube, caso contrario devuelve null.
     * @param urlVideo El link del Video.
     * @return El String con el Id del Video.
     */
    private static String getIdVideoYoutube(String urlVideo){
        String video = null;

        // Null, empty or all-blank input returns null without running the regex.
        if(urlVideo != null && urlVideo.trim().length() > 0){
            try{
                // Matching ignores case, and find() searches anywhere in the string, so text
                // before the domain is allowed. Group 1 is the first 11 letters, digits,
                // underscores or hyphens after a youtube.com or youtube-nocookie.com path (v/, e/,
                // embed/, two path segments, or a v= query) or after youtu.be/.
                Pattern pattern = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(urlVideo);

                if (matcher.find()){
                    video = matcher.group(1);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        return video;
    }

    /**
     * One holder type serves both row kinds: getGroupView fills the header fields and getChildView
     * fills the child fields.
     */
    static class ViewHolder {
        //CABECERA (HEADER) del GRUPO
        ImageView iconExpand, iconCollapse;
        TextView txt_titulo;
        TextView txt_header_valSeries;
        TextView txt_header_valIntervalo;
        RelativeLayout contenedor_btn_play;
        ImageView img_btn_play;

        /*HIJO (CHILD)*/
        TextView txt_series;
        TextView txt_val_series;
        TextView txt_repeticiones;
        TextView txt_val_repeticiones;
        TextView txt_carga;
        TextView txt_val_carga;
        TextView txt_intervalo;
        TextView txt_val_intervalo;
        TextView txt_observaciones;
        TextView edit_observaciones;
    }
}
