/*
 * Shows the assistance tutorial page inside the staff tutorial pager and hands its close icon to a
 * presenter. onCreate logs an analytics event once per fragment instance, while onCreateView
 * inflates the shared tutorial layout, binds and styles the views, creates a new presenter and
 * starts it. The presenter fills the page through setData and handles clicks by view id, and
 * finish sends the user to MainActivity in staff mode.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter.ITabTutorialAssistancePresenter;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter.TabTutorialAssistancePresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.View.ITabTutorialAssistance;

public class TabTutorialAssistance extends Fragment implements ITabTutorialAssistance, View.OnClickListener {

    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;
    @BindView(R.id.iv_imgTutorial)
    ImageView iv_imgTutorial;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    /**
     * Set by initilizeComponents; bound fields are usable only between onCreateView and
     * onDestroyView.
     */
    private Unbinder unbinder;

    private ITabTutorialAssistancePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassApplication.getInstance().logAnalyticsEvent("View_FirstLoginFlowScreen_Asistencia", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        initilizeComponents(rootView);
        setFont();
        // Views are bound and styled before the presenter and listener need them, and
        // presenter.onResume runs on each view creation, not in the fragment's own onResume.
        presenter = new TabTutorialAssistancePresenterImpl(this);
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

        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_description);
        Funciones.setFont(getActivity(), tv_subtitle);
    }

    @Override
    public void listener() {
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void setData(TutorialsData tutorialsData) {
        // Needs the views bound in onCreateView; after onDestroyView the fields are unbound.
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_subtitle.setText(tutorialsData.getSubtitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void finish() {
        // Unlike the host activity's finish, this starts MainActivity without finishing the host;
        // exceptions, such as from a detached fragment, are only printed.
        try {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", "staff");
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is registered, and the presenter decides what its id does.
        presenter.onClickListener(view.getId());
    }

    @Override
    public void onDestroyView() {
        // Views are unbound before the presenter is released, and a rebuilt view gets a new
        // presenter.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
