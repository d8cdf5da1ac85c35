package com.lanbenia.calendar.kor.ui;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads item elements from an XML resource into XmlItem objects, keeping their title and
 * description attributes.
 */
final class XmlItemParser {
    private final Context context;
    private final XmlResourceParser parser;
    private XmlItem currentItem;
    private final ArrayList items;
    private int lastEventType;

    XmlItemParser(Context context2, int i) {
        this.context = context2;
        this.parser = context2.getResources().getXml(i);
        this.items = new ArrayList();
    }

    final ArrayList parseItems() {
        try {
            // Steps past START_DOCUMENT; event codes 1, 2 and 3 below are END_DOCUMENT, START_TAG
            // and END_TAG.
            this.parser.next();
            int eventType = this.parser.getEventType();
            boolean z = false;
            while (true) {
                this.lastEventType = eventType;
                if (eventType == 1) {
                    z = true;
                }
                boolean z2 = false;
                if (z) {
                    break;
                }
                if (eventType == 2 && "item".equals(this.parser.getName())) {
                    z2 = true;
                }
                if (z2) {
                    readItemAttributes();
                } else if (this.lastEventType == 3 && "item".equals(this.parser.getName()) && this.currentItem != null) {
                    this.items.add(this.currentItem);
                    this.currentItem = null;
                }
                eventType = this.parser.next();
            }
            return this.items;
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            // On a parse or I/O error the caller gets no partial list, only XmlParseException.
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
                    String readAttributeValue = readAttributeValue(i);
                    this.currentItem.setTitle(readAttributeValue);
                    break;
                case "value":
                    readAttributeValue(i);
                    break;
                case "description":
                    String readAttributeValue3 = readAttributeValue(i);
                    this.currentItem.setDescription(readAttributeValue3);
                    break;
            }
        }
    }

    private String readAttributeValue(int i) {
        // Id 0 means the attribute is not a resource reference, so its literal text is used;
        // otherwise the referenced string is looked up.
        int attributeResourceValue = this.parser.getAttributeResourceValue(i, 0);
        return attributeResourceValue != 0 ? this.context.getString(attributeResourceValue) : this.parser.getAttributeValue(i);
    }
}
