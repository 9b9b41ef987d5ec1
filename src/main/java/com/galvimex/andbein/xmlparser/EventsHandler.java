/*
 * Builds a list of Event objects from SAX callbacks. Each "event" start tag creates a new Event
 * filled from that element's attributes, and the matching end tag appends it to itemsList. Text
 * between a start tag and the next end tag is gathered into currentValue but is not copied onto
 * the Event. Call getItemsList only after parsing has finished, because items are added as end
 * tags arrive.
 */
package com.galvimex.andbein.xmlparser;

import com.galvimex.andbein.bo.Event;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class EventsHandler extends DefaultHandler{
    
    public static final String EVENT = "event";
    /**
     * getItemsList returns this list itself, so the caller sees the items added by this handler.
     */
    private ArrayList<Event> itemsList = new ArrayList<Event>();
    Boolean currentElement = false;
    String currentValue = "";
    Event item = null;
    
    public ArrayList<Event> getItemsList() {
        return itemsList;
    }
    
    @Override
    public void startElement(String uri, String localName,
            String qName, Attributes attributes) throws SAXException {
        currentElement = true;
        // The buffer is cleared at every start tag, so text from one element does not run into the
        // next.
        currentValue = "";
        // The match uses localName, which SAX fills in only when the parser is namespace-aware;
        // the comparison is case-sensitive.
        if (localName.equals(EVENT)) {
            item = new Event();
            // Attributes.getValue returns null for an attribute the element lacks, so each missing
            // attribute leaves its String field null.
            item.id = attributes.getValue("id");
            item.description = attributes.getValue("description");
            item.blockedCountryCodes = attributes.getValue("blockedCountryCodes");
            item.blockedCountryNames = attributes.getValue("blockedCountryNames");
            item.channelId = attributes.getValue("channelId");
            item.chargeable = attributes.getValue("chargeable");
            item.contentType = attributes.getValue("contentType");
            item.contentTypeId = attributes.getValue("contentTypeId");
            item.endDate = attributes.getValue("endDate");
            item.endDateTime = attributes.getValue("endDateTime");
            item.endDay = attributes.getValue("endDay");
            item.endTime = attributes.getValue("endTime");
            item.feedStartTime = attributes.getValue("feedStartTime");
            // A missing "live" attribute gives false, as does any value
            // other than "true" (any case).
            item.live = "true".equalsIgnoreCase(attributes.getValue("live"));
            item.rightsId = attributes.getValue("rightsId");
            item.startYear = attributes.getValue("startYear");  
            item.startDate = attributes.getValue("startDate");
            item.startDateTime = attributes.getValue("startDateTime");  
            item.startDay = attributes.getValue("startDay");
            item.startDayOfMonth = attributes.getValue("startDayOfMonth");
            item.startTime = attributes.getValue("startTime");
            item.startMonth = attributes.getValue("startMonth");  
            item.status = attributes.getValue("status");
            item.rightsName = attributes.getValue("rightsName");
            item.location = attributes.getValue("location");
            item.thirdPartyEventId = attributes.getValue("thirdPartyEventId");
        }
    }
      @Override
      public void endElement(String uri, String localName, String qName)
          throws SAXException {
          currentElement = false;
          if (localName.equalsIgnoreCase("event")){
              // This adds the Event created by the latest event start tag; nested non-event
              // elements in between do not replace it.
              itemsList.add(item);
          }
      }

      @Override
      public void characters(char[] ch, int start, int length)
    throws SAXException {
          if (currentElement){
              // SAX may split one text run across several characters calls, so chunks are appended
              // rather than assigned.
              currentValue = currentValue + new String(ch,start,length);
          }
      }
}
