/*
 * Shows a staff list and a survey text block that arrive as Intent extras, and hands the user's
 * clicks to a presenter. start packs the list and the SurveyPointsDownloadApp model into two
 * extras. onCreate binds the views, sets fonts and click listeners, then builds the presenter and
 * gives it both unpacked extras. The presenter calls back into setViewData, setStaffListData, the
 * progress and toast methods and the navigation methods. onDestroy hides the shared progress
 * dialog before telling the presenter to tear down.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Adapter.StaffListAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.IPointsForDownloadingAppPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter.PointsForDownloadingAppPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View.IPointsForDownloadingApp;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

public class StaffSurveyRecommendsAppActivity extends TgBaseActivity implements IPointsForDownloadingApp, View.OnClickListener {
    private static final String ITEMS_STAFF_EXTRA = "ITEMS_STAFF_EXTRA";
    private static final String SURVEY_POINTS_DOWNLOAD_APP_EXTRA = "SURVEY_POINTS_DOWNLOAD_APP_EXTRA";

    /**
     * Both values go under the keys that receiverItemsStaff and getSurveyPointsDownloadApp read
     * back; any exception while building or launching the Intent is only printed, so a failed
     * launch shows nothing to the user.
     */
    public static void start(Context context, ArrayList<StaffListSurveyDownloadPoints> itemsStaff, SurveyPointsDownloadApp surveyPointsDownloadApp) {
        try {
            Intent starter = new Intent(context, StaffSurveyRecommendsAppActivity.class);
            starter.putExtra(ITEMS_STAFF_EXTRA, itemsStaff);
            starter.putExtra(SURVEY_POINTS_DOWNLOAD_APP_EXTRA, surveyPointsDownloadApp);
            context.startActivity(starter);
        } catch (Exception e){
           ThrowableExtension.printStackTrace(e);
        }
    }

    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.lv_staff)
    ListView lv_staff;
    @BindView(R.id.btn_send)
    Button btn_send;

    private ArrayList<StaffListSurveyDownloadPoints> itemsStaff = new ArrayList<>();
    private SurveyPointsDownloadApp surveyPointsDownloadApp;
    private IPointsForDownloadingAppPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loyalty_survey_points_downloading_app);

        // Binding has to come before setFont and listener, because both dereference the bound view
        // fields, which are null until then.
        ButterKnife.bind(this, this);

        setFont();
        listener();

        // The presenter is created only after binding, so the view callbacks it triggers
        // (setViewData, setStaffListData) find their fields already set.
        presenter = new PointsForDownloadingAppPresenterImpl(this);
        presenter.onCreate(receiverItemsStaff(), getSurveyPointsDownloadApp());
    }

    @Override
    public ArrayList<StaffListSurveyDownloadPoints> receiverItemsStaff() {
        // Each call reads the extra again and overwrites the field; if the extra is absent the
        // field becomes null and null is returned.
        itemsStaff = getIntent().getParcelableArrayListExtra(ITEMS_STAFF_EXTRA);
        return itemsStaff;
    }

    @Override
    public SurveyPointsDownloadApp getSurveyPointsDownloadApp() {
        surveyPointsDownloadApp = getIntent().getParcelableExtra(SURVEY_POINTS_DOWNLOAD_APP_EXTRA);
        return surveyPointsDownloadApp;
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);
        Funciones.setFont(this, btn_send);
    }

    @Override
    public void listener() {
        btn_send.setOnClickListener(this);
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void setViewData(SurveyPointsDownloadApp model) {
        // All three texts are upper-cased before display, so a null title, text or button text in
        // the model throws here.
        tv_title.setText(model.getTitle().toUpperCase());
        tv_subtitle.setText(model.getText().toUpperCase());
        btn_send.setText(model.getButtonText().toUpperCase());
    }

    @Override
    public void setStaffListData(ArrayList<StaffListSurveyDownloadPoints> itemsStaff) {
        // A new adapter is set on every call, so the list shows only the latest items instead of
        // appending to the old ones.
        lv_staff.setAdapter(new StaffListAdapter(this, itemsStaff));
    }

    @Override
    public void onClick(View v) {
        // Only btn_send and iv_closeView register this listener in listener(), so the presenter
        // receives one of those two ids.
        presenter.onClickListener(v.getId());
    }

    @Override
    public void showProgressDialog() {
        DialogFunctions.showProgressDialogBasic(this);
    }

    @Override
    public void hideProgressDialog() {
        try {
            // pDialog is a static shared through DialogFunctions; the null and isShowing checks
            // make a call before any show, or a second call, do nothing.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                DialogFunctions.pDialog.dismiss();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void showToast(String message) {
        // An empty message is dropped without a toast, but message must not be null, since equals
        // is called on it.
        if (!message.equals("")) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void navigateToFinish() {
        try {
            finish();
        } catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void navigateToTabFragmentPoints() {
        // Nothing navigates here: the only effect is setting the UpdateView points flag to true.
        UpdateView.setUpdateViewPoints(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // The toolbar up arrow closes the screen; any other item goes to the base class, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed first so it is not left attached to an activity that is being
        // destroyed.
        hideProgressDialog();
        presenter.onDestroy();
        super.onDestroy();
    }
}
