/*
 * Renders each workout exercise as a list row with its name, note and three value fields, plus a
 * play button whose icon shows whether the exercise has a video URL. Tapping the button, when the
 * URL is not empty and the Activity is not finishing, builds a dialog holding a WebView. playVideo
 * then loads either a YouTube embed address built from the id that getIdVideoYoutube extracts with
 * reg, or the raw URL when no id is found. The dialog and its WebView live in fields, so playVideo
 * must run only after mostarDialogoVideoEjercicio has assigned webView_VideoEjercicio, and the
 * context must be an Activity because it is cast to one.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.Wod.Model_ListEntrenoWod;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Component.CustomWebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows are read through getItem, so they come from the list handed to the superclass rather than
 * from the _items copy.
 */
public class Adapter_AppNativa_Wod_ListadoEntreno extends ArrayAdapter<Model_ListEntrenoWod> {
    private Context context;
    private ArrayList<Model_ListEntrenoWod> _items;
    private LayoutInflater inflater;
    /**
     * Replaced by each tap's new dialog; the cancel button dismisses whatever this field holds at
     * the time it is clicked.
     */
    private Dialog dialogVideo;
    /**
     * Set when the dialog is built and read by playVideo.
     */
    private WebView webView_VideoEjercicio;

    // Captures the 11-character YouTube video id from the usual URL forms
    static final String reg = "(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})";


    /**
     * A new holder is built on every getView call and is not stored on the row view.
     */
    static class ViewHolder {

        public TextView txt_titulo;
        public TextView txt_titulo_observaciones;
        public TextView txt_val_observaciones;
        public TextView txt_val_repeticiones;
        public TextView txt_val_series;
        public TextView txt_val_intervalo;

        public RelativeLayout contenedor_btn_play;
        public ImageView img_btn_play;
    }

