/*
 * Shows a QR code, a photo, a name and a center name, and hands its lifecycle and close-button
 * clicks to QRActivityPresenterImpl. The activity only renders, through the IQRActivity methods.
 * The view fields stay null until initializeView runs, so the other setters depend on it being
 * called first. The QR text is drawn locally into a bitmap with ZXing, and the photo is fetched
 * through the application's Volley ImageLoader.
 */
package com.Zaltalin.TgApp.V2.Common.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Presenter.IQRActivityPresenter;
import com.Zaltalin.TgApp.V2.Common.Presenter.QRActivityPresenterImpl;
import com.android.volley.toolbox.ImageLoader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Pantalla con el código QR de acceso del socio.
 */
public class QRActivity extends TgBaseActivity implements IQRActivity, View.OnClickListener {

    /**
     * Requested side, in pixels, of the square QR bitmap.
     */
    private static final int QR_CODE_WIDTH = 500;

    private Toolbar toolbar;
    private View rootView;
    private ImageView iv_qr_code;
    private ImageView iv_photo_user;
    private TextView tv_name_user;
    private TextView tv_center_name;
    private Button btn_close_qr;

    private IQRActivityPresenter presenter;

    /**
     * Any failure to start is printed and swallowed, so callers never see an exception from this
     * method.
     */
    public static void start(Context context) {
        try {
            Intent starter = new Intent(context, QRActivity.class);
            context.startActivity(starter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the presenter is created, so that initializeView finds its
        // views in this layout whenever it is called.
        setContentView(R.layout.activity_qr_member);

        presenter = new QRActivityPresenterImpl(this);
        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finishView();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initializeView() {
        // rootView is the subtree whose text views get the custom font in setFont.
        rootView = findViewById(R.id.ll_qr_member);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        iv_photo_user = (ImageView) findViewById(R.id.iv_photo_user);
        tv_name_user = (TextView) findViewById(R.id.tv_name_user);
        tv_center_name = (TextView) findViewById(R.id.tv_center_name);
        btn_close_qr = (Button) findViewById(R.id.btn_close_qr);
    }

    @Override
    public void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // The title goes upper-cased into the custom title view, and the built-in title is blanked
        // so only one title shows.
        titleToolbar.setText(getResources().getString(R.string.txt_title_qr_member).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, hence the check before the back icon is set.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        // The crawler's constructor stores the typeface in a static field that replaceFonts then
        // reads; the returned instance itself is not needed.
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(rootView);
    }

    @Override
    public void listener() {
        // The close button is the only view given this listener, so onClick does not check which
        // view fired.
        btn_close_qr.setOnClickListener(this);
    }

    @Override
    public void createQRCode(String qrCode) {
        try {
            // A null or empty code leaves the image view as it was, and an encoding failure is
            // only printed.
            if (!TextUtils.isEmpty(qrCode)) {
                iv_qr_code.setImageBitmap(textToImageEncode(qrCode));
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPhoto(String urlPhoto) {
        // Nothing is loaded for an empty URL; otherwise the default user image shows while loading
        // and on error.
        if (!TextUtils.isEmpty(urlPhoto)) {
            ClassApplication.getInstance().getImageLoader().get(urlPhoto,
                    ImageLoader.getImageListener(iv_photo_user, R.drawable.img_user_default, R.drawable.img_user_default));
        }
    }

    @Override
    public void setName(String name) {
        tv_name_user.setText(name);
    }

    @Override
    public void setCenterName(String centerName) {
        tv_center_name.setText(centerName);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void onClick(View view) {
        presenter.onClick();
    }

    private Bitmap textToImageEncode(String value) throws WriterException {
        // The matrix comes back at the requested 500x500, or larger if the code needs it, and each
        // cell maps to one pixel: set cells black, the rest white.
        BitMatrix bitMatrix = new MultiFormatWriter().encode(value, BarcodeFormat.QR_CODE, QR_CODE_WIDTH, QR_CODE_WIDTH, null);
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // Pixels are stored row by row at index y * width + x, e.g. x 3, y 2 in a 500-wide matrix
        // is 1003.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
