/*
 * Shows the detail screen of one promotion. onCreate reads a header title from the "TextosCentro"
 * preferences and a list of InfoPromociones from the intent. It copies the fields of the list's
 * last element and fills the titles and the HTML description, whose images LoadImage fetches in
 * the background through ImageGetter. It then shows either a remote image or a YouTube video,
 * depending on typeMedia. The select button either subscribes in place through
 * PromotionSubcriptionController, with a loading modal until onSuccessProcessPromotion or onError
 * is called, or opens PreInscripciones. onDestroy cancels the subscription and hides the modal.
 */
package com.Zaltalin.TgApp.Custom.Promociones;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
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

public class FichaPromociones extends TgBaseActivity implements YouTubePlayer.OnInitializedListener,
        ISubscribePromotion.onFinishedListenes {
    //region attributes
    static boolean errored = false;
    /**
     * Application context set in onCreate and passed to the font helper for the header and text
     * views.
     */
    private Context context;
    private TextView txt_cabecera_ficha_promociones;
    private TextView txt_titulo_1;
    private TextView txt_titulo_2;
    private TextView txt_ficha_descripcion_2;
    private ImageView i_promociones_select;
    private TextView txt_t_ficha_promocion;
    private ArrayList listaItemsPromociones;
    /**
     * Promotion id taken from the last list element; it is sent with a subscription or passed as
     * the "idPromocion" extra.
     */
    private int id;
    private String titulo1;
    private String titulo2;
    private String descripcion1;
    private String urlFicha;
    private SmartImageView img_urlFicha;
    private String tP;
    private ArrayList listaSocioWSTrainingym;
    private int idUsuarioTrainingym;
    private ProgressDialog pd;
    private ImageView menuViewButton;
    private String urlVideo;
    /**
     * 0 shows the image, 1 shows the YouTube video, and any other value falls back to the image.
     */
    private int typeMedia;
    /**
     * Built in onCreate; onDestroy cancels through it and then sets it to null.
     */
    private PromotionSubcriptionController promotionSubcriptionController;
    /**
     * Filled by ButterKnife.bind, so setToolbar must run after that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //endregion attributes

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_ficha_promociones);
        ButterKnife.bind(this, this);
        context = getApplicationContext();
        // The empty default keeps the title non-null for toUpperCase in setToolbar.
        String tituloPromociones = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE).getString("TituloPromociones2", "");
        // Read outside the try. If the extra is missing, the loop's size() call below throws
        // inside the try, so no view gets the promotion data while the select button is still
        // wired afterwards.
        listaItemsPromociones = getIntent().getParcelableArrayListExtra("ListaItemsPromociones");
        // Must follow ButterKnife.bind, which sets the toolbar field this call reads.
        setToolbar(tituloPromociones);
        //-----------------------------------------------------------------------------------------------------------------------///
        //region Titulo de Cabecera Promociones
        txt_cabecera_ficha_promociones = (TextView) findViewById(R.id.txt_cabecera_ficha_promociones);
        txt_cabecera_ficha_promociones.setText(tituloPromociones);
        Funciones.setFont_Fuente1(context, txt_cabecera_ficha_promociones);
        //endregion
        //-----------------------------------------------------------------------------------------------------------------------///
        //region Regresa a la interfaz principal
        menuViewButton = findViewById(R.id.menuViewButton);
        // The menu button closes this screen, like the toolbar's back arrow.
        menuViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FichaPromociones.this.finish();
            }
        });
        //endregion
        //-----------------------------------------------------------------------------------------------------------------------///
        try {
            //region Datos de banners promocionales
            for (int i = 0; i < listaItemsPromociones.size(); i++) {
                // Elements must be InfoPromociones; any other type throws ClassCastException,
                // which is caught below.
                InfoPromociones infoList = (InfoPromociones) listaItemsPromociones.get(i);
                id = infoList.getId();
                titulo1 = infoList.getTitulo1();
                titulo2 = infoList.getTitulo2();
                descripcion1 = infoList.getDescripcion1();
                urlFicha = infoList.getUrlFicha();
                tP = infoList.gettP();
                urlVideo = infoList.getUriVideo();
                typeMedia = infoList.getTypeMedia(); // 0 image , 1 video
            }
            //endregion
            //---------------------------------------------------------------------------------------------------//
            //region Muestra los datos en pantalla
            img_urlFicha = (SmartImageView) findViewById(R.id.img_urlFicha);
            txt_titulo_1 = (TextView) findViewById(R.id.txt_titulo_1);
            txt_titulo_1.setText(titulo1);
            Funciones.setFont_Fuente1(context, txt_titulo_1);
            txt_titulo_2 = (TextView) findViewById(R.id.txt_titulo_2);
            txt_titulo_2.setText(titulo2);
            Funciones.setFont_Fuente1(context, txt_titulo_2);
            txt_t_ficha_promocion = (TextView) findViewById(R.id.txt_t_ficha_promocion);
            txt_t_ficha_promocion.setText(tP);
            Funciones.setFont_Fuente1(context, txt_t_ficha_promocion);
            txt_ficha_descripcion_2 = (TextView) findViewById(R.id.txt_ficha_descripcion_2);
            // The ImageGetter loads each img tag in the background, and the description is
            // refreshed as each embedded image arrives.
            txt_ficha_descripcion_2.setText(Html.fromHtml(descripcion1, new FichaPromociones.ImageGetter(), null));
            // Routes taps on links in the rendered HTML through BetterLinkMovementMethod.
            txt_ficha_descripcion_2.setMovementMethod(BetterLinkMovementMethod.getInstance());
            //---------------------------------------------------------------------------------------------------//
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        // endregion Muestra los datos en pantalla
        i_promociones_select =
                findViewById(R.id.i_promociones_select);
        // Created after the try, so the select button gets a listener even when loading the
        // promotion data failed.
        promotionSubcriptionController = new PromotionSubcriptionController();
        // User type 0 subscribes on this screen; any other type opens PreInscripciones with the
        // promotion id.
        if (promotionSubcriptionController.getUserType() == 0) {
            i_promociones_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subscribePromotion();
                }
            });
        } else {
            i_promociones_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(FichaPromociones.this, PreInscripciones.class);
                        intent.putExtra("idPromocion", id);
                        startActivity(intent);
                        // Placed right after startActivity so the slide animation applies to this
                        // transition.
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Shows the upper-cased title in the toolbar's own title view, sized in pixels from a
     * dimension resource. It blanks the Toolbar's built-in title so only the custom one appears.
     * The back arrow it enables is handled in onOptionsItemSelected.
     */
    private void setToolbar(String title) {
        TextView titleToolbar = this.toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont_Fuente1(this, titleToolbar);
        titleToolbar.setText(title.toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.sizeTitleToolbar));
        this.toolbar.setTitle("");
        this.setSupportActionBar(this.toolbar);
        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Builds a Socio from the controller's stored name and last name, shows the loading modal and
     * starts the subscription with this activity as listener and forceCore true. An exception
     * thrown before the call returns only shows the generic error toast.
     */
    private void subscribePromotion() {
        try {
            Socio socio = new Socio();
            socio.setNombre(promotionSubcriptionController.getName());
            socio.setApellidos(promotionSubcriptionController.getLastName());
            showProgressDialog();
            promotionSubcriptionController.subscribePromotion(this, true, id, socio);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, this.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the loading modal with a success dialog. A background thread waits 3000 ms and then
     * posts the dismiss to the UI thread.
     */
    @Override
    public void onSuccessProcessPromotion(String token) {
        try {
            hideProgressDialog();
            pd = new ProgressDialog(this);
            pd.setMessage(getString(R.string.suscripcion_exito));
            pd.closeOptionsMenu();
            pd.setCancelable(true);
            // Back can close the dialog early, but a touch outside cannot.
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            // Comes after show because the dialog builds its own layout when first shown, which
            // would replace content set earlier.
            pd.setContentView(R.layout.custom_progress_dialog_suscripcion);
            Thread timer = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The wait runs off the UI thread; an interruption only shortens it.
                        Thread.sleep(3000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    // Dialogs must be handled on the UI thread, so the dismiss is posted back.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // An exception from dismiss, for example once the window is gone,
                                // is only printed.
                                pd.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            timer.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onError() {
        try {
            hideProgressDialog();
            Toast.makeText(this, this.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgressDialog() {
        // The modal lives in a static field of ModalCargandoGenerico, which hideProgressDialog
        // reads.
        ModalCargandoGenerico.modalCargandoActivityStop(this);
    }

    private void hideProgressDialog() {
        // The static field is not cleared here, so a later call dismisses the same dialog again.
        if (ModalCargandoGenerico.pd != null)
            ModalCargandoGenerico.pd.dismiss();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean callSuper = true;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
            callSuper = false;
        }
        return callSuper ? super.onOptionsItemSelected(item) : true;
    }

    /**
     * INVISIBLE rather than GONE keeps the image's layout space when a video is shown.
     */
    private void showImage(boolean state) {
        if (state) {
            img_urlFicha.setVisibility(View.VISIBLE);
        } else {
            img_urlFicha.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Finds the YouTube fragment declared in the layout and initializes it with the "key" string
     * resource, with this activity receiving the result. A null lookup makes initialize throw,
     * which the try in onCreate catches.
     */
    private void inicializarYoutube() {
        YouTubePlayerSupportFragment youtubeFragment = (YouTubePlayerSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.youtube_view);
        youtubeFragment.initialize(getString(R.string.key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        youTubePlayer.loadVideo(urlVideo);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }


    /**
     * Downloads one image of the HTML description. doInBackground decodes the stream from the URL,
     * and onPostExecute on the UI thread places the bitmap in the placeholder drawable. mDrawable
     * must be set before execute.
     */
    class LoadImage extends AsyncTask<String, Void, Bitmap> {

        private Bitmap bitmap;
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(String... args) {
            try {
                // An IOException leaves bitmap null, and decodeStream also returns null for data
                // it cannot decode; either way onPostExecute skips it.
                bitmap = BitmapFactory.decodeStream(new URL(args[0]).openConnection().getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                Drawable bd = new BitmapDrawable(getResources(), bitmap);
                // Level 1 maps to the bitmap. Setting that level and bounds from the bitmap's
                // intrinsic size makes the placeholder draw it, and setting the same text again
                // makes the TextView lay out the new size.
                mDrawable.addLevel(1, 1, bd);
                mDrawable.setBounds(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight());
                mDrawable.setLevel(1);
                CharSequence t = txt_ficha_descripcion_2.getText();
                txt_ficha_descripcion_2.setText(t);
            }

        }
    }

    public class ImageGetter implements Html.ImageGetter {
        /**
         * Html.fromHtml calls this for each img tag. It returns an empty placeholder at once so
         * parsing does not wait for the network.
         */
        public Drawable getDrawable(String source) {

            LevelListDrawable d = new LevelListDrawable();

            LoadImage loadImage;
            loadImage = new LoadImage();
            // The download runs in the background; when it ends the bitmap is added to this
            // drawable with bounds from its intrinsic size, otherwise it stays empty.
            loadImage.mDrawable = d;
            // With AsyncTask's default serial executor, the images download one after another.
            loadImage.execute(source);

            return d;
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (this.promotionSubcriptionController != null) {
                this.promotionSubcriptionController.cancelSubscribePromotion();
                this.promotionSubcriptionController = null;
            }
            this.hideProgressDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
