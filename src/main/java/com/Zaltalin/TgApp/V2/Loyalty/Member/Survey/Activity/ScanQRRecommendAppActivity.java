/*
 * Screen that scans a QR code with the back camera and passes the first decoded text to a
 * presenter. The presenter decides what happens next through the IScanQRRecommendApp callbacks,
 * such as starting the reader, resetting the read counter, showing a progress dialog or toast,
 * raising the points-refresh flag and closing. onCreate must bind the views before the presenter
 * is built, because the presenter's onCreate may call back into them right away. The camera runs
 * only between onResume and onPause.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.IScanQRRecommendAppPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.ScanQRRecommendAppPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.IScanQRRecommendApp;
import com.Zaltalin.TgApp.V2.Training.Data.PointsOverlayView;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class ScanQRRecommendAppActivity extends TgBaseActivity implements IScanQRRecommendApp,
        QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;
    @BindView(R.id.tv_title_qr)
    TextView tv_title_qr;
    @BindView(R.id.qrdecoderview)
    QRCodeReaderView qrdecoderview;
    @BindView(R.id.points_overlay_view)
    PointsOverlayView points_overlay_view;

    private IScanQRRecommendAppPresenter presenter;
    /**
     * Counts decode callbacks since the last reset, so that only the first one is sent to the
     * presenter.
     */
    private int countQRCode = 0;

    /**
     * Launch failures are printed and swallowed, so the caller gets no signal that the screen did
     * not open.
     */
    public static void start(Context context) {
        try {
            Intent starter = new Intent(context, ScanQRRecommendAppActivity.class);
            context.startActivity(starter);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because Android rejects requestWindowFeature once content has
        // been set.
        hideToolbar();
        setContentView(R.layout.qr_content_decoder_v2_recommend_app);
        // Fields must be bound before setFont, setListener and the presenter use them.
        ButterKnife.bind(this, this);
        setFont();
        setListener();
        presenter = new ScanQRRecommendAppPresenterImpl(this);
        presenter.onCreate();
    }

    @Override
    public void hideToolbar() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(view);
    }

    @Override
    public void setListener() {
        // Only the close icon is registered; its id goes to the presenter through onClick.
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void onQRCodeRead(String code, PointF[] points) {
        // Only the first read is sent until the counter is reset
        countQRCode ++;
        if (countQRCode == 1){
            points_overlay_view.setPoints(points);
            presenter.sendQRCode(code);
        }
    }

    @Override
    public void finishView() {
        try {
            finish();
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void onClick(View view) {
        presenter.listener(view.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initReaderQR(){
        // Autofocus repeats every 2000 ms, and the listener is set before the camera starts so no
        // frame is missed.
        qrdecoderview.setAutofocusInterval(2000L);
        qrdecoderview.setOnQRCodeReadListener(this);
        qrdecoderview.setBackCamera();
        qrdecoderview.startCamera();
    }

    @Override
    public void resertCountQRCode() {
        countQRCode = 0;
    }

    @Override
    public void navigateToTabFragmentPoints() {
        // Raises only the shared UpdateView flag; this screen stays open and opens nothing else.
        UpdateView.setUpdateViewPoints(true);
    }

    @Override
    public void showProgressDialog() {
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        try {
            // pDialog is the single static dialog shared through DialogFunctions, so it is
            // dismissed only when one exists and is showing.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing())
                DialogFunctions.pDialog.dismiss();
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void showToast(String message) {
        // An empty message shows nothing; a null message would throw on equals.
        if (!message.equals("")){
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        qrdecoderview.startCamera();
    }

    @Override
    public void onPause() {
        // The camera is stopped before super.onPause so it is released while the activity is still
        // paused cleanly.
        qrdecoderview.stopCamera();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Tears down in order: closes any open dialog, resets the counter, then lets the presenter
        // release its resources before the activity is destroyed.
        hideProgressDialog();
        countQRCode = 0;
        presenter.onDestroy();
        super.onDestroy();
    }
}
