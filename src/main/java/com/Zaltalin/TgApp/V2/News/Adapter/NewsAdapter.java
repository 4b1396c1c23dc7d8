/*
 * Feeds a ListView with news rows, each showing two titles and an image from an
 * InfoListadoGenerico. The constructor copies the given list, so later changes by the caller never
 * reach the adapter. getView reuses convertView when given and otherwise inflates item_news_v2. It
 * then sets every field on each call, so a recycled row never keeps the previous item's text or
 * image URL.
 */
package com.Zaltalin.TgApp.V2.News.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

/**
 * Rows of the centre news list: image, title and subtitle.
 */
public class NewsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<InfoListadoGenerico> itemsNews;
    private LayoutInflater inflater;

    public NewsAdapter(Context context, ArrayList<InfoListadoGenerico> itemsNews) {
        this.context = context;
        // The ArrayList copy constructor throws NullPointerException on a null list.
        this.itemsNews = new ArrayList<>(itemsNews);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemsNews.size();
    }

    @Override
    public Object getItem(int position) {
        return itemsNews.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, since no item id is used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(R.layout.item_news_v2, parent, false);
        }
        InfoListadoGenerico item = itemsNews.get(position);

        TextView tv_title_news = (TextView) v.findViewById(R.id.tv_title_news);
        tv_title_news.setText(item.getTitulo1());
        Funciones.setFont(context, tv_title_news);

        TextView tv_subtitle_news = (TextView) v.findViewById(R.id.tv_subtitle_news);
        tv_subtitle_news.setText(item.getTitulo2());
        Funciones.setFont(context, tv_subtitle_news);

        SmartImageView iv_news = (SmartImageView) v.findViewById(R.id.iv_news);
        // Only the URL is handed over, and SmartImageView does the loading itself.
        iv_news.setImageUrl(item.getFoto());
        return v;
    }
}
