/*
 * Shows a paged feedback summary with a circle page indicator, a progress bar and a button that
 * leads to a list of pending feedback. onCreate binds the views, styles the toolbar and button,
 * and registers the click listener. Only then does it create the presenter with this activity as
 * its view. Each onResume asks the presenter for data. setInfoWriteYourReview rebuilds the pager
 * from the feedback list, and setErrorWriteYourReview shows a generic error toast. A button click
 * goes to the presenter by view id. navigateToViewDetailWriteYourReview passes the pending list
 * and count to WriteYourReviewDetailActivity under the extra keys that screen reads.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.Feedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Fragment.TabInfoWriteYourReviewOption1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Fragment.TabInfoWriteYourReviewOption2;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter.ContainerWriteYourReviewPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter.IContainerWriteYourReviewPresenter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View.IContainerWriteYourReview;

import java.util.ArrayList;
import java.util.List;

public class ContainerWriteYourReviewActivity extends TgBaseActivity implements IContainerWriteYourReview,
														  View.OnClickListener
{
	@BindView(R.id.indicator)
	CirclePageIndicator indicator;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.btn_detail)
	Button  btn_detail;
	@BindView(R.id.pb_sync)
	ProgressBar pb_sync;

	private IContainerWriteYourReviewPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_activity_viewpager_generic_type_one_loyalti);
		// Must follow setContentView so the bound fields resolve, and actionBar, setFont,
		// setTextBtn and listener all use those fields, so they come after it.
		ButterKnife.bind(this, this);
		actionBar();
		setFont();
		setTextBtn();
		listener();
		// Assigned last in onCreate, yet still before onResume or any click can reach the
		// presenter.
		presenter = new ContainerWriteYourReviewPresenter(this);
	}

	@Override
	public void actionBar()
	{
		TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
		Funciones.setFont(this, titleToolbar);
		// Uses the default-locale toUpperCase, so the title's casing follows the device locale.
		titleToolbar.setText(getResources().getString(R.string.txt_feedback).toUpperCase());
		// getDimension returns pixels, so the size is set in pixel units.
		titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
		// Blanks the built-in toolbar title so only the custom toolbar_title text shows.
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		// getSupportActionBar may return null, in which case the back arrow is simply not set up.
		if (ab != null)
		{
			ab.setHomeAsUpIndicator(R.drawable.ic_back);
			ab.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public void setFont()
	{
		Funciones.setFont(ContainerWriteYourReviewActivity.this, btn_detail);
	}

	@Override
	public void listener()
	{
		btn_detail.setOnClickListener(this);
	}

	@Override
	public void setTextBtn()
	{
		btn_detail.setText(R.string.txt_btn_show_survey);
	}

	@Override
	public void initComponents(List<Feedback> itemsFeedback)
	{
		try
		{
			// A fresh adapter per call replaces every page on each refresh. A null list throws in
			// the adapter constructor and lands in the catch below before the pager is touched.
			FragmentPagerAdapter adapter = new Viewpageradapter(getSupportFragmentManager(), itemsFeedback);
			ViewPager pager = findViewById(R.id.viewPager);
			pager.setAdapter(adapter);
			// The indicator is hooked to the pager only after the pager has its adapter.
			indicator.setViewPager(pager);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void setInfoWriteYourReview(List<Feedback> itemsFeedback)
	{
		initComponents(itemsFeedback);
	}

	@Override
	public void setErrorWriteYourReview()
	{
		Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void navigateToViewDetailWriteYourReview(List<PendingFeedback> itemsPendingFeedback, int pendingQuantity)
	{
		Intent intent = new Intent(this, WriteYourReviewDetailActivity.class);
		// The cast requires the caller to pass an ArrayList; any other List type throws
		// ClassCastException here.
		intent.putParcelableArrayListExtra("ITEMS_PENDING_FEEDBACK", (ArrayList<PendingFeedback>) itemsPendingFeedback);
		// This key must match what WriteYourReviewDetailActivity reads in its onResume, which
		// falls back to 0 when the extra is missing.
		intent.putExtra("PENDING_QUALITY",pendingQuantity);
		startActivity(intent);
		// Called right after startActivity so the new screen enters with the left_in and left_out
		// animations.
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	@Override
	public void showProgressBar()
	{
		pb_sync.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgressBar()
	{
		// INVISIBLE keeps the bar's layout space, so hiding it does not shift nearby views.
		pb_sync.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_detail:
				// Only btn_detail reaches the presenter; clicks from any other view id fall
				// through the switch and are ignored.
				presenter.onClickListener(view.getId());
				break;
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
			// The up arrow enabled in actionBar closes this screen, returning to whatever activity
			// lies beneath, rather than opening a parent.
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
			// Back only finishes this activity; any failure is printed.
			finish();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onResume()
	{
		// Runs on every resume, including the return from the detail screen, so the data is
		// requested again each time, before super.onResume.
		presenter.getInfoWriteYourReview();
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
			// Any exception from the presenter is dropped so that super.onDestroy still runs, as
			// the framework requires.
			presenter.onDestroy();
		} catch (Exception e)
		{
		}
		super.onDestroy();
	}

	/**
	 * Pages are the feedback items plus one more, capped at the two pages getItem builds.
	 */
	public class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter
	{
		/**
		 * Read only by getCount and the constructor; getItem builds its pages from the position
		 * alone.
		 */
		private List<Feedback> itemsFeedback;

		public Viewpageradapter(FragmentManager fm, List<Feedback> itemsFeedback)
		{
			super(fm);
			this.itemsFeedback = itemsFeedback;
			// Never filled afterwards, so every entry keeps the int default 0.
			ICONS = new int[itemsFeedback.size()];
		}

		@Override
		public Fragment getItem(int position)
		{
			// FragmentPagerAdapter calls this only for a position whose fragment it has not
			// already created, and each call builds a new fragment.
			Fragment fragment = null;
			switch (position)
			{
				case 0:
					fragment = new TabInfoWriteYourReviewOption1();
					break;
				case 1:
					fragment = new TabInfoWriteYourReviewOption2();
					break;
			}
			return fragment;
		}

		private int[] ICONS;

		@Override
		public int getIconResId(int index)
		{
			// Returns 0 for any index inside the array, since no entry is ever assigned.
			return ICONS[index];
		}

		@Override
		public int getCount()
		{
			// Example: one feedback item gives two pages; more items give no further page.
			return Math.min(itemsFeedback.size() + 1, 2);
		}
	}
}
