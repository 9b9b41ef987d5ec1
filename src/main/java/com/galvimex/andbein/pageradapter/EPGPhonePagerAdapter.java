/*
 * Feeds a pager with one PhoneEPGChannelFragment per channel in the ChannelPrograms result, each
 * showing that channel's ProgramDay for the current date string. getItem builds the pages, and
 * setFragmentForPosition, setData and setDate refresh them; each of these finds the day through
 * getProgramDay. mLastScroll carries one shared vertical offset, so pages created or refreshed
 * later open at the offset last recorded. onPageSelected moves a page that shows today to the
 * current time.
 */
package com.galvimex.andbein.pageradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvimex.andbein.bo.fr.epg.Channel;
import com.galvimex.andbein.bo.fr.epg.ChannelPrograms;
import com.galvimex.andbein.bo.fr.epg.Program;
import com.galvimex.andbein.bo.fr.epg.ProgramDay;
import com.galvimex.andbein.fragments.fr.PhoneEPGChannelFragment;
import com.galvimex.utils.adapter.NetcoFragmentPagerAdapter;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

public class EPGPhonePagerAdapter extends NetcoFragmentPagerAdapter implements IconPagerAdapter {
    private ChannelPrograms mResult;
    private String mDate;
    /**
     * Last vertical offset passed to scrollTo; -1 means none has been recorded yet, and setDate
     * then leaves fragment scroll alone.
     */
    private int mLastScroll = -1;
    private boolean mIsClickable;

    public EPGPhonePagerAdapter(FragmentManager fm, ChannelPrograms result, String date, boolean isClickable) {
        super(fm);
        mResult = result;
        mDate = date;
        mIsClickable = isClickable;
    }

    public void setData(String date, ChannelPrograms data) {
        mResult = data;
        mDate = date;
        notifyDataSetChanged();
    }

    /**
     * Stores y and applies it to every fragment currently held except the one at selectedPosition.
     * Positions with no fragment yet receive it later through getItem or setFragmentForPosition.
     */
    public void scrollTo(int selectedPosition, int y) {
        mLastScroll = y;
        for (int i = 0; i < getCount(); i++) {
            if (i != selectedPosition) {
                PhoneEPGChannelFragment item = (PhoneEPGChannelFragment) getFragment(i);
                if (item != null) {
                    item.scrollTo(y);
                }
            }
        }
    }

    public void setDate(String date) {
        // Runs only on a real change. With mDate "a", setDate("a") does nothing, while
        // setDate("b"), or any call while mDate is null, updates every held fragment in place with
        // its channel's day for the new date.
        if (mDate == null || !mDate.equals(date)) {
            mDate = date;
            notifyDataSetChanged();
            for (int i = 0; i < getCount(); i++) {
                PhoneEPGChannelFragment item = (PhoneEPGChannelFragment) getFragment(i);
                if (item != null) {
                    ProgramDay programDay = getProgramDay(mDate, i);
                    if (mLastScroll != -1) {
                        item.scrollTo(mLastScroll);
                    }
                    item.setProgramDay(programDay);
                }
            }
        }
    }

    public void onPageSelected(int position) {
        ProgramDay programDay = getProgramDay(mDate, position);
        // Only a channel whose day for mDate is marked as today is moved to the current time; a
        // null day or another date leaves the page where it is.
        if (programDay != null && programDay.isToday()) {
            PhoneEPGChannelFragment item = (PhoneEPGChannelFragment) getFragment(position);
            if (item != null) {
                item.scrollToNow();
            }
        }
    }

    @Override
    protected void setFragmentForPosition(Fragment f, int position) {
        // The base bookkeeping runs first, then the fragment gets the shared offset and its day;
        // the cast requires that this adapter only holds PhoneEPGChannelFragment pages.
        super.setFragmentForPosition(f, position);
        ProgramDay day = getProgramDay(mDate, position);
        PhoneEPGChannelFragment fragment = (PhoneEPGChannelFragment) f;
        fragment.scrollTo(mLastScroll);
        fragment.setProgramDay(day);
    }

    /**
     * Maps the page index to a channel through channelsList, looks up its days in the channels map
     * by channel.channel, and returns the first day whose date string equals date. Returns null
     * when the channel has no days or none match.
     */
    private ProgramDay getProgramDay(String date, int position) {
        Channel channel = mResult.channelsList.get(position);
        ArrayList<ProgramDay> programs = mResult.channels.get(channel.channel);
        if (programs != null) {
            for (ProgramDay programDay : programs) {
                if (programDay.date.equals(date)) {
                    return programDay;
                }
            }
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        ProgramDay programDay = getProgramDay(mDate, position);
        // Passes the current offset, so a freshly created page opens at the same scroll as the
        // others, or at -1 when none has been recorded.
        return PhoneEPGChannelFragment.newInstance(programDay, mIsClickable, mLastScroll);
    }

    @Override
    public int getIconResId(int index) {
        Channel channel = mResult.channelsList.get(index);
        int resId;
        // A logo of -1 switches the lookup from getChannelImageMENA on the logo to getChannelImage
        // on the channel order.
        if (channel.logo != -1) {
            resId = Program.getChannelImageMENA(channel.logo);
        } else {
            resId = Program.getChannelImage(channel.order);
        }
        return resId;
    }

    @Override
    public int getCount() {
        // One page per channel; zero while no result or no channel list is held.
        return mResult != null && mResult.channelsList != null ? mResult.channelsList.size() : 0;
    }
}
