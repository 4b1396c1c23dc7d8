/*
 * Shows up to three invite-friends items, each with a round image, a title and a value, plus a
 * heading and subheading, inside a fragment that serves as a view for its presenter. onCreateView
 * inflates the layout, binds the view fields, applies fonts, then creates the presenter and calls
 * its onResume, in that order. The presenter delivers results through setDataView or onError.
 * setDataView reveals each item's container only when that item has a non-empty title, and loads
 * its image asynchronously through the application's shared Volley ImageLoader. onDestroy passes
 * the destroy call on to the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.ContainerTabInfoOption1PresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.IContainerTabInfoOption1Presenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IContainerTabInfoOption1;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInfoInviteFriendsOption1 extends Fragment implements IContainerTabInfoOption1 {

    /**
     * Circular image slots for items 1 to 3. Each is filled from a Volley callback, possibly after
     * setDataView has returned.
     */
    @BindView(R.id.iv_item_1) CircleImageView iv_item_1;
    @BindView(R.id.iv_item_2) CircleImageView iv_item_2;
    @BindView(R.id.iv_item_3) CircleImageView iv_item_3;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;

    @BindView(R.id.tv_value_item_1) TextView tv_value_item_1;
    @BindView(R.id.tv_value_item_2) TextView tv_value_item_2;
    @BindView(R.id.tv_value_item_3) TextView tv_value_item_3;

    @BindView(R.id.tv_title_item_1) TextView tv_title_item_1;
    @BindView(R.id.tv_title_item_2) TextView tv_title_item_2;
    @BindView(R.id.tv_title_item_3) TextView tv_title_item_3;

    /**
     * Row containers for items 1 to 3. setDataView only ever sets them to VISIBLE, so a row whose
     * title is missing keeps whatever visibility the layout gives it.
     */
    @BindView(R.id.container_option1) LinearLayout container_option1;
    @BindView(R.id.container_option2) LinearLayout container_option2;
    @BindView(R.id.container_option3) LinearLayout container_option3;

    /**
     * Stays null until onCreateView runs, so any lifecycle method that touches it must handle
     * null.
     */
    private IContainerTabInfoOption1Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_container_tab_info_option_1_loyalti, container, false);
        // The bound fields are null until this call, so it has to come before setFont and before
        // the presenter can call setDataView.
        ButterKnife.bind(this, rootView);

        setFont();

        presenter = new ContainerTabInfoOption1PresenterImpl(this);
        // Called right after the presenter is created, so the presenter's work starts as soon as
        // the view is built rather than at the fragment's own onResume.
        presenter.onResume();

        return rootView;
    }

    @Override
    public void setFont() {
        // Passes the host activity and each of the eight text views to Funciones.setFont.
        // getActivity() is non-null here because this runs from onCreateView.
        Funciones.setFont(getActivity(),tv_title);
        Funciones.setFont(getActivity(),tv_subtitle);

        Funciones.setFont(getActivity(),tv_title_item_1);
        Funciones.setFont(getActivity(),tv_value_item_1);

        Funciones.setFont(getActivity(),tv_title_item_2);
        Funciones.setFont(getActivity(),tv_value_item_2);

        Funciones.setFont(getActivity(),tv_title_item_3);
        Funciones.setFont(getActivity(),tv_value_item_3);
    }

    @Override
    public void setDataView(final InfoDataViewPagerType1 infoInviteFriends) {
        try {
            // One ImageLoader instance obtained from the application object serves all three
            // items.
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // An item is shown only if its title is non-null and non-empty. For example, titles
            // ("A", "", null) reveal only row 1, and rows 2 and 3 get no image request and no
            // text.
            if (infoInviteFriends.getTitleItem1() != null && !infoInviteFriends.getTitleItem1().isEmpty()){
                container_option1.setVisibility(View.VISIBLE);

                // The image URL is not checked here. Only the title decides whether the item is
                // loaded.
                imageLoader.get(infoInviteFriends.getUrlImgItem1(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            // Volley can call onResponse synchronously with isImmediate true and a
                            // null bitmap when the image is not cached, then call it again with
                            // the bitmap. This check skips that first empty call.
                            if (response.getBitmap() != null) {
                                iv_item_1.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On a failed load the image view keeps its layout default, and the texts
                    // below are still set.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Ignore
                    }
                });

                // The texts are set straight after the image request starts, without waiting for
                // the image to arrive.
                tv_title_item_1.setText(infoInviteFriends.getTitleItem1());
                tv_value_item_1.setText(infoInviteFriends.getValueItem1());
            }


            if (infoInviteFriends.getTitleItem2() != null && !infoInviteFriends.getTitleItem2().isEmpty()) {
                container_option2.setVisibility(View.VISIBLE);

                imageLoader.get(infoInviteFriends.getUrlImgItem2(), new ImageLoader.ImageListener() {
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
                        // Ignore
                    }
                });

                tv_title_item_2.setText(infoInviteFriends.getTitleItem2());
                tv_value_item_2.setText(infoInviteFriends.getValueItem2());
            }

            if (infoInviteFriends.getTitleItem3() != null && !infoInviteFriends.getTitleItem3().isEmpty()) {
                container_option3.setVisibility(View.VISIBLE);

                imageLoader.get(infoInviteFriends.getUrlImgItem3(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            if (response.getBitmap() != null) {
                                iv_item_3.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Ignore
                    }
                });

                tv_title_item_3.setText(infoInviteFriends.getTitleItem3());
                tv_value_item_3.setText(infoInviteFriends.getValueItem3());
            }

        } catch (Exception e) {
            // Any exception, for example a null infoInviteFriends, skips every later item, while
            // items already filled stay as they are.
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // Shows the generic loyalty error string as a short toast.
        Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // If onCreateView never ran, presenter is null. The resulting exception is swallowed
            // so that super.onDestroy below still runs.
            presenter.onDestroy();
        } catch (Exception e){
        }

        super.onDestroy();
    }

}
