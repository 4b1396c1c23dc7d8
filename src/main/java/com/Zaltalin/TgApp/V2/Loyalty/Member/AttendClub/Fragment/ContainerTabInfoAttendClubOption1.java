/*
 * Fills the first pager page: a title, a subtitle, and up to two item rows, each with a round
 * image, a title and a value. onCreateView inflates and binds the layout, applies the font, and
 * creates a presenter with this fragment as its view. It then calls the presenter's onResume at
 * once. The results come back through setDataView or onError. A row is made visible only when its
 * title has text. Its image arrives later through the application's shared Volley ImageLoader,
 * while its texts are set at once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment;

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
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.ContainerTabInfoAttendClubOption1PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter.IContainerTabInfoAttendClubOption1Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View.IContainerTabInfoAttendClubOption1;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInfoAttendClubOption1 extends Fragment implements IContainerTabInfoAttendClubOption1 {

    //<editor-folder desc="ATRIBUTOS">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.iv_item_1)
    CircleImageView iv_item_1;
    @BindView(R.id.iv_item_2)
    CircleImageView iv_item_2;

    @BindView(R.id.tv_title_item_1)
    TextView tv_title_item_1;
    @BindView(R.id.tv_title_item_2)
    TextView tv_title_item_2;

    @BindView(R.id.tv_value_item_1)
    TextView tv_value_item_1;
    @BindView(R.id.tv_value_item_2)
    TextView tv_value_item_2;

    @BindView(R.id.container_option1)
    LinearLayout container_option1;
    @BindView(R.id.container_option2)
    LinearLayout container_option2;
    //</editor-folder>

    //<editor-folder desc="ATRIBUTOS">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    private IContainerTabInfoAttendClubOption1Presenter presenter;
    //</editor-folder>

    //<editor-folder desc="CICLO DE VIDA FRAGMENT">
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_1_type_2_loyalti, container, false);
        // Binding must come before setFont, which reads the bound TextViews.
        ButterKnife.bind(this, rootView);
        setFont();
        /*FACADE*/
        presenter = new ContainerTabInfoAttendClubOption1PresenterImpl(this);
        // The presenter's onResume is called from onCreateView, not from the fragment's onResume,
        // so loading starts once each time the view is created.
        presenter.onResume();
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // presenter is only set in onCreateView, so it is still null if the fragment is destroyed
        // without ever creating its view.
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
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);
        Funciones.setFont(getActivity(), tv_title_item_1);
        Funciones.setFont(getActivity(), tv_value_item_1);
        Funciones.setFont(getActivity(), tv_title_item_2);
        Funciones.setFont(getActivity(), tv_value_item_2);
    }

    @Override
    public void setDataView(final InfoDataViewPagerType2 infoAttendClub) {
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // A row is shown only if its title is non-null and non-empty. For example, when
            // getTitleItem1() returns "", row 1 keeps its layout visibility and no image is
            // requested for it.
            if (infoAttendClub.getTitleItem1() != null && !infoAttendClub.getTitleItem1().isEmpty()) {
                container_option1.setVisibility(View.VISIBLE);//lo mostramos porque contiene los datos de item
                // Volley's ImageLoader calls onResponse right away with isImmediate true, carrying
                // the cached bitmap or null. If the bitmap was not cached, it calls again once the
                // download finishes.
                imageLoader.get(infoAttendClub.getUrlImgItem1(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            // The immediate callback can carry a null bitmap, so the image is set
                            // only when one is present.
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
                // The texts are set right after the image request and do not wait for the bitmap.
                tv_title_item_1.setText(infoAttendClub.getTitleItem1());
                tv_value_item_1.setText(infoAttendClub.getValueItem1());
            }
            // Row 2 is checked on its own, so it can appear even when row 1 stays hidden.
            if (infoAttendClub.getTitleItem2() != null && !infoAttendClub.getTitleItem2().isEmpty()) {
                container_option2.setVisibility(View.VISIBLE);//lo mostramos porque contiene los datos de item 2
                imageLoader.get(infoAttendClub.getUrlImgItem2(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            if (response.getBitmap() != null) {
                                iv_item_2.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                tv_title_item_2.setText(infoAttendClub.getTitleItem2());
                tv_value_item_2.setText(infoAttendClub.getValueItem2());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }
    //</editor-folder>
}
