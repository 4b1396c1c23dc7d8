/*
 * Mutable holder for one tutorial page: title, subtitle, description text and an image drawable,
 * each null until its setter runs and returned exactly as set.
 */
package com.Zaltalin.TgApp.V2.Common.Data;

import android.graphics.drawable.Drawable;

public class TutorialsData
{
    private String title;
    private String subtitle;
    private String description;
    /**
     * The Drawable is stored by reference, so every view showing it shares the same instance.
     */
    private Drawable image;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public Drawable getImage()
    {
        return image;
    }

    public void setImage(Drawable image)
    {
        this.image = image;
    }
}
