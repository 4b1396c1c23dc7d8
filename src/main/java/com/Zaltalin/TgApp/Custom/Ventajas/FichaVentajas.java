package com.Zaltalin.TgApp.Custom.Ventajas;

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

public class FichaVentajas extends TgBaseActivity implements YouTubePlayer.OnInitializedListener {

    private TextView txt_cabecera_ficha_ventajas, txt_titulo_1, txt_titulo_2, txt_ficha_descripcion_1;
    private SmartImageView img_urlFicha;

    private ArrayList listaItemsVentajas;

    private String urlFicha, urlVideo;
    private String titulo1, titulo2, descripcion1;
    private int typeMedia;

    private Context context;
    private ImageView menuViewButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_fragment_ficha_ventajas);
            context = getApplicationContext();
            ButterKnife.bind(this, this);

            SharedPreferences prefsTextos = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
            String tituloVentajas = prefsTextos.getString("TituloVentajas", "");
            listaItemsVentajas = getIntent().getParcelableArrayListExtra("ListaItemsVentajas");

            setToolbar(tituloVentajas);

            txt_cabecera_ficha_ventajas = (TextView) findViewById(R.id.txt_cabecera_ficha_ventajas);
            txt_cabecera_ficha_ventajas.setText(tituloVentajas);
            Funciones.setFont_Fuente1(context, txt_cabecera_ficha_ventajas);

            menuViewButton = findViewById(R.id.menuViewButton);
            menuViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            for (int i = 0; i < listaItemsVentajas.size(); i++) {
                InfoListadoGenerico infoList = (InfoListadoGenerico) listaItemsVentajas.get(i);
                titulo1 = infoList.getTitulo1();
                titulo2 = infoList.getTitulo2();
                descripcion1 = infoList.getDescripcion1();
                urlFicha = infoList.getUrlFicha();
                urlVideo = infoList.getUriVideo();
                typeMedia = infoList.getTypeMedia();
            }

            //INICIALIZAR VARIABLES
            img_urlFicha = (SmartImageView) findViewById(R.id.img_urlFicha);

            txt_titulo_1 = (TextView) findViewById(R.id.txt_titulo_1);
            txt_titulo_1.setText(titulo1);
            Funciones.setFont_Fuente1(context, txt_titulo_1);

            txt_titulo_2 = (TextView) findViewById(R.id.txt_titulo_2);
            txt_titulo_2.setText(titulo2);
            Funciones.setFont_Fuente1(context, txt_titulo_2);

            txt_ficha_descripcion_1 = (TextView) findViewById(R.id.txt_ficha_descripcion_1);
            setHtml(descripcion1);

            //segun sea la foto o el video, se realizaran las operaciones
            if (typeMedia == 0) {
                showImage(true);
                img_urlFicha.setImageUrl(urlFicha);
            } else if (typeMedia == 1) {
                showImage(false);
                inicializarYoutube();
            } else {
                showImage(true);
                img_urlFicha.setImageUrl(urlFicha);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setToolbar(String tituloNavBar) {
        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);

        Funciones.setFont_Fuente1(this, titleToolbar);
        titleToolbar.setText(tituloNavBar.toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setHtml(String texto) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            txt_ficha_descripcion_1.setText(Html.fromHtml(texto, Html.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));
        } else {
            txt_ficha_descripcion_1.setText(Html.fromHtml(texto, new ImageGetter(), null));
        }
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

    private void showImage(boolean show) {
        if (show) {
            //SE MUESTRA ESTA VISTA
            img_urlFicha.setVisibility(View.VISIBLE);
        } else {
            //NO SE VE LA VISTA
            img_urlFicha.setVisibility(View.INVISIBLE);
        }
    }

    private void inicializarYoutube() {
        //REALIZAMOS LLAMADA AL VIDEO
        YouTubePlayerSupportFragment youtubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_view);
        youtubeFragment.initialize(getString(R.string.key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        youTubePlayer.loadVideo(urlVideo);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    public class ImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            LevelListDrawable d = new LevelListDrawable();

            d.setBounds(0, 0, 0, 0);

            new LoadImage(d).execute(source);

            return d;
        }

    }

    class LoadImage extends AsyncTask<String, Void, Bitmap> {

        private Bitmap bitmap;
        private LevelListDrawable mDrawable;

        LoadImage(LevelListDrawable drawable) {
            mDrawable = drawable;
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            try {
                URL url = new URL(args[0]);
                bitmap = BitmapFactory.decodeStream(url.openConnection()
                        .getInputStream());

            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                Drawable d = new BitmapDrawable(getResources(), bitmap);
                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                mDrawable.setLevel(1);
                CharSequence t = txt_ficha_descripcion_1.getText();
                txt_ficha_descripcion_1.setText(t);
            }
        }
    }
}
