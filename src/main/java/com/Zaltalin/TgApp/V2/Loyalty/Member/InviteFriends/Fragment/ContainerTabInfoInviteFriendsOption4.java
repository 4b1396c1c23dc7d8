/*
 * Shows one tab of the invite-friends info pager: a header image, a points value, a title and a
 * subtitle. onCreateView inflates the layout, binds the four views, applies the font to the three
 * text views, then creates its presenter and calls its onResume. setDataView is the view callback
 * that fills the widgets from a DataInfoFrameworkType1. It starts an asynchronous header image
 * fetch through the application-wide Volley ImageLoader and sets the texts at once. onDestroy
 * passes teardown on to the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment;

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
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.ContainerTabInfoOption4PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.IContainerTabInfoOption4Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IContainerTabInfoOption4;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class ContainerTabInfoInviteFriendsOption4 extends Fragment implements IContainerTabInfoOption4 {

    //CONTROLES
    ////IMAGEVIEW
    @BindView(R.id.iv_header)
    ImageView iv_header;
    ////TEXTVIEW
    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    //OBJETOS
    private IContainerTabInfoOption4Presenter presenter;

    //region >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> METODOS ACTIVITY
    //region >> Instance data
    public ContainerTabInfoInviteFriendsOption4() {
        // Required empty public constructor
    }

    //endregion

    //region >> Instance methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_2_loyalti, container, false);
        // Binding must come before setFont and before the presenter starts, since both touch the
        // view fields, which are null until bound.
        ButterKnife.bind(this, rootView);
        setFont();
        // The presenter gets this fragment as its view and is started right away, so any data it
        // pushes back synchronously finds the views already bound.
        presenter = new ContainerTabInfoOption4PresenterImpl(this);
        presenter.onResume();
        return rootView;
    }

    //region SETFONT
    @Override
    public void setFont() {
        Funciones.setFont(getActivity(), tv_valuePoints);
        Funciones.setFont(getActivity(), tv_title);
        Funciones.setFont(getActivity(), tv_subtitle);

    }
    //endregion

    //region SETDATAVIEW
    @Override
    public void setDataView(final DataInfoFrameworkType1 dataInfoFrameworkType1) {
        try{
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // The header image loads asynchronously, and the texts below are set without waiting
            // for it. A load error does nothing, so the header keeps whatever the layout defines.
            imageLoader.get(dataInfoFrameworkType1.getUrlImgActivity(), new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try{
                        // Volley's ImageLoader can call onResponse first with no bitmap while the
                        // download is still pending. That call is skipped, and a later call with
                        // the bitmap sets the image.
                        if (response.getBitmap() != null) {
                            iv_header.setImageBitmap(response.getBitmap());
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                }
            });

            // An exception at any earlier step, for instance from a null data object, skips these
            // assignments and is only printed.
            tv_title.setText(dataInfoFrameworkType1.getTitle());
            tv_valuePoints.setText(dataInfoFrameworkType1.getValue());
            tv_subtitle.setText(dataInfoFrameworkType1.getSubtitule());

        }catch(Exception e){
            e.printStackTrace();
        }
    }
    //endregion

    @Override
    public void onError() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try{
            // Errors here are swallowed, for instance when onCreateView never ran and presenter is
            // still null, so super.onDestroy runs in every case.
            presenter.onDestroy();
        }catch (Exception ex){
        }
        super.onDestroy();
    }
    //endregion
}
