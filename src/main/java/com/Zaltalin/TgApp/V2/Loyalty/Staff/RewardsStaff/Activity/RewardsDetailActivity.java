/*
 * Shows one reward's detail screen and passes button taps to a presenter. onCreate binds views,
 * sets up the toolbar, fonts and click listeners, then creates the presenter. Each onResume reads
 * the Rewards parcelable under "ITEM_REWARDS" from the launching Intent and hands it to
 * presenter.onResume. The other public methods are the IRewardsDetail callbacks through which the
 * presenter fills the views, toggles the buttons, shows or hides the loading modal, and closes the
 * screen after an exchange or cancel. Back and the toolbar's up arrow both just finish the
 * activity.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Activity;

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
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Presenter.IRewardsDetailPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Presenter.RewardsDetailPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.View.IRewardsDetail;

public class RewardsDetailActivity extends TgBaseActivity implements IRewardsDetail, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv_view)
    ScrollView sv_view;
    @BindView(R.id.tv_titleHeaderPointer)
    TextView tv_titleHeaderPointer;
    @BindView(R.id.tv_titleRewards)
    TextView tv_titleRewards;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.pb_progressCup)
    PogressBarCopaPremios pb_progressCup;
    @BindView(R.id.tv_enoughPoints)
    TextView tv_enoughPoints;
    @BindView(R.id.tv_pointsNeeded)
    TextView tv_pointsNeeded;
    @BindView(R.id.tv_unitsAvailable)
    TextView tv_unitsAvailable;
    @BindView(R.id.tv_valueUnitsAvailable)
    TextView tv_valueUnitsAvailable;
    @BindView(R.id.btn_exchangeAward)
    Button btn_exchangeAward;
    @BindView(R.id.btn_cancelRewardsAward)
    Button btn_cancelRewardsAward;
    @BindView(R.id.tv_titleExclusiveRewards)
    TextView tv_titleExclusiveRewards;
    @BindView(R.id.lv_rewardsLevel)
    ListView lv_rewardsLevel;
    @BindView(R.id.separator)
    LinearLayout separator;

    /**
     * Created at the end of onCreate, after the views are bound and the listeners are attached.
     */
    private IRewardsDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_rewards_detail_loyalti);
        // Binds using the activity's window as the view source; the returned Unbinder is not kept.
        ButterKnife.bind(this, this);
        actionBar();
        setFont();
        listener();

        presenter = new RewardsDetailPresenterImpl(this);
    }

    @Override
    public void actionBar() {
        /* Fonts Setup */
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_rewards).toUpperCase());
        // getDimension returns pixels, so the size is set with the pixel unit.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // The empty title stops the action bar from drawing its own title beside the custom
        // toolbar_title view.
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
    }

    @Override
    public void listener() {
        btn_exchangeAward.setOnClickListener(this);
        btn_cancelRewardsAward.setOnClickListener(this);
    }

    @Override
    public void setDataRewardsDetail(int points, Rewards itemRewards) {
        try {
            // The header shows the points passed in by the caller, for example 150 becomes "150 "
            // followed by the points string, while tv_points shows the reward's own cost.
            tv_titleHeaderPointer.setText(String.valueOf(points) + " " + getResources().getString(R.string.points));
            tv_titleRewards.setText(itemRewards.getTitle().toUpperCase());
            tv_points.setText(String.valueOf(itemRewards.getPoints()) + " " + getResources().getString(R.string.points));
            // Everything runs inside one try, so an exception such as a null title stops the
            // remaining views from being filled and is only logged.
            tv_enoughPoints.setText(itemRewards.getMessage().toUpperCase());

            /* PogressBarCopa */
            pb_progressCup.setProgress((int) itemRewards.getPercentage());
            /* Unidades disponibles solo para los estados 0 y 3 */
            if (itemRewards.getStatus() == 0 || itemRewards.getStatus() == 3) {
                // Units are shown for status 0 and 3. Any other status hides both views but keeps
                // their space, since INVISIBLE is not GONE.
                tv_unitsAvailable.setText(itemRewards.getCurrentUnitsText().toUpperCase());
                tv_valueUnitsAvailable.setText(String.valueOf(itemRewards.getCurrentUnits()));
            } else {
                tv_unitsAvailable.setVisibility(View.INVISIBLE);
                tv_valueUnitsAvailable.setVisibility(View.INVISIBLE);
            }

            // Status 0 shows only the exchange button and status 1 shows only the cancel button.
            // Any other status, 3 included, leaves both buttons as the layout defines them. The
            // button text for either case comes from the reward itself.
            switch (itemRewards.getStatus()) {
                case 0:
                    btn_exchangeAward.setVisibility(View.VISIBLE);
                    btn_cancelRewardsAward.setVisibility(View.INVISIBLE);
                    btn_exchangeAward.setText(itemRewards.getButtonText().toUpperCase());
                    break;
                case 1:
                    /* ¡Premio canjeado! */
                    btn_exchangeAward.setVisibility(View.INVISIBLE);
                    btn_cancelRewardsAward.setVisibility(View.VISIBLE);
                    btn_cancelRewardsAward.setText(itemRewards.getButtonText().toUpperCase());
                    break;
            }
            /* Premios por nivel */
            separator.setVisibility(View.INVISIBLE);
            tv_titleExclusiveRewards.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setJustifyListViewHeight() {
        // Resizes the list to the total height of its children, which lets it sit inside the
        // ScrollView; the scroll call then moves by a zero offset.
        Funciones.justifyListViewHeightBasedOnChildren(lv_rewardsLevel);
        sv_view.smoothScrollBy(0, 0);
    }

    @Override
    public void onError() {
        try {
            Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessRewardsExchange(String message, int errors) {
        try {
            // Zero errors means success, so no toast is shown. The screen closes whatever the
            // error count.
            if (errors != 0) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessRewardsCancel(String message, int errors) {
        try {
            // Follows the same rule as the exchange callback: a toast only when errors is
            // non-zero, then finish.
            if (errors != 0) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialogSync() {
        ModalCargandoGenerico.modalCargandoActivityStop(this);
    }

    @Override
    public void hideProgressDialogSync() {
        try {
            // Dismisses the static dialog held by ModalCargandoGenerico; any failure here is
            // logged and ignored.
            ModalCargandoGenerico.pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons pass their view id to the same presenter method, which tells exchange from
        // cancel by that id.
        switch (view.getId()) {
            case R.id.btn_exchangeAward:
                presenter.onClickListener(view.getId());
                break;
            case R.id.btn_cancelRewardsAward:
                presenter.onClickListener(view.getId());
                break;
        }
    }

    @Override
    public void setButtonEnableExchangeAward(boolean state) {
        btn_exchangeAward.setEnabled(state);
    }

    @Override
    public void setButtonEnableCancelRewardsAward(boolean state) {
        btn_cancelRewardsAward.setEnabled(state);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set in actionBar arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // Finishes directly instead of calling super.onBackPressed.
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        /* Premio recibido en el Intent */
        Rewards itemRewards = getIntent().getParcelableExtra("ITEM_REWARDS");
        presenter.onResume(itemRewards);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        try {
            // Any failure in the presenter's teardown is swallowed so that super.onDestroy still
            // runs.
            presenter.onDestroy();
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }

}
