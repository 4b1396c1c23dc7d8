/*
 * Single-choice picker for one cardio option, started for a result. getIntent packs two parallel
 * lists of ids and names. onCreate hands both lists to a SelectCardioPresenterImpl, which calls
 * setContent to fill the list and setSelectedCardio to mark a choice. A tap sends the id at that
 * row's position to the presenter. The finish button, the toolbar up arrow and the back key also
 * go through the presenter. It ends with navigateToResult, which returns RESULT_OK and the id, or
 * with navigateToFinish, which sets no result. Callers read the id back with getResultCardioId.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.ISelectCardioPresenter;
import com.Zaltalin.TgApp.V2.Staff.Training.Presenter.SelectCardioPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.Training.View.ISelectCardioView;

import java.util.ArrayList;
import java.util.List;

public class SelectCardioActivity extends TgBaseActivity implements ISelectCardioView {

    private static final String CARDIO_IDS_EXTRA = "CARDIO_IDS";
    private static final String CARDIO_NAMES_EXTRA = "CARDIO_NAMES";
    private static final String RESULT_CARDIO_ID = "RESULT_CARDIO_ID";

    public static Intent getIntent(Context context, ArrayList<Integer> cardioIds, ArrayList<String> cardioNames) {
        Intent intent = new Intent(context, SelectCardioActivity.class);
        intent.putIntegerArrayListExtra(CARDIO_IDS_EXTRA, cardioIds);
        intent.putStringArrayListExtra(CARDIO_NAMES_EXTRA, cardioNames);
        return intent;
    }

    public static int getResultCardioId(Intent data) {
        // Returns -1 when the extra is absent.
        return data.getIntExtra(RESULT_CARDIO_ID, -1);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.lv_options)
    ListView lv_options;

    private ISelectCardioPresenter presenter;
    /**
     * Ids in row order, replaced by setContent. A tap position indexes into this list.
     */
    private List<Integer> cardioIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_options_training);
        ButterKnife.bind(this, this);

        tv_toolbar_title.setText(R.string.staff_training_select_cardio_title);
        // The default title is blanked because tv_toolbar_title shows the screen title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar may return null, so the up arrow is set only when a bar exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // Single-choice mode keeps at most one checked row; the ListView checks a tapped row
        // itself, and setSelectedCardio can also set it.
        lv_options.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_options.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The presenter gets the id, not the position.
                presenter.onCardioClick(cardioIds.get(position));
            }
        });

        presenter = new SelectCardioPresenterImpl(this);
        presenter.onCreate(getIntent().getIntegerArrayListExtra(CARDIO_IDS_EXTRA),
                getIntent().getStringArrayListExtra(CARDIO_NAMES_EXTRA));
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.button_finish)
    public void onFinishClick() {
        presenter.onFinishButtonClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow is handled like the back key, and returning true consumes the event.
            presenter.onBackClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never closes directly; the presenter decides between a result and a plain finish.
        presenter.onBackClick();
    }

    @Override
    public void setSelectedCardio(int cardioId) {
        // Example: with ids [4, 7, 9], setSelectedCardio(7) checks position 1. An unknown id gives
        // -1 and leaves no row checked, since choices were just cleared.
        int position = cardioIds.indexOf(cardioId);
        lv_options.clearChoices();
        if (position != -1) {
            lv_options.setItemChecked(position, true);
        }
    }

    @Override
    public void setContent(List<Integer> cardioIds, List<String> names) {
        // A row's position picks the id here and the label from names, so both lists must be the
        // same length and in the same order.
        this.cardioIds = cardioIds;
        lv_options.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
    }

    @Override
    public void showNoSelectedCardioErrorMsg() {
        Toast.makeText(this, R.string.staff_training_no_selected_cardio, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToFinish() {
        // No result is set, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void navigateToResult(int cardioId) {
        Intent data = new Intent();
        data.putExtra(RESULT_CARDIO_ID, cardioId);
        // RESULT_OK plus the id extra, which getResultCardioId reads back.
        setResult(RESULT_OK, data);
        finish();
    }
}
