/*
 * Shows the detail screen for one service entry that the listing screen passes in. onCreate reads
 * the parcelable list from the intent and copies the item's fields into the activity. It then
 * fills the header, both titles and the HTML description. typeMedia picks the media area: 1 hides
 * the image and starts the YouTube player fragment, whose success callback loads urlVideo, and any
 * other value shows the image from urlFicha. Images inside the description are fetched by
 * ImageGetter through LoadImage tasks, which write back into the text view after onCreate has
 * returned.
 */
package com.Zaltalin.TgApp.Custom.Servicios;

import android.annotation.SuppressLint;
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

public class FichaServicios extends TgBaseActivity implements YouTubePlayer.OnInitializedListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Application context, used here only when applying fonts.
     */
    private Context context;
    private TextView txt_cabecera_ficha_servicios;
    private ImageView menuViewButton;
    /**
     * Filled from the received item in onCreate; urlVideo is read later by the YouTube success
     * callback, and onCreate sets it before inicializarYoutube runs.
     */
    private String titulo1, titulo2, descripcion1, urlFicha;
    private String urlVideo;
    private int typeMedia;

    private SmartImageView img_urlFicha;
    private TextView txt_titulo_1, txt_titulo_2, txt_ficha_descripcion_1;
    private ArrayList listaItemsServicios;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_ficha_servicios);
        context = getApplicationContext();
        ButterKnife.bind(this, this);

        // Textos Centro para Cabecera
        SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        // A missing key gives an empty string, so the header and toolbar show blank text instead
        // of failing.
        String tituloServicios = prefsTextos.getString("TituloServicios", "");

        // Expects InfoListadoGenerico items under the key ListadoServicios uses; if the extra is
        // absent this is null, and the size() call below throws into the catch block, leaving the
        // titles unset.
        listaItemsServicios = getIntent().getParcelableArrayListExtra("ListaItemsServicios");

        setToolbar(tituloServicios);

        txt_cabecera_ficha_servicios = (TextView) findViewById(R.id.txt_cabecera_ficha_servicios);
        txt_cabecera_ficha_servicios.setText(tituloServicios);

        // Fuentes
        Funciones.setFont_Fuente1(context, txt_cabecera_ficha_servicios);

        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The custom menu button closes the screen just as the toolbar's up arrow does.
                FichaServicios.this.finish();

            }
        });

        try {
            // Every item overwrites the same fields, so with several items only the last one is
            // displayed; ListadoServicios always sends exactly one.
            for (int i = 0; i < listaItemsServicios.size(); i++) {

                InfoListadoGenerico infoList = (InfoListadoGenerico) listaItemsServicios.get(i);

                titulo1 = infoList.getTitulo1();
                titulo2 = infoList.getTitulo2();
                descripcion1 = infoList.getDescripcion1();
                urlFicha = infoList.getUrlFicha();
                urlVideo = infoList.getUriVideo();
                typeMedia = infoList.getTypeMedia();
            }

            // Show Image
            img_urlFicha = (SmartImageView) findViewById(R.id.img_urlFicha);

            // Titulo 1
            txt_titulo_1 = (TextView) findViewById(R.id.txt_titulo_1);
            txt_titulo_1.setText(titulo1);
            Funciones.setFont_Fuente1(context, txt_titulo_1);

            // Titulo 2
            txt_titulo_2 = (TextView) findViewById(R.id.txt_titulo_2);
            txt_titulo_2.setText(titulo2);
            Funciones.setFont_Fuente1(context, txt_titulo_2);

            // Descripcion 1
            txt_ficha_descripcion_1 = (TextView) findViewById(R.id.txt_ficha_descripcion_1);
            // The description is HTML; setHtml also makes its links clickable and starts loading
            // any images it contains.
            setHtml(descripcion1);

            // Example: typeMedia 1 takes the video branch, while 0, 2 or any other value displays
            // the image from urlFicha.
            if (typeMedia == 0) {
                showImage(true);
                img_urlFicha.setImageUrl(urlFicha);
            } else if (typeMedia == 1) {
                //Implementacion del metodo Youtube
                showImage(false);
                // With the image made invisible, the player fragment declared in the layout
                // provides the media.
                inicializarYoutube();

            } else {
                showImage(true);
                img_urlFicha.setImageUrl(urlFicha);

            }
        } catch (Exception e) {
            // Any failure above, such as a missing view or a bad cast, leaves the screen partly
            // filled instead of closing it.
            e.printStackTrace();
        }
    }

    /**
     * Shows the title in upper case in the toolbar's own TextView and clears the built-in title so
     * it is not drawn twice; the up indicator is set only when an action bar exists.
     */
    private void setToolbar(String title) {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont_Fuente1(this, titleToolbar);
        titleToolbar.setText(title.toUpperCase());
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void setHtml(String descripcion) {
        // From API 24 the overload with flags is used; FROM_HTML_MODE_LEGACY keeps the spacing of
        // the older call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt_ficha_descripcion_1.setText(
                    Html.fromHtml(descripcion, Html.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));
        } else {
            txt_ficha_descripcion_1.setText(
                    Html.fromHtml(descripcion, new ImageGetter(), null));
        }
        txt_ficha_descripcion_1.setMovementMethod(BetterLinkMovementMethod.getInstance());
    }

    /**
     * Returns true without inflating anything, so the only action handled is the home button.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setToolbar.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * INVISIBLE keeps the image's layout space, unlike GONE, so the area below does not shift when
     * the video is used.
     */
    private void showImage(boolean state) {
        if (state) {
            img_urlFicha.setVisibility(View.VISIBLE);
        } else
            img_urlFicha.setVisibility(View.INVISIBLE);
    }

    private void inicializarYoutube() {
        YouTubePlayerSupportFragment youtubeFragment = (YouTubePlayerSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.youtube_view);
        // initialize reports back asynchronously to this activity through the two
        // OnInitializedListener methods below.
        youtubeFragment.initialize(getString(R.string.key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        // loadVideo takes a YouTube video id and starts playback; urlVideo is passed unchanged.
        youTubePlayer.loadVideo(urlVideo);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    /**
     * Html.fromHtml calls getDrawable once for each img tag, passing the tag's src.
     */
    public class ImageGetter implements Html.ImageGetter {

        public Drawable getDrawable(String source) {
            // The loader runs on a background thread; an empty placeholder is returned at once
            // and is filled in when the download finishes. If the download fails it stays empty.
            LevelListDrawable d = new LevelListDrawable();
            // Zero bounds keep the placeholder from taking any space until a bitmap arrives.
            d.setBounds(0, 0, 0, 0);
            LoadImage loader = new LoadImage();
            loader.mDrawable = d;
            loader.execute(source);
            return d;
        }
    }

    /**
     * Downloads one image URL off the main thread and hands the bitmap to the placeholder set in
     * mDrawable.
     */
    class LoadImage extends AsyncTask<String, Void, Bitmap> {

        private Bitmap bitmap;
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(String... args) {
            try {
                URL url = new URL(args[0]);
                // decodeStream returns null for data it cannot decode; on IOException bitmap also
                // stays null, and onPostExecute then does nothing.
                bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The placeholder takes the image, and setting the same text again makes the TextView
            // lay out its content once more after a non-null image arrives.
            if (bitmap != null) {
                if (mDrawable != null) {
                    Drawable image = new BitmapDrawable(getResources(), bitmap);
                    // Level 1 maps to the bitmap; until setLevel runs, the list has no drawable
                    // for its current level and draws nothing.
                    mDrawable.addLevel(1, 1, image);
                    // Bounds follow the bitmap's intrinsic size, which BitmapDrawable derives from
                    // the bitmap and the resources' density.
                    mDrawable.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
                    mDrawable.setLevel(1);
                }
                CharSequence t = txt_ficha_descripcion_1.getText();
                txt_ficha_descripcion_1.setText(t);
            }
        }
    }
}
