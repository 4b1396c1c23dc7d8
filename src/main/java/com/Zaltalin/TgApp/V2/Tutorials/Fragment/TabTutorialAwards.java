/*
 * Shows the awards tutorial page: an image, title, subtitle and description, plus a close button.
 * onCreate logs an analytics view event. onCreateView inflates the shared tutorial layout, binds
 * views, applies fonts, creates the presenter, wires the close button and calls
 * presenter.onResume, and setData fills the views from a TutorialsData. A close click is passed to
 * the presenter by view id, and finish leads to MainActivity.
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
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.ITabTutorialAwardsPresenter;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialAwardsPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialAwards;

public class TabTutorialAwards extends Fragment implements ITabTutorialAwards, View.OnClickListener {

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


    private Unbinder unbinder;
    private ITabTutorialAwardsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event is logged when the fragment is created, not each time its view is rebuilt,
        // because it sits in onCreate.
        ClassApplication.getInstance().logAnalyticsEvent("View_FirstLoginFlowScreen_Award", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // Binding must come before setFont and listener, which use the bound views. The presenter
        // is created before the listener, so clicks can always reach it.
        initilizeComponents(rootView);
        setFont();
        presenter = new TabTutorialAwardsPresenterImpl(this);
        listener();
        presenter.onResume();
        return rootView;
    }

    @Override
    public void initilizeComponents(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void setFont() {
        // A build whose idTgCustom equals the COOLWELLBEING constant gets Raleway bold on all
        // three texts; all other builds get the default app font.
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
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_subtitle.setText(tutorialsData.getSubtitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void finish() {
        try {
            // Opens MainActivity with "variableSocio" set to "0", the same extra
            // ContainerTutorialsLoginUser sends when it skips the tutorial. The host activity is
            // not finished, so it stays underneath.
            Intent i = new Intent(getActivity(), MainActivity.class);
            i.putExtra("variableSocio", "0");
            startActivity(i);
            // getActivity() returns null once the fragment is detached; the exception that causes,
            // like any failed start, is printed and swallowed.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        presenter.onClickListener(view.getId());
    }

    @Override
    public void onDestroyView() {
        // The views are unbound before the presenter is released, because the fragment can outlive
        // its view inside the pager.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
