/*
 * Offers a single-choice list of languages and a save button. onCreate creates the presenter and
 * calls create and then getLanguage on it. The presenter drives the screen back through the
 * ChangeLanguageView callbacks: component and toolbar setup, initLanguageList with the available
 * languages, enabling and disabling save, the progress dialog, errors, and finishActivity.
 * finishActivity returns RESULT_OK to the caller.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Language;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.ChangeLanguagePresenter;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter.ChangeLanguagePresenterImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.ChangeLanguageView;

import java.util.ArrayList;

/**
 * Lists the languages the member can use and saves the one picked.
 */
public class ChangeLanguageActivity extends TgBaseActivity implements ChangeLanguageView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_title_language) TextView tv_title_language;
    @BindView(R.id.lv_languages) ListView lv_languages;
    @BindView(R.id.btn_save_language) Button btn_save_language;

    private ChangeLanguagePresenter presenter;
    /**
     * Starts empty and is replaced by initLanguageList. Item clicks index into it, so list
     * positions match the adapter rows built from the same list.
     */
    private ArrayList<Language> listLanguage = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        ButterKnife.bind(this, this);

        presenter = new ChangeLanguagePresenterImpl(this);
        presenter.create();
        presenter.getLanguage();
    }

    @Override
    public void initComponents() {
        // Save starts disabled and turns on only through enableButtonSave.
        btn_save_language.setEnabled(false);
        lv_languages.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The click passes the Language object at that row to the presenter, not the position.
        lv_languages.setOnItemClickListener((parent, view, position, id) -> presenter.languageSelected(listLanguage.get(position)));
        btn_save_language.setOnClickListener(v -> presenter.clickSaveLanguage());
    }

    @Override
    public void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        titleToolbar.setText(getResources().getString(R.string.txt_change_language_title_tab_configuration).toUpperCase());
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
        Funciones.setFont(this, tv_title_language);
        Funciones.setFont(this, btn_save_language);
    }

    @Override
    public void initLanguageList(ArrayList<Language> listLanguage) {
        // The field is replaced by the given list rather than copied, so later clicks resolve
        // against exactly this list.
        this.listLanguage = listLanguage;
        ArrayList<String> names = new ArrayList<>();
        for (Language language : listLanguage) {
            names.add(language.getName());
        }
        lv_languages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // Pre-checks each language marked selected. In single-choice mode each setItemChecked
        // clears the previous check, so if several are marked, the last one wins.
        for (int i = 0; i < listLanguage.size(); i++) {
            if (listLanguage.get(i).isSelected()) {
                lv_languages.setItemChecked(i, true);
            }
        }
    }

    @Override
    public void enableButtonSave() {
        btn_save_language.setEnabled(true);
    }

    @Override
    public void disableButtonSave() {
        btn_save_language.setEnabled(false);
    }

    @Override
    public void showProgressDialog() {
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        try {
            // pDialog is the shared dialog shown by showProgressDialogBasic. Any exception while
            // dismissing it is printed and ignored.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishActivity() {
        // RESULT_OK tells a caller that started this screen for a result that the flow completed.
        // Leaving by Up or back sets no result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen without calling the presenter and without setting a result.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }
}
