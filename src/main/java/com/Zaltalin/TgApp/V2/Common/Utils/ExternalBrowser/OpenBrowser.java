/*
 * Opens a URL in whatever app handles ACTION_VIEW for it.
 */
package com.Zaltalin.TgApp.V2.Common.Utils.ExternalBrowser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class OpenBrowser
{
    /**
     * Read once when the class loads, so the application context must exist by then.
     */
    public static final String URL_DOCUMENTATION = ClassApplication.getContext().getString(R.string.url_documentation);

    public static void loadBrowser(Context context, String url)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
