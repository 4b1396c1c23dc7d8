// Stand-in for loopj's android-smart-image-view SmartImageView: an ImageView that loads its URL through the app's Volley ImageLoader.
package com.loopj.android.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class SmartImageView extends ImageView {

    private ImageLoader.ImageContainer request;

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        if (request != null) {
            request.cancelRequest();
            request = null;
        }
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        // Loads through the app's Volley ImageLoader, so ClassApplication must be running; the
        // loopj view fetches and caches images itself.
        request = ClassApplication.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
}
