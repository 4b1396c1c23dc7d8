/*
 * Process-wide singleton that Android creates before any activity: onCreate stores the instance,
 * then initializes Realm, the notification channel and Parse. It lazily builds one Volley
 * RequestQueue with a disk cache and one ImageLoader on top of it, which screens reach through
 * getInstance(). Requests carry tags so groups of them can be cancelled together. getInstance
 * returns null and getContext throws if called before onCreate has run.
 */
package com.Zaltalin.TgApp.V2.Application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Utils.Analytics.Analytics;
import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.parse.Parse;

import io.realm.Realm;

import java.io.File;

public class ClassApplication extends Application
{
    private static final String TAG = ClassApplication.class.getSimpleName();
    private static final String CHANNEL_ID = "my_channel_id_01";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes for Volley's on-disk response cache.
     */
    private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Set in onCreate; static so code without a Context can reach the application object.
     */
    private static ClassApplication mInstance;

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    private Analytics mAnalytics;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Assigned first, so getInstance() already works for anything the following init calls
        // trigger.
        mInstance = this;
        mAnalytics = new Analytics();

        Realm.init(this);
        createNotificationChannel();
        initParse();
    }

    /**
     * synchronized guards only this read; the field is written once, in onCreate on the main
     * thread.
     */
    public static synchronized ClassApplication getInstance()
    {
        return mInstance;
    }

    public static Context getContext()
    {
        return mInstance.getApplicationContext();
    }

    private void createNotificationChannel()
    {
        // Notification channels exist only from API 26 (Oreo); on older devices nothing is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void initParse()
    {
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .server(getString(R.string.parse_server_url))
                .build());
    }

    /**
     * Builds the queue on first use and starts its dispatcher threads; every later call returns
     * the same instance.
     */
    public RequestQueue getRequestQueue()
    {
        if (mRequestQueue == null)
        {
            Cache cache = new DiskBasedCache(new File(getCacheDir(), "volley"), DISK_CACHE_SIZE);
            Network network = new BasicNetwork(new HurlStack());
            mRequestQueue = new RequestQueue(cache, network);
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader()
    {
        // Called for its side effect: it ensures mRequestQueue is non-null before the ImageLoader
        // is built on it.
        getRequestQueue();
        if (mImageLoader == null)
        {
            mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache()
            {
                // Holds at most 20 bitmaps, counted as entries rather than bytes because sizeOf is
                // not overridden; the least recently used URL is evicted first.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url)
                {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap)
                {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag)
    {
        // A null or empty tag falls back to the class-name TAG, so cancelPendingRequests(TAG)
        // reaches those requests as a group.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag)
    {
        // No queue yet means nothing was ever queued, so nothing is cancelled and the queue is not
        // created just for this.
        if (mRequestQueue != null)
        {
            mRequestQueue.cancelAll(tag);
        }
    }

    public void logAnalyticsEvent(String event, Analytics.Params params)
    {
        mAnalytics.logEvent(event, params);
    }
}
