/*
 * Shows one referred person's detail: the name in upper case, a text, a points value and the list
 * of that person's visit dates. The referred item arrives as a parcelable extra and is handed to
 * the presenter on every onResume. The presenter calls back setReferredData, which fills the texts
 * and then asks the presenter to process the person's assists. That result comes back through
 * setDataAssits to fill the list.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.ISponsoredActivityDetailPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter.SponsoredActivityDetailPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.ISponsoredActivityDetail;

import java.util.ArrayList;
import java.util.List;

public class SponsoredActivityDetail extends TgBaseActivity implements ISponsoredActivityDetail {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_valuePoints)
    TextView tv_valuePoints;
    @BindView(R.id.lv_visits)
    ListView lv_visits;

    private ISponsoredActivityDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsored_detail_loyalti);
        ButterKnife.bind(this, this);
        actionBar();
        setFont();
        // The presenter is created in onCreate, so it exists before onResume reads the extra.
        presenter = new SponsoredActivityDetailPresenterImpl(this);
    }

    @Override
    public void setFont() {
        Funciones.setFont(this, tv_name);
        Funciones.setFont(this, tv_text);
        Funciones.setFont(this, tv_valuePoints);
    }

    @Override
    public void actionBar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.title_invite_friends).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setReferredData(ReferredData itemReferredData) {
        // The name must be non-null. It is upper-cased using the default locale.
        tv_name.setText(itemReferredData.getName().toUpperCase());
        tv_text.setText(itemReferredData.getText());
        tv_valuePoints.setText(itemReferredData.getPoints());
        // The visit list is requested only after the texts are set, so the header shows before the
        // dates arrive.
        presenter.processDataAssists(itemReferredData);
    }

    @Override
    public void setDataAssits(List<HistoryVisits> itemsHistoryVisit) {
        List<String> dates = new ArrayList<>();
        // One row per visit date in the given order. An empty list leaves the ListView empty.
        for (HistoryVisits visit : itemsHistoryVisit) {
            dates.add(visit.getDate());
        }
        lv_visits.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dates));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean salida = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                salida = super.onOptionsItemSelected(item);
        }
        return salida;
    }

    @Override
    public void onResume() {
        // The extra is read on every resume, so coming back to the screen refills everything. If
        // the extra is missing, null goes to the presenter unchanged.
        ReferredData itemReferredData = getIntent().getParcelableExtra("ITEM_REFERRED_DATA");
        presenter.onResume(itemReferredData);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // Cleanup errors are swallowed so that super.onDestroy still runs.
            presenter.onDestroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
