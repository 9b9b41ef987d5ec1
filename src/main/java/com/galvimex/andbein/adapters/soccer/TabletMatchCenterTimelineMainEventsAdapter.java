/*
 * Narrows the timeline to key events. It keeps a filtered copy of the commentary messages and
 * answers getCount and getItem from that copy instead of the full list. The parent still draws the
 * rows and reads items through getItem, so only the kept messages appear. The copy is rebuilt when
 * data comes in through the constructor or setData.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;

import com.galvimex.andbein.bo.opta.f13.Commentary;
import com.galvimex.andbein.bo.opta.f13.Message;

import java.util.ArrayList;

public class TabletMatchCenterTimelineMainEventsAdapter extends TabletMatchCenterTimelineAllEventsAdapter {

    /**
     * Kept messages in their source order; it stays null when the adapter is built with null data,
     * which makes the count zero.
     */
    protected ArrayList<com.galvimex.andbein.bo.opta.f13.Message> mMessages;

    public TabletMatchCenterTimelineMainEventsAdapter(Context context, Commentary data) {
        super(context, data);

        if (data != null) {
            assignValues(data);
        }
    }

    /**
     * Replaces mMessages with a new list. It holds, in source order, the messages whose type is
     * substitution, red card, yellow card, goal, corner, offside or penalty, ignoring case. Second
     * yellow card messages and all other types are left out.
     */
    private void assignValues(Commentary data) {
        mMessages = new ArrayList<com.galvimex.andbein.bo.opta.f13.Message>();

        for (com.galvimex.andbein.bo.opta.f13.Message message : data.message) {
            if (message.attributes.type.equalsIgnoreCase(SUBSTITUTION)) {
                mMessages.add(message);
            } else if (message.attributes.type.equalsIgnoreCase(RED_CARD)) {
                mMessages.add(message);
            } else if (message.attributes.type.equalsIgnoreCase(YELLOW_CARD)) {
                mMessages.add(message);
            } else if (message.attributes.type.equalsIgnoreCase(GOAL)) {
                mMessages.add(message);
            } else if (message.attributes.type.equalsIgnoreCase(CORNER)) {
                mMessages.add(message);
            } else if (message.attributes.type.equalsIgnoreCase(OFFSIDE)) {
                mMessages.add(message);
            } else if (message.attributes.type.equalsIgnoreCase(PENALTY)) {
                mMessages.add(message);
            }
        }
    }

    @Override
    public void setData(Commentary data) {
        // The filtered list is rebuilt before notifying, so the list reads counts and items that
        // match the new data.
        mData = data;

        assignValues(mData);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMessages != null ? mMessages.size() : 0;
    }

    @Override
    public Message getItem(int position) {
        return mMessages != null && position < mMessages.size() ? mMessages.get(position) : null;
    }

}
