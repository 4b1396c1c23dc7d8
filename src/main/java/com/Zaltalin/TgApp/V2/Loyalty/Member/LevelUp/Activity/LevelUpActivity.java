/*
 * Shows a member's level-up screen: up to three level entries, each with a remote icon, a title
 * and a subtitle, plus a button that leads to a detail screen. onCreate binds the views with
 * ButterKnife, styles them and creates the presenter with this activity as its view. Every
 * onResume and onDestroy is forwarded to that presenter. The presenter drives the screen back
 * through the ILevelUp callbacks (progress bar, level data, error toast, navigation). A tap on the
 * detail button is handed to the presenter instead of being handled here.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Level;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Presenter.ILevelUpPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Presenter.LevelUpPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.View.ILevelUp;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LevelUpActivity extends TgBaseActivity
        implements ILevelUp, View.OnClickListener {

    // VIEWS
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    /**
     * Slot 1 of three fixed slots; each slot is an icon, a title label and a value label, filled
     * from the list entry at the same index.
     */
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

    @BindView(R.id.btn_detail)
    Button btn_detail;

    // content option
    @BindView(R.id.container_option1)
    LinearLayout container_option1;
    /**
     * The slot containers are made visible only by setDataInfoLevelUp, one for each list entry
     * present.
     */
    @BindView(R.id.container_option2)
    LinearLayout container_option2;
    @BindView(R.id.container_option3)
    LinearLayout container_option3;

    //ATRIBUTE
    private ILevelUpPresenter presenter;

    // LIFE CYCLE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_level_up_loyalti);
        // Binding must come before the calls below, because actionBar, setFont, setTextBtn and
        // listener all use the annotated view fields, which stay null until bound.
        ButterKnife.bind(this, this);

        actionBar();
        setFont();
        setTextBtn();
        listener();
        // The presenter is created only after the views are ready, and before onResume, which
        // calls it without a null check.
        presenter = new LevelUpPresenterImpl(this);

        // Logs an analytics event with no parameters once per creation of the activity, not on
        // each resume.
        ClassApplication.getInstance().logAnalyticsEvent("subir_de_nivel", null);
    }

    @Override
    public void onResume() {
        // Forwarded on every return to the foreground, not only after creation, so whatever the
        // presenter does on resume repeats each time.
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // The presenter is torn down before the superclass; any exception it throws is
            // swallowed so super.onDestroy still runs.
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    // iLevelUp
    @Override
    public void actionBar() {
        // A custom TextView inside the toolbar shows the uppercased header in the app font instead
        // of the toolbar's own title.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_header_level_up)
                .toUpperCase());
        // getDimension returns pixels, so the size is set in pixel units.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Blanks the built-in title so only the custom label shows; this is done before
        // setSupportActionBar installs the toolbar as the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when it exists; taps
        // on it arrive in onOptionsItemSelected as android.R.id.home.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_subtitle);

        Funciones.setFont(this, tv_title_item_1);
        Funciones.setFont(this, tv_value_item_1);

        Funciones.setFont(this, tv_title_item_2);
        Funciones.setFont(this, tv_value_item_2);

        Funciones.setFont(this, tv_title_item_3);
        Funciones.setFont(this, tv_value_item_3);

        Funciones.setFont(this, btn_detail);
    }

    @Override
    public void listener() {
        // Only the detail button is registered with this activity as its listener, so onClick sees
        // no other view.
        btn_detail.setOnClickListener(this);
    }

    @Override
    public void setTextBtn() {
        btn_detail.setText(R.string.txt_btn_show_level);
    }

    @Override
    public void navigateToLevelUpDetail(Details itemDetails) {
        try {
            // bundle Level Details
            Intent intent = new Intent(LevelUpActivity.this, LevelUpDetailActivity.class);
            // This key must match the one LevelUpDetailActivity reads with getParcelableExtra in
            // its onResume.
            intent.putExtra("DETAILS_LEVEL", itemDetails);
            startActivity(intent);
            // Sets the animation for this launch; it has to follow startActivity to apply to it.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void setDataInfoLevelUp(List<Level> itemsLevel) {
        try {
            // set icon
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // Each slot is filled only if the list is long enough. A list of two fills slots 1 and
            // 2, leaves slot 3's container as the layout set it, and ignores any entry past the
            // third. A null list, or a null title or subtitle, throws inside the outer try, which
            // prints the trace and skips all later slots.
            if (itemsLevel.size() >= 1) {
                container_option1.setVisibility(View.VISIBLE);
                // The icon request runs through the shared Volley ImageLoader, whose listener may
                // be called first with no bitmap when the image is not cached, then again once it
                // loads.
                imageLoader.get(itemsLevel.get(0).getIcon(),
                        new ImageLoader.ImageListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }

                            @Override
                            public void onResponse(ImageLoader.ImageContainer response,
                                                   boolean isImmediate) {
                                try {
                                    // The null check skips the bitmap-less first callback, so the
                                    // view keeps its current drawable until the real image
                                    // arrives. A failed load reaches the empty onErrorResponse and
                                    // changes nothing.
                                    if (response.getBitmap() != null) {
                                        iv_item_1.setImageBitmap(response.getBitmap());
                                    }
                                } catch (Exception ex) {
                                    ThrowableExtension.printStackTrace(ex);
                                }
                            }
                        });

                // Title and subtitle are both shown uppercased, and the subtitle goes into the
                // value label.
                tv_title_item_1.setText(itemsLevel.get(0).getTitle().toUpperCase());
                tv_value_item_1.setText(itemsLevel.get(0).getSubtitle().toUpperCase());
            }

            if (itemsLevel.size() >= 2) {
                container_option2.setVisibility(View.VISIBLE);
                imageLoader.get(itemsLevel.get(1).getIcon(),
                        new ImageLoader.ImageListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }

                            @Override
                            public void onResponse(ImageLoader.ImageContainer response,
                                                   boolean isImmediate) {
                                try {
                                    if (response.getBitmap() != null) {
                                        iv_item_2.setImageBitmap(response.getBitmap());
                                    }
                                } catch (Exception ex) {
                                    ThrowableExtension.printStackTrace(ex);
                                }
                            }
                        });

                tv_title_item_2.setText(itemsLevel.get(1).getTitle().toUpperCase());
                tv_value_item_2.setText(itemsLevel.get(1).getSubtitle().toUpperCase());
            }

            if (itemsLevel.size() >= 3) {
                container_option3.setVisibility(View.VISIBLE);
                imageLoader.get(itemsLevel.get(2).getIcon(),
                        new ImageLoader.ImageListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }

                            @Override
                            public void onResponse(ImageLoader.ImageContainer response,
                                                   boolean isImmediate) {
                                try {
                                    if (response.getBitmap() != null) {
                                        iv_item_3.setImageBitmap(response.getBitmap());
                                    }
                                } catch (Exception ex) {
                                    ThrowableExtension.printStackTrace(ex);
                                }
                            }
                        });

                tv_title_item_3.setText(itemsLevel.get(2).getTitle().toUpperCase());
                tv_value_item_3.setText(itemsLevel.get(2).getSubtitle().toUpperCase());
            }
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void showProgressBar() {
        // Paired with hideProgressBar, which uses INVISIBLE rather than GONE, so the bar keeps its
        // layout space and toggling it does not shift other views.
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError() {
        // Shows one short generic message, because this callback receives no error detail.
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        int idView = v.getId();
        if (idView == R.id.btn_detail) {
            // The activity does not navigate by itself; the presenter decides what a tap on the
            // detail button leads to.
            presenter.onClickListener();
        }
    }

    // EVENT CLICK : ACTION BAR
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean acuse = true;
        // The toolbar's up arrow closes the screen and reports the item as handled; any other item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            acuse = super.onOptionsItemSelected(item);
        }
        return acuse;
    }

    @Override
    public void onBackPressed() {
        try {
            // Closes the screen with finish directly instead of going through the superclass back
            // handling.
            finish();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
