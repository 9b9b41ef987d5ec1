/*
 * Shows a two-level menu in an ExpandableListView inside a support Fragment. The menu comes from a
 * menu XML resource, parsed into parent and child items, or from items added in code. Calls made
 * before the activity or view exist are kept in fields and replayed in onViewCreated and then
 * onActivityCreated, which must run in that order because setAdapter needs the list view found in
 * onViewCreated. The inner adapter reads menuItems directly and checks the row whose id equals
 * currentItemId. Clicks reach the callback as item ids.
 */
package com.slidingmenu.lib.fragment;

import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.slidingmenu.lib.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class SlidingExpandableListFragment extends Fragment {

	private ArrayList<SlidingMenuListParentItem> menuItems;
	private ExpandableListView rbmListView;
	private SlidingExpandableMenuCallback callback;
	private ExpandableAdapter mAdapter;

	/**
	 * Id of the row drawn as checked, where -1 means none. It is compared against both group and
	 * child ids, so groups and children share one id space.
	 */
	private long currentItemId = -1;

	private boolean mDisplayArrows = false;

	/**
	 * Menu resource held until the fragment has an activity, where -1 means none is pending;
	 * menuSet stops onActivityCreated from parsing it a second time.
	 */
	private int mMenu = -1;
	private boolean menuSet = false;
	private boolean mExpanditems;
	private Typeface mCustomTypeFace;

	/**
	 * Group and child indices found by setSelectedGroupOrChild; a child index of -1 means the
	 * group itself is the target.
	 */
	private int mSelectedGroupPosition = -1;
	private int mSelectedChildPosition = -1;
	private boolean mScrollToItem = false;
	/**
	 * Header and footer settings kept for onViewCreated when addHeader or addFooter runs before
	 * the list view exists; 0 means none.
	 */
	private int mHeaderRes = 0;
	private Object mHeaderData = null;
	private boolean mHeaderSelectable = true;
	private int mFooterRes = 0;
	private View mHeader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Searches groups only, so a current id that belongs to a child row returns null, as do an
	 * unset id and an empty list.
	 */
	public SlidingMenuListParentItem getCurrentParentItem() {
		if(currentItemId != -1 && menuItems != null && menuItems.size() != 0) {
			for(SlidingMenuListParentItem item: menuItems) {
				if(item.id == currentItemId) {
					return item;
				}
			}
		}
		return null;
	}
	
	public void setCustomTypeface(Typeface font) {
		mCustomTypeFace = font;
	}

	/**
	 * Redraws rows so the checked mark moves; it does not scroll, and has no visible effect until
	 * an adapter exists.
	 */
	public void setCurrentItem(long menuItemId) {
		currentItemId = menuItemId;
		if(mAdapter != null)
		    mAdapter.notifyDataSetChanged();
	}
	
	public void setScrollToItem(boolean scrollToItem) {
		mScrollToItem = scrollToItem;
	}
	
	/**
	 * Reads menuItems live from the fragment, so list changes appear only after
	 * notifyDataSetChanged. Out-of-range positions give a null group and zero children instead of
	 * throwing.
	 */
	private class ExpandableAdapter extends BaseExpandableListAdapter {
		
		private LayoutInflater inflater ;
		
		public ExpandableAdapter() {
			inflater = LayoutInflater.from(getActivity());
		}
		
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			SlidingMenuListParentItem item = (SlidingMenuListParentItem) getGroup(groupPosition);
			return item != null && item.mChilds != null && childPosition < item.mChilds.size() ? item.mChilds
					.get(childPosition) : null;
		}

		/**
		 * Every row reports id 0 and hasStableIds is false, so the click listeners look items up
		 * by position, not by this id.
		 */
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// A missing or TextView convert view is replaced by a fresh inflate. The typeface is
			// applied only here, so setCustomTypeface must be called before rows are first built
			// for it to reach every row.
			if (convertView == null || convertView instanceof TextView) {
				convertView = inflater.inflate(R.layout.sliding_child_item, null);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.rbm_item_icon);
				holder.text = (TextView) convertView.findViewById(R.id.rbm_item_text);
				if (mCustomTypeFace != null) {
					holder.text.setTypeface(mCustomTypeFace);
				}
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			SlidingMenuChildItem item = (SlidingMenuChildItem)getChild(groupPosition, childPosition);
			holder.image.setImageResource(item.icon);
			holder.text.setText(item.text);
			
			// The inflated layout's root must be a SlidingMenuItemView. Even is counted within the
			// group, so child 0 of every group is even.
			SlidingMenuItemView itemView = (SlidingMenuItemView) convertView;
			itemView.setChecked(item.id == currentItemId);
			itemView.setEven(childPosition % 2 == 0);			

			return convertView;			
		}

		class ViewHolder {
			ImageView image;
			TextView text;
		}
		
		@Override
		public int getChildrenCount(int groupPosition) {
			SlidingMenuListParentItem item = (SlidingMenuListParentItem) getGroup(groupPosition);
			return item != null && item.mChilds != null ? item.mChilds.size() : 0;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return menuItems != null && menuItems.size() > groupPosition ? menuItems.get(groupPosition) : null;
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
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null || convertView instanceof TextView) {
				convertView = inflater.inflate(R.layout.sliding_list_item, null);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.rbm_item_icon);
				holder.text = (TextView) convertView.findViewById(R.id.rbm_item_text);
				if (mCustomTypeFace != null) {
					holder.text.setTypeface(mCustomTypeFace);
				}
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			SlidingMenuListParentItem item = (SlidingMenuListParentItem)getGroup(groupPosition);
			holder.image.setImageResource(item.icon);
			holder.text.setText(item.text);			
			// Arrows appear only on groups that have children and point by expanded state; with
			// arrows off, the text's compound drawables are left as they are.
			if(mDisplayArrows) {
				if(getChildrenCount(groupPosition) > 0) {
					if(isExpanded) {
						holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_opened, 0);
					}
					else
						holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_closed, 0);
				}
				else
					holder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			
			SlidingMenuItemView itemView = (SlidingMenuItemView) convertView;
			itemView.setExpanded(isExpanded);
			itemView.setEven(groupPosition % 2 == 0);
			itemView.setChecked(item.id == currentItemId);			

			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		
	}
	
	/**
	 * Walks groups in order, testing each group's id before its children's, and stops at the first
	 * match. Example: groups A (id 1) and B (id 2, children 5 and 6) with currentItemId 6 give
	 * group 1, child 1. If nothing matches, both fields keep their earlier values.
	 */
	private void setSelectedGroupOrChild() {
		int groupPosition = 0;
		for (SlidingMenuListParentItem item : menuItems) {
			if (item.id == currentItemId) {
				mSelectedGroupPosition = groupPosition;
				mSelectedChildPosition = -1;
				break;
			}

			ArrayList<SlidingMenuChildItem> childs = item.mChilds;
			if (childs != null) {
				int childPosition = 0;
				boolean stop = false;
				for (SlidingMenuChildItem cItem : childs) {
					if (cItem.id == currentItemId) {
						mSelectedGroupPosition = groupPosition;
						mSelectedChildPosition = childPosition;
						stop = true;
						break;
					}
					childPosition++;
				}
				if (stop)
					break;
			}
			groupPosition++;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
		try {
			// Inflated with a null parent; if inflation throws, the base Fragment implementation
			// is used instead.
			view = inflater.inflate(R.layout.sliding_expandable_list, null);
		}
		catch(Exception e) {
			view = super.onCreateView(inflater, container, savedInstanceState);
		}
        
        return view;
	}

	/**
	 * Before the view exists only one pending header is kept, so a later call replaces an earlier
	 * one. A pending view takes priority over a pending resource in onViewCreated.
	 */
	public void addHeader(View view) {
		if (rbmListView != null) {
			rbmListView.addHeaderView(view);
		}
		else {
			mHeader = view;
		}
	}

	/**
	 * A header added by resource alone carries no data and is not selectable.
	 */
	public void addHeader(int headerRes) {
		addHeader(headerRes, null, false);
	}

	public void addHeader(int headerRes, Object data, boolean selectable) {
		if (rbmListView != null) {
			LayoutInflater from = LayoutInflater.from(getActivity());
			mHeader = from.inflate(headerRes, rbmListView, false);
			rbmListView.addHeaderView(mHeader, data, selectable);
		}
		else {
			mHeaderRes = headerRes;
			mHeaderData = data;
			mHeaderSelectable = selectable;
		}
	}

	/**
	 * The parameter shadows the field of the same name, so the pending resource is stored through
	 * this.
	 */
	public void addFooter(int mFooterRes) {
		if (rbmListView != null) {
			LayoutInflater from = LayoutInflater.from(getActivity());
			View footer = from.inflate(mFooterRes, rbmListView, false);
			rbmListView.addFooterView(footer);
		}
		else {
			this.mFooterRes = mFooterRes;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Headers and footers are attached here, ahead of the adapter set in onActivityCreated,
		// because older ListView versions accept headers only before setAdapter.
		rbmListView = (ExpandableListView) view.findViewById(R.id.rbm_listview);
		if (mHeader != null) {
			rbmListView.addHeaderView(mHeader);
			mHeader = null;
		}
		else if (mHeaderRes != 0) {
			LayoutInflater from = LayoutInflater.from(getActivity());
			mHeader = from.inflate(mHeaderRes, rbmListView, false);
			rbmListView.addHeaderView(mHeader, mHeaderData, mHeaderSelectable);
		}

		if (mFooterRes != 0) {
			LayoutInflater from = LayoutInflater.from(getActivity());
			View footer = from.inflate(mFooterRes, rbmListView, false);
			rbmListView.addFooterView(footer);
		}
		// When the callback returns true the click is consumed and the group does not expand or
		// collapse; with no callback the default toggle happens.
		rbmListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				boolean result = false;
				if (callback != null) {
					result = callback.SlidingMenuItemClick(menuItems.get(groupPosition).id);
				}
				return result;
			}
		});
		rbmListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
					long id) {
				boolean result = false;
				// Any failure in the lookup or the callback is swallowed and the click is reported
				// as not handled.
				try {
					if(callback != null) {
						result = callback.SlidingMenuItemClick(menuItems.get(groupPosition).mChilds.get(childPosition).id);
					}
				}
				catch(Exception e) {	
				}
				return result;
			}
		});
	}

	public void setMenuClickCallback(SlidingExpandableMenuCallback callback) {
		this.callback = callback;

	}

	/**
	 * Replays a menu resource set before the activity existed. It then sets the adapter if items
	 * exist but the list has none yet, which covers items parsed or added before the view was
	 * created.
	 */
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		if(!menuSet && mMenu != -1) {
			setMenuItems(mMenu);
		}
		if (menuItems != null && rbmListView.getAdapter() == null) {
			setAdapter();
		}
	}

	/**
	 * Without an activity the resource cannot be read, so it is stored for onActivityCreated.
	 * Parsing replaces any items added earlier, and the adapter is set only when at least one item
	 * results.
	 */
	public void setMenuItems(int menu) {
		if (getActivity() != null) {
			parseXml(menu);
			if(menuItems != null && menuItems.size() > 0) {
				setAdapter();
			}
			menuSet = true;
		}
		else {
			mMenu = menu;
		}
	}

	/**
	 * When the adapter and list view already exist the groups are expanded at once, whatever
	 * expand says; otherwise the flag is kept for setAdapter.
	 */
	public void setMenuItems(int menu, boolean expand) {
		setMenuItems(menu);
		if(mAdapter != null && rbmListView != null) {
			expandGroups();
		}
		else {
			mExpanditems = expand;
		}
	}

	/**
	 * Requires both mAdapter and rbmListView to be set.
	 */
	private void expandGroups() {
		for (int i = 0; i < mAdapter.getGroupCount(); i++) {
			rbmListView.expandGroup(i);
		}
	}

	public void setDisplayArrows(boolean arrows) {
		mDisplayArrows = arrows;
	}

	/**
	 * Does not notify the adapter; call notifyDataSetChanged afterwards to refresh the list.
	 */
	public void clearMenuItems() {
		if (menuItems != null) {
			menuItems.clear();
		}
	}

	/**
	 * Unlike the positional overload, this does not notify the adapter.
	 */
	public void addMenuItem(SlidingMenuListParentItem item) {
		if (menuItems != null) {
			menuItems.add(item);
		}
		else {
			menuItems = new ArrayList<SlidingMenuListParentItem>();
			menuItems.add(item);
		}
	}

	/**
	 * The position is clamped to the list bounds: with 3 items, 7 appends at index 3 and -2
	 * inserts at 0.
	 */
	public void addMenuItem(int position, SlidingMenuListParentItem item) {
		if (menuItems == null) {
			menuItems = new ArrayList<SlidingMenuListParentItem>();
		}
		if (position < 0) {
			position = 0;
		}
		int index = position > menuItems.size() ? menuItems.size() : position;
		menuItems.add(index, item);
		
		if(mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	public void notifyDataSetChanged() {
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	public void removeMenuItem(int position) {
		if (menuItems != null && (position >= 0 && position < menuItems.size())) {
			menuItems.remove(position);
			if(mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * The adapter is created even without a list view, so onActivityCreated can attach a new one
	 * later; the early return leaves expanding and scrolling to that later call.
	 */
	public void setAdapter() {
		mAdapter = new ExpandableAdapter();
		if (rbmListView == null) {
			return;
		}
		rbmListView.setAdapter(mAdapter);
		
		if(mExpanditems) {
			expandGroups();
		}
		
		// Scrolling happens only when setScrollToItem(true) was called before this point and the
		// list has items.
		if (mScrollToItem && menuItems != null && menuItems.size() != 0) {
			// scroll to selected group or child
			setSelectedGroupOrChild();
			// if no group is selected quit
			if (mSelectedGroupPosition == -1)
				return;
			if (mSelectedChildPosition != -1) {
				// expand group and scroll to child position
				rbmListView.post(new Runnable() {
					@Override
					public void run() {
						int first = rbmListView.getFirstVisiblePosition();
						int last = rbmListView.getLastVisiblePosition();
						if (last != -1) {
							// Converts the group and child pair into a flat list position: headers
							// first, then one row per earlier group plus its children if expanded,
							// then the child offset. Example: one header, group 0 collapsed and
							// group 1 expanded with 3 children, with target group 2 child 1, gives
							// 1 + 1 + 4 + 2 = 8.
							int realPosition = rbmListView.getHeaderViewsCount();
							if(mSelectedGroupPosition != 0) {
								for(int i = 0; i < mSelectedGroupPosition; i++) {
									if(rbmListView.isGroupExpanded(i)) {
										realPosition += mAdapter.getChildrenCount(i) + 1;
									}
									else
										realPosition++;
								}
							    							
							}
							realPosition += mSelectedChildPosition + 1;
							
							// When the row is inside the visible range the list is not moved;
							// otherwise setSelectedChild scrolls it into view.
							if(realPosition >= first && realPosition < last) {
								// expand group only
								rbmListView.expandGroup(mSelectedGroupPosition);
							}
							else {
								rbmListView.expandGroup(mSelectedGroupPosition);
								rbmListView.setSelectedChild(mSelectedGroupPosition, mSelectedChildPosition, true);
							}
						}
						
					}
				});
				
			}
			else {
				// scroll to the group only
				rbmListView.post(new Runnable() {
					@Override
					public void run() {
						int first = rbmListView.getFirstVisiblePosition();
						int last = rbmListView.getLastVisiblePosition();	
						// The same flat position as above but with no child offset; the group is
						// selected only when it lies outside the visible range.
						int realPosition = rbmListView.getHeaderViewsCount();
						if(mSelectedGroupPosition != 0) {
							for(int i = 0; i < mSelectedGroupPosition; i++) {
								if(rbmListView.isGroupExpanded(i)) {
									realPosition += mAdapter.getChildrenCount(i) + 1;
								}
								else
									realPosition++;
							}
						    							
						}
						if(realPosition < first || realPosition >= last) {
							rbmListView.setSelectedGroup(mSelectedGroupPosition);
						}
							
					}
				});
				
			}
		}
	}
	
	/**
	 * Only valid after onViewCreated has found the list view.
	 */
	public void setBackgroundResource(int resource) {
		rbmListView.setBackgroundResource(resource);
	}

    static class SavedState extends View.BaseSavedState {
        boolean bShowMenu;
        
        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            bShowMenu = (in.readInt() == 1);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt((bShowMenu)?1:0);
        }
        
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
	/**
	 * Builds menuItems from a menu XML resource: a top-level item becomes a group and the items
	 * nested under it become its children. Compiled XML gives resource attributes as '@' followed
	 * by the decimal id, which is read by dropping the '@'. Any exception, such as an item without
	 * an icon, is printed and ends parsing, keeping the groups added so far.
	 */
	private void parseXml(int menu) {
		menuItems = new ArrayList<SlidingMenuListParentItem>();
		try {
			XmlResourceParser xpp = getResources().getXml(menu);
			// Moves past the document start to the first tag.
			xpp.next();
			int eventType = xpp.getEventType();
			SlidingMenuListParentItem parentItem = null;
			boolean isChild = false;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					if (xpp.getName().equals("item")) {
						String textId = xpp.getAttributeValue("http://schemas.android.com/apk/res/android", "title");
						String iconId = xpp.getAttributeValue("http://schemas.android.com/apk/res/android", "icon");
						String resId = xpp.getAttributeValue("http://schemas.android.com/apk/res/android", "id");
						// An open group means this item is nested, so it becomes a child; an item
						// without an id keeps id 0.
						if (parentItem != null) {
							SlidingMenuChildItem item = new SlidingMenuChildItem();
							if (!TextUtils.isEmpty(resId)) {
								item.id = Integer.valueOf(resId.replace("@", ""));
							}
							item.text = resourceIdToString(textId);
							item.icon = Integer.valueOf(iconId.replace("@", ""));
							parentItem.addItem(item);
							isChild = true;
						}
						else {
							SlidingMenuListParentItem item = new SlidingMenuListParentItem();
							if (!TextUtils.isEmpty(resId)) {
								item.id = Integer.valueOf(resId.replace("@", ""));
							}
							item.text = resourceIdToString(textId);
							item.icon = Integer.valueOf(iconId.replace("@", ""));
							parentItem = item;
						}

					}
				}
				else if (eventType == XmlPullParser.END_TAG) {
					// A child's end tag only clears isChild, and the next end tag while a group is
					// open completes the group. Example: for item A holding a menu with items B
					// and C, A is added with children B and C at the closing menu tag, and A's own
					// closing item tag then finds no open group.
					if (isChild) {
						isChild = false;
					}
					else if (parentItem != null) {
						menuItems.add(parentItem);
						parentItem = null;
					}
                    
				}
				eventType = xpp.next();
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A value containing '@' is treated as a string resource reference and looked up; any other
	 * value is returned as literal text.
	 */
	private String resourceIdToString(String text) {
		if (text.contains("@")) {
			String id = text.replace("@", "");
			text = getResources().getString(Integer.valueOf(id));
		}
		return text;
	}
}
