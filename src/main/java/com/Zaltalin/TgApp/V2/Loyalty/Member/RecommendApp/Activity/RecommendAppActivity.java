/*
 * Shows a member's app-recommendation screen: header and help texts, a QR code built from a code
 * in the member data, and a countdown until that QR expires. onCreate binds the views, styles the
 * toolbar and fonts, then creates the presenter and calls its onCreate. The presenter drives the
 * screen through the IRecommendApp callbacks: setDataView, createQRCode, loadTimeRenovationQR and
 * the progress and logo toggles. After the QR bitmap is set, the presenter is told through
 * qrLoadedReader. When the countdown ends, the timer is cleared and presenter.finish is called,
 * and onDestroy cancels any running timer before releasing the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Presenter.IRecommendAppPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Presenter.RecommendAppPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.View.IRecommendApp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

public class RecommendAppActivity extends TgBaseActivity implements IRecommendApp {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.iv_reader_qr)
    ImageView iv_reader_qr;
    @BindView(R.id.tv_chrono_title)
    TextView tv_chrono_title;
    @BindView(R.id.tv_chrono)
    TextView tv_chrono;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    private static int MILLIS_PER_SECOND = 1000;
    static final long seconds_in_millies = 1000L;
    static final int CONVERT_MINUTES = 60;
    /**
     * 1000 * 60 = 60,000 ms per minute.
     */
    static final long minutes_in_millies = seconds_in_millies * CONVERT_MINUTES;
    /**
     * 60,000 * 60 = 3,600,000 ms per hour; processChronoTime splits the remaining time with these
     * three constants.
     */
    static final long hours_in_millies = minutes_in_millies * CONVERT_MINUTES;
    private String time = "";
    private long hours;
    private long minutes;
    private long seconds;
    /**
     * format parses the H:m:s string built in processChronoTime, and dateFormat renders it back in
     * zero-padded form.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    private DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    private Date dateTime;
    private IRecommendAppPresenter presenter;
    private CountDownTimer timer;
    /**
     * Milliseconds left on the current countdown, updated on every tick and set to zero on finish
     * or reset.
     */
    private long timeRest;

    /**
     * Launches this screen from any context; if starting fails, the exception is only logged and
     * the caller gets no signal.
     */
    public static void start(Context context) {
        try {
            Intent starter = new Intent(context, RecommendAppActivity.class);
            context.startActivity(starter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_recommend_app);

        // Must run before setToolbar and setFont, because both use the bound toolbar and view
        // fields.
        ButterKnife.bind(this, this);

        // Set toolbar
        setToolbar();
        // Set fonts
        setFont();
        // Created only after the views are bound and styled, since the presenter receives this
        // activity as its view.
        presenter = new RecommendAppPresenterImpl(this);

        presenter.onCreate();
    }

    @Override
    public void setToolbar() {
        // The title is shown in a custom TextView inside the toolbar, so the built-in title is
        // blanked below to keep it from appearing twice.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_application_recommend).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        // Applies the font replacement to the whole tree under the root view bound as view.
        FontChangeCrawler.replaceFonts(view);
    }

    @Override
    public void showProgressDialog() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the views around it
        // don't shift.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLogo() {
        iv_logo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLogo() {
        iv_logo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setDataView(MemberDownloadMentoring memberDownloadMentoring) {
        // Each getter result is upper-cased, so all four texts must be non-null.
        tv_title.setText(memberDownloadMentoring.getTitle().toUpperCase());
        tv_subtitle.setText(memberDownloadMentoring.getSubtitle().toUpperCase());
        tv_question.setText(memberDownloadMentoring.getHelpText().toUpperCase());
        tv_answer.setText(memberDownloadMentoring.getHelpDescription().toUpperCase());
    }

    @Override
    public void createQRCode(MemberDownloadMentoring memberDownloadMentoring) {
        try {
            // Reads the "code" string from the QR JSON object; a missing key raises JSONException,
            // which is logged and skips both the image update and the presenter call.
            Bitmap bitmap = TextToImageEncode(memberDownloadMentoring.getQr().getString("code"));
            iv_reader_qr.setImageBitmap(bitmap);
            // Runs only after setImageBitmap, and also when the encoder returned null.
            presenter.qrLoadedReader();
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadTimeRenovationQR(MemberDownloadMentoring memberDownloadMentoring) {
        try {
            // The duration is expirationMinutes in milliseconds, ticking once a second; for
            // example, 5 minutes gives 5 * 60 * 1000 = 300,000 ms.
            timer = new CountDownTimer(memberDownloadMentoring.getQr().getInt("expirationMinutes") * 60 * MILLIS_PER_SECOND, MILLIS_PER_SECOND) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // Whole seconds are written first, then processChronoTime overwrites them
                        // with the HH:mm:ss form.
                        tv_chrono.setText("" + millisUntilFinished / MILLIS_PER_SECOND);
                        timeRest = millisUntilFinished;
                        processChronoTime(tv_chrono, timeRest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        // State is zeroed and the timer reference dropped before the presenter is
                        // asked to finish.
                        timeRest = 0;
                        resetChronoRest();
                        presenter.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds by repeated division and remainder, then
     * round-trips through the two formats to zero-pad. For example, 3,725,000 ms gives 1 h with
     * 125,000 left, then 2 min with 5,000 left, then 5 s, so "1:2:5" is shown as "01:02:05".
     */
    public void processChronoTime(TextView chronoText, long pMillis) {
        try {
            hours = pMillis / hours_in_millies;
            pMillis = pMillis % hours_in_millies;
            minutes = pMillis / minutes_in_millies;
            pMillis = pMillis % minutes_in_millies;
            seconds = pMillis / seconds_in_millies;
            time = hours + ":" + minutes + ":" + seconds;
            dateTime = format.parse(time);
            chronoText.setText(dateFormat.format(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onFinish and onDestroy; after the first call the null check skips cancel, so
     * repeated calls do nothing more.
     */
    public void resetChronoRest() {
        this.timeRest = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    /**
     * Width and height in pixels requested from the encoder for the QR matrix.
     */
    public static final int QRcodeWidth = 500;

    /**
     * Encodes Value into a bit matrix, then fills a flat pixel array row by row, with set modules
     * in the black color resource and unset ones in white. Returns null if the writer rejects the
     * input with IllegalArgumentException; WriterException goes up to createQRCode.
     */
    private Bitmap TextToImageEncode(String Value) throws WriterException {
        Bitmap bitmap = null;
        BitMatrix bitMatrix;
        try {
            // The format expression reads the static constant QR_CODE through another enum
            // constant, so the output is a QR code.
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.DATA_MATRIX.QR_CODE,
                    QRcodeWidth, QRcodeWidth, null
            );

        } catch (IllegalArgumentException Illegalargumentexception) {
            return bitmap;
        }
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        int colorBlack = getResources().getColor(R.color.QRCodeBlackColor);
        int colorWhite = getResources().getColor(R.color.QRCodeWhiteColor);

        for (int y = 0; y < bitMatrixHeight; y++) {
            // Row-major layout puts pixel (x, y) at y * width + x; for example, (3, 2) in a
            // 500-wide matrix is index 1003.
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        colorBlack : colorWhite;
            }
        }
        // ARGB_4444 stores 16 bits per pixel.
        bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, 500, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar up arrow arrives as android.R.id.home and closes the screen; every other
        // item goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                result = true;
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        try {
            // Closes the screen directly instead of using the default back handling; any exception
            // is logged.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown first, so no tick or onFinish runs after the presenter has been
        // destroyed.
        resetChronoRest();
        presenter.onDestroy();
        super.onDestroy();
    }
}
