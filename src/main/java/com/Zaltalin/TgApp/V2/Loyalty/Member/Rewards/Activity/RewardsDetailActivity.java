/*
 * Shows one reward's details plus a list of level rewards, and lets the member exchange the reward
 * or cancel it. The reward and a level string arrive as intent extras and go to the presenter on
 * each onResume. The presenter then calls back into the view methods to fill the screen, enable
 * buttons, show the loading modal and report results. The shown reward is cached so that exchange
 * and cancel results can be logged to analytics with its title and points. A result sent to either
 * handler closes the screen.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.Premios.PogressBarCopaPremios;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Utils.Analytics.Analytics;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Adapter.RewardsLevelAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.RewardsLevel;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Presenter.IRewardsDetailPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Presenter.RewardsDetailPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.View.IRewardsDetail;

import java.util.List;

public class RewardsDetailActivity extends TgBaseActivity implements IRewardsDetail, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_titleHeaderPointer)
    TextView tv_titleHeaderPointer;
    @BindView(R.id.tv_titleRewards)
    TextView tv_titleRewards;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.tv_enoughPoints)
    TextView tv_enoughPoints;
    /**
     * Filled from the reward's percentage cast to int, so 72.9 shows as 72.
     */
    @BindView(R.id.pb_progressCup)
    PogressBarCopaPremios pb_progressCup;
    @BindView(R.id.tv_pointsNeeded)
    TextView tv_pointsNeeded;
    @BindView(R.id.tv_unitsAvailable)
    TextView tv_unitsAvailable;
    @BindView(R.id.tv_valueUnitsAvailable)
    TextView tv_valueUnitsAvailable;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.btn_exchangeAward)
    Button btn_exchangeAward;
    @BindView(R.id.btn_cancelRewardsAward)
    Button btn_cancelRewardsAward;
    // Premios exclusivos
    @BindView(R.id.lv_rewardsLevel)
    ListView lv_rewardsLevel;
    /**
     * The separator and the exclusive-rewards title are made visible only when the level list has
     * items.
     */
    @BindView(R.id.separator)
    LinearLayout separator;
    @BindView(R.id.tv_titleExclusiveRewards)
    TextView tv_titleExclusiveRewards;

    /**
     * Scrolled by setJustifyListViewHeight after the level list has been resized.
     */
    @BindView(R.id.sv_view)
    ScrollView sv_view;

    /**
     * Created as the last step of onCreate, after the views are bound and the click listeners are
     * set.
     */
    private IRewardsDetailPresenter presenter;
    /**
     * The last reward passed to setDataRewardsDetail. It stays null until then, and while null,
     * analytics events carry no reward parameters.
     */
    private Rewards cachedRewards = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_rewards_detail_loyalti);
        // Binding follows setContentView and comes before actionBar, setFont and listener, because
        // all three use the bound fields.
        ButterKnife.bind(this, this);
        actionBar();
        setFont();
        listener();
        // Contestructor del presenter
        presenter = new RewardsDetailPresenterImpl(this);
    }

    @Override
    public void actionBar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_rewards).toUpperCase());
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Clears the toolbar's default title so only the custom title view inside the toolbar
        // shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when an action bar
        // exists. Its clicks arrive as android.R.id.home in onOptionsItemSelected.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        // Applies the shared font to the detail texts and both buttons; the toolbar title gets it
        // in actionBar.
        Funciones.setFont(this, tv_titleHeaderPointer);
        Funciones.setFont(this, tv_titleRewards);
        Funciones.setFont(this, tv_points);
        Funciones.setFont(this, tv_enoughPoints);
        Funciones.setFont(this, tv_pointsNeeded);
        Funciones.setFont(this, tv_unitsAvailable);
        Funciones.setFont(this, tv_valueUnitsAvailable);
        Funciones.setFont(this, btn_exchangeAward);
        Funciones.setFont(this, btn_cancelRewardsAward);
        Funciones.setFont(this, tv_titleExclusiveRewards);
        Funciones.setFont(this, tv_description);
    }

    @Override
    public void listener() {
        // Both buttons use this activity's onClick, which passes the view id to the presenter.
        btn_exchangeAward.setOnClickListener(this);
        btn_cancelRewardsAward.setOnClickListener(this);
    }

    @Override
    public void setDataRewardsDetail(int pointer, Rewards item) {
        // Any exception while filling the views, for example from a null text in the reward, is
        // printed, and the screen is left partly filled.
        try {
            // Cache para análisis al seleccionar premios
            cachedRewards = item;
            // The header shows pointer followed by the points label. For example, 1200 becomes
            // "1200 " followed by that label.
            tv_titleHeaderPointer.setText(String.valueOf(pointer) + " " + getResources().getString(R.string.points));
            // Datos del premio
            tv_titleRewards.setText(item.getTitle().toUpperCase());
            tv_points.setText(String.valueOf(item.getPoints()) + " " + getResources().getString(R.string.points));
            tv_enoughPoints.setText(item.getMessage().toUpperCase());
            // Cargando Progressbar
            pb_progressCup.setProgress((int) item.getPercentage());
            tv_description.setText(item.getDescription());
            // Unidades disponbles
            if (item.getStatus() == 0 || item.getStatus() == 3) {
                // Statuses 0 and 3 show the units label and count. Every other status falls into
                // the else branch and hides both.
                tv_unitsAvailable.setText(item.getCurrentUnitsText().toUpperCase());
                tv_valueUnitsAvailable.setText(String.valueOf(item.getCurrentUnits()));
            } else {
                // Si esta status 1 y 2 oculta las unidades disponible
                tv_unitsAvailable.setVisibility(View.INVISIBLE);
                // INVISIBLE rather than GONE, so the units row keeps its space in the layout.
                tv_valueUnitsAvailable.setVisibility(View.INVISIBLE);
            }

            // Only statuses 0 and 1 touch the buttons. Status 0 shows exchange and 1 shows cancel,
            // each labelled with the reward's button text. Any other status leaves both buttons as
            // the layout or an earlier call left them.
            switch (item.getStatus()) {
                case 0:
                    btn_exchangeAward.setVisibility(View.VISIBLE);
                    btn_cancelRewardsAward.setVisibility(View.INVISIBLE);
                    btn_exchangeAward.setText(item.getButtonText().toUpperCase());
                    break;
                case 1:
                    btn_exchangeAward.setVisibility(View.INVISIBLE);
                    btn_cancelRewardsAward.setVisibility(View.VISIBLE);
                    btn_cancelRewardsAward.setText(item.getButtonText().toUpperCase());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDataRewardsLevel(List<RewardsLevel> items) {
        // An empty list leaves the separator and title as they were. The adapter is still set, so
        // the list shows no rows.
        if (items.size() != 0) {
            separator.setVisibility(View.VISIBLE);
            tv_titleExclusiveRewards.setVisibility(View.VISIBLE);
        }
        // The height is fixed after the adapter is set, so the list is sized to its rows inside
        // the scroll view.
        lv_rewardsLevel.setAdapter(new RewardsLevelAdapter(this, items));
        setJustifyListViewHeight();
    }

    @Override
    public void setJustifyListViewHeight() {
        // Justifica la ListView
        Funciones.justifyListViewHeightBasedOnChildren(lv_rewardsLevel);
        // Vuelve el Scroll al inicio
        sv_view.smoothScrollBy(0, 0);
    }

    @Override
    public void onError() {
        try {
            // Exceptions from building or showing the toast are printed and not passed on.
            Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessRewardsExchange(String message, int codeError) {
        try {
            // A non-zero codeError is an error whose message is shown as a toast; zero means success
            // and is logged to analytics. The screen closes either way.
            if (codeError != 0) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else {
                // Analytics en compra de premios exitosa
                Analytics.Params params = new Analytics.Params();
                // Without a cached reward, the event is still logged, just with empty params.
                if (cachedRewards != null) {
                    params.put("nombre_del_premio", cachedRewards.getTitle());
                    params.put("puntos_que_vale", cachedRewards.getPoints());
                }
                ClassApplication.getInstance().logAnalyticsEvent("premios_compra", params);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessRewardsCancel(String message, int codeError) {
        try {
            // Follows the same rule as onSuccessRewardsExchange, but a zero codeError logs a
            // return event instead of a purchase.
            if (codeError != 0) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else {
                // Analytics en devolucion de premio exitoso
                Analytics.Params params = new Analytics.Params();
                if (cachedRewards != null) {
                    params.put("nombre_del_premio", cachedRewards.getTitle());
                    params.put("puntos_que_vale", cachedRewards.getPoints());
                }
                ClassApplication.getInstance().logAnalyticsEvent("premios_devolucion", params);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showProgressDialogSync() {
        // Delegates to ModalCargandoGenerico.modalCargandoActivityStop. hideProgressDialogSync
        // closes that class's static pd dialog.
        ModalCargandoGenerico.modalCargandoActivityStop(this);
    }

    @Override
    public void hideProgressDialogSync() {
        try {
            // pd is a static field of ModalCargandoGenerico. The catch covers a dialog that was
            // never created or that cannot be dismissed.
            ModalCargandoGenerico.pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setButtonEnableExchangeAward(boolean isEnable) {
        // Changes only the enabled state; visibility is still set by setDataRewardsDetail.
        btn_exchangeAward.setEnabled(isEnable);
    }

    @Override
    public void setButtonEnableCancelRewardsAward(boolean isEnable) {
        btn_cancelRewardsAward.setEnabled(isEnable);
    }

    @Override
    public void onClick(View view) {
        // Both buttons pass their id to the presenter, which chooses between exchange and cancel;
        // clicks on other views are ignored.
        int id = view.getId();
        if (id == R.id.btn_exchangeAward) {
            presenter.onClickListener(view.getId());
        } else if (id == R.id.btn_cancelRewardsAward) {
            presenter.onClickListener(view.getId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar's up arrow closes the screen; other menu items get the default handling.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                handled = true;
                break;
            }
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // Back only calls finish and does not call super.onBackPressed.
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        try {
            // The extras are read again on every resume, so the presenter's onResume runs each
            // time the activity comes back to the front. A missing reward extra gives null.
            Rewards item = getIntent().getParcelableExtra("ITEM_REWARDS");
            String rewardsLevel = getIntent().getStringExtra("REWARDS_LEVEL");
            presenter.onResume(item, rewardsLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called last, after the presenter; an exception above is printed and does not stop it.
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Any exception from the presenter is silently ignored, so super.onDestroy still runs.
        try {
            // El presenter puede ser nulo
            presenter.onDestroy();
        } catch (Exception e) {

        }

        super.onDestroy();
    }
}
