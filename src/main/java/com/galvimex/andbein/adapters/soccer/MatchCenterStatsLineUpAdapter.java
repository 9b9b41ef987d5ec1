/*
 * Shows two teams' line-ups side by side in an expandable list with five fixed groups: forwards,
 * midfielders, defenders, goalkeeper and substitutes. Each child row pairs team A's and team B's
 * player at the same index, and the shorter side gets null and hides its cells. For each shown
 * player, setPlayerHighlights turns the player's highlight list into card and goal icons plus a
 * substitution label with an arrow, each tapping open a popup. setSoccerFeed swaps the data and
 * refreshes the list. Subclasses can change the row layout, the striping and the phone-only goal
 * rule through the protected hooks.
 */
package com.galvimex.andbein.adapters.soccer;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvimex.andbein.bo.opta.f9.HighLight;
import com.galvimex.andbein.bo.opta.f9.MatchPlayer;
import com.galvimex.andbein.bo.opta.f9.SoccerFeed;
import com.galvimex.andbein.master.R;
import com.galvimex.utils.EvenRelativeLayout;

public class MatchCenterStatsLineUpAdapter extends BaseExpandableListAdapter {

    protected Context mContext;
    /**
     * Holds both teams' player lists; null makes every group empty except that getGroupView still
     * titles all five.
     */
    protected SoccerFeed mSoccerFeed;

    public MatchCenterStatsLineUpAdapter(Context context, SoccerFeed soccerFeed) {
	mContext = context;
	this.mSoccerFeed = soccerFeed;
    }

    @Override
    public int getGroupCount() {
	// The group count is fixed at five, whatever the feed holds; groupPosition 0 to 4 map to the
	// sections in the switch statements below.
	return 5;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
	// Rows per group are the larger of the two teams' lists, e.g. 3 forwards against 2 gives 3
	// rows, the third with only team A filled. If either list is null the group has no rows.
	switch (groupPosition) {
	    // FORWARDS
	case 0:
	    if (mSoccerFeed != null && mSoccerFeed.forwardsA != null && mSoccerFeed.forwardsB != null) {
		return Math.max(mSoccerFeed.forwardsA.size(), mSoccerFeed.forwardsB.size());
	    }
	    break;
	    // MIDFIELDERS
	case 1:
	    if (mSoccerFeed != null && mSoccerFeed.midfieldersA != null && mSoccerFeed.midfieldersB != null) {
		return Math.max(mSoccerFeed.midfieldersA.size(), mSoccerFeed.midfieldersB.size());
	    }
	    break;
	    // DEFENDERS
	case 2:
	    if (mSoccerFeed != null && mSoccerFeed.defendersA != null && mSoccerFeed.defendersB != null) {
		return Math.max(mSoccerFeed.defendersA.size(), mSoccerFeed.defendersB.size());
	    }
	    break;
	    // GOALKEEPER
	case 3:
	    if (mSoccerFeed != null) {
		// The goalkeeper group always has exactly one row once a feed is set, even if a goalkeeper
		// field is null.
		return 1;
	    }
	    break;
	    // SUBS
	case 4:
	    if (mSoccerFeed != null && mSoccerFeed.subsA != null && mSoccerFeed.subsB != null) {
		return Math.max(mSoccerFeed.subsA.size(), mSoccerFeed.subsB.size());
	    }
	    break;
	default:
	    break;
	}
	return 0;
    }

    @Override
    public Object getGroup(int index) {
	return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
	return null;
    }

