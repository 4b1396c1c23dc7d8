/*
 * Fills the second pager page with a header image, a title, a point value and a subtitle taken
 * from a DataInfoFrameworkType1. onCreateView inflates and binds the layout, applies the font, and
 * creates a presenter with this fragment as its view. It calls the presenter's onResume at once,
 * and the data comes back through setDataView. The header image loads asynchronously through the
 * application's shared Volley ImageLoader, while the three texts are set as soon as setDataView
 * runs.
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
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.ContainerTabInfoAttendClubOption2PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.IContainerTabInfoAttendClubOption2Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IContainerTabInfoAttendClubOption2;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class ContainerTabInfoAttendClubOption2 extends Fragment implements IContainerTabInfoAttendClubOption2 {

    //<editor-folder desc="ATRIBUTOS">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    //</editor-folder>

    //<editor-folder desc="ATRIBUTOS">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    private IContainerTabInfoAttendClubOption2Presenter presenter;
    //</editor-folder>

    //<editor-folder desc="CICLO DE VIDA FRAGMENT">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // Binding must come before setFont, which reads the bound TextViews.
        ButterKnife.bind(this, rootView);
        setFont();
        /*FACADE*/
        presenter = new ContainerTabInfoAttendClubOption2PresenterImpl(this);
        // Loading starts from view creation rather than from the fragment's onResume, so it runs
        // once each time the view is created.
        presenter.onResume();
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // presenter is only assigned in onCreateView, so it is null if the view was never created.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
    //</editor-folder>

    //<editor-folder desc="METODOS DE INTERFACE">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_valuePoints);
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
    }

    @Override
    public void setDataView(final DataInfoFrameworkType1 dataInfoFrameworkType1) {
        try {/*Imagen cabecera*/
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // The image request is sent before the texts are set, and the texts do not wait for it
            // to finish.
            imageLoader.get(dataInfoFrameworkType1.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {/*BANNER*/
                        // Volley's immediate callback can carry a null bitmap when the image is
                        // not cached, so the header is set only once a bitmap exists.
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            // The title, point value and subtitle go straight from the data object into their
            // TextViews.
            tv_title.setText(dataInfoFrameworkType1.getTitle());
            tv_valuePoints.setText(dataInfoFrameworkType1.getValue());
            tv_subtitle.setText(dataInfoFrameworkType1.getSubtitule());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {

    }
    //</editor-folder>
}