    /**
     * The superclass keeps the list it is given, while _items gets its own copy of the elements.
     */
    public Adapter_AppNativa_Wod_ListadoEntreno(Context context, ArrayList<Model_ListEntrenoWod> items) {
        super(context, 0, items);
        this.context = context;
        _items = new ArrayList();
        _items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so each row's views
        // and listener belong to that call only.
        View vi = inflater.inflate(R.layout.row_item_header_list_ejercicios_app_nativa, null);

        // Any exception here is printed and the row is still returned, possibly with only some
        // fields filled.
        try {

            final ViewHolder holder = new ViewHolder();
            final Model_ListEntrenoWod row = getItem(position);

            holder.contenedor_btn_play = (RelativeLayout) vi.findViewById(R.id.contenedor_btn_play);
            holder.img_btn_play = (ImageView) vi.findViewById(R.id.img_btn_play);

            holder.txt_titulo = (TextView) vi.findViewById(R.id.txt_titulo);
            Funciones.setFont(context, holder.txt_titulo);

            holder.txt_titulo_observaciones = (TextView) vi.findViewById(R.id.txt_titulo_observaciones);
            Funciones.setFont(context, holder.txt_titulo_observaciones);

            holder.txt_val_observaciones = (TextView) vi.findViewById(R.id.txt_val_observaciones);
            Funciones.setFont(context, holder.txt_val_observaciones);

            holder.txt_val_repeticiones = (TextView) vi.findViewById(R.id.txt_val_repeticiones);
            Funciones.setFont(context, holder.txt_val_repeticiones);

            holder.txt_val_series = (TextView) vi.findViewById(R.id.txt_val_series);
            Funciones.setFont(context, holder.txt_val_series);

            holder.txt_val_intervalo = (TextView) vi.findViewById(R.id.txt_val_intervalo);
            Funciones.setFont(context, holder.txt_val_intervalo);

            // An empty URL selects the grey icon and any other value the red one; the same
            // emptiness test decides whether a tap opens the dialog.
            if (!row.getVideo_url().isEmpty()) {
                holder.img_btn_play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_btn_play_rojo));
            } else {
                holder.img_btn_play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_btn_no_play_gris));
            }

            // Each view is checked for null so that a layout without that id leaves the field
            // unset instead of failing the row.
            if (holder.txt_titulo != null) {
                holder.txt_titulo.setText(row.getExercicio().toUpperCase());
            }

            if (holder.txt_val_observaciones != null) {
                holder.txt_val_observaciones.setText(row.getObservacao().toUpperCase());
            }

            if (holder.txt_val_repeticiones != null) {
                holder.txt_val_repeticiones.setText(row.getCarga());
            }

            if (holder.txt_val_series != null) {
                holder.txt_val_series.setText(row.getRepeticao());
            }

            if (holder.txt_val_intervalo != null) {
                holder.txt_val_intervalo.setText(row.getIntervalo());
            }

            // The listener captures this row's final reference, so a tap always plays the video of
            // the row it was bound with.
            holder.contenedor_btn_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (!row.getVideo_url().isEmpty()) {
                            // Skipping the dialog while the Activity is finishing avoids showing a
                            // window for a screen that is closing.
                            if (!((Activity) context).isFinishing()) {
                                mostarDialogoVideoEjercicio(context, row.getVideo_url());
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vi;
    }

    /**
     * Builds a new Dialog on every call and overwrites dialogVideo and webView_VideoEjercicio, so
     * only the latest dialog is reachable from the fields.
     */
    private void mostarDialogoVideoEjercicio(Context ctx, String urlVideo) {
        try {
            dialogVideo = new Dialog(ctx);

            // Android requires window features to be requested before setContentView, so this call
            // must stay ahead of it.
            dialogVideo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogVideo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.custom_dialog_video_ejercicio, null);

            dialogVideo.setCanceledOnTouchOutside(false);
            dialogVideo.setContentView(view);

            // The transparent window background lets the shape of the inflated layout show instead
            // of the default dialog frame.
            dialogVideo.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            webView_VideoEjercicio = (WebView) view.findViewById(R.id.webView_VideoEjercicio);
            // JavaScript is turned on before any page is loaded, so scripts on the loaded page can
            // run.
            webView_VideoEjercicio.getSettings().setJavaScriptEnabled(true);

            Button dialog_cancel = (Button) view.findViewById(R.id.dialog_cancel);
            Funciones.setFont(ctx, dialog_cancel);


            // The video starts loading before show, which works because webView_VideoEjercicio was
            // assigned just above.
            playVideo(urlVideo);


            dialog_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (dialogVideo != null) {
                            dialogVideo.dismiss();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            dialogVideo.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses what to load from the result of getIdVideoYoutube, and does nothing if the Activity
     * is finishing.
     */
    private void playVideo(String urlVideo) {
        try {
            if (!((Activity) context).isFinishing()) {
                String idVideoYoutube = getIdVideoYoutube(urlVideo);

                if (idVideoYoutube != null) {
                    // An input containing youtu.be/ followed by abcdefghijk yields the id
                    // abcdefghijk and an address ending in embed/abcdefghijk.
                    String rutaVideoEmbed = "https://www.youtube.com/embed/" + idVideoYoutube;
                    URL url = null;
                    try {
                        url = new URL(rutaVideoEmbed);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    // The client gets the page origin, the scheme plus "://" plus host with path
                    // and query dropped, taken from the embed address.
                    webView_VideoEjercicio.setWebViewClient(new CustomWebViewClient(context, url.getProtocol() + "://" + url.getHost()));
                    webView_VideoEjercicio.loadUrl(rutaVideoEmbed);

                } else {
                    // Without a recognisable id the URL is loaded as given, and its own scheme and
                    // host form the origin passed to the client.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the eleven-character id from capture group 1 of the first match anywhere in the
     * string, and null for a null or blank input or when nothing matches. The pattern is compiled
     * on each call and matched case-insensitively; for example, an input ending in
     * watch?v=ABCDEFGHIJK&t=5 gives ABCDEFGHIJK.
     */
    private static String getIdVideoYoutube(String urlVideo) {
        String vId = null;
        try {
            if (urlVideo != null) {
                if (urlVideo.trim().length() > 0) {
                    Pattern pattern = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(urlVideo);
                    if (matcher.find())
                        vId = matcher.group(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vId;
    }
}
