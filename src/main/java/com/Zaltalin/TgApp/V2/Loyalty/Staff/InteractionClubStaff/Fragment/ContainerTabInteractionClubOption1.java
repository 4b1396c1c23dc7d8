/*
 * Shows one interaction-club item (an image, a title and a value) inside a tab. onCreateView
 * inflates the layout, binds the views, applies fonts and hides the second and third option
 * containers. It then creates the presenter with this fragment as its view and starts it. Results
 * come back through setDataView, which fills the first option, or onError, which shows a short
 * toast. onDestroy hands teardown to the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.ContainerTabInteractionClubOption1PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter.IContainerTabInteractionClubOption1Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerTabInteractionClubOption1;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInteractionClubOption1 extends Fragment implements IContainerTabInteractionClubOption1 {
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.iv_item_1) CircleImageView iv_item_1;
    @BindView(R.id.tv_title_item_1) TextView tv_title_item_1;
    @BindView(R.id.tv_value_item_1) TextView tv_value_item_1;
    @BindView(R.id.container_option1) LinearLayout container_option1;
    @BindView(R.id.container_option2) LinearLayout container_option2;
    @BindView(R.id.container_option3) LinearLayout container_option3;
    private IContainerTabInteractionClubOption1Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_1_interaccion_club_loyalty, container, false);
        // Binding has to come before setFont and hideContainer, because both dereference the bound
        // fields; called earlier, they would hit null.
        ButterKnife.bind(this, rootView);
        setFont();
        // INVISIBLE keeps the two containers' space in the layout, unlike GONE. Only the first
        // option can be filled by setDataView.
        hideContainer();
        presenter = new ContainerTabInteractionClubOption1PresenterImpl(this);
        // The presenter is started each time the view is created, after the views exist, rather
        // than in the fragment's own onResume.
        presenter.onResume();
        return rootView;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
        Funciones.setFont(getActivity(), tv_title_item_1);
        Funciones.setFont(getActivity(), tv_value_item_1);
    }

    @Override
    public void setDataView(InfoDataViewPagerType2 infoInteractionClub) {
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // The first option is shown only when its title is non-null and non-empty. With an
            // empty title, the container keeps its layout visibility and no image is requested.
            if (infoInteractionClub.getTitleItem1() != null && !infoInteractionClub.getTitleItem1().isEmpty()) {
                container_option1.setVisibility(View.VISIBLE);
                // The image arrives asynchronously. When nothing is cached, Volley may first call
                // onResponse with isImmediate true and a null bitmap, which the null check below
                // ignores.
                imageLoader.get(infoInteractionClub.getUrlImgItem1(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            if (response.getBitmap() != null) {
                                iv_item_1.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                tv_title_item_1.setText(infoInteractionClub.getTitleItem1());
                tv_value_item_1.setText(infoInteractionClub.getValueItem1());
            }
        } catch (Exception e) {
            // Any exception here, such as a null argument, is printed and leaves the remaining
            // fields unset.
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        try {
            // getResources throws once the fragment is no longer attached, so the catch keeps a
            // late error report from crashing.
            Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideContainer() {
        container_option2.setVisibility(View.INVISIBLE);
        container_option3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // presenter is still null if onCreateView never ran. Swallowing that exception lets
            // super.onDestroy run regardless.
            presenter.onDestroy();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

}
