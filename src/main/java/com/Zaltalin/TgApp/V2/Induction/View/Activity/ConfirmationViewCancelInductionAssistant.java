/*
 * Yes/no confirmation screen that hands decisions to the presenter it creates in onCreate. Clicks
 * on either button reach the presenter as view ids. finishView, which closes the screen with a
 * result code, and showToast are the calls open to it. The screen reads no intent extras.
 * initComponents must run before setFont and listener, which use the views it binds.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Induction.Presenter.ConfirmationViewCancelInductionAssistantPresenterImpl;
import com.Zaltalin.TgApp.V2.Induction.Presenter.IConfirmationViewCancelInductionAssistantPresenter;

public class ConfirmationViewCancelInductionAssistant extends TgBaseActivity implements IConfirmationViewCancelInductionAssistant, View.OnClickListener {

    @BindView(R.id.btn_no) Button btn_no;
    @BindView(R.id.btn_yes) Button btn_yes;
    @BindView(R.id.view) RelativeLayout view;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.tv_title) TextView tv_title;

    // Presenter de esta activity
    private IConfirmationViewCancelInductionAssistantPresenter presenter;

    // - - - - - - - Métodos heredados - - - - - - - //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_view_cancel_induction_assistant);
        presenter = new ConfirmationViewCancelInductionAssistantPresenterImpl( this );
        presenter.onCreate();
    }

    @Override
    public void initComponents() {
        // Binds the @BindView fields. The buttons and layout stay null until then.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(view);
    }

    @Override
    public void listener() {
        btn_yes.setOnClickListener( this );
        btn_no.setOnClickListener( this );
    }

    @Override
    public void finishView(int statusResult) {
        // The result code is set before finish so it goes back to the caller when the screen
        // closes.
        setResult(statusResult);
        finish();
    }

    @Override
    public void showToast(String message) {
        // A failure to show the toast is caught and only logged.
        try {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, and the presenter tells them apart by view id.
        presenter.onClick( v.getId() );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes without setting a result code, so the caller sees the default cancelled result.
     */
    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Presenter teardown runs before the activity's own.
        presenter.onDestroy();
        super.onDestroy();
    }

}
