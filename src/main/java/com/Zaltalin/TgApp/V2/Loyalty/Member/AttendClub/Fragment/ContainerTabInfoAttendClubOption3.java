/*
 * Shows one attend-club info tab with a header image, a points value, a title and a subtitle. When
 * the view is created, the fragment inflates the layout, binds the four views and applies the app
 * font. It then creates its presenter with itself as the view and calls the presenter's onResume.
 * The presenter reports back through setDataView or onError of the view interface. setDataView
 * starts the header image load on the application's shared Volley ImageLoader and fills the texts
 * straight away. onDestroy forwards to the presenter so it can stop its own work.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment;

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
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.ContainerTabInfoAttendClubOption3PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.IContainerTabInfoAttendClubOption3Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IContainerTabInfoAttendClubOption3;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class ContainerTabInfoAttendClubOption3 extends Fragment implements IContainerTabInfoAttendClubOption3 {

    @BindView(R.id.iv_header)  ImageView iv_header;
    @BindView(R.id.tv_valuePoints) TextView tv_valuePoints;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;

    private IContainerTabInfoAttendClubOption3Presenter presenter;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // Binding has to come before setFont and before the presenter starts, because both of them
        // touch the bound TextViews.
        ButterKnife.bind(this, rootView);
        setFont();
        // The presenter is created anew on each onCreateView, with this fragment passed in as its
        // view.
        presenter = new ContainerTabInfoAttendClubOption3PresenterImpl(this);
        presenter.onResume();
        return rootView;
    }

    @Override public void setFont() {
        Funciones.setFont(getActivity(), tv_valuePoints);
        Funciones.setFont(getActivity(),tv_title);
        Funciones.setFont(getActivity(),tv_subtitle);
    }

    @Override public void setDataView(DataInfoFrameworkType1 dataInfoFrameworkType1) {
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // Volley calls onResponse at once, with isImmediate true and a null bitmap when
            // nothing is cached, and calls it again when the download finishes. The null check
            // skips that first call, so the header keeps its current image until the real bitmap
            // arrives.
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The texts are set right after the image request is queued, without waiting for it to
            // finish.
            tv_title.setText(dataInfoFrameworkType1.getTitle());
            tv_valuePoints.setText(dataInfoFrameworkType1.getValue());
            tv_subtitle.setText(dataInfoFrameworkType1.getSubtitule());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onError() {

    }

    @Override public void onStop() {
        super.onStop();
    }

    /**
     * presenter is still null if onCreateView never ran, so the check avoids calling onDestroy on
     * nothing.
     */
    @Override public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
