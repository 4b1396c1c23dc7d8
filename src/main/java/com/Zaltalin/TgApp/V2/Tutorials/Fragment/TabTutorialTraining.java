/*
 * Presents the training tutorial page inside the shared tutorial layout. onCreate logs an
 * analytics event; onCreateView binds the views, picks a typeface, creates the presenter with this
 * fragment as its view, hooks up the close icon and starts the presenter. The page content and the
 * exit route come through setData and finish, which the view interface exposes to outside callers;
 * finish chooses a login or center screen from three string resources.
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
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.ITabTutorialTrainingPresenter;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialTrainingPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialTraining;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class TabTutorialTraining extends Fragment implements ITabTutorialTraining, View.OnClickListener {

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

    private ITabTutorialTrainingPresenter presenter;
    /**
     * Set on each bind; onDestroyView uses it to clear the bound fields.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassApplication.getInstance().logAnalyticsEvent("View_FirstFlowScreen_Training", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        initilizeComponents(rootView);
        setFont();
        // The presenter is not kept across view rebuilds: each onCreateView makes a fresh one, and
        // onDestroyView destroys it.
        this.presenter = new TabTutorialTrainingPresenterImpl(this);
        listener();
        // Started only once the views are bound, styled and the listener is set.
        presenter.onResume();
        return rootView;
    }

    @Override
    public void initilizeComponents(View rootView) {
        this.unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void setFont() {
        // Styling is decided solely by the idTgCustom resource; the two image views are left
        // untouched.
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
        // Expects bound views; calling it before onCreateView or after onDestroyView hits null
        // fields.
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_subtitle.setText(tutorialsData.getSubtitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void finish() {
        try {
            Intent intent = null;
            // Example: premiun "1" and type_app_evo "0" reach the last branch and open
            // ViewCenterActivity with TAG "premiun"; with type_app_evo "1" the choice depends on
            // type_premiun, "1" giving that same screen and anything else LoginTg with TAG
            // "getLoginSocio".
            if (getResources().getString(R.string.premiun).equals("0")) {
                intent = new Intent(getActivity(), LoginTg.class);
            } else {
                if (getResources().getString(R.string.type_app_evo).equals("1")) {
                    if (getResources().getString(R.string.type_premiun).equals("1")) {
                        intent = new Intent(getActivity(), ViewCenterActivity.class);
                        intent.putExtra("TAG", "premiun");
                    } else {
                        intent = new Intent(getActivity(), LoginTg.class);
                        intent.putExtra("TAG", "getLoginSocio");
                    }
                } else {
                    intent = new Intent(getActivity(), ViewCenterActivity.class);
                    intent.putExtra("TAG", "premiun");
                }
            }
            // The fragment's activity stays open; a new activity is only pushed on top of it.
            startActivity(intent);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the clicked view's id is forwarded; the presenter decides the outcome.
        presenter.onClickListener(view.getId());
    }

    @Override
    public void onDestroyView() {
        // Unbinding first nulls the bound fields before the presenter is destroyed.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
