/*
 * Integer codes marking a media item as an image or a YouTube video.
 */
package com.Zaltalin.TgApp.Custom.Funciones;

public class TypeMedia {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_YOUTUBE = 1;
}
