/*
 * Shows a list of questionnaires passed in the launching Intent, with the user's name and photo,
 * and opens the one tapped. onCreate binds the views, sets up the toolbar, fonts and row-click
 * listener, then builds the presenter with this activity as its view. Each onResume hands the
 * Intent extras to the presenter, and each row tap is forwarded to it.
 * navigateToQuestionnarieDetails then starts one of two questionnaire screens, chosen by id. The
 * presenter is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.QuestionnaireActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.QuestionnaireIPAQActivity;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Adapter.QuestionnariesAdapter;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter.IOptionsQuestionnariesPresenter;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter.OptionsQuestionnariesPresenterImpl;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.View.IOptionsQuestionnaries;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OptionsQuestionnariesActivity extends TgBaseActivity implements IOptionsQuestionnaries, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.sv_view) ScrollView sv_view;
    @BindView(R.id.tv_noData) TextView tv_noData;
    @BindView(R.id.iv_user_photo) CircleImageView iv_user_photo;
    @BindView(R.id.tv_user_name) TextView tv_user_name;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.lv_questionnaries) ListView lv_questionnaries;

    /**
     * Built at the end of onCreate and null before that; onResume, onItemClick and onDestroy all
     * call it.
     */
    private IOptionsQuestionnariesPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options_questionaries_v2);
        // Binding must follow setContentView, because the ids are looked up in the layout it
        // inflates; setToolbar and setFont below read these fields.
        ButterKnife.bind(this,this);

        setToolbar();
        setFont();
        listener();

        presenter = new OptionsQuestionnariesPresenterImpl(this);
    }

    /**
     * Establece la configuración del toolbar.
     */
    @Override public void setToolbar() {
        TextView titleToolbar = (TextView)toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(this.getResources().getString(R.string.health_score_my_questionnaires).toUpperCase());
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when an action bar
        // exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override public void setFont() {
        Funciones.setFont(this, tv_user_name);
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);
        Funciones.setFont(this, tv_noData);
    }

    @Override public void listener() {
        lv_questionnaries.setOnItemClickListener(this);
    }

    /**
     * The title is always the forms label. The subtitle becomes answered for 0 and pending for 1,
     * and any other value leaves the subtitle as it was.
     */
    @Override public void setTitleForm(int typeQuestionnarie) {

        tv_title.setText(this.getResources().getString(R.string.health_score_my_forms).toUpperCase());
        if (typeQuestionnarie == 0) {
            tv_subtitle.setText(this.getResources().getString(R.string.health_score_my_forms_answered).toUpperCase());

        } else if (typeQuestionnarie == 1) {
            tv_subtitle.setText(this.getResources().getString(R.string.health_score_my_forms_pending).toUpperCase());
        }
    }

    @Override public void setUserData(String name,String URLPhoto){

        // A null name makes toUpperCase throw; the catch swallows it and the photo request is
        // never made. A failed photo load reaches the empty onErrorResponse, leaving the view's
        // current image.
        try {
            tv_user_name.setText(name.toUpperCase());
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            imageLoader.get(URLPhoto, new ImageLoader.ImageListener() {

                @Override public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Volley's ImageLoader can call onResponse at once with a null bitmap while
                    // the image is still being fetched, so only a non-null bitmap replaces the
                    // image.
                    if (response.getBitmap() != null) {
                        iv_user_photo.setImageBitmap(response.getBitmap());
                    }

                }

                @Override public void onErrorResponse(VolleyError error) {
                }
            });

        } catch (Exception ex){ex.printStackTrace();}
    }

    @Override public void setDataQuestionnaries(ArrayList<Questionnarie> itemsQuestionaries) {
        // Each call replaces the adapter with a new one over the given list.
        lv_questionnaries.setAdapter(new QuestionnariesAdapter(this, itemsQuestionaries));
        Funciones.justifyListViewHeightBasedOnChildren(lv_questionnaries);
        sv_view.smoothScrollBy(0,0);
    }

    @Override public void navigateToQuestionnarieDetails(Questionnarie questionnarie) {

        try {
            // The id arrives as a string, so a non-numeric or null value throws here, is caught
            // below, and no screen opens. For example, "-3" opens the IPAQ screen and "12" opens
            // the general questionnaire screen with id 12.
            int idQuestionnaire = Integer.parseInt(questionnarie.getIdQuestionnaire());
            if (idQuestionnaire == -3){//IPAQ FULL

                QuestionnaireIPAQActivity.start(this, idQuestionnaire);
                // Called right after the start so the left-in/left-out animation applies to that
                // transition.
                overridePendingTransition(R.anim.left_in, R.anim.left_out);

            } else {

                QuestionnaireActivity.start(this, idQuestionnaire);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }

        } catch (Exception e){e.printStackTrace();}
    }

    @Override public void showPanelWithoutData(boolean state) {
        tv_noData.setText(this.getResources().getString(R.string.health_score_no_forms).toUpperCase());
        if (state){
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    //region Listener
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The row is read back from the adapter by position and cast to Questionnarie. A
            // failed lookup or cast is caught, and the click is ignored.
            Questionnarie questionnarie = (Questionnarie) lv_questionnaries.getAdapter().getItem(position);
            presenter.onItemClickListener(questionnarie);

        } catch (Exception e){e.printStackTrace();}
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // android.R.id.home is the up arrow enabled in setToolbar, and it closes this screen;
        // every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home){
            finish();
            result = true;

        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
    //endregion

    //region Life cycle
    @Override public void onResume() {

        try {
            // The extras are read again on every resume, so each return to this screen hands the
            // presenter the same launch data. A missing TYPE_QUESTIONNARIE defaults to 0.
            ArrayList<Questionnarie> itemsQuestionnaries = getIntent().getParcelableArrayListExtra("QUESTIONNARIES");
            presenter.onResume(itemsQuestionnaries,
                    getIntent().getStringExtra("NAME"),
                    getIntent().getStringExtra("URL_PHOTO"),
                    getIntent().getIntExtra("TYPE_QUESTIONNARIE", 0));

        } catch (Exception e){e.printStackTrace();}

        // super.onResume sits outside the try, so it still runs when reading extras or calling the
        // presenter throws; Android requires this superclass call.
        super.onResume();
    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override public void onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }
    //endregion
}
