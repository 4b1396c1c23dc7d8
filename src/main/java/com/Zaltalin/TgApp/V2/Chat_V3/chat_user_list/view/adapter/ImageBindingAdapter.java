/*
 * Binds a remote avatar to a CircleImageView by URL through Volley. The pending request is kept in
 * the view's tag, so a rebound view cancels its old load before starting a new one. The
 * placeholder is shown until a bitmap arrives, and also on errors or when the URL is null or
 * empty.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_user_list.view.adapter;

import android.databinding.BindingAdapter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageBindingAdapter {

    @BindingAdapter("imageUrl")
    public static void setImageUrl(final CircleImageView imageView, String url) {
        Object previous = imageView.getTag();
        if (previous instanceof ImageLoader.ImageContainer) {
            ((ImageLoader.ImageContainer) previous).cancelRequest();
        }
        imageView.setTag(null);
        imageView.setImageResource(R.drawable.nofotousuario);
        if (url == null || url.isEmpty()) {
            return;
        }
        ImageLoader.ImageContainer container = ClassApplication.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley may answer at once with a null bitmap while the load is still pending, so
                // only a real bitmap replaces the placeholder.
                if (response.getBitmap() != null) {
                    imageView.setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                imageView.setImageResource(R.drawable.nofotousuario);
            }
        });
        imageView.setTag(container);
    }
}
