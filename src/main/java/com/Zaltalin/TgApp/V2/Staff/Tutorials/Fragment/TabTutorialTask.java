/*
 * Shows one staff tutorial page (image, title, subtitle, description) and hands its logic to a
 * presenter that receives this fragment as its view. onCreateView binds the views, applies fonts,
 * creates the presenter, wires the close button and then calls presenter.onResume(). The presenter
 * talks back only through the ITabTutorialTask methods implemented here, such as setData to fill
 * the views and finish to leave for MainActivity. onDestroyView releases the view bindings and
 * then notifies the presenter.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment;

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
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter.ITabTutorialTaskPresenter;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter.TabTutorialTaskPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.View.ITabTutorialTask;

public class TabTutorialTask extends Fragment implements ITabTutorialTask, View.OnClickListener {
    @BindView(R.id.iv_imgTutorial)
    ImageView iv_imgTutorial;
    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    private ITabTutorialTaskPresenter presenter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, before any view exists, and sends the event with no
        // extra parameters.
        ClassApplication.getInstance().logAnalyticsEvent("View_FirstLoginFlowScreen_Tareas", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);

        // Binding must come first, because setFont, listener and any setData call reached from
        // presenter.onResume() read the bound fields, which are null until bind runs.
        initilizeComponents(rootView);
        setFont();
        // The presenter is created before the click listener is attached, so onClick never finds
        // it null.
        presenter = new TabTutorialTaskPresenterImpl(this);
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
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_subtitle.setText(tutorialsData.getSubtitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void finish() {
        try {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // Both extras are passed as strings, "0" and "staff", not as numbers or enums.
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", "staff");
            startActivity(intent);
            // The custom animation is applied right after startActivity so it replaces the default
            // transition.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the clicked view's id is forwarded, and the presenter decides what it means.
        presenter.onClickListener(view.getId());
    }

    @Override
    public void onDestroyView() {
        // ButterKnife clears the bound fields here, so the presenter must not update views after
        // this point.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
