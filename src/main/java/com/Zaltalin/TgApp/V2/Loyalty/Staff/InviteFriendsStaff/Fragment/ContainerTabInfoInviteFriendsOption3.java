/*
 * Shows one info card with a header image loaded by URL, a points value, a title and a subtitle.
 * It uses the same layout and view ids as ContainerTabInfoInviteFriendsOption2 and differs in the
 * presenter it builds. onCreateView binds and styles the views before it creates that presenter
 * with this fragment as its view and calls onResume. setDataView and onError implement the view
 * interface, and onDestroy releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.ContainerTabInfoOption3PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter.IContainerTabInfoOption3Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.IContainerTabInfoOption3;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class ContainerTabInfoInviteFriendsOption3 extends Fragment implements IContainerTabInfoOption3 {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    /**
     * Stays null until onCreateView has run.
     */
    private IContainerTabInfoOption3Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);

        // Binding has to precede setFont, which reads the annotated fields.
        ButterKnife.bind(this, rootView);
        setFont();

        presenter = new ContainerTabInfoOption3PresenterImpl(ContainerTabInfoInviteFriendsOption3.this);
        presenter.onResume();

        return rootView;
    }

    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_valuePoints);
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
    }

    @Override
    public void setDataView(final DataInfoFrameworkType1 dataInfoFrameworkType1) {
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // onResponse can arrive once at once with no bitmap and again after the download, so
            // only a non-null bitmap is applied. A failed request changes nothing.
            imageLoader.get(dataInfoFrameworkType1.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                }
            });
            // The texts are applied as given while the image is still loading, with no emptiness
            // check.
            tv_title.setText(dataInfoFrameworkType1.getTitle());
            tv_valuePoints.setText(dataInfoFrameworkType1.getValue());
            tv_subtitle.setText(dataInfoFrameworkType1.getSubtitule());
        } catch (Exception ex) {
            // Any exception, for example from a null argument, stops the method here and leaves
            // the remaining labels unset.
            ex.printStackTrace();
        }
    }

    /**
     * Left empty, so reported errors show nothing to the user.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Exceptions are caught and dropped, which covers a presenter that was never created,
            // so the fragment's own teardown in super.onDestroy still runs.
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
