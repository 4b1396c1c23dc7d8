/*
 * Shows a QR error screen whose subtitle is the message passed in by the scanner. The layout is
 * set and bound first; after that fonts are applied, the close icon and continue button are wired
 * to this activity, and a presenter is created. Both clicks hand their view id to the presenter,
 * which may call finishView. The subtitle is refreshed from the launching intent on every resume.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Presenter.IQRErrorPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.QRErrorPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.View.IQRError;

public class QRErrorActivity extends TgBaseActivity implements IQRError, View.OnClickListener {

    //BINDVIEWS
    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.btn_continue)
    Button btn_continue;

    //DEPENDENCIES
    private IQRErrorPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView because the no-title window feature can only be requested
        // before content is added.
        hideToolbar();
        setContentView(R.layout.activity_qr_error_v2);

        // Binding must precede setFont and setListener, which both dereference the bound views.
        ButterKnife.bind(this, this);
        setFont();
        setListener();
        presenter = new QRErrorPresenterImpl(this);
    }

    @Override
    public void hideToolbar() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void finishView() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, this.tv_title);
        Funciones.setFont(this, this.tv_subtitle);
        Funciones.setFont(this, this.btn_continue);
    }

    @Override
    public void setListener() {
        // The same handler serves both views; onClick tells them apart only by id.
        this.iv_closeView.setOnClickListener(this);
        this.btn_continue.setOnClickListener(this);
    }

    @Override
    public void setTextSubtitle(String title) {
        this.tv_subtitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        presenter.onClickListener(v.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        try {
            // The "QR_ERROR_MESSAGE" extra is reread on every resume; if it is absent,
            // getStringExtra returns null and that is what is passed to the subtitle.
            setTextSubtitle(getIntent().getStringExtra("QR_ERROR_MESSAGE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        this.presenter.onDestroy();
        super.onDestroy();
    }
}
