/*
 * Shows the details of one exercise: a header image, the title, the execution text, a list of
 * series and an optional list of more details. Callers open it through start, which puts an
 * ExercisePhase and a Session into the intent. onCreate reads them back and hands both to the
 * presenter. The other public methods make up the view interface: they bind the widgets, set up
 * the toolbar and fonts, fill the two lists, change visibility and load the photo. The up arrow
 * and the back key both just finish the activity, and onDestroy tells the presenter before the
 * superclass.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Adapter.EditSeriesDetailCalendarAdapter;
import com.Zaltalin.TgApp.V2.Training.Adapter.MoreDetailsAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Presenter.DetailsViewExercisePresenterImpl;
import com.Zaltalin.TgApp.V2.Training.Presenter.IDetailsViewExercisePresenter;
import com.Zaltalin.TgApp.V2.Training.View.IDetailsViewExercise;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DetailsViewExerciseActivity extends TgBaseActivity implements IDetailsViewExercise {
    /***************************************
     * ATTRIBUTES
     ***************************************/
    private Session itemSession;
    /**
     * Read from the EXERCISE_PHASE extra, and checked again when the photo arrives to choose how
     * the image is scaled.
     */
    private ExercisePhase exercisePhase;
    private IDetailsViewExercisePresenter presenter;

    @BindView(R.id.view)
    CoordinatorLayout view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_imgExercise)
    ImageView iv_imgExercise;
    @BindView(R.id.tv_titleExerciseHeader)
    TextView tv_titleExerciseHeader;
    @BindView(R.id.tv_titleExecution)
    TextView tv_titleExecution;
    @BindView(R.id.lv_editExercise)
    ListView lv_editExercise;
    @BindView(R.id.lv_moreDetails)
    ListView lv_moreDetails;
    @BindView(R.id.iv_imgBackgroundListViewSeries)
    ImageView iv_imgBackgroundListViewSeries;

    /**
     * Both objects are sent as parcelables under the keys that onCreate reads, so the keys here
     * and there must stay the same.
     */
    public static void start(Context context, ExercisePhase exercisePhase, Session itemSession) {
        Intent starter = new Intent(context, DetailsViewExerciseActivity.class);
        starter.putExtra("EXERCISE_PHASE", exercisePhase);
        starter.putExtra("SESSION", itemSession);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_exercise);

        Bundle extras = getIntent().getExtras();
        // Without extras both fields stay null, and the presenter receives nulls.
        if (extras != null) {
            exercisePhase = extras.getParcelable("EXERCISE_PHASE");
            itemSession = extras.getParcelable("SESSION");
        }

        presenter = new DetailsViewExercisePresenterImpl(this);
        presenter.onCreate(exercisePhase, itemSession);
    }

    /***************************************
     * OVERRIDE METHODS
     ***************************************/
    @Override
    public void initializeView() {
        // Binds the annotated fields against this activity's own window. Every method that touches
        // a widget needs this to have run first.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setToolbar() {
        // The title is a custom TextView inside the toolbar, found by its own id, so it gets the
        // app font and the string resource directly.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_details));
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Shows the custom back icon as the up button; selecting it reaches
            // onOptionsItemSelected with android.R.id.home.
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        // The default font crawler is set up before replaceFonts is applied to the root
        // CoordinatorLayout.
        FontFunctions.getDefaultFontChangeCrawler(this);
        FontChangeCrawler.replaceFonts(view);
    }

    @Override
    public void loadListViewSeries(ArrayList<ISecctionListView> series, boolean showPanelStrengthAndFlexiblity) {
        // The flag is passed to the adapter unchanged.
        EditSeriesDetailCalendarAdapter adapterSeries = new EditSeriesDetailCalendarAdapter(this, series,
                showPanelStrengthAndFlexiblity);
        lv_editExercise.setAdapter(adapterSeries);
        // The list is resized after its adapter is set, so the height follows the new rows.
        setJustifyListViewHeight(lv_editExercise);
    }

    @Override
    public void loadListViewMoreDetails(List<ISecctionListView> itemsMoreDetailsExercise) {
        MoreDetailsAdapter adapter = new MoreDetailsAdapter(this, itemsMoreDetailsExercise);
        lv_moreDetails.setAdapter(adapter);
        setJustifyListViewHeight(lv_moreDetails);
    }

    @Override
    public void showListViewMoreDetails() {
        lv_moreDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListViewMoreDetails() {
        // INVISIBLE keeps the list's layout space, unlike hideImgBackgroundListViewSeries, which
        // uses GONE and gives the space up.
        lv_moreDetails.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadPhotoUrl(String photoUrl) {
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // Volley's ImageLoader can call onResponse first with a null bitmap while the request
            // is still running, and again with the loaded image. The null check skips the empty
            // call.
            imageLoader.get(photoUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        iv_imgExercise.setImageBitmap(response.getBitmap());
                        // Workout types 5, 6 and 7 keep the image's aspect ratio with FIT_CENTER,
                        // while all other types stretch the image to fill the view with FIT_XY.
                        if (exercisePhase.getIdTypeWorkout() == 5 ||
                                exercisePhase.getIdTypeWorkout() == 7 ||
                                exercisePhase.getIdTypeWorkout() == 6) {
                            iv_imgExercise.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            iv_imgExercise.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    //Do nothing
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the request are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void showImgBackgroundListViewSeries() {
        iv_imgBackgroundListViewSeries.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideImgBackgroundListViewSeries() {
        iv_imgBackgroundListViewSeries.setVisibility(View.GONE);
    }

    @Override
    public void setTitleExercice(String titleExercise) {
        // Converted to upper case with the device's default locale; a null title throws.
        tv_titleExerciseHeader.setText(titleExercise.toUpperCase());
    }

    @Override
    public void setExecution(String execution) {
        // Same rule as the title: upper case in the default locale, and null throws.
        tv_titleExecution.setText(execution.toUpperCase());
    }

    /***************************************
     * LOCAL METHODS
     ***************************************/
    public void setJustifyListViewHeight(ListView listView) {
        // Hands the sizing to Funciones, which sets the list's height from its children.
        Funciones.justifyListViewHeightBasedOnChildren(listView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen, and all other items go to the superclass.
        if (id == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, without calling super.
        finish();
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the superclass tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