    /**
     * team 0 selects team A, any other value team B. An index past the end of that team's list
     * returns null, which getChildView uses to hide that half of the row.
     */
    public MatchPlayer getChild(int groupPosition, int childPosition, int team) {
	if (team == 0) {
	    switch (groupPosition) {
	    // FORWARDS
	    case 0:
		if (mSoccerFeed != null && mSoccerFeed.forwardsA != null && childPosition < mSoccerFeed.forwardsA.size()) {
		    return mSoccerFeed.forwardsA.get(childPosition);
		}
		break;
		// MIDFIELDERS
	    case 1:
		if (mSoccerFeed != null && mSoccerFeed.midfieldersA != null
			&& childPosition < mSoccerFeed.midfieldersA.size()) {
		    return mSoccerFeed.midfieldersA.get(childPosition);
		}
		break;
		// DEFENDERS
	    case 2:
		if (mSoccerFeed != null && mSoccerFeed.defendersA != null
			&& childPosition < mSoccerFeed.defendersA.size()) {
		    return mSoccerFeed.defendersA.get(childPosition);
		}
		break;
		// GOALKEEPER
	    case 3:
		if (mSoccerFeed != null) {
		    return mSoccerFeed.goalkeeperA;
		}
		break;
		// SUBS
	    case 4:
		if (mSoccerFeed != null && mSoccerFeed.subsA != null && childPosition < mSoccerFeed.subsA.size()) {
		    return mSoccerFeed.subsA.get(childPosition);
		}
		break;
	    default:
		break;
	    }
	} else {
	    switch (groupPosition) {
	    // FORWARDS
	    case 0:
		if (mSoccerFeed != null && mSoccerFeed.forwardsB != null && childPosition < mSoccerFeed.forwardsB.size()) {
		    return mSoccerFeed.forwardsB.get(childPosition);
		}
		break;
		// MIDFIELDERS
	    case 1:
		if (mSoccerFeed != null && mSoccerFeed.midfieldersB != null
			&& childPosition < mSoccerFeed.midfieldersB.size()) {
		    return mSoccerFeed.midfieldersB.get(childPosition);
		}
		break;
		// DEFENDERS
	    case 2:
		if (mSoccerFeed != null && mSoccerFeed.defendersB != null
			&& childPosition < mSoccerFeed.defendersB.size()) {
		    return mSoccerFeed.defendersB.get(childPosition);
		}
		break;
		// GOALKEEPER
	    case 3:
		if (mSoccerFeed != null) {
		    return mSoccerFeed.goalkeeperB;
		}
		break;
		// SUBS
	    case 4:
		if (mSoccerFeed != null && mSoccerFeed.subsB != null && childPosition < mSoccerFeed.subsB.size()) {
		    return mSoccerFeed.subsB.get(childPosition);
		}
		break;
	    default:
		break;
	    }
	}
	return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
	return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
	return 0;
    }

    /**
     * Ids are all 0, so the list cannot track rows across data changes and rebinds by position.
     */
    @Override
    public boolean hasStableIds() {
	return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
	if (convertView == null) {
	    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_soccer_lineup_group, parent, false);
	}
	ViewHolderGroup holder = (ViewHolderGroup) convertView.getTag();
	if (holder == null) {
	    holder = new ViewHolderGroup();
	    holder.title = (TextView) convertView.findViewById(R.id.title);
	    convertView.setTag(holder);
	}

	String title = null;

