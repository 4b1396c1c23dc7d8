/*
 * Shows the end-of-workout summary for one routine session: the session number out of the total,
 * active time, calories, average heart rate, and a completion level shown both as a percentage and
 * on a progress bar. From there the user can share the workout or move on to the next session. The
 * routine and the validated-exercise count arrive as intent extras, which onResume reads and hands
 * to the presenter. The ISummaryWorkout view methods then fill the screen and run the share or
 * navigation actions. Every click is forwarded to the presenter only as a view id.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Presenter.ISummaryWorkoutPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.SummaryWorkoutPresenterImpl;
import com.Zaltalin.TgApp.V2.Training.View.ISummaryWorkout;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class SummaryWorkoutActivity extends TgBaseActivity implements ISummaryWorkout, View.OnClickListener {

    // ---------------------------------- <CREATES VIEW> -----------------------------------
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_titleHeader)
    TextView tv_titleHeader;
    @BindView(R.id.tv_session)
    TextView tv_session;
    @BindView(R.id.tv_titleSummary)
    TextView tv_titleSummary;

    @BindView(R.id.tv_activeTime)
    TextView tv_activeTime;
    @BindView(R.id.tv_activeTimeValue)
    TextView tv_activeTimeValue;

    @BindView(R.id.tv_kcal)
    TextView tv_kcal;
    @BindView(R.id.tv_kcalValue)
    TextView tv_kcalValue;

    @BindView(R.id.tv_frecuency)
    TextView tv_frecuency;
    @BindView(R.id.tv_frecuencyValue)
    TextView tv_frecuencyValue;

    @BindView(R.id.tv_getLevel)
    TextView tv_getLevel;

    @BindView(R.id.pb_level)
    ProgressBar pb_level;
    @BindView(R.id.tv_levelValue)
    TextView tv_levelValue;
    @BindView(R.id.tv_subtitleLevel)
    TextView tv_subtitleLevel;

    @BindView(R.id.tv_share)
    TextView tv_share;

    @BindView(R.id.iv_shareFacebook)
    ImageView iv_shareFacebook;
    @BindView(R.id.iv_shareWhatsapp)
    ImageView iv_shareWhatsapp;

    @BindView(R.id.btn_nextSession)
    Button btn_nextSession;

    // ---------------------------------- <\CREATES VIEW> -----------------------------------

    private ISummaryWorkoutPresenter presenter;
    /**
     * Public static flag that becomes true on every resume, so other classes can tell this screen
     * has been reached; this class only ever sets it to true.
     */
    public static boolean accessSummaryWorkoutActivity = false;

    private CallbackManager callbackManager;
    /**
     * Created once in onCreate, tied to this activity, and reused by every shareFacebook call.
     */
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws, so this line has to stay above the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The SDK is initialised and the share dialog built before the layout is inflated, so both
        // exist before any share icon can be tapped.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        setContentView(R.layout.activity_summary_workout_v2);
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();
        listener();

        // The presenter is created last, after binding and listener setup; onResume, onClick and
        // onDestroy all dereference it.
        presenter = new SummaryWorkoutPresenterImpl(this);
    }

    @Override
    public void setToolbar() {
        // The title is shown in the custom TextView inside the toolbar, and the toolbar's own
        // title is blanked below so the text does not appear twice.
        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getString(R.string.txt_title_tab_tutorial_training).toUpperCase());
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is only added when a bar exists;
        // presses on it are handled in onOptionsItemSelected.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_titleHeader);
        Funciones.setFont(this, tv_session);
        Funciones.setFont(this, tv_titleSummary);
        Funciones.setFont(this, tv_activeTime);
        Funciones.setFont(this, tv_activeTimeValue);
        Funciones.setFont(this, tv_kcal);
        Funciones.setFont(this, tv_kcalValue);
        Funciones.setFont(this, tv_frecuency);
        Funciones.setFont(this, tv_frecuencyValue);
        Funciones.setFont(this, tv_getLevel);
        Funciones.setFont(this, tv_levelValue);
        Funciones.setFont(this, tv_subtitleLevel);
        Funciones.setFont(this, tv_share);
        Funciones.setFont(this, btn_nextSession);
    }

    @Override
    public void listener() {
        iv_shareFacebook.setOnClickListener(this);
        iv_shareWhatsapp.setOnClickListener(this);
        btn_nextSession.setOnClickListener(this);
    }

    @Override
    public void setDataSummaryWorkoutRoutine(SummaryWorkoutRoutine summaryWorkoutRoutine, int numberOfValidatedExercises) {
        try {
            // For session 3 of 12 this gives the upper-cased resource text followed by " 3/12".
            tv_session.setText(getString(R.string.txt_routine_session).toUpperCase() + " " + String.valueOf(summaryWorkoutRoutine.getNumberSession()) + "/" + String.valueOf(summaryWorkoutRoutine.getTotalSession()));
            tv_activeTimeValue.setText(summaryWorkoutRoutine.getTotalTimeSession());
            tv_kcalValue.setText(String.valueOf(summaryWorkoutRoutine.getSessionCalories()));
            tv_frecuencyValue.setText(String.valueOf(summaryWorkoutRoutine.getAverageHeartRate()));
            // calculateLevel runs twice with the same inputs, once for the label and once for the
            // bar, so both always show the same value.
            tv_levelValue.setText(String.valueOf(calculateLevel(summaryWorkoutRoutine, numberOfValidatedExercises)) + "%");
            pb_level.setMax(100);
            pb_level.setProgress(calculateLevel(summaryWorkoutRoutine, numberOfValidatedExercises));
            // With an empty share link the Facebook icon is removed and WhatsApp is centred alone.
            // Any exception, such as a null routine or null link, is caught after the fields above
            // were already set, so the screen may be only partly filled.
            if (summaryWorkoutRoutine.getLinkWorkoutShare().isEmpty()) {
                hideBtnFacebook();
                centerInParentView(iv_shareWhatsapp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int calculateLevel(SummaryWorkoutRoutine summaryWorkoutRoutine, int numberOfValidatedExercises) {
        int level = 0;
        try {
            // Scaling by 100 before dividing keeps integer precision: 7 of 10 gives 700 / 10 = 70,
            // and 2 of 3 gives 200 / 3 = 66 because the remainder is dropped. If the routine has
            // zero exercises, the division throws ArithmeticException, which is caught, and the
            // level stays 0.
            int totalExercisesValidatedPercentage = numberOfValidatedExercises * 100;
            level = totalExercisesValidatedPercentage / summaryWorkoutRoutine.getNumberExercises();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return level;
    }

    @Override
    public void shareFacebook(SummaryWorkoutRoutine summaryWorkoutRoutine) {
        try {
            // When no link-share dialog can be shown, the method does nothing and the user gets no
            // message.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent lintContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(summaryWorkoutRoutine.getLinkWorkoutShare()))
                        .setContentTitle(summaryWorkoutRoutine.getMessageTittleWorkoutShare())
                        .setContentDescription(summaryWorkoutRoutine.getMessageDescriptionWorkoutShare())
                        .build();

                shareDialog.show(lintContent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void shareWhatsapp(SummaryWorkoutRoutine summaryWorkoutRoutine) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The shared text is the link, title and description joined by single spaces.
            intent.putExtra(Intent.EXTRA_TEXT, (summaryWorkoutRoutine.getLinkWorkoutShare() + " " +
                    summaryWorkoutRoutine.getMessageTittleWorkoutShare() + " " +
                    summaryWorkoutRoutine.getMessageDescriptionWorkoutShare()));
            // Restricting the intent to this package makes startActivity throw when that app is
            // absent; the catch then shows the error toast.
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.txt_error_whatsapp), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void navigateToSheduleSession() {
        try {
            Intent intent = new Intent(this, SheduleSessionActivity.class);
            startActivity(intent);
            // The slide transition is only applied from API level ECLAIR upward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideBtnFacebook() {
        iv_shareFacebook.setVisibility(View.GONE);
    }

    @Override
    public void centerInParentView(ImageView imageView) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The cast requires the view's parent to be a RelativeLayout; the rule is added to the
        // existing params so the other layout rules are kept.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(lp);
    }

    @Override
    public void onClick(View view) {
        // Only the id is passed on; the presenter decides which action the click triggers.
        presenter.onClickListener(view.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();

        // The toolbar's up arrow finishes this screen instead of opening a parent activity.
        if (id == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onResume() {
        try {
            // The flag is set and the presenter is fed before super.onResume. The extras are those
            // put by SurveyFinishWorkoutActivity.navigateToSummaryWorkout; a missing count
            // defaults to 0 and a missing routine arrives as null.
            accessSummaryWorkoutActivity = true;
            presenter.onResume((SummaryWorkoutRoutine) getIntent().getParcelableExtra("SUMMARY_WORKOUT_ROUTINE"),
                    getIntent().getIntExtra("NUMBER_VALIDATED_EXERCISES", 0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, while the activity and its views still exist.
        presenter.onDestroy();
        super.onDestroy();
    }

}
