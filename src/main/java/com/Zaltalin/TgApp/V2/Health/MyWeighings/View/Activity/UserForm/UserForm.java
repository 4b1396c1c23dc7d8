/*
 * Activity that shows a form for age, height, gender and activity type and hands input handling to
 * IUserFormPresenter. onCreate sets the layout and passes this activity to the presenter, which
 * calls back through the IUserForm methods to bind views, style the toolbar, fill fields and pick
 * options. Save clicks, changes in either segmented group and acceptance of the confirmation
 * dialog go to the presenter, and navigateToSyncWeighingMachine closes the form with a result for
 * the starting screen.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType5;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.UserForm.IUserFormPresenter;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.UserForm.UserFormPresenterImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.IdView;

public class UserForm extends TgBaseActivity implements IUserForm,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, DialogFragmentQuestionType5.OnDialogType5Listener {

    /**
     * Filled by initView; these stay null until then, so every method touching them must run after
     * initView.
     */
    @BindView(R.id.view) CoordinatorLayout view;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_headerTitle) TextView tv_headerTitle;
    @BindView(R.id.tv_headerSubtitle) TextView tv_headerSubtitle;
    @BindView(R.id.segment_text_gender) SegmentedRadioGroup segment_text_gender;
    @BindView(R.id.et_age) EditText et_age;
    @BindView(R.id.et_height) EditText et_height;
    @BindView(R.id.segment_text_activity_type) SegmentedRadioGroup segment_text_activity_type;
    @BindView(R.id.btn_save) Button btn_save;

    private IUserFormPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_form_my_weighings);
        // The layout is set first so the views exist whenever initView binds them.
        presenter = new UserFormPresenterImpl(this);
        presenter.onCreate();
    }

    @Override
    public void setToolbar() {
        // Dereferences the bound toolbar, so initView has to run first.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        // The title is the stored preference or the default string, uppercased with the default
        // locale; a stored "Body" shows as "BODY".
        titleToolbar.setText(getTitleBodyComposition().toUpperCase());
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clearing the built-in title before setSupportActionBar leaves only the custom title view
        // visible.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when an action bar
        // exists; its clicks reach onOptionsItemSelected as android.R.id.home.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Reads TITLE_BODY_COMPOSITION from the private BODY_COMPOSITION preferences, falling back to
     * txt_my_weighings when the key is absent.
     */
    private String getTitleBodyComposition(){
        SharedPreferences preferences;
        preferences = getSharedPreferences("BODY_COMPOSITION", Context.MODE_PRIVATE);
        return preferences.getString("TITLE_BODY_COMPOSITION", getResources().getString(R.string.txt_my_weighings));
    }

    @Override
    public void initView() {
        // Binds the @BindView fields from this activity's window; setToolbar, setFont, listener
        // and the field accessors all depend on it.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(view);
    }

    @Override
    public void listener() {
        // Only btn_save is registered here, so onClick receives just the save button's id.
        btn_save.setOnClickListener(this);
        // Both segmented groups share one callback; the presenter tells them apart by the group
        // argument.
        segment_text_gender.setOnCheckedChangeListener(this);
        segment_text_activity_type.setOnCheckedChangeListener(this);
    }

    @Override
    public String getAge() {
        // Returns the raw text, which may be empty or non-numeric; any parsing or range check is
        // the presenter's.
        return et_age.getText().toString();
    }

    @Override
    public void setAge(String mAge) {
        et_age.setText(mAge);
    }

    @Override
    public String getHeight() {
        return et_height.getText().toString();
    }

    @Override
    public void setHeight(String mHeight) {
        et_height.setText(mHeight);
    }

    @Override
    public void setCheckButtonMan() {
        // RadioGroup.check fires onCheckedChanged when the selection changes, so calling this
        // after listener() also notifies the presenter.
        segment_text_gender.check(R.id.btn_man);
    }

    @Override
    public void setCheckButtonWoman() {
        segment_text_gender.check(R.id.btn_womman);
    }

    @Override
    public void setCheckButtonNormal() {
        segment_text_activity_type.check(R.id.btn_normal);
    }

    @Override
    public void setCheckButtonSport() {
        segment_text_activity_type.check(R.id.btn_sport);
    }

    @Override
    public void navigateToSyncWeighingMachine() {
        // Result code and extra are both TAG_SYNC_WEIGHING_MACHINE_ACTIVITY; setResult must come
        // before finish for the caller to receive it.
        Intent intent = new Intent();
        intent.putExtra(IdView.TAG_SYNC_WEIGHING_MACHINE_ACTIVITY_KEY, IdView.TAG_SYNC_WEIGHING_MACHINE_ACTIVITY);
        setResult(IdView.TAG_SYNC_WEIGHING_MACHINE_ACTIVITY, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        presenter.onCheckedChanged(group, checkedId);
    }

    @Override
    public void onClick(View view) {
        presenter.onClickListener(view.getId());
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
        // The presenter is told before super.onDestroy, while the views are still attached.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void sendParametersReturned() {
        Intent intent = new Intent();
        intent.putExtra(IdView.TAG_USER_FORM_ACTIVITY_KEY, IdView.TAG_USER_FORM_ACTIVITY);
        setResult(IdView.TAG_USER_FORM_ACTIVITY, intent);
    }

    @Override
    public void showError(String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showModalScaleValuesCorrect(String title, String subtitle, int origin) {
        // The dialog reads these three keys; origin travels with it and comes back through
        // onClickAccept.
        Bundle args = new Bundle();
        args.putString("TITLE_TYPE_5", title);
        args.putString("QUESTION_TYPE_5", subtitle);
        args.putInt("ORIGIN_TYPE", origin);
        DialogFragmentQuestionType5 dialogFragmentQuestionType5 = new DialogFragmentQuestionType5(this);
        dialogFragmentQuestionType5.setArguments(args);
        // Back presses and outside touches don't dismiss it.
        dialogFragmentQuestionType5.setCancelable(false);
        dialogFragmentQuestionType5.show(getSupportFragmentManager(), "Dialog Fragment Without Titles");
    }

    @Override
    public void onClickAccept(int origin) {
        // Accepting passes the origin to the presenter; declining triggers nothing in this
        // activity.
        presenter.saveModalDisplayErrorAge(origin);
    }

    @Override
    public void onClickCancel() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without setting a result, so the caller gets a cancelled result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.onBackPressed; no result is set, so the
        // caller sees a cancelled result.
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
