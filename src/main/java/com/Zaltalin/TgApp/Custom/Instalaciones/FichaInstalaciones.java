/*
 * Shows the detail page for one item handed over in the intent extra ListaItemsInstalaciones, with
 * the toolbar and header both titled from the TituloInstalaciones entry of the TextosCentro
 * preferences. onCreate copies the item's fields into instance fields, sets the two titles, and
 * renders the description as HTML through ImageGetter, whose LoadImage tasks fetch inline images
 * in the background and then reassign the TextView's text so it reflows. typeMedia chooses between
 * the image view, loaded from urlFicha, and the YouTube fragment, which calls back into
 * onInitializationSuccess to play urlVideo. An exception during item setup is printed and skips
 * the remaining view setup.
 */
package com.Zaltalin.TgApp.Custom.Instalaciones;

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
import android.support.design.widget.AppBarLayout;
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

public class FichaInstalaciones extends TgBaseActivity implements YouTubePlayer.OnInitializedListener {

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private int typeMedia;
    private String urlFicha, urlVideo, titulo1, titulo2, descripcion1;

    private TextView txt_cabecera_ficha_instalaciones2;
    private SmartImageView img_urlFicha;

    private TextView txt_titulo_1, txt_titulo_2, txt_ficha_descripcion_1;


    private Context context;
    private ImageView menuViewButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_ficha_instalaciones);
        context = getApplicationContext();
        // Binding must come before setToolbar, which dereferences the bound toolbar field.
        ButterKnife.bind(this, this);

        SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        // A missing key yields an empty title rather than null, so toUpperCase in setToolbar does
        // not fail on it.
        setToolbar(prefsTextos.getString("TituloInstalaciones", ""));

        // Raw ArrayList of InfoListadoGenerico; if the extra is absent this is null and the size()
        // call below throws into the catch, skipping every item view.
        listaItemsInstalaciones = getIntent().getParcelableArrayListExtra("ListaItemsInstalaciones");

        txt_cabecera_ficha_instalaciones2 = (TextView) findViewById(R.id.txt_cabecera_ficha_instalaciones2);
        String texto_CabeceraFichaInstalaciones = prefsTextos.getString("TituloInstalaciones", "");
        txt_cabecera_ficha_instalaciones2.setText(texto_CabeceraFichaInstalaciones);
        Funciones.setFont_Fuente1(context, txt_cabecera_ficha_instalaciones2);

        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {

            // Every pass overwrites the same fields, so only the last item's values survive;
            // ListadoInstalaciones sends a one-item list, making that item the one shown.
            for (int i = 0; i < listaItemsInstalaciones.size(); i++) {

                InfoListadoGenerico infoList = (InfoListadoGenerico) listaItemsInstalaciones.get(i);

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

            // Must follow the lookup of txt_ficha_descripcion_1, because setHtml and each later
            // LoadImage callback write to that field.
            setHtml(descripcion1);

            // 0: image, 1: YouTube video
            if (typeMedia == 0) {
                showImage(true);
                img_urlFicha.setImageUrl(urlFicha);
            } else if (typeMedia == 1) {
                // The image view becomes INVISIBLE rather than GONE, so it keeps its layout space
                // while the player is used.
                showImage(false);
                inicializarYoutube();
            } else {
                // Any other typeMedia value, for example 2, falls back to the same image display
                // as 0.
                showImage(true);
                img_urlFicha.setImageUrl(urlFicha);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void setToolbar(String title) {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont_Fuente1(this, titleToolbar);
        // Upper-cased with the device's default locale.
        titleToolbar.setText(title.toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clears the Toolbar's own title so that only the custom toolbar_title TextView shows
        // text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setHtml(String description) {
        // Let TextView understand html
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Each call passes a new ImageGetter, so every img tag in the description starts its
            // own download.
            txt_ficha_descripcion_1.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));
        } else {
            txt_ficha_descripcion_1.setText(Html.fromHtml(description, new ImageGetter(), null));
        }
        // Makes links in the rendered HTML respond to taps.
        txt_ficha_descripcion_1.setMovementMethod(BetterLinkMovementMethod.getInstance());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added, so the bar holds only the home-as-up button set in setToolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        if (item.getItemId() == android.R.id.home) {
            finish();
            res = true;
        } else res = super.onOptionsItemSelected(item);
        return res;
    }

    private void showImage(boolean state) {

        if (state)
            img_urlFicha.setVisibility(View.VISIBLE);
        else
            img_urlFicha.setVisibility(View.INVISIBLE);

    }

    private void inicializarYoutube() {

        // The cast expects R.id.youtube_view to be a YouTubePlayerSupportFragment; a null lookup
        // would throw a NullPointerException into onCreate's catch.
        YouTubePlayerSupportFragment youtubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_view);
        // Initialisation is asynchronous and reports back to this activity through the two
        // listener methods below.
        youtubeFragment.initialize(getString(R.string.key), this);


    }

    /**
     * urlVideo was assigned in onCreate before initialize was called, so here it already holds the
     * item's uriVideo value passed to loadVideo.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        //Cargamos el video a reproducir
        youTubePlayer.loadVideo(urlVideo);

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
    }

    public class ImageGetter implements Html.ImageGetter {

        public ImageGetter() {

        }

        @Override
        public Drawable getDrawable(String source) {
            // The download runs in the background and an empty placeholder is returned at once.
            // It is filled in when the load finishes; if the load fails, it stays empty.
            LevelListDrawable drawable = new LevelListDrawable();
            // Zero bounds keep the placeholder from taking space in the text until a bitmap
            // arrives.
            drawable.setBounds(0, 0, 0, 0);
            LoadImage loadImage = new LoadImage();
            // The task later fills this same drawable, which the TextView's image span already
            // holds, so no new fromHtml call is needed.
            loadImage.mDrawable = drawable;
            loadImage.execute(source);
            return drawable;
        }
    }

    /**
     * Downloads one inline image off the main thread and swaps it into its placeholder on the main
     * thread; mDrawable must be assigned before execute, as getDrawable does.
     */
    class LoadImage extends AsyncTask<String, Void, Bitmap> {

        private Bitmap bitmap;
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(String... args) {
            try {
                // An IOException, which includes a malformed URL, leaves bitmap null; decodeStream
                // also returns null for data it cannot decode.
                bitmap = BitmapFactory.decodeStream(new URL(args[0]).openConnection().getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null result leaves the placeholder at zero size, so an image that fails to load
            // takes no room.
            if (bitmap != null) {
                BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
                // Level 1 is registered for the bitmap and then selected; at the default level 0
                // nothing would be drawn.
                mDrawable.addLevel(1, 1, bd);
                // Bounds take the drawable's intrinsic size; a 300x200 bitmap whose density
                // matches the screen gives bounds 0,0,300,200.
                mDrawable.setBounds(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight());
                mDrawable.setLevel(1);
                // Setting the same text again makes the TextView lay out anew, so the span picks
                // up the new bounds instead of the earlier zero size.
                CharSequence text = txt_ficha_descripcion_1.getText();
                txt_ficha_descripcion_1.setText(text);
            }
        }
    }

    /**
     * Holds the list taken from the extra in onCreate, where the loop reads it.
     */
    private ArrayList listaItemsInstalaciones;
}