	switch (groupPosition) {
	case 0:
	    title = mContext.getString(R.string.squad_fowards);
	    break;
	case 1:
	    title = mContext.getString(R.string.squad_midfielders);
	    break;
	case 2:
	    title = mContext.getString(R.string.squad_defenders);
	    break;
	case 3:
	    title = mContext.getString(R.string.goalkeeper);
	    break;
	case 4:
	    title = mContext.getString(R.string.stats_substitutes);
	    break;
	default:
	    break;
	}
	// The group title is upper-cased with the default locale.
	holder.title.setText(title.toUpperCase());
	return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
	// The same child index is looked up for both teams; team A fills the left half, team B the
	// right.
	MatchPlayer child1 = getChild(groupPosition, childPosition, 0);
	MatchPlayer child2 = getChild(groupPosition, childPosition, 1);
	if (convertView == null) {
	    convertView = LayoutInflater.from(mContext).inflate(getChildLayoutId(), parent, false);
	}
	ViewHolderChild holder = (ViewHolderChild) convertView.getTag();
	if (holder == null) {
	    holder = new ViewHolderChild();
	    holder.team1_num = (TextView) convertView.findViewById(R.id.team1_num);
	    holder.team1_name = (TextView) convertView.findViewById(R.id.team1_name);
	    holder.team2_num = (TextView) convertView.findViewById(R.id.team2_num);
	    holder.team2_name = (TextView) convertView.findViewById(R.id.team2_name);
	    holder.subs1 = (TextView) convertView.findViewById(R.id.subs1);
	    holder.subs2 = (TextView) convertView.findViewById(R.id.subs2);
	    holder.subs1arrow = (ImageView) convertView.findViewById(R.id.subs1arrow);
	    holder.subs2arrow = (ImageView) convertView.findViewById(R.id.subs2arrow);
	    holder.team1_container = (LinearLayout) convertView.findViewById(R.id.team1_container);
	    holder.team2_container = (LinearLayout) convertView.findViewById(R.id.team2_container);
	    holder.layout = (ViewGroup) convertView.findViewById(R.id.container);
	    convertView.setTag(holder);
	}
	if (child1 != null) {
	    holder.team1_num.setVisibility(View.VISIBLE);
	    holder.team1_name.setVisibility(View.VISIBLE);
	    holder.team1_container.setVisibility(View.VISIBLE);
	    holder.team1_num.setText(String.valueOf(child1.ShirtNumber));
	    holder.team1_name.setText(child1.getName());
	    // The highlight container and substitution views are reset to hidden so a recycled row
	    // drops the last player's icons; setPlayerHighlights shows again only what this player
	    // needs.
	    holder.team1_container.setVisibility(View.GONE);
	    holder.subs1.setVisibility(View.GONE);
	    holder.subs1arrow.setVisibility(View.GONE);
	    // true marks the left side, which picks team A's arrow images and label background.
	    setPlayerHighlights(holder.team1_container, child1, holder.subs1, holder.subs1arrow, true);
	} else {
	    holder.team1_num.setVisibility(View.GONE);
	    holder.team1_name.setVisibility(View.GONE);
	    holder.subs1.setVisibility(View.GONE);
	    holder.subs1arrow.setVisibility(View.GONE);
	    holder.team1_container.setVisibility(View.GONE);
	}
	if (child2 != null) {
	    holder.team2_num.setVisibility(View.VISIBLE);
	    holder.team2_name.setVisibility(View.VISIBLE);
	    holder.team2_container.setVisibility(View.VISIBLE);
	    holder.team2_num.setText(String.valueOf(child2.ShirtNumber));
	    holder.team2_name.setText(child2.getName());
	    holder.team2_container.setVisibility(View.GONE);
	    holder.subs2.setVisibility(View.GONE);
	    holder.subs2arrow.setVisibility(View.GONE);
	    setPlayerHighlights(holder.team2_container, child2, holder.subs2, holder.subs2arrow, false);
	} else {
	    holder.team2_num.setVisibility(View.GONE);
	    holder.team2_name.setVisibility(View.GONE);
	    holder.subs2.setVisibility(View.GONE);
	    holder.subs2arrow.setVisibility(View.GONE);
	    holder.team2_container.setVisibility(View.GONE);
	}
	// Striping follows the child index within its group, so every group starts with an even row.
	setEven(holder, (childPosition % 2) == 0);
	return convertView;
    }

    /**
     * The cast requires the view with id container to be an EvenRelativeLayout.
     */
    protected void setEven(ViewHolderChild holder, boolean even) {
	((EvenRelativeLayout) holder.layout).setEven(even);
    }

    protected int getChildLayoutId() {
	return R.layout.item_soccer_lineup_child;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
	return false;
    }

    public static class ViewHolderChild {
	protected ViewGroup layout;
	private TextView team1_num;
	private TextView team1_name;
	private TextView team2_num;
	private TextView team2_name;
	private TextView subs1;
	private TextView subs2;
	private ImageView subs1arrow;
	private ImageView subs2arrow;
	private LinearLayout team1_container;
	private LinearLayout team2_container;
    }

    public static class ViewHolderGroup {
	private TextView title;
    }

    /**
     * Replaces the whole feed and triggers a full rebind; the old feed is not kept.
     */
    public void setSoccerFeed(SoccerFeed sf) {
	this.mSoccerFeed = sf;
	notifyDataSetChanged();
    }

    /**
     * player.mHighlightList must be non-null. Highlight i is drawn into container child i: goal,
     * Red and Yellow become icons, any other type fills the single substitution label and arrow.
     * For example [goal, sub, Yellow] shows icons at children 0 and 2 while child 1 stays hidden
     * and the sub text goes to the label.
     */
    protected void setPlayerHighlights(LinearLayout container, MatchPlayer player, TextView sub, ImageView imageView, boolean left) {
	if (container != null) {
	    if (player.mHighlightList.size() > 0) {
		container.setVisibility(View.VISIBLE);
	    }
	    // All existing icons are hidden first, because a recycled row may hold more icons than
	    // this player has highlights.
	    for (int i = 0; i < container.getChildCount(); ++i) {
		container.getChildAt(i).setVisibility(View.GONE);
	    }
	    boolean foundGoal = false;
	    for (int i = 0; i < player.mHighlightList.size(); ++i) {
		View view = container.getChildAt(i);
		HighLight highLight = player.mHighlightList.get(i);
		if (highLight.type.equals("goal") || highLight.type.equals("Red") || highLight.type.equals("Yellow")) {
		    // On phones only the first goal gets an icon; a later goal is skipped while the
		    // highlights after it are still shown.
		    if (isPhone() && foundGoal && highLight.type.equals("goal")) {
			continue;
		    }

		    // A reused child that is not an ImageView is swapped for a new ImageView at the same
		    // index, so slot i still lines up with highlight i.
		    if (view != null) {
			if (view instanceof ImageView) {
			    view.setVisibility(View.VISIBLE);
			} else {
			    container.removeView(view);
			    view = new ImageView(mContext);
			    setPadding(view);
			    // When the container has fewer than i+1 children the icon is appended; otherwise
			    // it is inserted at index i.
			    if (container.getChildCount() <= i) {
				container.addView(view);
			    } else {
				container.addView(view, i);
			    }
			}
		    } else {
			view = new ImageView(mContext);
			setPadding(view);
			if (container.getChildCount() <= i) {
			    container.addView(view);
			} else {
			    container.addView(view, i);
			}
		    }
		    // Each bind creates a new popup and replaces the view's click listener, so the tap
		    // always shows this highlight's text.
		    addPopPup(view, highLight.description);
		    ((ImageView) view).setImageResource(getImageRessource(highLight.type));

		    if (isPhone() && highLight.type.equals("goal")) {
			foundGoal = true;
		    }
		} else {
		    imageView.setVisibility(View.VISIBLE);
		    sub.setVisibility(View.VISIBLE);
		    sub.setText(highLight.description);
		    // Left side: a substitute gets the blue left arrow, a starter the red right arrow; the
		    // right side mirrors this with green right and red left, and a different label
		    // background.
		    if (left) {
			if (player.isSubstitute()) {
			    imageView.setImageResource(R.drawable.arrow_blue_left);
			} else {
			    imageView.setImageResource(R.drawable.arrow_red_right);
			}
			sub.setBackgroundResource(R.drawable.bg_match_center_soccer_stat_drawable);
		    } else {
			if (player.isSubstitute()) {
			    imageView.setImageResource(R.drawable.arrow_green_right);
			} else {
			    imageView.setImageResource(R.drawable.arrow_red_left);
			}
			sub.setBackgroundResource(R.drawable.bg_match_center_soccer_stat_drawable_green);
		    }
		    // Popup text is the time, " - ", the description, a space and the other player's name.
		    addPopPup(imageView, sub, highLight.getTime() + " - " + highLight.description + " " + highLight.subsName);
		}
	    }
	}
    }

    /**
     * Adds 10dp left and right and 5dp top and bottom, converted to pixels with the screen
     * density, e.g. 20px and 10px at density 2.0.
     */
    private void setPadding(View view) {
	view.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources()
		.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources()
		.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources()
		.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources()
		.getDisplayMetrics()));
    }

    /**
     * Maps the three icon types to drawables; any other type gives 0.
     */
    private int getImageRessource(String type) {
	return type.equals("Red") ? R.drawable.ic_match_center_red_card : type.equals("Yellow") ? R.drawable.ic_match_center_yellow_card
		: type.equals("goal") ? R.drawable.ic_match_center_goal : 0;
    }

    /**
     * False here, so the phone rule that shows only the first goal icon is off unless a subclass
     * returns true.
     */
    protected boolean isPhone() {
	return false;
    }

    protected void addPopPup(final View view, String description) {
	addPopPup(view, null, description);
    }

    /**
     * Builds one popup per call holding the description; tapping the view toggles it, shown 20
     * pixels below the view's top-left corner on screen.
     */
    protected void addPopPup(final View view, final View subsView, String description) {
	LayoutInflater layoutInflater = LayoutInflater.from(mContext);
	View popupView = layoutInflater.inflate(R.layout.popup_matchcenter_soccer, null);
	TextView text = (TextView) popupView.findViewById(R.id.text);
	text.setText(description);
	final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	// A background drawable is set together with outside-touchable, which lets PopupWindow dismiss
	// itself on a touch outside it.
	popupWindow.setBackgroundDrawable(new BitmapDrawable());
	popupWindow.setOutsideTouchable(true);
	popupWindow.setAnimationStyle(R.style.AnimationPopup);
	OnClickListener l = new OnClickListener() {

	    @Override
	    public void onClick(View v) {
		if (popupWindow.isShowing()) {
		    popupWindow.dismiss();
		} else {
		    int[] location = new int[2];
		    view.getLocationOnScreen(location);
		    popupWindow.showAtLocation(view.getRootView(), Gravity.NO_GRAVITY, location[0], location[1] + 20);
		}
	    }
	};
	view.setOnClickListener(l);
	if (subsView != null) {
	    // Giving the label the same listener makes a tap on the arrow or the label toggle the same
	    // popup.
	    subsView.setOnClickListener(l);
	}
    }
}
