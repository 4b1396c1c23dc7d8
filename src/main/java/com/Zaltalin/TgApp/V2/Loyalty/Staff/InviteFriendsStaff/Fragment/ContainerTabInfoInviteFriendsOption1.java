/*
 * Shows up to two invite-friends items in a tab page, each with a round image loaded by URL, a
 * title and a value. onCreateView inflates the layout, binds the annotated fields through
 * ButterKnife, applies the font, and hides the third item row. It then builds the presenter with
 * this fragment as its view and calls the presenter's onResume. setDataView and onError implement
 * that view interface, and onDestroy releases the presenter held in the field. Every method that
 * touches a view relies on the binding step having run first.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Fragment;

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
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.ContainerTabInfoOption1PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.IContainerTabInfoOption1Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.IContainerTabInfoOption1;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInfoInviteFriendsOption1 extends Fragment implements IContainerTabInfoOption1 {

    /**
     * Row wrappers for the three items: setDataView switches rows 1 and 2 to VISIBLE, and
     * hideContainer makes row 3 INVISIBLE.
     */
    @BindView(R.id.container_option1)
    LinearLayout container_option1;
    @BindView(R.id.container_option2)
    LinearLayout container_option2;
    @BindView(R.id.container_option3)
    LinearLayout container_option3;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.iv_item_1)
    CircleImageView iv_item_1;
    @BindView(R.id.tv_title_item_1)
    TextView tv_title_item_1;
    @BindView(R.id.tv_value_item_1)
    TextView tv_value_item_1;

    @BindView(R.id.iv_item_2)
    CircleImageView iv_item_2;
    @BindView(R.id.tv_title_item_2)
    TextView tv_title_item_2;
    @BindView(R.id.tv_value_item_2)
    TextView tv_value_item_2;

    @BindView(R.id.iv_item_3)
    CircleImageView iv_item_3;
    @BindView(R.id.tv_title_item_3)
    TextView tv_title_item_3;
    @BindView(R.id.tv_value_item_3)
    TextView tv_value_item_3;
    /**
     * Assigned in onCreateView, so it is null until the view has been created; onDestroy depends
     * on its try block for that case.
     */
    private IContainerTabInfoOption1Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_1_loyalti, container, false);

        // Binding must come before setFont and hideContainer, because both dereference the
        // annotated fields and would throw NullPointerException while they are unbound.
        ButterKnife.bind(this, rootView);
        setFont();
        hideContainer();

        // The presenter gets this fragment as its view, so it is created only after the views are
        // bound, styled and trimmed.
        presenter = new ContainerTabInfoOption1PresenterImpl(ContainerTabInfoInviteFriendsOption1.this);
        presenter.onResume();

        return rootView;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
        Funciones.setFont(getActivity(), tv_title_item_1);
        Funciones.setFont(getActivity(), tv_value_item_1);
        Funciones.setFont(getActivity(), tv_title_item_2);
        Funciones.setFont(getActivity(), tv_value_item_2);
        Funciones.setFont(getActivity(), tv_title_item_3);
        Funciones.setFont(getActivity(), tv_value_item_3);
    }

    @Override
    public void setDataView(final InfoDataViewPagerType1 infoInviteFriends) {
        try {
            // A single loader from the application object serves both image requests below.
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // A row is filled only when its title is non-null and non-empty. With an empty title
            // the whole block is skipped, including the image request, and the row keeps the
            // visibility the layout gives it.
            if (infoInviteFriends.getTitleItem1() != null && !infoInviteFriends.getTitleItem1().isEmpty()) {
                container_option1.setVisibility(View.VISIBLE);

                // Volley may call onResponse right away with a null bitmap when the image is not
                // cached, then again once it has loaded, so the null check skips the empty first
                // call. A failed load goes to the empty onErrorResponse, and the image view stays
                // as it was.
                imageLoader.get(infoInviteFriends.getUrlImgItem1(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            if (response.getBitmap() != null) {
                                iv_item_1.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                });
                // The labels are set right after the request is queued, so the text can appear
                // before the image arrives.
                tv_title_item_1.setText(infoInviteFriends.getTitleItem1());
                tv_value_item_1.setText(infoInviteFriends.getValueItem1());
            }

            // This is checked on its own, so an empty first title does not stop row 2 from being
            // shown.
            if (infoInviteFriends.getTitleItem2() != null && !infoInviteFriends.getTitleItem2().isEmpty()) {
                container_option2.setVisibility(View.VISIBLE);

                imageLoader.get(infoInviteFriends.getUrlImgItem2(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            if (response.getBitmap() != null) {
                                iv_item_2.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                });
                tv_title_item_2.setText(infoInviteFriends.getTitleItem2());
                tv_value_item_2.setText(infoInviteFriends.getValueItem2());
            }
        } catch (Exception ex) {
            // Any exception, such as a null argument, ends the method here; if row 1 fails, row 2
            // is never filled.
            ex.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // Calls getActivity and getResources, so it needs the fragment to still be attached.
        Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideContainer() {
        // INVISIBLE keeps the row's space in the layout, unlike GONE.
        container_option3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Exceptions are swallowed here, including a null presenter when onCreateView never
            // ran, so super.onDestroy is always reached.
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
