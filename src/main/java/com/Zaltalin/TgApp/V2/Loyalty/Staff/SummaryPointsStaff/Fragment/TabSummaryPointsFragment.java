/*
 * Fragment that shows the user's points total and points name, with exchange and get-points
 * buttons, and hands all logic to a summary-points presenter. onCreateView inflates the layout,
 * binds the views, styles them and wires clicks before it creates the presenter, so the presenter
 * is null until then. Each resume asks the presenter to reload, and clicks are forwarded as view
 * ids. The presenter calls back to fill the text views, toggle the progress bar, show an error
 * toast or open a terms-of-use dialog. The dialog's OK accepts the terms through the presenter,
 * while cancel opens the main drawer.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Dialog.DialogTermsOfUseLoyalty;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Presenter.ITabSummaryPointsPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Presenter.TabSummaryPointsPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.View.ITabSummaryPoints;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

public class TabSummaryPointsFragment extends Fragment implements ITabSummaryPoints, View.OnClickListener, DialogTermsOfUseLoyalty.OnDialogFragmentTermOfUseLoyalty {

    private ITabSummaryPointsPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.btn_exchangePoints)
    Button btn_exchangePoints;
    @BindView(R.id.btn_getPoint)
    Button btn_getPoint;

    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_summary_points_royalti, container, false);
        // Binding fills the @BindView fields; setFont and listener below dereference them, so they
        // must run after this.
        ButterKnife.bind(this, rootView);

        setFont();
        listener();

        // Clicks cannot arrive before the inflated view is returned, so wiring listeners first
        // does not reach a null presenter.
        presenter = new TabSummaryPointsPresenterImpl(this);
        return rootView;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_value);
        Funciones.setFont(getActivity(), tv_subtitle);
        Funciones.setFont(getActivity(), btn_exchangePoints);
        Funciones.setFont(getActivity(), btn_getPoint);
    }

    @Override
    public void getDataPoints() {
        // A reload requested through the view goes through the same presenter call that each
        // resume makes.
        presenter.onResume();
    }

    @Override
    public void setDataPoints(int userPoints, String pointsName) {
        // For example, 150 points and the name "points" display as 150 and POINTS; a null name
        // would throw here.
        tv_value.setText(String.valueOf(userPoints));
        tv_subtitle.setText(pointsName.toUpperCase());
    }

    @Override
    public void listener() {
        btn_exchangePoints.setOnClickListener(this);
        btn_getPoint.setOnClickListener(this);
    }


    @Override
    public void navigateDialogTermOfUseLoyaltyStaff(String gamificationTerms) {
        try {
            // getContext() is cast to Activity, and the dialog is shown only while that activity
            // is not finishing; any exception, such as a null context after detach, is printed
            // rather than thrown.
            if (!((Activity) getContext()).isFinishing()) {
                DialogTermsOfUseLoyalty dialogTermsOfUseLoyalty = new DialogTermsOfUseLoyalty(TabSummaryPointsFragment.this, gamificationTerms);
                dialogTermsOfUseLoyalty.show(getActivity().getSupportFragmentManager(), "dialog");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError() {
        try {
            // getActivity() is null once the fragment is detached; the resulting exception is
            // caught so a late error callback does not crash.
            Toast.makeText(getActivity(), getActivity().getResources()
                    .getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showProgressBarSync() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBarSync() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the other views do
        // not shift.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    // ===========================================================
    // Eventos
    // ===========================================================

    @Override
    public void onClick(View view) {
        // The presenter works out from the id which button was pressed.
        presenter.onClickListener(view.getId());
    }

    // ===========================================================
    // Ciclo de vida
    // ===========================================================

    @Override
    public void onResume() {
        // This also runs on the first resume after onCreateView, so the initial load starts here.
        presenter.onResume();
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped because presenter is still null if onCreateView never ran; the exception is
            // printed and super.onDestroy still runs.
            presenter.onDestroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    // ===========================================================
    // OnDialogFragmentTermOfUseLoyalty
    // ===========================================================

    @Override
    public void onOkButtonClickDialogTermsOfUseLoyalty() {
        presenter.acceptTermOfUseLoyalty();
    }

    @Override
    public void onCancelButtonClickDialogTermsOfUseLoyalty() {
        try {
            // Static call into MainActivity; any failure is printed, not thrown.
            MainActivity.openDrawerLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
