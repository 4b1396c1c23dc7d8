/*
 * Integer codes for resource kinds: 1 for video, 2 for streaming.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Dbo;

public class TypeOfResources {

    //Tipo de recursos
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_STREAMING = 2;
}
