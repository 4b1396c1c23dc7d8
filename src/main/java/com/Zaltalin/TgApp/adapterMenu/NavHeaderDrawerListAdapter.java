/*
 * Supplies the rows of a list from NavHeaderDrawerItem entries, one drawer header row per item.
 * Each row shows a title and subtitle in a font loaded from the app's assets, plus a photo
 * requested by URL through the application's shared Volley ImageLoader. The nofotousuario drawable
 * stands in on error or when no bitmap is delivered. Recycled rows come back through convertView,
 * so getView rebinds every field on each call.
 */
package com.Zaltalin.TgApp.adapterMenu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class NavHeaderDrawerListAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<NavHeaderDrawerItem> navHeaderDrawerItems;

	private Typeface tradeGothicFont;

	public NavHeaderDrawerListAdapter(Context context, ArrayList<NavHeaderDrawerItem> navHeaderDrawerItems)
	{
		this.context            = context;
		this.navHeaderDrawerItems = navHeaderDrawerItems;
	}

	@Override
	public int getCount()
	{
		return navHeaderDrawerItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return navHeaderDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The list position doubles as the id, so an id follows its position rather than its item
		// when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// The layout is inflated only when the list offers no recycled row. Passing a null parent
		// means the layout's root layout params are not resolved against the list.
		if (convertView == null)
		{
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.drawer_list_header, null);
		}

		// The typeface is created from assets on every getView call, and each call overwrites this
		// field.
		tradeGothicFont = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

		final ImageView imgFoto = (ImageView) convertView.findViewById(R.id.drawer_header);
		TextView txtTitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_title);
		txtTitleHeader.setTypeface(tradeGothicFont);
		TextView txtSubtitleHeader = (TextView) convertView.findViewById(R.id.drawer_header_subtitle);
		txtSubtitleHeader.setTypeface(tradeGothicFont);

		txtTitleHeader.setText(navHeaderDrawerItems.get(position).getTitleHeader());
		txtSubtitleHeader.setText(navHeaderDrawerItems.get(position).getSubtitleHeader());

		// load the user photo, falling back to the default image
		ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

		// With Volley, onResponse can fire at once with isImmediate true and a null bitmap while
		// the load is pending, then fire again with the loaded bitmap.
		imageLoader.get(navHeaderDrawerItems.get(position).getUrlFoto(), new ImageLoader.ImageListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				imgFoto.setImageResource(R.drawable.nofotousuario);
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
			{
				if (response.getBitmap() != null)
					imgFoto.setImageBitmap(response.getBitmap());
				else
					imgFoto.setImageResource(R.drawable.nofotousuario);
			}
		});

		return convertView;
	}
}
