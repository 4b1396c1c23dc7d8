/*
 * Shows the details of one scheduled activity and acts as the passive view for a presenter that
 * decides what the screen does. onCreate inflates and binds the layout, builds the toolbar, fonts
 * and click listener, and only then creates the presenter. Every onResume reads the Actividade and
 * an origin flag from the starting intent and hands the item to presenter.onResume. The presenter
 * drives the screen through the IActivitiesDetails methods: setData fills the views,
 * showActionButton records a status and toggles the action button, and the dialog and navigation
 * methods open confirmations or the reservations screen. Button clicks and dialog confirmations go
 * back to the presenter together with the stored status.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter.ActivitiesDetailsPresenterImpl;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter.IActivitiesDetailsPresenter;
import com.Zaltalin.TgApp.Evo.V2.Agenda.View.IActivitiesDetails;
import com.Zaltalin.TgApp.Evo.V2.Common.Dialog.DialogFragmentWithTitles;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Dialog.DialogSyncData;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import org.json.JSONArray;

public class ActivitiesDetailsActivity extends TgBaseActivity implements IActivitiesDetails, View.OnClickListener,
        DialogFragmentWithTitles.onDialogFragmentWithTitles {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container_capacity)
    RelativeLayout container_capacity;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_dayValue)
    TextView tv_dayValue;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_monitor)
    TextView tv_monitor;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_assistanceValue)
    TextView tv_assistanceValue;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_descripcion)
    TextView tv_descripcion;
    @BindView(R.id.btn_action)
    Button btn_action;
    private FragmentManager fragmentManager;
    /**
     * Null until showProgressDialog first runs; each show replaces the reference, so
     * hideProgressDialog dismisses only the latest dialog.
     */
    private DialogSyncData dialogSyncData;
    private IActivitiesDetailsPresenter presenter;
    /**
     * Last status passed to showActionButton, 0 before any call; it is sent along with every
     * button click.
     */
    private int status = 0;
    /**
     * Set from the ORIGIN_MY_ACTIVITY extra on each resume; when true, the action button stays
     * hidden even if the presenter asks to show it.
     */
    private boolean originMyActivity = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_details_evo_v2);
        // Binding must follow setContentView and come before setToolbar, setFont and listener,
        // which all dereference bound fields.
        ButterKnife.bind(this, this);
        setToolbar();
        setFont();
        listener();
        fragmentManager = getSupportFragmentManager();
        presenter = new ActivitiesDetailsPresenterImpl(this);
    }

    @Override
    public void setToolbar() {
        try {
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_header_toolbar_agenda).toUpperCase());
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            // An empty, non-null title keeps the toolbar from drawing its own title next to the
            // custom toolbar_title TextView.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFont() {
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, tv_title);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, tv_dayValue);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, tv_date);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, tv_hour);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, tv_room);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, tv_monitor);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, tv_level);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, tv_assistanceValue);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, tv_descripcion);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, btn_action);
    }

    @Override
    public void listener() {
        btn_action.setOnClickListener(this);
    }

    @Override
    public void setData(final Actividade actividade) {
        try {
            tv_title.setText(actividade.getNome().toUpperCase());
            tv_date.setText(com.Zaltalin.TgApp.Evo.Funciones.Funciones.
                    getDateStringFromDateEvoV2(com.Zaltalin.TgApp.Evo.Funciones.Funciones.formatDateEvo(actividade.getData())));
            // Built as " | " + start + " - " + end, using the formatHour results for the start and
            // end times.
            tv_hour.setText(" | " + com.Zaltalin.TgApp.Evo.Funciones.Funciones.formatHour(actividade.getInicio()) + " - " + com.Zaltalin.TgApp.Evo.Funciones.Funciones.formatHour(actividade.getFim()));
            tv_room.setText(actividade.getArea().toUpperCase());
            tv_monitor.setText(actividade.getProfessor().toUpperCase());
            // Shown as occupation over capacity, so 12 occupied of 20 reads "12/20".
            tv_assistanceValue.setText(String.valueOf(actividade.getOcupacao()) + "/" + String.valueOf(actividade.getCapacidade()));
            tv_dayValue.setText(com.Zaltalin.TgApp.Evo.Funciones.Funciones.dayWeek(actividade.getDiaSemana()));
            // The description arrives as the text "null" when there is none; in that case the view
            // keeps its layout text.
            if (!actividade.getDescricao().equals("null")) {
                tv_descripcion.setText(actividade.getDescricao());
            }
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // Empty or "null" URLs skip loading, and iv_logo keeps its layout visibility.
            if (!actividade.getUrlImagem().isEmpty() && !actividade.getUrlImagem().equals("null")) {
                imageLoader.get(actividade.getUrlImagem(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isCached) {
                        // Volley's ImageLoader can call onResponse at once with a null bitmap
                        // before the download finishes, so the logo is shown only once a real
                        // bitmap arrives.
                        if (response.getBitmap() != null) {
                            iv_logo.setVisibility(View.VISIBLE);
                            iv_logo.setImageBitmap(response.getBitmap());
                        }
                    }
                });
            }
            // The presenter decides on the button and answers through showActionButton, which also
            // stores the status that clicks later send back.
            presenter.showActionButton(actividade);
            styleCapacityBackground(actividade.getStatus());
            setTextLevel(actividade.getNiveis());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTextLevel(String level) {
        try {
            JSONArray jsArrayLevel = new JSONArray(level);
            String result = "";
            if (jsArrayLevel.length() > 1) {
                for (int i = 0; i < jsArrayLevel.length(); i++) {
                    result = result + System.getProperty("line.separator") + jsArrayLevel.getString(i);
                }
            } else {
                result = jsArrayLevel.getString(0);
            }
            tv_level.setText(result.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showActionButton(boolean showActionButton, int status, String titulo) {
        // The status is stored even when the button ends up hidden.
        this.status = status;
        if (showActionButton) {
            if (originMyActivity) {
                btn_action.setVisibility(View.GONE);
            } else {
                btn_action.setVisibility(View.VISIBLE);
                btn_action.setText(titulo);
            }
        } else {
            btn_action.setVisibility(View.GONE);
        }
    }

    @Override
    public void styleCapacityBackground(int status) {
        switch (status) {
            case 1:
                changeStyleBackground(container_capacity, R.drawable.style_custom_green_radio_container_v2);
                break;
            case 2:
                changeStyleBackground(container_capacity, R.drawable.style_custom_red_radio_container_v2);
                break;
            case 3:
                changeStyleBackground(container_capacity, R.drawable.style_custom_orange_radio_container_v2);
                break;
            case 4:
                changeStyleBackground(container_capacity, R.drawable.style_custom_green_radio_container_v2);
                break;
            case 5:
                changeStyleBackground(container_capacity, R.drawable.style_custom_green_radio_container_v2);
                break;
        }
    }

    @Override
    public void changeStyleBackground(RelativeLayout container_capacity, int style) {
        // setBackground exists only from API 16, so older devices fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            container_capacity.setBackground(ContextCompat.getDrawable(this, style));
        } else {
            container_capacity.setBackgroundDrawable(getResources().getDrawable(style));
        }
    }

    @Override
    public void onError(String error) {
        try {
            // Empty messages are skipped so no blank toast appears.
            if (!error.isEmpty()) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            // Skips showing the dialog while the activity is finishing, since it is about to
            // close.
            if (!isFinishing()) {
                dialogSyncData = new DialogSyncData();
                dialogSyncData.show(fragmentManager, "Dialog Fragment SyncActivity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog() {
        try {
            dialogSyncData.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createDialogSair(Actividade actividade) {
        try {
            if (!isFinishing()) {
                Bundle args = new Bundle();
                args.putParcelable("ITEM_ACTIVIDADE", actividade);
                DialogFragmentWithTitles dialogFragmentWithTitles = new DialogFragmentWithTitles(this);
                dialogFragmentWithTitles.setArguments(args);
                dialogFragmentWithTitles.show(fragmentManager, "Dialog Fragment With Titles");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createDialogEntrarFila(Actividade actividade) {
        try {
            if (!isFinishing()) {
                Bundle args = new Bundle();
                args.putParcelable("ITEM_ACTIVIDADE", actividade);
                DialogFragmentWithTitles dialogFragmentWithTitles = new DialogFragmentWithTitles(this);
                dialogFragmentWithTitles.setArguments(args);
                dialogFragmentWithTitles.show(fragmentManager, "Dialog Fragment With Titles");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToReservationsView(Actividade actividade) {
        try {
            Intent intent = new Intent(this, ReservationsActivity.class);
            intent.putExtra("ITEM_ACTIVIDADE", actividade);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishView() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Sends the clicked view id and the last stored status, so the presenter acts on the state
        // it last reported.
        presenter.onClickListener(v.getId(), status);
    }

    @Override
    public void onOkButtonClickDialog(int id, int type, Actividade actividade) {
        // OK is forwarded unchanged; cancel does nothing.
        presenter.onOkButtonClickDialog(id, type, actividade);
    }

    @Override
    public void onCancellButtonClickDialog() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no items inflated, so the options menu has no entries of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        try {
            originMyActivity = getIntent().getBooleanExtra("ORIGIN_MY_ACTIVITY", false);
            presenter.onResume((Actividade) getIntent().getParcelableExtra("ITEM_ACTIVIDADE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Closes the progress dialog and releases the presenter before the base class tears down
        // the activity.
        hideProgressDialog();
        presenter.onDestroy();
        super.onDestroy();
    }
}
