/*
 * Shows a two-level menu in an expandable list inside a fragment. The groups and children come
 * either from an XML menu resource or from a supplied list. Calls made before the view or activity
 * exist are stored (menu resource, header, footer) and replayed in onViewCreated and
 * onActivityCreated, which set up the list view, attach headers and footers and then create the
 * adapter. The inner adapter reads the shared menuItems list and currentItemId when it binds rows,
 * so changing either and refreshing redraws the checked row. Group and child clicks go to the
 * registered callback by item id, and setAdapter can scroll the current item into view after
 * layout.
 */
package com.galvimex.andbein.fragments;

import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.IntentActionHelper;
import com.galvimex.andbein.master.R;
import com.slidingmenu.lib.fragment.SlidingExpandableMenuCallback;
import com.slidingmenu.lib.fragment.SlidingMenuChildItem;
import com.slidingmenu.lib.fragment.SlidingMenuItemView;
import com.slidingmenu.lib.fragment.SlidingMenuListParentItem;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class SlidingExpandableListFragment extends Fragment {

	/**
	 * Group view types returned by getGroupType and dispatched on in getGroupView. Values must
	 * stay within 0..5 because getGroupTypeCount reports six types.
	 */
	public static final int TYPE_HEADER = 0;
	public static final int TYPE_ITEM = 1;
	public static final int TYPE_CHANNELS = 2;
	public static final int TYPE_FIFA = 3;
	public static final int TYPE_SPACE = 4;
	public static final int TYPE_HANDBALL_HLS = 5;

	/**
	 * Id of the item drawn as checked. -1 means none, and getCurrentParentItem then returns null
	 * without searching.
	 */
	private int currentItemId = -1;

	private boolean mDisplayArrows = false;

	private ArrayList<SlidingMenuListParentItem> menuItems;

	private ExpandableAdapter mAdapter;

	/**
	 * Read by setAdapter to expand every group once the adapter is attached. It is assigned only
	 * in setMenuItems(int, boolean).
	 */
	private boolean mExpanditems;

	private SlidingExpandableMenuCallback callback;

	private ExpandableListView rbmListView;

	/**
	 * Menu resource held back when setMenuItems(int) runs before the fragment has an activity. -1
	 * means nothing is pending, and onActivityCreated parses it.
	 */
	private int mMenu = -1;

	/**
	 * Set once a menu has been parsed or a list has been supplied, so onActivityCreated does not
	 * parse the pending resource again.
	 */
	private boolean menuSet = false;

	private Typeface mCustomTypeFace;

	private String mUsername;

	/**
	 * Indexes of the current item found by setSelectedGroupOrChild. A child position of -1 means
	 * the current item is a group itself.
	 */
	private int mSelectedGroupPosition = -1;
	private int mSelectedChildPosition = -1;

	private boolean mScrollToItem = false;

	/**
	 * Header view waiting for the list view. onViewCreated attaches a pending view and then clears
	 * this field.
	 */
	private View mHeader;

	private boolean mIsArabic = false;

	/**
	 * Layout resources stored when addHeader(int) or addFooter runs before the view exists. 0
	 * means none.
	 */
	private int mHeaderRes = 0;
	private int mFooterRes = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Searches top-level items only, so a current id that belongs to a child gives null. When ids
	 * repeat, the first match wins.
	 */
	public SlidingMenuListParentItem getCurrentParentItem() {
		if (currentItemId != -1 && menuItems != null && menuItems.size() != 0)
			for (SlidingMenuListParentItem item : menuItems)
				if (item.id == currentItemId)
					return item;
		return null;
	}

	public void setCustomTypeface(Typeface customFontTypeFace) {
		mCustomTypeFace = customFontTypeFace;
	}

	public void setCurrentItem(int menuItemId) {
		this.currentItemId = menuItemId;
		// Safe before an adapter has been set. notifyDataSetChanged() is the null-tolerant form.
		notifyDataSetChanged();
	}

	/**
	 * The login row shows this value in place of its title when it is non-empty, so the rows are
	 * refreshed.
	 */
	public void setUserName(String email) {
		mUsername = email;

		notifyDataSetChanged();
	}

	public int getCurrentItem() {
		return currentItemId;
	}

	public void setScrollToItem(boolean scroll) {
		mScrollToItem = scroll;
	}

	/**
	 * Walks the groups in order and, inside each group, its children, stopping at the first id
	 * equal to currentItemId. Example: groups A (children x, y) and B, with the current id
	 * matching y, gives group 0, child 1. If nothing matches, both positions keep their earlier
	 * values. Callers must check that menuItems is non-null first.
	 */
	private void setSelectedGroupOrChild() {
		int i = 0;

		for (SlidingMenuListParentItem item : menuItems) {
			if (item.id == currentItemId) {
				mSelectedGroupPosition = i;
				mSelectedChildPosition = -1;
				break;
			}

			if (item.mChilds != null) {
				int j = 0;

				boolean needBreak = false;

				for (SlidingMenuChildItem childItem : item.mChilds) {
					if (childItem.id == currentItemId) {
						mSelectedGroupPosition = i;
						mSelectedChildPosition = j;
						needBreak = true;
						break;
					}
					++j;
				}

				// The inner break only leaves the child loop. This flag stops the group loop as
				// well, so later groups cannot overwrite the positions found.
				if (needBreak)
					break;
			}
			++i;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sliding_expandable_list, container, false);
	}

	/**
	 * Before onViewCreated the view is only stored. A second call before then replaces the first
	 * stored view.
	 */
	public void addHeader(final View view) {
		if (rbmListView != null) {
			rbmListView.addHeaderView(view);
		} else {
			mHeader = view;
		}
	}

	/**
	 * onViewCreated uses the stored resource only when no header view is pending, because that
	 * branch is an else-if.
	 */
	public void addHeader(final int headerRes) {
		if (rbmListView != null) {
			LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
			mHeader = layoutInflater.inflate(headerRes, rbmListView, false);
			rbmListView.addHeaderView(mHeader);
		} else {
			mHeaderRes = headerRes;
		}
	}

	/**
	 * Every footer gets this listener, which opens the settings screen with request code 2, so the
	 * host activity receives the result in onActivityResult.
	 */
	private View.OnClickListener mFooterClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			getActivity().startActivityForResult(IntentActionHelper.getSettingsIntent(getActivity()), 2);
		}
	};

	/**
	 * Only one pending footer resource is kept, so a second call before the view exists overwrites
	 * the first.
	 */
	public void addFooter(final int footerRes) {
		if (rbmListView != null) {
			LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
			View view = layoutInflater.inflate(footerRes, rbmListView, false);
			view.setOnClickListener(mFooterClickListener);
			rbmListView.addFooterView(view);
		} else {
			mFooterRes = footerRes;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Read on each view creation. It decides which side of the login row the settings icon is
		// drawn on.
		mIsArabic = ActivityHelper.isArabic(getActivity());

		rbmListView = (ExpandableListView) view.findViewById(R.id.rbm_listview);
		// Headers and footers are attached here, ahead of the adapter set in onActivityCreated.
		// This keeps the order that ListView required on older platform versions.
		if (mHeader != null) {
			rbmListView.addHeaderView(mHeader);
			mHeader = null;
		} else if (mHeaderRes != 0) {
			LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
			mHeader = layoutInflater.inflate(mHeaderRes, rbmListView, false);
			rbmListView.addHeaderView(mHeader);
		}

		if (mFooterRes != 0) {
			LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
			View footer = layoutInflater.inflate(mFooterRes, rbmListView, false);
			footer.setOnClickListener(mFooterClickListener);
			rbmListView.addFooterView(footer);
		}

		rbmListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning the callback's result lets it consume the click. Returning false lets
				// the list expand or collapse the group as usual.
				if (callback != null)
					return callback.SlidingMenuItemClick(menuItems.get(groupPosition).id);
				return false;
			}
		});

		rbmListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Any exception while looking up the child, such as a group without children, is
				// caught, and the click is reported as not handled.
				try {
					if (callback != null)
						return callback.SlidingMenuItemClick(menuItems.get(groupPosition).mChilds.get(childPosition).id);
				} catch (Exception e) {
				}
				return false;
			}
		});
	}

	public void setMenuClickCallback(SlidingExpandableMenuCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Replays a menu resource given before the activity existed. menuSet skips it if a menu
		// was supplied in the meantime.
		if (!menuSet && mMenu != -1)
			setMenuItems(mMenu);

		// Covers items set while the list view did not exist, when setAdapter created an adapter
		// it could not attach. rbmListView is set here because onViewCreated runs before
		// onActivityCreated.
		if (menuItems != null && rbmListView.getAdapter() == null)
			setAdapter();
	}

	/**
	 * With an activity, the menu is parsed at once, and the adapter is built only if parsing
	 * produced at least one group. Without an activity, the resource is stored for
	 * onActivityCreated.
	 */
	public void setMenuItems(int menu) {
		if (getActivity() != null) {
			parseXml(menu);
			if (menuItems != null && menuItems.size() > 0)
				setAdapter();
			menuSet = true;
		} else {
			mMenu = menu;
		}
	}

	/**
	 * Keeps the given list object itself, so later addMenuItem and removeMenuItem calls change the
	 * caller's list too.
	 */
	public void setMenuItems(ArrayList<SlidingMenuListParentItem> items) {
		menuItems = items;
		setAdapter();
		menuSet = true;
	}

	public void setMenuItems(int menu, boolean expandAll) {
		setMenuItems(menu);
		// Expands right away only if the adapter and the list view exist. Otherwise the flag is
		// kept for the next setAdapter. The expandAll argument is ignored when they already exist.
		if (mAdapter != null && rbmListView != null)
			expandGroups();
		else
			mExpanditems = expandAll;
	}

	/**
	 * Needs both mAdapter and rbmListView to be set, then expands every group the adapter reports.
	 */
	private void expandGroups() {
		for (int i = 0; i < mAdapter.getGroupCount(); i++) {
			rbmListView.expandGroup(i);
		}
	}

	public void setDisplayArrows(boolean value) {
		mDisplayArrows = value;
	}

	/**
	 * Empties the list in place without notifying the adapter, so notifyDataSetChanged is needed
	 * to redraw.
	 */
	public void clearMenuItems() {
		if (menuItems != null)
			menuItems.clear();
	}

	/**
	 * Unlike the indexed overload, this one does not notify the adapter.
	 */
	public void addMenuItem(SlidingMenuListParentItem item) {
		if (menuItems != null)
			menuItems.add(item);
		else {
			menuItems = new ArrayList<SlidingMenuListParentItem>();
			menuItems.add(item);
		}
	}

	public void addMenuItem(int index, SlidingMenuListParentItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<SlidingMenuListParentItem>();

		// Out-of-range indexes are clamped, not rejected. With three items, -2 inserts at 0 and 7
		// appends at index 3.
		if (index < 0)
			index = 0;
		if (index > menuItems.size())
			index = menuItems.size();

		menuItems.add(index, item);
		if (mAdapter != null)
			mAdapter.notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		if (mAdapter != null)
			mAdapter.notifyDataSetChanged();
	}

	/**
	 * Indexes outside 0..size-1 are ignored without an error.
	 */
	public void removeMenuItem(int index) {
		if (menuItems != null && index >= 0 && index < menuItems.size()) {
			menuItems.remove(index);
			if (mAdapter != null)
				mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The adapter is created before the list-view check, so notifyDataSetChanged has a target.
	 * Without a list view the adapter stays unattached until onActivityCreated calls this again.
	 */
	public void setAdapter() {
		mAdapter = new ExpandableAdapter();
		if (rbmListView == null)
			return;
		rbmListView.setAdapter(mAdapter);

		if (mExpanditems)
			expandGroups();

		if (mScrollToItem && menuItems != null && menuItems.size() != 0) {
			setSelectedGroupOrChild();

			if (mSelectedGroupPosition != -1) {
				if (mSelectedChildPosition != -1) {
					// Posted so the work runs after the list has been laid out, once the visible
					// positions are known.
					rbmListView.post(new Runnable() {

						@Override
						public void run() {
							int firstPosition = rbmListView.getFirstVisiblePosition();
							int lastPosition = rbmListView.getLastVisiblePosition();

							// -1 means no rows are laid out yet, so there is nothing to compare
							// with.
							if (lastPosition == -1)
								return;

							// Counts flat list rows up to the selected child: the headers, then
							// each earlier group plus its children when expanded, then the child
							// offset. Example: one header, group 0 expanded with 3 children, and
							// selected group 1 child 0 give 1 + 4 + 1 = 6.
							int fakePosition = rbmListView.getHeaderViewsCount();
							if (mSelectedGroupPosition != 0) {
								for (int i = 0; i < mSelectedGroupPosition; ++i) {
									if (rbmListView.isGroupExpanded(i))
										fakePosition += mAdapter.getChildrenCount(i) + 1;
									else
										fakePosition += 1;
								}
							}

							fakePosition += (mSelectedChildPosition + 1);

							// The last visible position is treated as outside the range. If the
							// row is already visible, only the group is expanded; otherwise the
							// list also moves to the child.
							if (fakePosition >= firstPosition && fakePosition < lastPosition) {
								rbmListView.expandGroup(mSelectedGroupPosition);
							} else {
								rbmListView.expandGroup(mSelectedGroupPosition);
								rbmListView.setSelectedChild(mSelectedGroupPosition, mSelectedChildPosition, true);
							}
						}
					});
				} else {
					rbmListView.post(new Runnable() {

						@Override
						public void run() {
							int firstPosition = rbmListView.getFirstVisiblePosition();
							int lastPosition = rbmListView.getLastVisiblePosition();

							// Same row count as above, stopping at the group row itself.
							int fakePosition = rbmListView.getHeaderViewsCount();
							if (mSelectedGroupPosition != 0) {
								for (int i = 0; i < mSelectedGroupPosition; ++i) {
									if (rbmListView.isGroupExpanded(i))
										fakePosition += mAdapter.getChildrenCount(i) + 1;
									else
										fakePosition += 1;
								}
							}

							// The list scrolls to the group only when its row falls outside the
							// visible range.
							if (fakePosition < firstPosition || fakePosition >= lastPosition)
								rbmListView.setSelectedGroup(mSelectedGroupPosition);
						}
					});
				}
			}
		}
	}

	/**
	 * Needs onViewCreated to have run, since rbmListView is null before that.
	 */
	public void setBackgroundResource(int res) {
		rbmListView.setBackgroundResource(res);
	}

	private void parseXml(int menu) {
		// The list is replaced on every parse, so items added earlier through addMenuItem are
		// dropped.
		menuItems = new ArrayList<SlidingMenuListParentItem>();

		XmlResourceParser xpp;
		try {
			xpp = getResources().getXml(menu);

			// Moves past the START_DOCUMENT event before the loop reads the current event type.
			xpp.next();
			int eventType = xpp.getEventType();

			SlidingMenuListParentItem parentItem = null;

			boolean isChild = false;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					if (xpp.getName().equals("item")) {
						String text = xpp.getAttributeValue("http://schemas.android.com/apk/res/android", "title");
						String icon = xpp.getAttributeValue("http://schemas.android.com/apk/res/android", "icon");
						String id = xpp.getAttributeValue("http://schemas.android.com/apk/res/android", "id");

						if (parentItem != null) {
							SlidingMenuChildItem item = new SlidingMenuChildItem();

							// Without an id attribute, the item keeps the id it was constructed
							// with.
							if (!TextUtils.isEmpty(id))
								item.id = Integer.valueOf(id.replace("@", ""));

							item.text = resourceIdToString(text);
							item.icon = Integer.valueOf(icon.replace("@", ""));

							parentItem.addItem(item);
							isChild = true;
						} else {
							SlidingMenuListParentItem item = new SlidingMenuListParentItem();

							if (!TextUtils.isEmpty(id))
								item.id = Integer.valueOf(id.replace("@", ""));

							item.text = resourceIdToString(text);
							item.icon = Integer.valueOf(icon.replace("@", ""));

							parentItem = item;
						}
					}
				} else if (eventType == XmlPullParser.END_TAG) {
					if (!isChild && parentItem != null) {
						menuItems.add(parentItem);
						parentItem = null;
					} else {
						isChild = false;
					}
				}
				eventType = xpp.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Convert resource string id @DDD to the text related.
	private String resourceIdToString(String text) {
		// Text without @ is returned as written. Otherwise every @ is removed and the rest is
		// looked up as a string resource id.
		if (text.contains("@")) {
			String id = text.replace("@", "");
			text = getResources().getString(Integer.valueOf(id));
		}
		return text;
	}

	/**
	 * Reads the fragment's menuItems and currentItemId each time a row is bound, so changes show
	 * after notifyDataSetChanged.
	 */
	private class ExpandableAdapter extends BaseExpandableListAdapter {
		private LayoutInflater inflater;

		public ExpandableAdapter() {
			super();
			// Built from getActivity(), so an adapter must be created while the fragment is
			// attached.
			inflater = LayoutInflater.from(getActivity());
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			SlidingMenuListParentItem item = (SlidingMenuListParentItem) getGroup(groupPosition);
			// Returns null for a missing group, a group with no children or a child index past the
			// end.
			if (item != null && item.mChilds != null && childPosition < item.mChilds.size())
				return item.mChilds.get(childPosition);
			return null;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A TextView handed back for reuse is not treated as a recycled row, so a new layout
			// is inflated; any other view reuses the holder stored in its tag.
			if (convertView == null || convertView instanceof TextView) {
				convertView = inflater.inflate(R.layout.sliding_child_item, parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.rbm_item_icon);
				holder.text = (TextView) convertView.findViewById(R.id.rbm_item_text);
				if (mCustomTypeFace != null)
					holder.text.setTypeface(mCustomTypeFace);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			SlidingMenuChildItem item = (SlidingMenuChildItem) getChild(groupPosition, childPosition);
			holder.image.setImageResource(item.icon);
			holder.text.setText(item.text);
			((SlidingMenuItemView) convertView).setChecked(item.id == currentItemId);
			((SlidingMenuItemView) convertView).setEven(childPosition % 2 == 0);
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			SlidingMenuListParentItem item = (SlidingMenuListParentItem) getGroup(groupPosition);
			if (item != null && item.mChilds != null)
				return item.mChilds.size();
			return 0;
		}

		@Override
		public Object getGroup(int groupPosition) {
			if (menuItems != null && menuItems.size() > groupPosition)
				return menuItems.get(groupPosition);
			return null;
		}

		@Override
		public int getGroupCount() {
			return menuItems != null ? menuItems.size() : 0;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return 0;
		}

		@Override
		public int getGroupType(int groupPosition) {
			// Maps fixed menu ids to a view type, so rows with different layouts are recycled
			// separately, and every other id is a normal item. The group is not null-checked, so
			// the position must be in range.
			SlidingMenuListParentItem item = (SlidingMenuListParentItem) getGroup(groupPosition);
			if (item.id == R.id.ribbon_menu_sport_category || item.id == R.id.ribbon_menu_watch_live_tv || item.id == R.id.ribbon_menu_menu
					|| item.id == R.id.ribbon_menu_language)
				return TYPE_HEADER;
			else if (item.id == R.id.ribbon_menu_bein_live)
				return TYPE_CHANNELS;
			else if (item.id == R.id.ribbon_menu_bein_live1 || item.id == R.id.ribbon_menu_bein_live2
					|| item.id == R.id.ribbon_menu_bein_live3 || item.id == R.id.ribbon_menu_bein_live4
					|| item.id == R.id.ribbon_menu_bein_live5 || item.id == R.id.ribbon_menu_bein_live6
					|| item.id == R.id.ribbon_menu_bein_live7 || item.id == R.id.ribbon_menu_bein_live8)
				return TYPE_HANDBALL_HLS;
			else if (item.id == R.id.ribbon_menu_fifa)
				return TYPE_FIFA;
			else if (item.id == R.id.ribbon_menu_space || item.id == R.id.ribbon_menu_space2
					|| item.id == R.id.ribbon_menu_space3)
				return TYPE_SPACE;
			else
				return TYPE_ITEM;
		}

		@Override
		public int getGroupTypeCount() {
			// Must match the number of type constants, because the list keeps one recycle pool per
			// type and getGroupType returns 0..5.
			return 6;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			int groupType = getGroupType(groupPosition);

			if (groupType == TYPE_ITEM) {
				convertView = getItemView(groupPosition, isExpanded, convertView, parent);
			} else if (groupType == TYPE_HEADER) {
				convertView = getHeaderView(groupPosition, isExpanded, convertView, parent);
			} else if (groupType == TYPE_CHANNELS) {
				convertView = getChannelsView(groupPosition, isExpanded, convertView, parent);
			} else if (groupType == TYPE_FIFA) {
				convertView = getFIFAView(groupPosition, isExpanded, convertView, parent);
			} else if (groupType == TYPE_SPACE) {
				convertView = getSpaceView(groupPosition, isExpanded, convertView, parent);
			} else if (groupType == TYPE_HANDBALL_HLS) {
				convertView = getHandBallHLSView(groupPosition, isExpanded, convertView, parent);
			}

			return convertView;
		}

		protected View getItemView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null || convertView instanceof TextView) {
				convertView = inflater.inflate(R.layout.sliding_list_item, parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.rbm_item_icon);
				holder.text = (TextView) convertView.findViewById(R.id.rbm_item_text);
				if (mCustomTypeFace != null)
					holder.text.setTypeface(mCustomTypeFace);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			SlidingMenuListParentItem item = (SlidingMenuListParentItem) getGroup(groupPosition);

			// An icon of 0 or below hides the image but keeps its space, so the text stays aligned
			// with the other rows.
			if (item.icon > 0) {
				holder.image.setImageResource(item.icon);
				holder.image.setVisibility(View.VISIBLE);
			} else
				holder.image.setVisibility(View.INVISIBLE);

			// Only the login row shows the stored name when one is set. The settings icon goes on
			// the right, or on the left for Arabic.
			if (item.id == R.id.ribbon_menu_login) {
				if (!TextUtils.isEmpty(mUsername)) {
					holder.text.setText(mUsername);
					if (!mIsArabic)
						holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_settings, 0);
					else
						holder.text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_settings, 0, 0, 0);
				} else {
					holder.text.setText(item.text);
					holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
			} else {
				holder.text.setText(item.text);
				holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}

			// This runs after the drawables set above and replaces them. With arrows on, a group
			// with children shows an arrow instead of the settings icon, and any other group shows
			// none.
			if (mDisplayArrows) {
				if (getChildrenCount(groupPosition) > 0) {
					if (isExpanded) {
						holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_opened, 0);
					} else {
						holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_closed, 0);
					}
				} else {
					holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
			}

			((SlidingMenuItemView) convertView).setExpanded(isExpanded);
			((SlidingMenuItemView) convertView).setEven(groupPosition % 2 == 0);
			((SlidingMenuItemView) convertView).setChecked(item.id == currentItemId);
			return convertView;
		}

		protected View getHeaderView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Any non-null convertView is reused here, since header rows have their own recycle
			// pool. The title is upper-cased before it is coloured.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.sliding_item_header, parent, false);
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.name);
				if (mCustomTypeFace != null)
					holder.text.setTypeface(mCustomTypeFace);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			SlidingMenuListParentItem item = (SlidingMenuListParentItem) getGroup(groupPosition);

			holder.text.setText(generateHeaderTitle(item.text.toUpperCase()));

			return convertView;
		}

		protected Spannable generateHeaderTitle(String name) {
			SpannableStringBuilder sBuilder = new SpannableStringBuilder();

			// A title with no space is shown as a single word in the first colour. Only the first
			// two words are used for the text, and the second span runs to the end of the builder.
			String[] nameSplit = name.split(" ");
			sBuilder.append(nameSplit[0]);
			// The first word gets one colour. The second span starts at the space and stops at
			// the end of the builder.
			sBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.header_france)), 0, nameSplit[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			// Example: "SPORT NEWS" gives a first span over 0..5 and a second over 5..10, covering
			// the space.
			if (nameSplit.length > 1) {
				sBuilder.append(" ").append(nameSplit[1]);
				sBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.header_2017)), nameSplit[0].length(), sBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}

			return sBuilder;
		}

		@SuppressWarnings("unused")
		protected View getSpaceView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			// Static rows with no bound data, so a reused view is returned unchanged.
			if (convertView == null || convertView instanceof TextView) {
				convertView = inflater.inflate(R.layout.sliding_item_space, parent, false);
			}
			return convertView;
		}

		@SuppressWarnings("unused")
		protected View getFIFAView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null || convertView instanceof TextView) {
				convertView = inflater.inflate(R.layout.sliding_item_fifa, parent, false);
			}
			return convertView;
		}

		@SuppressWarnings("unused")
		protected View getChannelsView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null || convertView instanceof TextView) {
				convertView = inflater.inflate(R.layout.sliding_item_bein, parent, false);
			}
			return convertView;
		}

		@SuppressWarnings("unused")
		protected View getHandBallHLSView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			// Same binding as getItemView, without the login-row or arrow handling.
			ViewHolder holder = null;
			if (convertView == null || convertView instanceof TextView) {
				convertView = inflater.inflate(R.layout.sliding_list_item, parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.rbm_item_icon);
				holder.text = (TextView) convertView.findViewById(R.id.rbm_item_text);
				if (mCustomTypeFace != null)
					holder.text.setTypeface(mCustomTypeFace);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			SlidingMenuListParentItem item = (SlidingMenuListParentItem) getGroup(groupPosition);

			if (item.icon > 0) {
				holder.image.setImageResource(item.icon);
				holder.image.setVisibility(View.VISIBLE);
			} else
				holder.image.setVisibility(View.INVISIBLE);
			holder.text.setText(item.text);

			((SlidingMenuItemView) convertView).setExpanded(isExpanded);
			((SlidingMenuItemView) convertView).setEven(groupPosition % 2 == 0);
			((SlidingMenuItemView) convertView).setChecked(item.id == currentItemId);
			return convertView;
		}

		/**
		 * Holds the child views found once per inflated row, so binding avoids repeated lookups.
		 */
		class ViewHolder {
			ImageView image;
			TextView text;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Lets every child row take clicks, which the child click listener relies on.
			return true;
		}
	}

	/**
	 * Parcelable state holding one flag, written as 1 or 0 after the parent state. The read order
	 * in the Parcel constructor must match writeToParcel.
	 */
	static class SavedState extends View.BaseSavedState {
		boolean bShowMenu;

		SavedState(Parcelable superState) {
			super(superState);
		}

		private SavedState(Parcel in) {
			super(in);
			bShowMenu = in.readInt() == 1;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(bShowMenu ? 1 : 0);
		}

		/**
		 * Parcelable requires this field, and the platform uses it to rebuild SavedState instances
		 * and arrays from a parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
