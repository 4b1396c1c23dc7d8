/*
 * Shows one day's diet plan and the water a user has drunk, and acts as the view that the
 * presenter drives. onCreate reads the nutrition info, the normal and sport intake lists, the
 * selected date and the progress items from the launching Intent and hands them to the presenter.
 * Input from the two date selectors, eight water-glass images, list rows, the diet-type checkbox
 * and per-item actions goes to the presenter, which calls back the setters here to redraw. Water
 * intake lives in eight booleans, one per glass, mirrored by full or empty glass images.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.DialogFunctions;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Adapter.IngestionsAdapter;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.Zaltalin.TgApp.V2.Nutrition.Presenter.DietDetailsPresenterImpl;
import com.Zaltalin.TgApp.V2.Nutrition.Presenter.IDietDetailsPresenter;
import com.Zaltalin.TgApp.V2.Nutrition.View.IDietDetails;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateRepresentation;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

import java.util.ArrayList;
import java.util.Date;

/**
 * Every listener interface is implemented here and forwards to the presenter, so a new widget
 * needs a listener registered in listener() and a matching presenter call.
 */
public class DietDetailsActivity extends TgBaseActivity implements IDietDetails, View.OnClickListener
        , DateSelector.OnChangeDateListener, CalendarWeekSelector.CalendarWeekSelectorListener
        , IngestionsAdapter.customActionListener, AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Stays null until loadListView runs. updateListView uses it unchecked, so the list must be
     * loaded first; setButtonEnableExchangeFood checks for null.
     */
    private IngestionsAdapter adapter;
    private IDietDetailsPresenter presenter;
    /**
     * Set from the Intent in onCreate, then replaced whenever the presenter moves either selector.
     * It is sent with every glass click so the presenter knows which day to update.
     */
    private Date dateSelect;
    /**
     * One flag per glass, true meaning drunk. The initial true values only last until setWater or
     * configurationGlassesOfWater overwrites them, and checkStateSelect flips them on click.
     */
    private boolean glassOfWater1 = true;
    private boolean glassOfWater2 = true;
    private boolean glassOfWater3 = true;
    private boolean glassOfWater4 = true;
    private boolean glassOfWater5 = true;
    private boolean glassOfWater6 = true;
    private boolean glassOfWater7 = true;
    private boolean glassOfWater8 = true;
    /**
     * Written only by dietRestActivated and dietSportActivated, so it follows the label on
     * tv_diet, not the checkbox's checked value.
     */
    private boolean checkChangeDiet = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dateselector)
    DateSelector dateselector;
    @BindView(R.id.calendarweek)
    CalendarWeekSelector calendarweek;
    @BindView(R.id.check_changeDiet)
    CheckBox check_changeDiet;
    @BindView(R.id.container_changeDiet)
    RelativeLayout container_changeDiet;
    @BindView(R.id.check_glassOfWater1)
    ImageView check_glassOfWater1;
    @BindView(R.id.check_glassOfWater2)
    ImageView check_glassOfWater2;
    @BindView(R.id.check_glassOfWater3)
    ImageView check_glassOfWater3;
    @BindView(R.id.check_glassOfWater4)
    ImageView check_glassOfWater4;
    @BindView(R.id.check_glassOfWater5)
    ImageView check_glassOfWater5;
    @BindView(R.id.check_glassOfWater6)
    ImageView check_glassOfWater6;
    @BindView(R.id.check_glassOfWater7)
    ImageView check_glassOfWater7;
    @BindView(R.id.check_glassOfWater8)
    ImageView check_glassOfWater8;
    @BindView(R.id.txt_titleWater)
    TextView txt_titleWater;
    @BindView(R.id.txt_waterValue)
    TextView txt_waterValue;
    @BindView(R.id.tv_diet)
    TextView tv_diet;
    @BindView(R.id.lv_diet)
    ListView lv_diet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_diet_details_v2);

        ClassApplication.getInstance().logAnalyticsEvent("View_Diet_Details", null);

        // Binding needs the views created by setContentView just above. Every later step reads the
        // bound fields and would fail on null views if moved earlier.
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();
        listener();
        setupWeekDaysSelector(savedInstanceState);

        // The presenter must exist before the Intent data is passed to it. Callbacks registered
        // above call into it, so user input can only be handled after this line.
        presenter = new DietDetailsPresenterImpl(this);
        try {
            InfoNutrition infoNutrition = getIntent().getParcelableExtra("INFO_NUTRITION");
            ArrayList<Ingestion> itemsNormalDietIntake = getIntent().getParcelableArrayListExtra("ITEMS_NORMAL_DIET_INTAKE");
            ArrayList<Ingestion> itemsSportsDietIntake = getIntent().getParcelableArrayListExtra("ITEMS_SPORT_DIET_INTAKE");

            // If the Intent has no extras, getExtras() returns null and the call throws. The catch
            // below then skips presenter.onResume, so nothing is loaded.
            dateSelect = (Date) getIntent().getExtras().get("DATE_SELECT");

            /** Para poder ser utilizado en el Presenter */
            ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet = getIntent().getParcelableArrayListExtra("ITEMS_INGESTIONS_PROGRESS_DIET");

            // All Intent data goes to the presenter in one call. The presenter then fills the
            // screen through methods such as loadListView and setWater.
            presenter.onResume(infoNutrition, itemsNormalDietIntake, itemsSportsDietIntake, dateSelect, itemsIngestionsProgressDiet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Toolbar
    @Override
    public void setToolbar() {
        // The title is drawn in a custom TextView inside the toolbar, with the app font and
        // upper-case text.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_action_bar_dietas).toUpperCase());
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clearing the built-in title keeps it from appearing beside the custom title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // The home-as-up arrow uses a custom back icon. A tap on it arrives in
        // onOptionsItemSelected as android.R.id.home.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, txt_titleWater);
        Funciones.setFont(this, txt_waterValue);
        Funciones.setFont(this, tv_diet);
    }

    @Override
    public void listener() {
        // All eight glass images share this activity as their click listener. onClick tells them
        // apart by view id.
        check_glassOfWater1.setOnClickListener(this);
        check_glassOfWater2.setOnClickListener(this);
        check_glassOfWater3.setOnClickListener(this);
        check_glassOfWater4.setOnClickListener(this);
        check_glassOfWater5.setOnClickListener(this);
        check_glassOfWater6.setOnClickListener(this);
        check_glassOfWater7.setOnClickListener(this);
        check_glassOfWater8.setOnClickListener(this);
        lv_diet.setOnItemClickListener(this);
        // Changes to the diet checkbox arrive in onCheckedChanged.
        check_changeDiet.setOnCheckedChangeListener(this);
    }

    // Set up the date selector and the weekly calendar
    @Override
    public void setupWeekDaysSelector(Bundle savedInstanceState) {
        // Both date widgets report to this activity. onChangedDate and
        // onChangeDateWithCalendarWeekSelectorListener pass the new date to the same presenter
        // method.
        dateselector.setListener(this);
        dateselector.setMovementLimitToCurrentDate(false);

        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Monday);
        calendarweek.setListener(this);
        calendarweek.hideCalendarButton();
        // The week calendar gets the saved state and the fragment manager so it can set itself up
        // and restore after recreation.
        calendarweek.prepareCalendar(savedInstanceState, getSupportFragmentManager());
    }

    @Override
    public void onChangedDate(DateRepresentation dateRepresentation) {
        // Only the date from the representation reaches the presenter.
        presenter.onChangeDate(dateRepresentation.getDate());
    }

    // Implementación de CalendarWeekSelector.CalendarWeekSelectorListener
    @Override
    public void onChangeDateWithCalendarWeekSelectorListener(Date date) {
        presenter.onChangeDate(date);
    }

    @Override
    public void setDayInSelector(Date date) {
        // The field is updated together with the widget so the next glass click sends the date now
        // shown.
        dateSelect = date;
        dateselector.setDate(date);
    }

    @Override
    public void setDayInWeekCalendarWidget(Date date) {
        dateSelect = date;
        calendarweek.setDate(date);
    }

    @Override
    public void loadListView(ArrayList<ISecctionListView> items) {
        // A new adapter is built on every call, replacing the previous one. This activity is
        // registered for the adapter's activate and exchange actions.
        adapter = new IngestionsAdapter(this, items);
        lv_diet.setAdapter(adapter);
        adapter.setCustomActionListener(this);
    }

    @Override
    public void updateListView(ArrayList<ISecctionListView> items) {
        // The items argument is not used. The existing adapter refreshes from its own data, so
        // loadListView must have run before this.
        adapter.updateData();
    }

    @Override
    public void setWater(InfoNutrition infoNutrition) {
        try {
            if (Integer.parseInt(infoNutrition.getWater()) == 0) {
                txt_waterValue.setText("0L");
                configurationGlassesOfWater(false, false, false, false, false, false, false, false);
            } else if (Integer.parseInt(infoNutrition.getWater()) == 1) {
                txt_waterValue.setText("0.25L");
                configurationGlassesOfWater(true, false, false, false, false, false, false, false);
            } else if (Integer.parseInt(infoNutrition.getWater()) == 2) {
                txt_waterValue.setText("0.50L");
                configurationGlassesOfWater(true, true, false, false, false, false, false, false);
            } else if (Integer.parseInt(infoNutrition.getWater()) == 3) {
                txt_waterValue.setText("0.75L");
                configurationGlassesOfWater(true, true, true, false, false, false, false, false);
            } else if (Integer.parseInt(infoNutrition.getWater()) == 4) {
                txt_waterValue.setText("1L");
                configurationGlassesOfWater(true, true, true, true, false, false, false, false);
            } else if (Integer.parseInt(infoNutrition.getWater()) == 5) {
                txt_waterValue.setText("1.25L");
                configurationGlassesOfWater(true, true, true, true, true, false, false, false);
            } else if (Integer.parseInt(infoNutrition.getWater()) == 6) {
                txt_waterValue.setText("1.50L");
                configurationGlassesOfWater(true, true, true, true, true, true, false, false);
            } else if (Integer.parseInt(infoNutrition.getWater()) == 7) {
                txt_waterValue.setText("1.75L");
                configurationGlassesOfWater(true, true, true, true, true, true, true, false);
            } else if (Integer.parseInt(infoNutrition.getWater()) == 8) {
                txt_waterValue.setText("2L");
                configurationGlassesOfWater(true, true, true, true, true, true, true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each argument sets one glass flag and its image in order, so the flags and the images agree
     * afterwards.
     */
    @Override
    public void configurationGlassesOfWater(boolean _glassOfWater1, boolean _glassOfWater2, boolean _glassOfWater3, boolean _glassOfWater4, boolean _glassOfWater5, boolean _glassOfWater6, boolean _glassOfWater7, boolean _glassOfWater8) {
        setCheckGlassOfWater1(_glassOfWater1);
        setCheckGlassOfWater2(_glassOfWater2);
        setCheckGlassOfWater3(_glassOfWater3);
        setCheckGlassOfWater4(_glassOfWater4);
        setCheckGlassOfWater5(_glassOfWater5);
        setCheckGlassOfWater6(_glassOfWater6);
        setCheckGlassOfWater7(_glassOfWater7);
        setCheckGlassOfWater8(_glassOfWater8);
    }

    /**
     * The flag is stored first and the background then swaps between the full and empty glass
     * images. The other seven setters follow the same pattern for their own glass.
     */
    @Override
    public void setCheckGlassOfWater1(boolean state) {
        glassOfWater1 = state;
        if (state) {
            loadDrawable(check_glassOfWater1, ContextCompat.getDrawable(this, R.drawable.img_vaso_lleno));
        } else {
            loadDrawable(check_glassOfWater1, ContextCompat.getDrawable(this, R.drawable.img_vaso_vacio));
        }
    }

    @Override
    public void setCheckGlassOfWater2(boolean state) {
        glassOfWater2 = state;
        if (state) {
            loadDrawable(check_glassOfWater2, ContextCompat.getDrawable(this, R.drawable.img_vaso_lleno));
        } else {
            loadDrawable(check_glassOfWater2, ContextCompat.getDrawable(this, R.drawable.img_vaso_vacio));
        }
    }

    @Override
    public void setCheckGlassOfWater3(boolean state) {
        glassOfWater3 = state;
        if (state) {
            loadDrawable(check_glassOfWater3, ContextCompat.getDrawable(this, R.drawable.img_vaso_lleno));
        } else {
            loadDrawable(check_glassOfWater3, ContextCompat.getDrawable(this, R.drawable.img_vaso_vacio));
        }
    }

    @Override
    public void setCheckGlassOfWater4(boolean state) {
        glassOfWater4 = state;
        if (state) {
            loadDrawable(check_glassOfWater4, ContextCompat.getDrawable(this, R.drawable.img_vaso_lleno));
        } else {
            loadDrawable(check_glassOfWater4, ContextCompat.getDrawable(this, R.drawable.img_vaso_vacio));
        }
    }

    @Override
    public void setCheckGlassOfWater5(boolean state) {
        glassOfWater5 = state;
        if (state) {
            loadDrawable(check_glassOfWater5, ContextCompat.getDrawable(this, R.drawable.img_vaso_lleno));
        } else {
            loadDrawable(check_glassOfWater5, ContextCompat.getDrawable(this, R.drawable.img_vaso_vacio));
        }
    }

    @Override
    public void setCheckGlassOfWater6(boolean state) {
        glassOfWater6 = state;
        if (state) {
            loadDrawable(check_glassOfWater6, ContextCompat.getDrawable(this, R.drawable.img_vaso_lleno));
        } else {
            loadDrawable(check_glassOfWater6, ContextCompat.getDrawable(this, R.drawable.img_vaso_vacio));
        }
    }

    @Override
    public void setCheckGlassOfWater7(boolean state) {
        glassOfWater7 = state;
        if (state) {
            loadDrawable(check_glassOfWater7, ContextCompat.getDrawable(this, R.drawable.img_vaso_lleno));
        } else {
            loadDrawable(check_glassOfWater7, ContextCompat.getDrawable(this, R.drawable.img_vaso_vacio));
        }
    }

    /**
     * Last glass; full here means all eight quarter-litres, which setWater shows as "2L".
     */
    @Override
    public void setCheckGlassOfWater8(boolean state) {
        glassOfWater8 = state;
        if (state) {
            loadDrawable(check_glassOfWater8, ContextCompat.getDrawable(this, R.drawable.img_vaso_lleno));
        } else {
            loadDrawable(check_glassOfWater8, ContextCompat.getDrawable(this, R.drawable.img_vaso_vacio));
        }
    }

    @Override
    public void checkStateSelect(int id) {
        if (id == R.id.check_glassOfWater1) {
            if (glassOfWater1) {
                glassOfWater1 = false;
            } else {
                glassOfWater1 = true;
            }
        } else if (id == R.id.check_glassOfWater2) {
            if (glassOfWater2) {
                glassOfWater2 = false;
            } else {
                glassOfWater2 = true;
            }
        } else if (id == R.id.check_glassOfWater3) {
            if (glassOfWater3) {
                glassOfWater3 = false;
            } else {
                glassOfWater3 = true;
            }
        } else if (id == R.id.check_glassOfWater4) {
            if (glassOfWater4) {
                glassOfWater4 = false;
            } else {
                glassOfWater4 = true;
            }
        } else if (id == R.id.check_glassOfWater5) {
            if (glassOfWater5) {
                glassOfWater5 = false;
            } else {
                glassOfWater5 = true;
            }
        } else if (id == R.id.check_glassOfWater6) {
            if (glassOfWater6) {
                glassOfWater6 = false;
            } else {
                glassOfWater6 = true;
            }
        } else if (id == R.id.check_glassOfWater7) {
            if (glassOfWater7) {
                glassOfWater7 = false;
            } else {
                glassOfWater7 = true;
            }
        } else if (id == R.id.check_glassOfWater8) {
            if (glassOfWater8) {
                glassOfWater8 = false;
            } else {
                glassOfWater8 = true;
            }
        }
    }

    @Override
    public void setWaterValue(String waterValue) {
        // Lets the presenter set the litre label directly, without going through setWater's fixed
        // mapping.
        txt_waterValue.setText(waterValue);
    }

    @Override
    public void loadDrawable(View view, Drawable img) {
        // setBackground exists only from API 16 (Jelly Bean). Older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(img);
        } else {
            view.setBackground(img);
        }
    }

    @Override
    public void onError(String error, String code_error) {
        try {
            // An empty message shows no toast. A null message throws, and the catch below absorbs
            // it.
            if (!error.isEmpty()) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The flag is toggled before the presenter call, so the presenter gets the state after the
        // tap. For example, with glasses 1 to 3 full, tapping glass 4 sends true, true, true,
        // true, false, false, false, false, along with the checkbox state and dateSelect.
        checkStateSelect(view.getId());
        presenter.onClickListener(view.getId(), glassOfWater1, glassOfWater2, glassOfWater3, glassOfWater4, glassOfWater5,
                glassOfWater6, glassOfWater7, glassOfWater8, check_changeDiet.isChecked(), dateSelect);
    }

    /*
    ***********************************************************************************************
                              ********** CUSTOM ACTION LISTENER *********
    ***********************************************************************************************
     */

    // Activar alimento
    @Override
    public void onClickActivateFood(Menu itemMenu, boolean state) {
        // The current litre label text goes along with the item and its new state.
        presenter.onClickActivateFood(itemMenu, state, txt_waterValue.getText().toString());
    }

    // Sustituir alimento
    @Override
    public void onClickExchangeFood(Menu itemMenu) {
        presenter.onClickExchangeFood(itemMenu);
    }

    /*
    ***********************************************************************************************
                              ********** ON ITEM CLICK *********
    ***********************************************************************************************
     */

    @Override
    public void onItemClick(AdapterView<?> parentAdapterView, View item, int position, long id) {
        try {
            // The row is read from the ListView's adapter by position. Section header rows are
            // ignored, and any other row is cast to Menu and passed to the presenter.
            ISecctionListView sectionItem = (ISecctionListView) lv_diet.getAdapter().getItem(position);
            if (!sectionItem.isSecction()) {
                Menu itemMenu = (Menu) sectionItem;
                presenter.onItemClickListener(itemMenu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    ***********************************************************************************************
                                ********** CHECK BOX SPORT DIET *********
    ***********************************************************************************************
     */

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean state) {
        // The checkbox's new state argument is not read. The branch follows checkChangeDiet and
        // reapplies the label that matches it, then passes the same flag to the presenter.
        if (checkChangeDiet) {
            dietSportActivated();
            presenter.onCheckedChanged(buttonView.getId(), checkChangeDiet);
        } else {
            dietRestActivated();
            presenter.onCheckedChanged(buttonView.getId(), checkChangeDiet);
        }
    }

    // Show progress dialog
    @Override
    public void showProgessDialog() {
        // The dialog is kept in DialogFunctions.pDialog, which hideProgressDialog and onDestroy
        // read.
        DialogFunctions.showProgressDialogBasic(this);
    }

    // Hide progress dialog
    @Override
    public void hideProgressDialog() {
        try {
            // If no dialog has been shown, pDialog may be null. The catch absorbs the resulting
            // exception.
            DialogFunctions.pDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToIntakesDetails(Menu itemMenu) {
        try {
            // The chosen Menu goes to the details screen under "ITEM_MENU", with a left-slide
            // transition.
            Intent intent = new Intent(this, IntakesDetailsActivity.class);
            intent.putExtra("ITEM_MENU", itemMenu);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitleDietButton(InfoNutrition infoNutrition) {
        // The label offers the other diet. When the current info is the sport diet, the button
        // reads "see rest day" and the flag becomes false, and the reverse for a rest diet.
        if (infoNutrition.isDeportiva()) {
            dietRestActivated();
        } else {
            dietSportActivated();
        }
    }

    @Override
    public void dietRestActivated() {
        // Rest label paired with flag false. onCheckedChanged reads this flag.
        tv_diet.setText(getResources().getString(R.string.txt_see_rest_day).toUpperCase());
        checkChangeDiet = false;
    }

    @Override
    public void dietSportActivated() {
        // Training label paired with flag true.
        tv_diet.setText(getResources().getString(R.string.txt_see_training_day).toUpperCase());
        checkChangeDiet = true;
    }

    // Habilita o deshabilita botones de Sustituir alimentos
    @Override
    public void setButtonEnableExchangeFood(boolean state) {
        // Before the list is loaded there is no adapter, so the call does nothing.
        if (adapter != null) {
            adapter.setButtonEnableExchangeFood(state);
        }
    }

    /*
    ***********************************************************************************************
                                ********** TOOLBAR *********
    ***********************************************************************************************
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen and returns to the previous one in the back stack.
            finish(); // close this activity
            return true;
        }
        return super.onOptionsItemSelected(item);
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
        try {
            // A dialog still showing when the activity is destroyed would leak its window, so it
            // is dismissed here first.
            if (DialogFunctions.pDialog != null && DialogFunctions.pDialog.isShowing()) {
                hideProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The presenter is told before the activity's own teardown runs in super.onDestroy.
        presenter.onDestroy();
        super.onDestroy();
    }

    /*
    ***********************************************************************************************
                                        *** GETTERS ***
    ***********************************************************************************************
     */

    public ListView getLv_diet() {
        // Exposes the bound diet list view.
        return lv_diet;
    }
}
