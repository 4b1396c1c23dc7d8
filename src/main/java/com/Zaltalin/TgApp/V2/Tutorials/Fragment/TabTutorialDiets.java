/*
 * Shows the diets tutorial page, with the same structure as the other tutorial tabs. onCreate logs
 * a view event. onCreateView inflates the shared layout, binds the image, texts and close button,
 * applies fonts, creates the presenter, attaches the click listener and calls presenter.onResume.
 * setData copies a TutorialsData into the views. A close click goes to the presenter by view id,
 * and finish moves on to MainActivity.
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
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.ITabTutorialDietsPresenter;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialDietsPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialDiets;

public class TabTutorialDiets extends Fragment implements ITabTutorialDiets, View.OnClickListener {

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
    private ITabTutorialDietsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed in onCreate, so it fires once per fragment instance even if the pager destroys
        // and rebuilds the view.
        ClassApplication.getInstance().logAnalyticsEvent("View_FirstLoginFlowScreen_Diet", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // The order matters: setFont and listener touch bound fields, and the presenter must exist
        // before the close button can forward clicks to it.
        initilizeComponents(rootView);
        setFont();
        presenter = new TabTutorialDietsPresenterImpl(this);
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
        // Builds whose idTgCustom resource matches the COOLWELLBEING constant use Raleway bold for
        // title, description and subtitle; the rest use Funciones.setFont.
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
            // "variableSocio" is set to "0", matching the extra used when
            // ContainerTutorialsLoginUser skips straight to MainActivity. The host activity is
            // left open beneath it.
            Intent i = new Intent(getActivity(), MainActivity.class);
            i.putExtra("variableSocio", "0");
            startActivity(i);
            // If the fragment is detached, getActivity() is null; that exception, like a failed
            // startActivity, is only printed.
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
        // Unbinding releases view references that would otherwise stay held while the fragment
        // lives on in the pager without a view.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
