/*
 * Shows the tutorial page that has a title and description but no subtitle, using the shared
 * tutorial layout bound through ButterKnife and a presenter that receives this fragment as its
 * view. Setup in onCreateView binds, styles, wires the close icon and starts the presenter;
 * teardown in onDestroyView undoes the binding and destroys the presenter. finish routes to a
 * login or center screen chosen by string resources.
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
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.ITabTutorialLoginPresenter;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialLoginPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialLogin;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class TabTutorialLogin extends Fragment implements ITabTutorialLogin, View.OnClickListener {

    @BindView(R.id.iv_imgTutorial)
    ImageView iv_imgTutorial;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;

    private ITabTutorialLoginPresenter presenter;
    /**
     * Set by initilizeComponents and consumed once in onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fires once per fragment instance because it sits in onCreate.
        ClassApplication.getInstance().logAnalyticsEvent("View_FirstFlowScreen_Importan", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        initilizeComponents(rootView);
        setFont();
        // Created before listener() so a close tap never reaches a null presenter.
        this.presenter = new TabTutorialLoginPresenterImpl(this);
        listener();
        // Triggered from view creation, not the fragment's onResume, so returning to the
        // foreground does not call it again.
        presenter.onResume();
        return rootView;
    }

    @Override
    public void initilizeComponents(View rootView) {
        this.unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void setFont() {
        // Only the title and description are styled, as this fragment binds no subtitle view.
        if (getResources().getString(R.string.idTgCustom).equals(CentersWithSpecialPermits.ID_TGCUSTOM_COOLWELLBEING)) {
            Funciones.setFontRalewayBold(getActivity(), tv_title);
            Funciones.setFontRalewayBold(getActivity(), tv_description);
        } else {
            Funciones.setFont(getActivity(), tv_title);
            Funciones.setFont(getActivity(), tv_description);
        }
    }

    @Override
    public void listener() {
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void setData(TutorialsData tutorialsData) {
        // The subtitle in tutorialsData is ignored here; only image, title and description are
        // shown.
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void finish() {
        try {
            Intent intent = null;
            // Example: premiun "1", type_app_evo "1" and type_premiun "0" skip the first branch,
            // enter the evo branch and open LoginTg with TAG "getLoginSocio"; premiun "0" alone
            // opens LoginTg without a TAG.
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
            startActivity(intent);
        } catch (Exception ex) {
            // Errors are printed and swallowed, leaving the user on the tutorial.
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
        presenter.onDestroy();
        super.onDestroyView();
    }
}
