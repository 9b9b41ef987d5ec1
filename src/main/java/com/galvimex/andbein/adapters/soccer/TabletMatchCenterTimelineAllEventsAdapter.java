/*
 * Lists the commentary messages of a match, one row each, with an event icon, an event label, the
 * comment text and the minute. getItemView fetches the message through getItem and hands it, with
 * the row's label view, to getIconByType. That method both sets the label text and returns the
 * icon to draw. Subclasses can change the row layout through getLayoutId and the rows shown
 * through getCount and getItem.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.f13.Commentary;
import com.galvimex.andbein.bo.opta.f13.Message;
import com.galvimex.andbein.master.R;

public class TabletMatchCenterTimelineAllEventsAdapter extends BaseAdapter {

    /**
     * Event type names compared with each message's type attribute, ignoring case; the main-events
     * subclass also uses them to filter.
     */
    protected static final String YELLOW_CARD = "yellow card"; //$NON-NLS-1$
    protected static final String RED_CARD = "red card"; //$NON-NLS-1$
    protected static final String SECOND_YELLOW_CARD = "secondyellow card"; //$NON-NLS-1$
    protected static final String GOAL = "goal"; //$NON-NLS-1$
    protected static final String PENALTY = "penalty"; //$NON-NLS-1$
    protected static final String SUBSTITUTION = "substitution"; //$NON-NLS-1$
    protected static final String OFFSIDE = "offside"; //$NON-NLS-1$
    protected static final String CORNER = "corner"; //$NON-NLS-1$

    protected Commentary mData;

    protected Context mContext;

    public TabletMatchCenterTimelineAllEventsAdapter(Context context, Commentary data) {
        mContext = context;
        mData = data;
    }

    public Commentary getData() {
        return mData;
    }

    public void setData(Commentary data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null mData gives an empty list; otherwise every message is a row.
        return mData != null ? mData.message.size() : 0;
    }

    @Override
    public Message getItem(int position) {
        return mData != null && position < mData.message.size() ? mData.message.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    private View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Read through getItem, so a subclass that overrides getItem changes which message each
        // row shows.
        Message item = getItem(position);

        // Besides returning the icon, this call writes the event label into holder.type.
        holder.image.setImageResource(getIconByType(item, holder.type));

        holder.title.setText(item.attributes.comment);

        // A time made only of spaces counts as empty, so the row shows no minute and hides the
        // dash.
        if (!TextUtils.isEmpty(item.attributes.time.trim())) {
            holder.minutes.setText(item.attributes.time);

            // findViewById gives null when the layout has no dash view, hence the check.
            if (holder.dash != null) {
                holder.dash.setVisibility(View.VISIBLE);
            }
        } else {
            // Cleared explicitly because a recycled row may still hold the previous message's
            // minute.
            holder.minutes.setText(null);
            if (holder.dash != null) {
                holder.dash.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    protected int getLayoutId() {
        return R.layout.item_list_match_center_timeline_all_events_tablet;
    }

    /**
     * Tests the type in a fixed order: substitution, then red card or second yellow card (both
     * shown as red), then yellow card, then goal. Any other type gets the highlight icon, with a
     * corner, penalty or generic label. Case is ignored, so the type "Goal" takes the goal branch.
     */
    private int getIconByType(Message item, TextView type) {
        int icon;

        if (item.attributes.type.equalsIgnoreCase(SUBSTITUTION)) {
            type.setText(mContext.getString(R.string.fmc_timeline_substitution));

            icon = R.drawable.ic_match_center_substitution;
        } else if (item.attributes.type.equalsIgnoreCase(RED_CARD)
                || item.attributes.type.equalsIgnoreCase(SECOND_YELLOW_CARD)) {
            type.setText(mContext.getString(R.string.fmc_timeline_red_card));

            icon = R.drawable.ic_match_center_red_card;
        } else if (item.attributes.type.equalsIgnoreCase(YELLOW_CARD)) {
            type.setText(mContext.getString(R.string.fmc_timeline_yellow_card));

            icon = R.drawable.ic_match_center_yellow_card;
        } else if (item.attributes.type.equalsIgnoreCase(GOAL)) {
            type.setText(mContext.getString(R.string.fmc_timeline_goal));

            icon = R.drawable.ic_match_center_goal;
        } else {

            // Corner, penalty and every unmatched type share one icon and differ only in their
            // label.
            if ((item.attributes.type.equalsIgnoreCase(CORNER))) {
                type.setText(mContext.getString(R.string.fmc_timeline_corner));
            } else if ((item.attributes.type.equalsIgnoreCase(PENALTY))) {
                type.setText(mContext.getString(R.string.fmc_timeline_penalty));
            } else {
                type.setText(mContext.getString(R.string.fmc_timeline_highlight));
            }

            icon = R.drawable.ic_match_center_hightlight;
        }

        return icon;
    }

    /**
     * Holds the row's child views; it is stored in the row's tag on first inflation, so recycled
     * rows skip the lookups.
     */
    public static class ViewHolder {

        public TextView title;

        public TextView minutes;

        public TextView type;

        public TextView dash;

        public ImageView image;

        public View line;

        ViewHolder(View convertView) {
            title = (TextView) convertView.findViewById(R.id.message);
            minutes = (TextView) convertView.findViewById(R.id.minutes);
            dash = (TextView) convertView.findViewById(R.id.dash);
            type = (TextView) convertView.findViewById(R.id.type);
            image = (ImageView) convertView.findViewById(R.id.eventImage);
            line = convertView.findViewById(R.id.line);
            convertView.setTag(this);
        }

    }
}
