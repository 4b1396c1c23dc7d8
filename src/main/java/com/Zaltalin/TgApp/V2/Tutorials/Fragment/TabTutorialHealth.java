/*
 * Displays one tutorial page: the shared tutorial layout is inflated and bound, its text styled,
 * and a presenter built with this fragment as its view. setData fills the page and finish leaves
 * the tutorial; nothing here calls either, so they run only when invoked through the view
 * interface. Close-icon taps go to the presenter by view id, and onDestroyView releases the
 * binding and the presenter.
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
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.ITabTutorialHealthPresenter;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialHealthPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialHealth;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class TabTutorialHealth extends Fragment implements ITabTutorialHealth, View.OnClickListener {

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
     * Recreated in every onCreateView; it must exist before listener() runs, since a close tap
     * calls straight into it.
     */
    private ITabTutorialHealthPresenter presenter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, so it fires once per fragment instance, not on each view rebuild.
        ClassApplication.getInstance().logAnalyticsEvent("View_FirstFlowScreen_Health", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // Must precede setFont and listener, which use the bound fields that stay null until
        // binding.
        initilizeComponents(rootView);
        setFont();
        this.presenter = new TabTutorialHealthPresenterImpl(this);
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
        // Compares the idTgCustom resource with a constant; a match gives all three text views the
        // bold face, any other value the default one.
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
            Intent intent = null;
            // Three string resources pick the target. premiun "0" opens LoginTg with no extra;
            // otherwise type_app_evo "1" with type_premiun "1" opens ViewCenterActivity tagged
            // "premiun", type_app_evo "1" with any other type_premiun opens LoginTg tagged
            // "getLoginSocio", and type_app_evo not "1" opens ViewCenterActivity tagged "premiun".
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
            // Failures, such as getResources throwing on a detached fragment, are only printed; no
            // activity starts and the caller is not told.
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void onClick(View view) {
        presenter.onClickListener(view.getId());
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound fields are null, so setData must not run on this view again.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
