/*
 * Single-button screen whose click reaches the presenter without a view id, since only one button
 * is wired. The presenter can move the user on with navigateToInductionAssistantActivity. That
 * call opens InductionAssistantActivity with a left slide animation and leaves this screen open
 * beneath it. initComponents must run before setFont and listener, which use the views it binds.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Induction.Presenter.CorrectInductionQuestionnairePresenterImpl;
import com.Zaltalin.TgApp.V2.Induction.Presenter.ICorrectInductionQuestionnairePresenter;

public class CorrectInductionQuestionnaire extends TgBaseActivity implements ICorrectInductionQuestionnaire, View.OnClickListener {

    @BindView(R.id.btn_yes) Button btn_yes;
    @BindView(R.id.view) RelativeLayout view;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.tv_subtitle_2) TextView tv_subtitle_2;
    @BindView(R.id.tv_title) TextView tv_title;

    // Presenter de esta activity
    private ICorrectInductionQuestionnairePresenter presenter;

    // - - - - - - - Métodos heredados - - - - - - - //

    /** Navegador a esta activity */
    public static void start(Context context) {
        // Adds no extras, so the screen carries no data from its caller.
        Intent starter = new Intent(context, CorrectInductionQuestionnaire.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_induction_questionnaire);
        presenter = new CorrectInductionQuestionnairePresenterImpl( this );
        presenter.onCreate();
    }

    @Override
    public void initComponents() {
        // Binds the @BindView fields, including tv_subtitle_2, which are null until then.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(view);
    }

    @Override
    public void listener() {
        // Only the yes button gets a listener, which is why onClick ignores the clicked view.
        btn_yes.setOnClickListener( this );
    }

    @Override
    public void navigateToInductionAssistantActivity() {
        Intent starter = new Intent(this, InductionAssistantActivity.class );
        startActivity(starter);
        // Called right after startActivity so the transition uses these animations instead of the
        // default ones.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void onClick(View v) {
        presenter.onClick();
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
     * Back simply closes the screen, and the presenter hears of it only through onDestroy.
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
