/*
 * Shows one member's current level and either the next level to reach or a top-level message,
 * using the Details object passed in the launching intent. onCreate binds the views, styles them
 * and creates the presenter. Each onResume reads the Details extra and hands it to the presenter,
 * which calls back setDataMemberInfoLevel, setPoints and setDate. setDataMemberInfoLevel fills the
 * current level, then switches between the next-level panel and the max-level message. While
 * filling, it asks the presenter for the points and the days left.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Presenter.ILevelUpDetailPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Presenter.LevelUpDetailPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.View.ILevelUpDetail;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class LevelUpDetailActivity extends TgBaseActivity implements ILevelUpDetail {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_titleHeaderPointer)
    TextView tv_titleHeaderPointer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_valueCategoryPoints)
    TextView tv_valueCategoryPoints;
    @BindView(R.id.tv_titleNextLevel)
    TextView tv_titleNextLevel;
    @BindView(R.id.tv_valueNextLevel)
    TextView tv_valueNextLevel;
    @BindView(R.id.tv_titleTimeLeft)
    TextView tv_titleTimeLeft;
    @BindView(R.id.tv_valueTimeLeft)
    TextView tv_valueTimeLeft;
    @BindView(R.id.iv_user_level_up)
    ImageView iv_user_level_up;
    @BindView(R.id.container_next_level)
    View container_next_level;
    @BindView(R.id.tv_maxLevelMsg)
    TextView tv_maxLevelMsg;

    private ILevelUpDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_level_up_detail_loyalti);
        // Must run before actionBar and setFont, which use the bound fields.
        ButterKnife.bind(this, this);
        actionBar();
        setFont();
        presenter = new LevelUpDetailPresenterImpl(this);

        ClassApplication.getInstance().logAnalyticsEvent("premios_ver_nivel", null);
    }

    @Override
    public void onResume() {
        // Read again on every resume, under the key LevelUpActivity writes; without that extra,
        // details is null and is passed on as is.
        Details details = (Details) getIntent().getParcelableExtra("DETAILS_LEVEL");
        presenter.onResume(details);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception from the presenter's teardown is ignored so super.onDestroy still
            // runs.
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void actionBar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_header_level_up).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clears the built-in title so only the custom uppercased label appears.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_titleHeaderPointer);
        Funciones.setFont(this, tv_title);
        Funciones.setFont(this, tv_valueCategoryPoints);
        Funciones.setFont(this, tv_titleNextLevel);
        Funciones.setFont(this, tv_valueNextLevel);
        Funciones.setFont(this, tv_titleTimeLeft);
        Funciones.setFont(this, tv_valueTimeLeft);
        Funciones.setFont(this, tv_maxLevelMsg);
    }

    @Override
    public void setDataMemberInfoLevel(Details itemDetails) {
        try {
            // The current level is filled first; if that throws, for example on a malformed color
            // string, the catch below skips the next-level branch entirely.
            setCurrentLevelDetails(itemDetails);

            if (hasNextLevel(itemDetails)) {
                setNextLevelMode();
                setNextLevelDetails(itemDetails);
            } else {
                setMaxLevelMode();
            }
        } catch (Exception exception) {
            ThrowableExtension.printStackTrace(exception);
        }
    }

    private boolean hasNextLevel(Details itemDetails) {
        // All three next-level fields must be non-empty, and TextUtils.isEmpty treats null as
        // empty. A name and a color with an empty date therefore still count as having no next
        // level, so the max-level message is shown.
        return !TextUtils.isEmpty(itemDetails.getNextLevelDate())
                && !TextUtils.isEmpty(itemDetails.getNextLevelName())
                && !TextUtils.isEmpty(itemDetails.getNextLevelColor());
    }

    private void setNextLevelMode() {
        // The two views are switched as a pair with INVISIBLE, so each keeps its layout space
        // while hidden.
        tv_maxLevelMsg.setVisibility(View.INVISIBLE);
        container_next_level.setVisibility(View.VISIBLE);
    }

    private void setMaxLevelMode() {
        container_next_level.setVisibility(View.INVISIBLE);
        tv_maxLevelMsg.setVisibility(View.VISIBLE);
    }

    private void setNextLevelDetails(Details itemDetails) {
        tv_valueNextLevel.setText(itemDetails.getNextLevelName().toUpperCase());
        // The time left is worked out by the presenter, which delivers the text through setDate.
        presenter.getDifferenceDate(itemDetails.getNextLevelDate());
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException otherwise; because this runs after the date request, a bad
        // color still leaves that request sent.
        tv_valueNextLevel.setTextColor(Color.parseColor(itemDetails.getNextLevelColor()));
    }

    private void setCurrentLevelDetails(Details itemDetails) {
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        // The listener may be called first with no bitmap when the icon is not cached, then again
        // once it loads. The null check keeps the view unchanged until a bitmap arrives, and load
        // errors are ignored.
        imageLoader.get(itemDetails.getIcon(), new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                try {
                    if (response.getBitmap() != null) {
                        iv_user_level_up.setImageBitmap(response.getBitmap());
                    }
                } catch (Exception ex) {
                    ThrowableExtension.printStackTrace(ex);
                }
            }
        });
        tv_valueCategoryPoints.setText(itemDetails.getCurrentLevelName().toUpperCase());
        // A malformed color throws here, before getPoints below, so the points header is then
        // never requested.
        tv_valueCategoryPoints.setTextColor(Color.parseColor(itemDetails.getCurrentLevelColor()));

        // The presenter supplies the points header text back through setPoints.
        presenter.getPoints();
    }

    @Override
    public void setPoints(String points) {
        tv_titleHeaderPointer.setText(points.toUpperCase());
    }

    @Override
    public void setDate(String txtDate) {
        // The day count is followed by a space and the uppercased txt_day string, so a txtDate of
        // 12 shows as 12 and then that label; txtDate itself is not uppercased.
        tv_valueTimeLeft.setText(txtDate + " " + getResources().getString(R.string.txt_day).toUpperCase());
    }

    // EVENT
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean acuse = true;
        // The up arrow closes the screen and the item counts as handled; other items go to the
        // superclass.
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
            finish();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
