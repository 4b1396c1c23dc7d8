/*
 * IQ provider that reads a vCard reply into a CustomVCard. It keeps only the full name, the
 * nickname and the photo URL, and skips every other element.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.extension;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class VCardProviderPhoto extends IQProvider<CustomVCard> {

    @Override
    public CustomVCard parse(XmlPullParser parser, int initialDepth) throws Exception {
        CustomVCard vCard = new CustomVCard();
        // Tracks whether the parser is inside PHOTO, so EXTVAL or URL count as the photo link only
        // there; a URL element elsewhere is ignored.
        boolean inPhoto = false;
        while (true) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("PHOTO".equals(name)) {
                    inPhoto = true;
                } else if ("FN".equals(name)) {
                    vCard.setField("FN", parser.nextText());
                } else if ("NICKNAME".equals(name)) {
                    vCard.setNickName(parser.nextText());
                } else if (inPhoto && ("EXTVAL".equals(name) || "URL".equals(name))) {
                    vCard.setPhotoUrl(parser.nextText());
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                if ("PHOTO".equals(parser.getName())) {
                    inPhoto = false;
                }
                // The loop ends at the end tag whose depth equals initialDepth, which closes the
                // element this provider was handed.
                if (parser.getDepth() == initialDepth) {
                    break;
                }
            }
        }
        return vCard;
    }
}
