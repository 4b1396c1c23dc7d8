/*
 * Detail screen for one team entry, received from the launching activity as the parcelable list
 * extra "ListaItemsEquipo". onCreate copies the entry's fields, writes the titles and renders the
 * HTML description. It then either shows the image from urlFicha or starts the YouTube player,
 * whose success callback plays urlVideo. Rendering the HTML hands each img tag to ImageGetter,
 * which returns an empty placeholder and starts a LoadImage task; when the download finishes, the
 * task fills the placeholder and re-sets the text so it is drawn.
 */
package com.Zaltalin.TgApp.Custom.Equipo;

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

public class FichaEquipo extends TgBaseActivity implements YouTubePlayer.OnInitializedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    // Variables Generales
    private ArrayList listaItemsEquipo;
    /**
     * Filled from the received entry in onCreate and later read by the media branch and by
     * onInitializationSuccess.
     */
    private String titulo1;
    private String titulo2;
    private String descripcion1;
    private String urlFicha;
    private String urlVideo;
    /**
     * 0 shows the image, 1 shows the video, and any other value falls back to the image.
     */
    private int typeMedia;
    // Graficos XML
    private SmartImageView img_urlFicha;
    private TextView txt_titulo_1;
    private TextView txt_titulo_2;
    private TextView txt_ficha_descripcion_1;
    private TextView txt_cabecera_ficha_equipo;
    private ImageView menuViewButton;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_ficha_equipo);
        context=getApplicationContext();
        // Binding must follow setContentView so the toolbar field is found before setToolbar uses
        // it.
        ButterKnife.bind(this, this);

        SharedPreferences sp = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        String tituloEquipo = sp.getString("TituloEquipo", "");

        // A missing extra gives null here, so the loop below throws and the catch leaves the
        // detail views unfilled.
        listaItemsEquipo = getIntent().getParcelableArrayListExtra("ListaItemsEquipo");

        setToolbar(tituloEquipo);
        txt_cabecera_ficha_equipo = (TextView) findViewById(R.id.txt_cabecera_ficha_equipo);
        txt_cabecera_ficha_equipo.setText(tituloEquipo);
        Funciones.setFont_Fuente1(context, txt_cabecera_ficha_equipo);

        menuViewButton = (ImageView) findViewById(R.id.menuViewButton);
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            // Recupera los datos del Array
            for (int i = 0; i < listaItemsEquipo.size(); i++) {
                InfoListadoGenerico infoList = (InfoListadoGenerico) listaItemsEquipo.get(i);
                titulo1 = infoList.getTitulo1();
                titulo2 = infoList.getTitulo2();
                descripcion1 = infoList.getDescripcion1();
                urlFicha = infoList.getUrlFicha();
                urlVideo = infoList.getUriVideo();
                typeMedia = infoList.getTypeMedia();
            }

            // Asigna las variables a los elementos graficos
            img_urlFicha = (SmartImageView) findViewById(R.id.img_urlFicha);

            txt_titulo_1 = (TextView) findViewById(R.id.txt_titulo_1);
            txt_titulo_1.setText(titulo1);
            Funciones.setFont_Fuente1(context, txt_titulo_1);

            txt_titulo_2 = (TextView) findViewById(R.id.txt_titulo_2);
            txt_titulo_2.setText(titulo2);
            Funciones.setFont_Fuente1(context, txt_titulo_2);

            txt_ficha_descripcion_1 = (TextView) findViewById(R.id.txt_ficha_descripcion_1);
            //HTML
            setHtml(descripcion1);
            // muestra la imagen o video
            if (typeMedia == 0) {
                //Imagen
                showImage(true);
                img_urlFicha.setImageUrl(urlFicha);
            } else if (typeMedia == 1) {
                //Video
                showImage(false);
                // Playback begins only once the player reports success through the asynchronous
                // callback.
                inicializarYoutube();
            } else {
                //Imagen dafualt
                showImage(true);
                img_urlFicha.setImageUrl(urlFicha);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The toolbar's own title is cleared so only the custom upper-cased TextView shows. The up
     * indicator uses ic_back, and its clicks reach onOptionsItemSelected as android.R.id.home.
     */
    private void setToolbar(String titleScreen) {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont_Fuente1(this, titleToolbar);
        titleToolbar.setText(titleScreen.toUpperCase());
        // getDimension returns pixels, so the size is applied in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setHtml(String html){
        // The flags overload exists from API 24. Both branches pass the same ImageGetter and no
        // tag handler, and legacy mode keeps blank lines between block elements as the older call
        // does.
        if(Build.VERSION.SDK_INT >= 24) {
            txt_ficha_descripcion_1.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));
        } else {
            txt_ficha_descripcion_1.setText(Html.fromHtml(html, new ImageGetter(), null));
        }
        // This movement method makes links inside the description respond to taps.
        txt_ficha_descripcion_1.setMovementMethod(BetterLinkMovementMethod.getInstance());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the toolbar carries no option entries beyond the
        // up arrow.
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


    private void showImage(boolean show) {
        // INVISIBLE rather than GONE keeps the image's layout space while the video is shown.
        if (show) img_urlFicha.setVisibility(View.VISIBLE);
        else
            img_urlFicha.setVisibility(View.INVISIBLE);
    }

    private void inicializarYoutube() {
        YouTubePlayerSupportFragment youtubeFragment = (YouTubePlayerSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.youtube_view);

        // The player fragment is declared in the layout as youtube_view and is initialised with
        // the key string resource; this activity receives the callbacks.
        youtubeFragment.initialize(getString(R.string.key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasretained) {
        // loadVideo takes a YouTube video id, so urlVideo is used as that id.
        youTubePlayer.loadVideo(urlVideo);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorYoutubeIt) {}


    /**
     * Downloads one bitmap off the main thread, then on the main thread puts it into the
     * placeholder drawable that ImageGetter assigned to mDrawable before execute.
     */
    class LoadImage extends AsyncTask<String, Void, Bitmap> {
        private Bitmap bitmap;
        private LevelListDrawable mDrawable;

        @SuppressWarnings("deprecation")
        @Override
        protected Bitmap doInBackground(String... args) {
            try {
                URL url = new URL(args[0]);
                // Any IOException, including a malformed or relative src URL, leaves bitmap null,
                // so onPostExecute does nothing.
                bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
                // The bitmap becomes the only child for level 1, and setLevel(1) selects it. The
                // bounds grow from 0×0 to the bitmap's intrinsic size so the TextView makes room
                // for it.
                mDrawable.addLevel(1, 1, bd);
                mDrawable.setBounds(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight());
                mDrawable.setLevel(1);
                // Re-setting the text forces the loaded image to be redrawn
                CharSequence html = txt_ficha_descripcion_1.getText();
                txt_ficha_descripcion_1.setText(html);
            }
        }
    }

    /**
     * Called by Html.fromHtml for each <img> source. It returns a placeholder drawable that
     * LoadImage fills in once the image has downloaded.
     */
    public class ImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            // When the download fails, the placeholder stays empty with zero size.
            LevelListDrawable d = new LevelListDrawable();
            d.setBounds(0, 0, 0, 0);
            LoadImage loadImage = new LoadImage();
            loadImage.mDrawable = d;
            // Each img source starts its own task, and the placeholder is returned at once so
            // fromHtml does not wait for the download.
            loadImage.execute(source);
            return d;
        }

    }

}
