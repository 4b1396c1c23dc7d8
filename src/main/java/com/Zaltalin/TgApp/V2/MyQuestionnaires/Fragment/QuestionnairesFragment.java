/*
 * Drives the questionnaire screen: a header with the user's name and photo, two tappable panels
 * for answered and pending questionnaires, a progress bar and a no-data label. onCreateView
 * inflates the layout, binds the views, sets fonts and click listeners, then builds a
 * QuestionnariesPresenterImpl with this fragment as its IQuestionnaires view. Taps reach the
 * presenter as view ids, and the presenter is also told of resume and view destruction. The other
 * contract methods update the bound views or open OptionsQuestionnariesActivity with one list, the
 * user's data and a type flag.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Activity.OptionsQuestionnariesActivity;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter.IQuestionnariesPresenter;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Presenter.QuestionnariesPresenterImpl;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.View.IQuestionnaires;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class QuestionnairesFragment extends Fragment implements IQuestionnaires, View.OnClickListener {

    private Unbinder unbinder;
    /**
     * Built in onCreateView after the views are bound; it receives click ids, onResume and
     * onDestroy from this fragment.
     */
    private IQuestionnariesPresenter presenter;

    /**
     * These fields cannot be private, since the binding class assigns them directly; each is null
     * before initComponents and after onDestroyView.
     */
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.sv_view)
    ScrollView sv_view;
    @BindView(R.id.iv_user_background)
    ImageView iv_user_background;
    @BindView(R.id.iv_user_photo)
    CircleImageView iv_user_photo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.container_questionnaries_answered)
    RelativeLayout container_questionnaries_answered;
    @BindView(R.id.tv_questionnaries_answered)
    TextView tv_questionnaries_answered;
    @BindView(R.id.container_pending_questionnaries)
    RelativeLayout container_pending_questionnaries;
    @BindView(R.id.tv_pending_questionnaries)
    TextView tv_pending_questionnaries;
    @BindView(R.id.container_optionsQuestionnaries)
    RelativeLayout container_optionsQuestionnaries;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    public QuestionnairesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_questionnaries_v2, container, false);

        // Binding must come first: fontView and listener dereference the bound fields and would
        // throw NullPointerException while they are null.
        initComponents(rootView);
        fontView();
        listener();
        presenter = new QuestionnariesPresenterImpl(this);

        return rootView;
    }

    @Override
    public void initComponents(View view) {
        try {
            // Fills every @BindView field from the inflated layout; any exception is printed and
            // swallowed, so later steps run with the fields unassigned.
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fontView() {
        // Only the text views get the custom font; the image views and containers keep their
        // inflated look.
        Funciones.setFont(getActivity(), tv_user_name);
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
        Funciones.setFont(getActivity(), tv_questionnaries_answered);
        Funciones.setFont(getActivity(), tv_pending_questionnaries);
        Funciones.setFont(getActivity(), tv_noData);
    }

    @Override
    public void listener() {
        // Both panels share this fragment as listener, and onClick tells them apart only by view
        // id.
        container_questionnaries_answered.setOnClickListener(this);
        container_pending_questionnaries.setOnClickListener(this);
    }

    @Override
    public void diabledListener() {
        // Passing null stops taps on both panels from reaching the presenter until listener() is
        // called again.
        container_questionnaries_answered.setOnClickListener(null);
        container_pending_questionnaries.setOnClickListener(null);
    }

    @Override
    public void setDataUser(String name, String URLPhoto) {
        try {
            // Title and name are upper-cased with the default locale; a null name throws here, and
            // the catch then skips the photo request too.
            tv_title.setText(getResources().getString(R.string.health_score_my_forms).toUpperCase());
            tv_user_name.setText(name.toUpperCase());

            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // Volley may call onResponse at once with a null bitmap when the image is not cached
            // and again once it loads, so the null bitmap is skipped; the view check covers a
            // reply that arrives after the views were unbound.
            imageLoader.get(URLPhoto, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null && iv_user_photo != null) {
                        iv_user_photo.setImageBitmap(response.getBitmap());
                    }
                }

                // Load failures are ignored, leaving the photo view as it was.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTextOptions() {
        tv_questionnaries_answered.setText(getString(R.string.health_score_my_forms_answered).toUpperCase());
        tv_pending_questionnaries.setText(getString(R.string.health_score_my_forms_pending).toUpperCase());
    }

    @Override
    public void showProgressBar() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadQuestionnariesAnswered(ArrayList<Questionnarie> itemsQuestionnariesAnswered, String name, String URLPhoto) {
        try {
            // Opens the options screen with the answered list; TYPE_QUESTIONNARIE is 0 here and 1
            // in loadPendingQuestionnaries, with the same extra keys otherwise.
            Intent intent = new Intent(getActivity(), OptionsQuestionnariesActivity.class);
            intent.putParcelableArrayListExtra("QUESTIONNARIES", itemsQuestionnariesAnswered);
            intent.putExtra("NAME", name);
            intent.putExtra("URL_PHOTO", URLPhoto);
            intent.putExtra("TYPE_QUESTIONNARIE", 0);
            startActivity(intent);
            // The slide animation is set right after startActivity so it applies to this
            // transition; a null activity throws here and is only printed.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadPendingQuestionnaries(ArrayList<Questionnarie> itemsPendingQuestionnaries, String name, String URLPhoto) {
        try {
            Intent intent = new Intent(getActivity(), OptionsQuestionnariesActivity.class);
            intent.putParcelableArrayListExtra("QUESTIONNARIES", itemsPendingQuestionnaries);
            intent.putExtra("NAME", name);
            intent.putExtra("URL_PHOTO", URLPhoto);
            intent.putExtra("TYPE_QUESTIONNARIE", 1);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPanelWithoutData(boolean state) {
        // The message is set on every call, even when hiding; GONE, unlike INVISIBLE, also frees
        // the label's space.
        tv_noData.setText(getResources().getString(R.string.health_score_no_forms).toUpperCase());
        if (state) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        presenter.onClickListener(v.getId());
    }

    private void scrollViewTop() {
        sv_view.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        // Each resume returns the scroll view to the top before the presenter runs its resume
        // step.
        scrollViewTop();
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The presenter is notified first; after unbind every bound view field is null.
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the support Fragment's private mChildFragmentManager to null by reflection once
            // detached; if that field is absent in the support library in use, the exception is
            // rethrown unchecked and the detach fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
