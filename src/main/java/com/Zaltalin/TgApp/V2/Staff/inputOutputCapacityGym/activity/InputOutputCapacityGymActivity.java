/*
 * Lets staff register entries to and exits from a room by scanning member QR codes. The room id
 * from the launching intent and every decoded text go to the presenter, which calls back into this
 * view to wire listeners, set fonts, toggle the input and output check boxes and show a colored
 * result dialog. The QR reader view is built in code inside a container rather than taken from the
 * layout, so it stays null until setupQR runs, and every camera call checks for that.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.InputOutputResultDialog;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.presenter.IInputOutputCapacityGymPresenter;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.presenter.InputOutputCapacityGymPresenterImpl;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

/**
 * Control de entradas y salidas de una sala con el QR del socio.
 */
public class InputOutputCapacityGymActivity extends TgBaseActivity implements IInputOutputCapacityGym,
        QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {

    /**
     * Key shared by start() and onCreate; a missing extra hands the presenter -1.
     */
    private static final String ID_ROOM_KEY = "ID_ROOM";

    private IInputOutputCapacityGymPresenter presenter;
    private QRCodeReaderView qrCodeReaderView;
    private ViewGroup containerQR;
    private ImageView closeView;
    private CheckBox checkButtonInput;
    private CheckBox checkButtonOutput;

    public static void start(Activity activity, int idRoom) {
        Intent starter = new Intent(activity, InputOutputCapacityGymActivity.class);
        starter.putExtra(ID_ROOM_KEY, idRoom);
        // A plain start; no result comes back to the caller.
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_output_capacity_gym);
        // Views must be bound before presenter.onCreate, because view methods it can call, such as
        // listener() and setCheckButtonInput, use these fields.
        containerQR = (ViewGroup) findViewById(R.id.container_qr);
        closeView = (ImageView) findViewById(R.id.iv_closeView);
        checkButtonInput = (CheckBox) findViewById(R.id.check_button_input);
        checkButtonOutput = (CheckBox) findViewById(R.id.check_button_output);
        presenter = new InputOutputCapacityGymPresenterImpl(this);
        presenter.onCreate(getIntent().getIntExtra(ID_ROOM_KEY, -1));
        // Until setupQR() on this view has run, qrCodeReaderView is null.
        presenter.setupQR();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Skipped while the reader view does not exist; start errors are only logged.
            if (qrCodeReaderView != null) {
                qrCodeReaderView.startCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        try {
            if (qrCodeReaderView != null) {
                // The camera is stopped on every pause, and onResume starts it again.
                qrCodeReaderView.stopCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            // Releases the camera before the presenter is torn down.
            if (qrCodeReaderView != null) {
                qrCodeReaderView.stopCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Clicks on close, input and output all arrive here, and the presenter tells them apart by
        // view id.
        presenter.onClickListener(v.getId());
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        presenter.readQR(text);
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this).replaceFonts((ViewGroup) findViewById(R.id.main_layout));
    }

    @Override
    public void listener() {
        // All three views share this activity as listener, so their clicks route through onClick.
        closeView.setOnClickListener(this);
        checkButtonInput.setOnClickListener(this);
        checkButtonOutput.setOnClickListener(this);
    }

    @Override
    public void setupQR() {
        try {
            // If the constructor throws, the field stays null and the lifecycle methods skip the
            // camera. If a later step throws, the view exists but may not be started, and onResume
            // calls startCamera again.
            qrCodeReaderView = new QRCodeReaderView(this);
            // Fills the container from the layout, which showContainerQR makes visible.
            containerQR.addView(qrCodeReaderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            qrCodeReaderView.setAutofocusInterval(2000L);
            qrCodeReaderView.setOnQRCodeReadListener(this);
            qrCodeReaderView.setBackCamera();
            qrCodeReaderView.startCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showContainerQR() {
        containerQR.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCheckButtonInput(boolean checked) {
        checkButtonInput.setChecked(checked);
    }

    @Override
    public void setCheckButtonOutput(boolean checked) {
        checkButtonOutput.setChecked(checked);
    }

    /**
     * Gives the presenter direct access to the input check box, for example to read its checked
     * state.
     */
    @Override
    public CheckBox getButtonInput() {
        return checkButtonInput;
    }

    @Override
    public void showGreenAlert(String message) {
        // The green, red and error alerts differ only in the color resource, and each dialog also
        // receives the presenter.
        new InputOutputResultDialog(this, message, R.color.input_output_granted, presenter).show();
    }

    @Override
    public void showRedAlert(String message) {
        new InputOutputResultDialog(this, message, R.color.input_output_denied, presenter).show();
    }

    @Override
    public void showErrorAlert(String message) {
        new InputOutputResultDialog(this, message, R.color.input_output_error, presenter).show();
    }

    @Override
    public void navigateToFinish() {
        finish();
    }
}
