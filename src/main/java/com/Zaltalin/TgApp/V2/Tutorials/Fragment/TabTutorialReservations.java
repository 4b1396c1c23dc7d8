/*
 * Shows the reservations tutorial page and, on finish, moves to the main screen instead of a login
 * flow. onCreateView inflates the shared layout, binds the views, styles the title, subtitle and
 * description, builds a presenter with this fragment as its view and starts it. Close taps are
 * passed to the presenter by id, and onDestroyView unbinds the views before destroying the
 * presenter.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.CentersWithSpecialPermits;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.ITabTutorialReservationPresenter;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialReservationPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialReservation;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class TabTutorialReservations extends Fragment implements ITabTutorialReservation, View.OnClickListener {

    @BindView(R.id.iv_imgTutorial)
    ImageView iv_imgTutorial;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;

    /**
     * Null until the first onCreateView; onClick assumes it is already set.
     */
    private ITabTutorialReservationPresenter presenter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, not per view rebuild.
        ClassApplication.getInstance().logAnalyticsEvent("View_FirstLoginFlowScreen_Booking", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // Binding comes first because setFont and listener read the bound fields.
        initilizeComponents(rootView);
        setFont();
        this.presenter = new TabTutorialReservationPresenterImpl(this);
        listener();
        presenter.onResume();
        return rootView;
    }

    @Override
    public void initilizeComponents(View rootView) {
        this.unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void setFont() {
        // A resource value equal to the constant picks the bold face for the three text views; any
        // other value keeps the default.
        if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
            Funciones.setFontRalewayBold(getActivity(), tv_title);
            Funciones.setFontRalewayBold(getActivity(), tv_description);
            Funciones.setFontRalewayBold(getActivity(), tv_subtitle);
        } else {
            Funciones.setFont(getActivity(), tv_title);
            Funciones.setFont(getActivity(), tv_description);
            Funciones.setFont(getActivity(), tv_subtitle);
        }
    }

    @Override
    public void listener() {
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void setData(TutorialsData tutorialsData) {
        // Fills all four bound views, so it must run between binding and onDestroyView while the
        // fields are non-null.
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_subtitle.setText(tutorialsData.getSubtitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void finish() {
        try {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // The extra is always the string "0" from this screen, independent of any resource
            // value.
            intent.putExtra("variableSocio", "0");
            startActivity(intent);
            // The transition override follows startActivity so it applies to that launch; a null
            // activity makes this throw, and the catch absorbs it.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void onClick(View view) {
        presenter.onClickListener(view.getId());
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        // Runs after unbind, so the presenter is destroyed once the views are released.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
