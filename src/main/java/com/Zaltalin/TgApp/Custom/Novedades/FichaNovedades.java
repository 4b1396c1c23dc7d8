/*
 * Shows the detail screen of a news item. onCreate sets the toolbar and header from the
 * "TextosCentro" preferences and reads the items passed in the intent extra "ListaItemsNovedades".
 * It fills the titles, an HTML description, and either an image or a YouTube video. Each img tag
 * in the description is resolved by ImageGetter, which gives fromHtml an empty placeholder and
 * starts a LoadImage task; when the download ends, the task sizes the placeholder and resets the
 * text so the image is laid out. The video path goes through inicializarYoutube, whose success
 * callback loads urlVideo, so that field must be set before initialization starts.
 */
package com.Zaltalin.TgApp.Custom.Novedades;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.loopj.android.image.SmartImageView;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class FichaNovedades extends TgBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Application context, used only to apply fonts to the text views.
     */
    private Context context;
    /**
     * Injected by ButterKnife.bind in onCreate; setToolbar dereferences it, so binding must happen
     * first.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView txt_titulo_1;
    private ImageView menuViewButton;
    private TextView txt_cabecera_ficha_novedades;

    private TextView txt_ficha_descripcion_1;
    private SmartImageView img_urlFicha;
    private TextView txt_titulo_2;

    /**
     * Raw list of InfoListadoGenerico parcelables taken from the intent.
     */
    private ArrayList listaItemsNovedades;
    private String titulo1;
    private String titulo2;
    private String descripcion1;
    private String urlFicha;
    private int typeMedia; //0 : imagen; 1 : video
    private String urlVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_ficha_novedades);
        context = getApplicationContext();
        // Binding needs setContentView to have run, so the toolbar exists in the inflated layout.
        ButterKnife.bind(this, this);

        String tituloNovedades;
        SharedPreferences prefs =
                getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        tituloNovedades = prefs.getString("TituloNovedades2", "");
        setToolbar(tituloNovedades);

        // If the extra is absent this is null, and the loop below throws inside the try, so the
        // catch only logs it and the remaining views stay unfilled.
        listaItemsNovedades = getIntent().getParcelableArrayListExtra("ListaItemsNovedades");

        txt_cabecera_ficha_novedades = (TextView) findViewById(R.id.txt_cabecera_ficha_novedades);
        txt_cabecera_ficha_novedades.setText(tituloNovedades);
        Funciones.setFont_Fuente1(context, txt_cabecera_ficha_novedades);

        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        try {

            // Each pass overwrites the same fields, so only the last item is shown; with three
            // items, the third one's values remain. An empty list leaves the strings null and
            // typeMedia at 0.
            for (int i = 0; i < listaItemsNovedades.size(); i = i + 1) {

                InfoListadoGenerico infoList = (InfoListadoGenerico) listaItemsNovedades.get(i);

                titulo1 = infoList.getTitulo1();
                titulo2 = infoList.getTitulo2();
                descripcion1 = infoList.getDescripcion1();
                urlFicha = infoList.getUrlFicha();
                urlVideo = infoList.getUriVideo();
                typeMedia = infoList.getTypeMedia();

            }

            img_urlFicha = (SmartImageView) findViewById(R.id.img_urlFicha);

            txt_titulo_1 = (TextView) findViewById(R.id.txt_titulo_1);
            txt_titulo_1.setText(titulo1);
            Funciones.setFont_Fuente1(context, txt_titulo_1);

            txt_titulo_2 = (TextView) findViewById(R.id.txt_titulo_2);
            txt_titulo_2.setText(titulo2);
            Funciones.setFont_Fuente1(context, txt_titulo_2);


            txt_ficha_descripcion_1 = (TextView) findViewById(R.id.txt_ficha_descripcion_1);
            // Called only after txt_ficha_descripcion_1 is assigned, because setHtml writes to
            // that field.
            setHtml(descripcion1);

            // For example, typeMedia 1 hides the image and starts the video player, while 0 loads
            // urlFicha into the image view.
            if (typeMedia == 0) {
                FichaNovedades.this.showImage(true);
                img_urlFicha.setImageUrl(urlFicha);

            } else if (typeMedia == 1) {

                FichaNovedades.this.showImage(false);
                inicializarYoutube();
            } else {
                // Any other value, such as 2, falls back to showing the image.
                FichaNovedades.this.showImage(true);
                img_urlFicha.setImageUrl(urlFicha);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setToolbar(String title) {
        final TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont_Fuente1(this, titleToolbar);
        // The title is shown upper-cased in a custom TextView, and the toolbar's own title is
        // blanked below so it does not appear as well.
        titleToolbar.setText(title.toUpperCase());
        // getDimension already returns pixels scaled for the screen, so the size is set in pixels
        // to avoid scaling it twice.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    private void setHtml(String descripcion) {
        txt_ficha_descripcion_1.setMovementMethod(LinkMovementMethod.getInstance());;
        // The flag-taking fromHtml overload exists only from API 24; both paths pass ImageGetter
        // so each img tag gets a placeholder, and no tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt_ficha_descripcion_1.setText(Html.fromHtml(descripcion, Html.FROM_HTML_MODE_LEGACY, new FichaNovedades.ImageGetter(), null));
        } else {
            txt_ficha_descripcion_1.setText(Html.fromHtml(descripcion, new FichaNovedades.ImageGetter(), null));

        }

        // This movement method is the one left in place, and it handles taps on the links in the
        // description.
        txt_ficha_descripcion_1.setMovementMethod(BetterLinkMovementMethod.getInstance());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Home is the back arrow enabled in setToolbar; it closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Called by fromHtml for each img tag. It returns an empty placeholder at once and the
     * AsyncTask fills it in when the download finishes.
     */
    public class ImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            // If the download fails, the placeholder keeps zero size.
            LevelListDrawable d = new LevelListDrawable();
            d.setBounds(0, 0, 0, 0);
            LoadImage task = new LoadImage();
            // The task keeps the same drawable that fromHtml placed in the text, so onPostExecute
            // can fill it in place.
            task.mDrawable = d;
            // One task is started per img tag, with the tag's src as its only argument.
            task.execute(source);

            return d;
        }

    }

    // Asynctask que gestiona la descarga de las imagenes
    class LoadImage extends AsyncTask<String, Void, Bitmap> {

        /**
         * Stays null if the download throws, and onPostExecute then leaves the placeholder as it
         * is.
         */
        private Bitmap bitmap;
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(String... args) {
            try {
                // A relative or malformed src raises MalformedURLException, which is an
                // IOException and so is caught below.
                URL url = new URL(args[0]);
                // decodeStream returns null for data it cannot decode as an image.
                bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());

            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                Drawable bd = new BitmapDrawable(getResources(), bitmap);
                // The placeholder starts with no drawable at level 0; adding the bitmap at level 1
                // and switching to it makes it visible at the bitmap's pixel size, for example 640
                // by 480.
                mDrawable.addLevel(1, 1, bd);
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                CharSequence charSequence = txt_ficha_descripcion_1.getText();
                // Setting the same text again makes the view measure the spans anew, so the new
                // bounds are laid out.
                txt_ficha_descripcion_1.setText(charSequence);  // Lo asignamos al TextView
            }
        }
    }

    private void showImage(boolean show) {
        if (show) {
            img_urlFicha.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the image but keeps its space in the layout.
            img_urlFicha.setVisibility(View.INVISIBLE);
        }
    }

    private void inicializarYoutube() {
        final YouTubePlayerSupportFragment youtubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.youtube_view);
        // Passes the key string resource to the YouTube player, with this activity receiving the
        // result callbacks.
        youtubeFragment.initialize(getString(R.string.key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        // loadVideo takes a video id, and urlVideo is passed to it as stored.
        youTubePlayer.loadVideo(urlVideo);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }
}
