/*
 * Reads an XML resource into a list of XmlItem objects, one for each item element. parseItems
 * walks the pull parser's events: an item start tag fills currentItem from its title and
 * description attributes, and the matching end tag appends it to the list and clears it. The loop
 * stops at END_DOCUMENT. The parser is closed in finally, and any parse or IO error is printed and
 * rethrown as XmlParseException.
 */
package com.lanbenia.calendar.kor.ui;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class XmlItemParser {
    private final Context context;
    private final XmlResourceParser parser;
    private XmlItem currentItem;
    private final ArrayList items;
    private int lastEventType;

    XmlItemParser(Context context, int xmlId) {
        this.context = context;
        this.parser = context.getResources().getXml(xmlId);
        this.items = new ArrayList();
    }

    final ArrayList parseItems() {
        try {
            // Steps past START_DOCUMENT.
            this.parser.next();
            int eventType = this.parser.getEventType();
            boolean done = false;
            while (true) {
                this.lastEventType = eventType;
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    done = true;
                }
                boolean itemStart = false;
                if (done) {
                    break;
                }
                if (eventType == XmlPullParser.START_TAG && "item".equals(this.parser.getName())) {
                    itemStart = true;
                }
                if (itemStart) {
                    readItemAttributes();
                } else if (this.lastEventType == XmlPullParser.END_TAG && "item".equals(this.parser.getName()) && this.currentItem != null) {
                    this.items.add(this.currentItem);
                    this.currentItem = null;
                }
                eventType = this.parser.next();
            }
            return this.items;
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            throw new XmlParseException();
        } finally {
            this.parser.close();
        }
    }

    private void readItemAttributes() {
        if (this.currentItem == null) {
            this.currentItem = new XmlItem();
        }
        for (int i = 0; i < this.parser.getAttributeCount(); i++) {
            String attributeName = this.parser.getAttributeName(i);
            switch (attributeName) {
                case "title":
                    String title = readAttributeValue(i);
                    this.currentItem.setTitle(title);
                    break;
                case "value":
                    readAttributeValue(i);
                    break;
                case "description":
                    String description = readAttributeValue(i);
                    this.currentItem.setDescription(description);
                    break;
            }
        }
    }

    private String readAttributeValue(int i) {
        // A value given as a resource reference resolves through the context's strings. A literal
        // value gives a resource id of 0 and is returned as written.
        int resourceId = this.parser.getAttributeResourceValue(i, 0);
        return resourceId != 0 ? this.context.getString(resourceId) : this.parser.getAttributeValue(i);
    }
}
