/*
 * Lists the pending feedback passed in by the launching Intent and shows their count in the
 * subtitle. onCreate binds the views, styles the toolbar and title texts, registers the row
 * listener and creates the presenter. Every onResume re-reads the two extras and hands them to the
 * presenter. setDataView is the view method that fills the subtitle and the list. A tap on any row
 * is passed to the presenter without its position. navigateToSurvey opens SurveyLauncherActivity
 * with a slide animation.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyLauncherActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Adapter.PendingFeedbackAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter.IWriteYourReviewDetailPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter.WriteYourReviewDetailPresenterImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View.IWriteYourReviewDetail;

import java.util.List;

public class WriteYourReviewDetailActivity extends TgBaseActivity implements IWriteYourReviewDetail,
																 AdapterView.OnItemClickListener
{
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tv_subtitle)
	TextView tv_subtitle;
	@BindView(R.id.lv_pendingFeedback)
	ListView lv_pendingFeedback;

	private IWriteYourReviewDetailPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_activity_write_your_review_detail_loyalti);
		ButterKnife.bind(this, this);
		actionBar();
		setFont();
		listener();
		presenter = new WriteYourReviewDetailPresenterImpl(this);
	}

	@Override
	public void actionBar()
	{
		TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
		Funciones.setFont(this, titleToolbar);
		titleToolbar.setText(getResources().getString(R.string.txt_feedback).toUpperCase());
		titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		if (ab != null)
		{
			ab.setHomeAsUpIndicator(R.drawable.ic_back);
			ab.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public void setFont()
	{
		Funciones.setFont(this, tv_title);
		Funciones.setFont(this, tv_subtitle);
	}

	@Override
	public void listener()
	{
		lv_pendingFeedback.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// Position and id are ignored, so every row triggers the same presenter call.
		presenter.onItemClickListener();
	}

	@Override
	public void setDataView(List<PendingFeedback> itemsPendingFeddback, int pendingQuality)
	{
		// The count shows as plain digits; for example, 3 becomes "3".
		tv_subtitle.setText(String.valueOf(pendingQuality));
		// A new adapter per call replaces the whole list rather than updating it.
		lv_pendingFeedback.setAdapter(new PendingFeedbackAdapter(this, itemsPendingFeddback));
	}

	@Override
	public void navigateToSurvey()
	{
		try
		{
			// A failure to start the survey screen is printed, and the user stays on this list.
			SurveyLauncherActivity.start(this);
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// De esta manera podemos rescatar el evento al dar clic en el icono
		// en la barra de titulo
		boolean res;
		switch (item.getItemId())
		{
			case android.R.id.home:
				finish();
				res = true;
				break;
			default:
				res = super.onOptionsItemSelected(item);
		}

		return res;
	}

	@Override
	public void onBackPressed()
	{
		try
		{
			finish();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onResume()
	{
		// Null when the extra is absent; it is passed to the presenter unchanged.
		List<PendingFeedback> itemsPendingFeddback = getIntent().getParcelableArrayListExtra("ITEMS_PENDING_FEEDBACK");
		// The key matches the one ContainerWriteYourReviewActivity writes; 0 is used when the
		// extra is missing.
		int pendingQuality = getIntent().getIntExtra("PENDING_QUALITY", 0);
		// Runs before super.onResume on every resume, so the presenter receives the same extras
		// again after the user returns from the survey.
		presenter.onResume(itemsPendingFeddback,pendingQuality);
		super.onResume();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onDestroy()
	{
		try
		{
			// Exceptions are swallowed so super.onDestroy always runs.
			presenter.onDestroy();
		} catch (Exception e)
		{
		}
		super.onDestroy();
	}
}
