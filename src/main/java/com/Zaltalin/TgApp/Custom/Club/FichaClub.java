/*
 * Shows one club item sent by ElClub. onCreate reads the ListaItemsClub extra and copies the
 * item's fields into this activity. They fill two titles and an HTML description, and typeMedia
 * picks between a remote image and a YouTube video. Img tags in the description go through
 * ImageGetter, which returns an empty LevelListDrawable and starts LoadImage. When the bitmap
 * arrives, LoadImage fills that drawable and resets the text so the TextView draws it. For video,
 * inicializarYoutube starts the player fragment, and onInitializationSuccess then loads urlVideo.
 */
package com.Zaltalin.TgApp.Custom.Club;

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

public class FichaClub extends TgBaseActivity implements YouTubePlayer.OnInitializedListener {

    private TextView txt_cabecera_listado_club;
    private TextView txt_titulo_1;
    private TextView txt_titulo_2;
    private TextView txt_ficha_descripcion_1;
    private SmartImageView img_urlFicha;
    private ImageView menuViewButton;
    private Context context;

    /**
     * These fields hold values copied from the received item in onCreate; the ones below are read
     * later by the view setup and the YouTube callback.
     */
    private String titulo1;
    private String titulo2;
    private String descripcion1;
    private String urlFicha;
    /**
     * Read in onInitializationSuccess, which runs after onCreate has set it.
     */
    private String urlVideo;
    private int typeMedia;

    private ArrayList listaItemsClub;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_ficha_club);
        context = getApplicationContext();

        ButterKnife.bind(this, this);

        SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        String tituloClub = prefsTextos.getString("TituloClub", "");


        // Without the extra this is null, and the loop below throws inside the try, so the titles,
        // description and media are all left unset.
        listaItemsClub = (ArrayList) getIntent().getParcelableArrayListExtra("ListaItemsClub");

        setToolbar(tituloClub);

        txt_cabecera_listado_club = (TextView) findViewById(R.id.txt_cabecera_listado_club);
        txt_cabecera_listado_club.setText(tituloClub);
        Funciones.setFont_Fuente1(context, txt_cabecera_listado_club);

        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }

        });

        try {
            InfoListadoGenerico infoList;

            // Each pass overwrites the fields, so with several items only the last one is shown;
            // ElClub always sends a one-element list.
            for (int i = 0; i < listaItemsClub.size(); i++) {

                infoList = (InfoListadoGenerico) listaItemsClub.get(i);

                titulo1 = infoList.getTitulo1();
                titulo2 = infoList.getTitulo2();
                descripcion1 = infoList.getDescripcion1();
                urlFicha = infoList.getUrlFicha();
                urlVideo = infoList.getUriVideo();
                typeMedia = infoList.getTypeMedia();
            }

            // Looked up before the media branch below, which uses it in every case.
            img_urlFicha = (SmartImageView) findViewById(R.id.img_urlFicha);

            txt_titulo_1 = (TextView) findViewById(R.id.txt_titulo_1);
            txt_titulo_1.setText(titulo1);
            Funciones.setFont_Fuente1(context, txt_titulo_1);

            txt_titulo_2 = (TextView) findViewById(R.id.txt_titulo_2);
            txt_titulo_2.setText(titulo2);
            Funciones.setFont_Fuente1(context, txt_titulo_2);

            // Must be assigned before setHtml, which writes into this view.
            txt_ficha_descripcion_1 = (TextView) findViewById(R.id.txt_ficha_descripcion_1);

            setHtml(descripcion1);

            // typeMedia 0 loads the image, 1 hides it and plays the video, and any other value,
            // such as 2, falls back to the image.
            if (typeMedia == 0) {
                showImage(true);
                img_urlFicha.setImageUrl(urlFicha);
            } else if (typeMedia == 1) {
                // INVISIBLE keeps the image's space in the layout while the YouTube fragment is
                // shown.
                showImage(false);
                inicializarYoutube();
            } else {
                showImage(true);
                img_urlFicha.setImageUrl(urlFicha);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setToolbar(String tituloClub) {
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont_Fuente1(FichaClub.this, title);
        title.setText(tituloClub.toUpperCase());
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setHtml(String descripcion) {
        // The flags overload of Html.fromHtml exists from API 24, and older versions use the
        // two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android 7.0 o superior
            txt_ficha_descripcion_1.setText(Html.fromHtml(descripcion, Html.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));
        } else {
            txt_ficha_descripcion_1.setText(Html.fromHtml(descripcion, new ImageGetter(), null));
        }

        // BetterLinkMovementMethod makes links inside the HTML description respond to taps.
        txt_ficha_descripcion_1.setMovementMethod(BetterLinkMovementMethod.getInstance());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showImage(boolean state) {
        if (state) {
            img_urlFicha.setVisibility(View.VISIBLE);
        } else {
            img_urlFicha.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The layout must hold a YouTubePlayerSupportFragment with id youtube_view; initialize reports
     * back through this activity's OnInitializedListener methods.
     */
    private void inicializarYoutube() {
        YouTubePlayerSupportFragment youtubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_view);
        youtubeFragment.initialize(getString(R.string.key), this);
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        // loadVideo takes a YouTube video id, so uriVideo has to hold an id for playback to start.
        youTubePlayer.loadVideo(urlVideo);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    /**
     * Downloads one description image off the UI thread and fills the placeholder drawable that
     * ImageGetter assigns to mDrawable before execute.
     */
    class LoadImage extends AsyncTask<String, Void, Bitmap> {

        /**
         * Stays null when the download throws IOException, so onPostExecute then does nothing.
         */
        private Bitmap bitmap;
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(String... args) {
            try {
                // decodeStream returns null when the stream cannot be decoded, which also skips
                // the update.
                bitmap = BitmapFactory.decodeStream(new URL(
                        args[0]).openConnection().getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread, so it may touch the drawable and the TextView.
            if (bitmap != null) {
                Drawable d = new BitmapDrawable(FichaClub.this.getResources(), bitmap);
                // The bitmap is registered for level 1 only, and setLevel(1) below switches the
                // placeholder from empty to it. The bounds take the bitmap's natural size, so a
                // 200x100 image replaces the 0x0 placeholder with a 200x100 area.
                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                mDrawable.setLevel(1);
                // Setting the same text again makes the TextView lay out with the placeholder's
                // new bounds, because the size change alone does not trigger that.
                CharSequence t = txt_ficha_descripcion_1.getText();
                txt_ficha_descripcion_1.setText(t);
            }
        }
    }

    /**
     * Returns a placeholder for each img tag and fetches the image in an AsyncTask; the
     * placeholder is filled and the text redrawn when the download finishes.
     */
    public class ImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {

            // The placeholder stays empty with 0x0 bounds, showing nothing, until a bitmap arrives.
            LevelListDrawable d = new LevelListDrawable();
            d.setBounds(0, 0, 0, 0);

            // One task per img tag, each tied to its own placeholder, so several images fill in
            // independently.
            LoadImage loadImage = new LoadImage();
            loadImage.mDrawable = d;
            loadImage.execute(source);

            return d;
        }
    }
}
