/*
 * Shows a fragment with a title, a subtitle and a routine button, and can open the free training
 * section. onCreateView inflates the layout, binds the annotated widgets, applies the app font,
 * registers this fragment as the button's click listener and creates the presenter. Clicks are
 * forwarded to the presenter by view id. navigateToFreeTraining starts ViewContainerActivity with
 * a menu option extra. onDestroyView releases the bindings and then the presenter.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.Zaltalin.TgApp.V2.Training.Presenter.AssignTrainingViewPresenter;
import com.Zaltalin.TgApp.V2.Training.Presenter.IAssignTrainingViewPresenter;
import com.Zaltalin.TgApp.V2.Training.View.IAssignTrainingView;

public class AssignTrainingViewActivity extends Fragment implements IAssignTrainingView, View.OnClickListener {
    /*******************************
     * CONSTANT
     *******************************/
    private int FREE_TRAINING_POSITION = 15;
    /*******************************
     * ATTRIBUTES
     *******************************/
    private IAssignTrainingViewPresenter presenter;
    @BindView(R.id.btn_routine)
    Button btn_routine;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    private Unbinder unbinder;
    /*******************************
     * LIFE CYCLE
     *******************************/
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.activity_assign_training_view_v2, container, false);
        initComponents(view);
        ButterKnife.bind(this, view);
        // The font setup and the click listener both need the bound widgets, so they run after
        // binding.
        setFont();
        listener();
        // The presenter is created last, but no click can arrive before this view is returned, so
        // onClick never sees a null presenter.
        presenter = new AssignTrainingViewPresenter(this);
        return view;
    }

    /*******************************
     * METHODS
     *******************************/
    @Override
    public void initComponents(View view) {
        try {
            // The Unbinder is kept so that onDestroyView can release the widget references.
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
        Funciones.setFont(getActivity(), btn_routine);
    }

    @Override
    public void listener() {
        btn_routine.setOnClickListener(this);
    }

    @Override
    public void navigateToFreeTraining() {
        try {
            // Any exception while building or starting the intent is printed and otherwise
            // ignored.
            Intent intent = new Intent(getActivity(), ViewContainerActivity.class);
            intent.putExtra("OPTION_MENU", FREE_TRAINING_POSITION);
            startActivity(intent);
            // Plays the left-in and left-out animations for the switch in place of the default
            // transition.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the clicked view's id is passed on to the presenter.
        presenter.onClickListener(view.getId());
    }

    @Override
    public void onDestroyView() {
        // The widget references are released before the presenter is torn down and before the
        // superclass finishes destroying the view.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }
}
