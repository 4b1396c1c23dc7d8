/*
 * Lets the user pick one place for an activity session from a grid with yes and no buttons, acting
 * as the view for ReservationsPresenterImpl. The activity only forwards events: onResume hands the
 * Actividade from the launching intent to the presenter, and button clicks and grid taps go to it
 * by view id or by position. The presenter calls back through the IReservations methods to show
 * progress, titles, places or errors, or to close the screen. setPlacesData stores placesToBook
 * and the adapter, and selectedItemGridView then changes their selection state in place.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Adapter.ReservationsAdapter;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.PlacesToBook;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter.IReservationsPresenter;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter.ReservationsPresenterImpl;
import com.Zaltalin.TgApp.Evo.V2.Agenda.View.IReservations;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.List;

public class ReservationsActivity extends TgBaseActivity implements IReservations, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Created in onCreate only after ButterKnife has bound the views, because the presenter
     * receives this activity as its view.
     */
    private IReservationsPresenter presenter;
    private ReservationsAdapter adapter;
    /**
     * Holds the last list passed to setPlacesData; it is null until then, and grid taps do nothing
     * while it is null.
     */
    private List<PlacesToBook> placesToBook;
    /**
     * Replaced on every showProgressDialog call, so only the latest dialog is tracked for
     * dismissal.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.btn_yes)
    Button btn_yes;
    @BindView(R.id.btn_no)
    Button btn_no;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservations_evo_agenda_v2);
        // Binding must run before setToolbar, setFont and listener, since all three use the
        // annotated fields.
        ButterKnife.bind(this, this);

        setToolbar();
        setFont();
        listener();

        presenter = new ReservationsPresenterImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the presenter receives the Actividade again
        // each time the screen returns to the foreground.
        presenter.onResume((Actividade) getIntent().getParcelableExtra("ITEM_ACTIVIDADE"));
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before teardown so that it does not stay attached to the window
        // of a destroyed activity.
        hideProgressDialog();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setToolbar() {
        // Any failure while styling the toolbar is logged, and the screen carries on without the
        // custom title.
        try {
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_header_toolbar_reservations).toUpperCase());
            toolbar.setTitle("");
            setSupportActionBar(toolbar);

            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setFont() {
        // The Evo helper forwards to the common setFont, so these views get the same font as the
        // toolbar title.
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, tv_title);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, tv_subtitle);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, btn_yes);
        com.Zaltalin.TgApp.Evo.Funciones.Funciones.setFont(this, btn_no);
    }

    @Override
    public void listener() {
        btn_yes.setOnClickListener(this);
        btn_no.setOnClickListener(this);
        gridview.setOnItemClickListener(this);
    }

    @Override
    public void adjustGridviewSize() {
        // Fixes the grid at five columns; it is called each time places are set.
        gridview.setNumColumns(5);
    }

    @Override
    public void onError(String error) {
        // A null or empty message shows nothing.
        if (error != null && !error.isEmpty())
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.txt_modal_cargando_generico));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when no dialog was created or the dialog is already hidden, so onDestroy
        // can call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void setPlacesData(List<PlacesToBook> placesToBook) {
        // The list is kept for selectedItemGridView, which reads and updates it by position.
        this.placesToBook = placesToBook;
        adjustGridviewSize();
        adapter = new ReservationsAdapter(this, placesToBook);
        gridview.setAdapter(adapter);
        gridview.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectedItemGridView(int position) {
        // A tap before any data has arrived, or a tap on an unavailable place, changes nothing.
        if (placesToBook == null || !placesToBook.get(position).isDisponivel())
            return;
        // Clearing every flag first keeps at most one place selected: tapping position 3 after
        // position 1 leaves only position 3 marked.
        for (PlacesToBook place : placesToBook) {
            place.setSelected(false);
        }
        PlacesToBook place = placesToBook.get(position);
        place.setSelected(true);
        // Records the place's own numero as its selected number of places.
        place.setSelectedNumberPlaces(place.getNumero());
        adapter.setSelectedItem(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideGridView() {
        gridview.setVisibility(View.GONE);
    }

    @Override
    public void setViewTitles(String ConfirmationDialogBodyText, String InsertionFailedDialogBodyText, String ReservedSeat) {
        tv_title.setText(ConfirmationDialogBodyText);
        // With ReservedSeat "A3" and body text "Failed", the subtitle reads "Failed A3"; an empty
        // ReservedSeat shows the body text alone.
        tv_subtitle.setText(ReservedSeat.isEmpty() ? InsertionFailedDialogBodyText : InsertionFailedDialogBodyText + " " + ReservedSeat);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the view id is passed, so the presenter itself decides between btn_yes and btn_no.
        presenter.onClickListener(v.getId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid taps go to the presenter by position, and any change of selection comes back
        // through the view interface.
        presenter.onItemClickListener(position);
    }
}
