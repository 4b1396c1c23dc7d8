/*
 * Shows one tutorial page with an image, title, subtitle and description, plus a close button.
 * onCreate logs an analytics view event. onCreateView inflates the shared tutorial layout, binds
 * views, applies fonts, creates the presenter, wires the close button and then calls
 * presenter.onResume; setData fills the views from a TutorialsData. Clicks go to the presenter by
 * view id, and finish chooses the next screen from build resource strings. onDestroyView unbinds
 * the views and releases the presenter.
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
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.ITabTutorialActivityPresenter;
import com.Zaltalin.TgApp.V2.Tutorials.Presenter.TabTutorialActivityPresenterImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialActivity;

public class TabTutorialActivity extends Fragment implements ITabTutorialActivity, View.OnClickListener {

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
    private ITabTutorialActivityPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassApplication.getInstance().logAnalyticsEvent("View_FirstFlowScreen_Activities", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // Views are bound first because setFont, listener and setData all use the bound fields.
        // The presenter is created before the click listener is attached, so a click always has a
        // presenter to reach.
        initilizeComponents(rootView);
        setFont();
        presenter = new TabTutorialActivityPresenterImpl(this);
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
        // A build whose idTgCustom resource equals the COOLWELLBEING constant gets Raleway bold on
        // all three texts; every other build gets the app's default font.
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
            Intent navigateFinish;
            // The destination depends on resources. premiun "0" opens LoginTg with no extra.
            // Otherwise, type_app_evo "1" with type_premiun "1" opens ViewCenterActivity tagged
            // "premiun", and any other type_premiun opens LoginTg tagged "getLoginSocio". Any
            // other type_app_evo opens ViewCenterActivity tagged "premiun". For example, premiun
            // "1", type_app_evo "1" and type_premiun "0" open LoginTg with TAG "getLoginSocio".
            if(getResources().getString(R.string.premiun).equals("0")){
                navigateFinish = new Intent(getActivity(), LoginTg.class);
            }else if(getResources().getString(R.string.type_app_evo).equals("1")) {
                if(getResources().getString(R.string.type_premiun).equals("1")){
                    navigateFinish = new Intent(getActivity(), ViewCenterActivity.class);
                    navigateFinish.putExtra("TAG", "premiun");
                }else {
                    navigateFinish = new Intent(getActivity(), LoginTg.class);
                    navigateFinish.putExtra("TAG","getLoginSocio");
                }
            }else{
                navigateFinish = new Intent(getActivity(), ViewCenterActivity.class);
                navigateFinish.putExtra("TAG", "premiun");
            }
            // The host activity is not finished here, so it stays beneath the new screen.
            startActivity(navigateFinish);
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
        // Unbinding drops the view references, because the fragment object can outlive its view
        // inside the pager.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
