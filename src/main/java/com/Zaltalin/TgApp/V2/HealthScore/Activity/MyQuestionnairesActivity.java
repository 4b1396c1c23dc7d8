/*
 * Shows a user's questionnaires in one of two modes: a chooser with answered and pending buttons,
 * or a list of form titles under a subtitle. The presenter picks the mode from the two intent
 * flags passed to its onCreate, then calls setChooseTypeMode, setAnsweredForms or setPendingForms.
 * Both list modes go through showForms, which keeps the forms field in the same order as the
 * ListView titles so a tapped row position maps back to a form id. Type buttons, rows, the up
 * arrow and the back key are all forwarded to the presenter, which decides navigation.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.QuestionnaireType;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScoreQuestionnaire;
import com.Zaltalin.TgApp.V2.HealthScore.Presenter.IMyQuestionnairesPresenter;
import com.Zaltalin.TgApp.V2.HealthScore.Presenter.MyQuestionnairesPresenterImpl;
import com.Zaltalin.TgApp.V2.HealthScore.View.IMyQuestionnairesView;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionnairesActivity extends TgBaseActivity implements IMyQuestionnairesView,
        AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Intent extra keys read in onCreate; a missing key reads as false.
     */
    private static final String SHOW_ANSWERED = "SHOW_ANSWERED";
    private static final String SHOW_PENDING = "SHOW_PENDING";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_user_photo)
    CircleImageView iv_user_photo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.ll_choose_type)
    LinearLayout ll_choose_type;
    @BindView(R.id.btn_answered_forms)
    Button btn_answered_forms;
    @BindView(R.id.btn_pending_forms)
    Button btn_pending_forms;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.lv_forms)
    ListView lv_forms;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private IMyQuestionnairesPresenter presenter;
    private List<HealthScoreQuestionnaire> forms = new ArrayList<>();

    /**
     * Opens with neither flag set, so the presenter receives false for both.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, MyQuestionnairesActivity.class);
        activity.startActivity(starter);
    }

    /**
     * Sets only SHOW_PENDING, so the presenter receives false for answered and true for pending.
     */
    public static void startPending(Activity activity) {
        Intent starter = new Intent(activity, MyQuestionnairesActivity.class);
        starter.putExtra(SHOW_PENDING, true);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_questionnaires);
        ButterKnife.bind(this);
        setToolbar();
        btn_answered_forms.setOnClickListener(this);
        btn_pending_forms.setOnClickListener(this);
        lv_forms.setOnItemClickListener(this);

        presenter = new MyQuestionnairesPresenterImpl(this, this);
        // Both extras are read with a false default, so the presenter always gets a definite pair,
        // even when the activity was started without extras.
        presenter.onCreate(getIntent().getBooleanExtra(SHOW_ANSWERED, false),
                getIntent().getBooleanExtra(SHOW_PENDING, false));
    }

    private void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.health_score_my_questionnaires).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setUserInfo(String username, String photoURL) {
        // The name is upper-cased before the photo request starts. A null username throws inside
        // the try and is caught, which also skips loading the photo. A failed photo load leaves
        // the current image in place.
        try {
            tv_user_name.setText(username.toUpperCase());
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            imageLoader.get(photoURL, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        iv_user_photo.setImageBitmap(response.getBitmap());
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void navigateToForm(int idForm) {
        // Same routing as the main health-score screen: the IPAQ id opens
        // QuestionnaireIPAQActivity, and any other id opens the generic block questionnaire.
        if (idForm == QuestionnaireType.QUESTIONNARIE_TYPE_IPAQ) {
            QuestionnaireIPAQActivity.start(this, idForm);
        } else {
            QuestionnaireActivity.start(this, idForm);
        }
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void showGetHealthScoreDataError() {
        Toast.makeText(this, getResources().getString(R.string.health_score_get_data_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAnsweredForms(List<HealthScoreQuestionnaire> answeredForms, boolean animate) {
        showForms(answeredForms, getResources().getString(R.string.health_score_my_forms_answered));
    }

    @Override
    public void setPendingForms(List<HealthScoreQuestionnaire> pendingForms, boolean animate) {
        showForms(pendingForms, getResources().getString(R.string.health_score_my_forms_pending));
    }

    /**
     * Replaces the forms field before building the adapter, so onItemClick reads the list that is
     * currently on screen. It then hides the chooser and shows the subtitle and the list.
     */
    private void showForms(List<HealthScoreQuestionnaire> list, String subtitle) {
        forms = list;
        ll_choose_type.setVisibility(View.GONE);
        tv_subtitle.setVisibility(View.VISIBLE);
        tv_subtitle.setText(subtitle.toUpperCase());
        // Titles are copied in list order, so row 2 of the ListView corresponds to forms.get(2).
        ArrayList<String> titles = new ArrayList<>();
        for (HealthScoreQuestionnaire form : list) {
            titles.add(form.title);
        }
        // This ArrayAdapter overload writes each title into R.id.tv_form_title inside an
        // item_health_score_form row.
        lv_forms.setAdapter(new ArrayAdapter<>(this, R.layout.item_health_score_form, R.id.tv_form_title, titles));
        lv_forms.setVisibility(View.VISIBLE);
        // The list stays visible even when empty; the no-data text is shown only when the list has
        // no items.
        tv_noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToFinish() {
        finish();
    }

    @Override
    public void setChooseTypeMode() {
        // Shows only the type chooser and hides the subtitle, the list and the empty-state text.
        ll_choose_type.setVisibility(View.VISIBLE);
        tv_subtitle.setVisibility(View.GONE);
        lv_forms.setVisibility(View.GONE);
        tv_noData.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Reports which button was pressed as two flags: the answered button sends true, false and
        // the pending button sends false, true.
        presenter.onTypeClick(v.getId() == R.id.btn_answered_forms, v.getId() == R.id.btn_pending_forms);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes forms, which showForms keeps aligned with the adapter's rows.
        presenter.onFormClick(forms.get(position).id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.onBackClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called; the presenter closes the screen through navigateToFinish when it
        // chooses.
        presenter.onBackClick();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
