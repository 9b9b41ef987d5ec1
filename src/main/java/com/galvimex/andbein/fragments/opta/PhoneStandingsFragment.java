/*
 * Builds the phone standings screen: a sports spinner and a leagues spinner above a container
 * whose child fragment shows the chosen league. The ribbon id passed to newInstance is read in
 * onCreate and mapped to a default league. onViewCreated then either fills the sports spinner from
 * resource orders (standings or results ribbon) or locks both spinners to that league's sport.
 * Picking a sport refills mItemLeagues and the leagues adapter, and picking a league goes through
 * mListener to setFragment. setFragment records mCurrentRibbonId and swaps the child through the
 * overridable create methods, and displayBottomAd then picks a banner for that same league.
 */
package com.galvimex.andbein.fragments.opta;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.abstracts.NetcoAdActivity;
import com.galvimex.andbein.abstracts.NetcoDataActivity;
import com.galvimex.andbein.abstracts.NetcoDataFragment;
import com.galvimex.andbein.adapters.LeaguesSpinnerAdapter;
import com.galvimex.andbein.adapters.SportsSpinnerAdapter;
import com.galvimex.andbein.bo.SpinnerLeagueItem;
import com.galvimex.andbein.bo.SportsSpinnerItem;
import com.galvimex.andbein.data.DataService;
import com.galvimex.andbein.fragments.opta.basket.PhoneStandingsBasketFragment;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerCupFragment;
import com.galvimex.andbein.fragments.opta.foot.PhoneStandingsSoccerLeagueFragment;
import com.galvimex.andbein.fragments.opta.handball.PhoneStandingsHandBallFragment;
import com.galvimex.andbein.fragments.opta.motorsports.PhoneStandingsMotorSportsFragment;
import com.galvimex.andbein.fragments.opta.rugby.PhoneStandingsRugbyCupFragment;
import com.galvimex.andbein.fragments.opta.rugby.PhoneStandingsRugbyLeagueFragment;
import com.galvimex.andbein.fragments.opta.tennis.PhoneStandingsTennisFragment;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.helpers.DfpHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Listens to the sports spinner itself, while the separate mListener field handles the leagues
 * spinner.
 */
public class PhoneStandingsFragment extends NetcoDataFragment implements AdapterView.OnItemSelectedListener {

    protected String mCatId;
    /**
     * League entries in the same order as the leagues spinner; mListener reads it by spinner
     * position, so it must be replaced together with the adapter built from it.
     */
    private ArrayList<SpinnerLeagueItem> mItemLeagues;
    private Spinner mSportsSpinner;
    private Spinner mLeaguesSpinner;

    protected int mRibbonId;
    protected AppSettings.LEAGUES mDefaultLeague;

    /**
     * Set only on the standings/results ribbon path, which is also the only path that registers
     * this fragment as the sports listener, so onItemSelected never sees it null.
     */
    private SportsSpinnerAdapter sportsSpinnerAdapter;

    /**
     * Ribbon id of the league whose child fragment is shown; it stays 0 until setFragment runs, so
     * a first selection of any league with a non-zero ribbon id loads it.
     */
    protected int mCurrentRibbonId = 0;

    /**
     * Stores the ribbon id under "ID", the key onCreate reads back; a fragment built without these
     * arguments makes getArguments() null and onCreate throws.
     */
    public static Fragment newInstance(int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", ribbonId);

        PhoneStandingsFragment frag = new PhoneStandingsFragment();
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    protected String getEasyTrackerSectionTag() {
        return getString(R.string.ga_section_standing);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default league drives the locked-spinner path in onViewCreated: its sport picks the
        // single sports entry, and isAllLeagues decides between one league and a full list.
        mRibbonId = getArguments().getInt("ID");
        final AppSettings.LEAGUES leagueFromRibbonid = AppSettings.getLeagueFromRibbonid(mRibbonId);
        mDefaultLeague = leagueFromRibbonid;
    }

    @Override
    protected int getRibbonId() {
        return R.id.ribbon_menu_standings;
    }

    @Override
    protected void setActionBar(final ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_standings_phone, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the spinner check on every resume, not only when the fragment is first created.
        checkSpinner();
    }

    protected void checkSpinner() {
        ActivityHelper.checkSpinner(getActivity(), 4);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSportsSpinner = (Spinner)findViewById(R.id.sportSpinner);
        mLeaguesSpinner = (Spinner)findViewById(R.id.leagueSpinner);

        // Standings and results ribbons get a free choice of sport; any other ribbon is pinned to
        // mDefaultLeague's sport in the else branch.
        if (mRibbonId == R.id.ribbon_menu_standings || mRibbonId == R.id.ribbon_menu_results) {

            final ArrayList<SportsSpinnerItem> itemsSports = new ArrayList<SportsSpinnerItem>();

            final Resources resources = getResources();

            // Each sport's order comes from an integer resource; 0 leaves the sport out of the
            // spinner, any other value is stored on the item.
            final int footOrder = resources.getInteger(R.integer.football_category);
            if (footOrder != 0) {
                itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_football), R.drawable.menu_football, AppSettings.SPORTS.FOOTBALL, footOrder));
            }

            final int rugbyOrder = resources.getInteger(R.integer.rugby_category);
            if (rugbyOrder != 0) {
                itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_rugby), R.drawable.menu_rugby, AppSettings.SPORTS.RUGBY, rugbyOrder));
            }

            final int tennisOrder = resources.getInteger(R.integer.tennis_category);
            if (tennisOrder != 0) {
                itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_tennis), R.drawable.menu_tennis, AppSettings.SPORTS.TENNIS, tennisOrder));
            }

            final int motorSportsOrder = resources.getInteger(R.integer.motorsports_category);
            if (motorSportsOrder != 0) {
                itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_motorsports), R.drawable.menu_formula_1, AppSettings.SPORTS.MOTORSPORTS, motorSportsOrder));
            }

            final int basketballOrder = resources.getInteger(R.integer.basket_category);
            if (basketballOrder != 0) {
                itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_basket), R.drawable.menu_basket, AppSettings.SPORTS.BASKETBALL, basketballOrder));
            }

            final int handballOrder = resources.getInteger(R.integer.handball_category);
            if (handballOrder != 0) {
                itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_handball), R.drawable.menu_handball, AppSettings.SPORTS.HANDBALL, handballOrder));
            }

            // Sorts by SportsSpinnerItem's own ordering, so the spinner order follows its
            // compareTo rather than the add order above.
            Collections.sort(itemsSports);

            sportsSpinnerAdapter = new SportsSpinnerAdapter(itemsSports);
            mSportsSpinner.setAdapter(sportsSpinnerAdapter);
            // Registering this fragment makes onItemSelected fill the leagues spinner for the
            // selected sport, including the one selected when the adapter is first set.
            mSportsSpinner.setOnItemSelectedListener(this);
        } else {

            // One item for the default league's sport, with order 0 since nothing is sorted; if
            // that sport matches none of the six branches, the list stays empty.
            final ArrayList<SportsSpinnerItem> itemsSports = new ArrayList<SportsSpinnerItem>();

                if(mDefaultLeague.getSport() == AppSettings.SPORTS.FOOTBALL){
                    itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_football), R.drawable.menu_football,
                            mDefaultLeague.getSport(), 0));

                }else if(mDefaultLeague.getSport() == AppSettings.SPORTS.RUGBY){
                    itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_rugby), R.drawable.menu_rugby,
                            mDefaultLeague.getSport(), 0));

                }else if(mDefaultLeague.getSport() == AppSettings.SPORTS.TENNIS){
                    itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_tennis), R.drawable.menu_tennis,
                            mDefaultLeague.getSport(), 0));

                }else if(mDefaultLeague.getSport() == AppSettings.SPORTS.MOTORSPORTS){
                itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_motorsports), R.drawable.menu_formula_1,
                        mDefaultLeague.getSport(), 0));
                }else if(mDefaultLeague.getSport() == AppSettings.SPORTS.BASKETBALL){
                itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_basket), R.drawable.menu_basket,
                        mDefaultLeague.getSport(), 0));
                } else if(mDefaultLeague.getSport() == AppSettings.SPORTS.HANDBALL){
                    itemsSports.add(new SportsSpinnerItem(getString(R.string.menu_handball), R.drawable.menu_handball,
                            mDefaultLeague.getSport(), 0));
                }


            mSportsSpinner.setAdapter(new SportsSpinnerAdapter(itemsSports));
            mSportsSpinner.setBackgroundColor(Color.TRANSPARENT);
            // Consuming every touch keeps the user from opening the spinner, so the sport cannot
            // change on this path.
            mSportsSpinner.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            // A single specific league: the leagues spinner gets only that entry and is locked the
            // same way as the sports spinner.
            if(!mDefaultLeague.isAllLeagues()){
                mItemLeagues = new ArrayList<SpinnerLeagueItem>();
                // Added directly rather than through addLeague, so order 0 does not drop it.
                mItemLeagues.add(new SpinnerLeagueItem(0, mDefaultLeague));


                mLeaguesSpinner.setAdapter(new LeaguesSpinnerAdapter(mItemLeagues));
                mLeaguesSpinner.setBackgroundColor(Color.TRANSPARENT);
                mLeaguesSpinner.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });

            }else{

                // An all-leagues default: list every league of the same sport except all-leagues
                // entries, each through addLeague so leagues with order 0 drop out.
                mItemLeagues = new ArrayList<SpinnerLeagueItem>();

                for(final AppSettings.LEAGUES leagues : AppSettings.LEAGUES.values()){
                    if(leagues.getSport() == mDefaultLeague.getSport() && !leagues.isAllLeagues()){
                        addLeague(leagues);
                    }
                }

                Collections.sort(mItemLeagues);

                mLeaguesSpinner.setAdapter(new LeaguesSpinnerAdapter(mItemLeagues));
                // No child is loaded here; the first league reaches setFragment when the spinner
                // reports its selection to mListener.
                mLeaguesSpinner.setOnItemSelectedListener(mListener);

                // Hides the list only when the sport is tennis.
                hideLeaguesFilter();
            }

            // Only the specific-league case loads its child directly, because its locked spinner
            // has no selection listener.
            if(!mDefaultLeague.isAllLeagues()){
                setFragment(mDefaultLeague);
                displayBottomAd();
            }
        }
    }

    @Override
    protected void setCurrentFragment() {
        // Registers only when hosted by a NetcoDataActivity; any other host still gets the
        // background.
        if (getActivity() instanceof NetcoDataActivity) {
            ((NetcoDataActivity) getActivity()).setCurrentFragment(this);
        }

        ActivityHelper.setActivityBackground(getActivity(), getRibbonId());
    }

    protected void hideLeaguesFilter() {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout.
        if(mDefaultLeague.getSport() == AppSettings.SPORTS.TENNIS){
            mLeaguesSpinner.setVisibility(View.INVISIBLE);
        }
    }

    protected void checkLeaguesSpinnerVisibility() {
        // Tennis leagues are hidden on the standings ribbon and shown on any other ribbon, such as
        // results.
        if (mRibbonId == R.id.ribbon_menu_standings){
            mLeaguesSpinner.setVisibility(View.INVISIBLE);
        } else {
            mLeaguesSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * League selection handler shared by the all-leagues path and the sport-picking path.
     */
    protected AdapterView.OnItemSelectedListener mListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            final SpinnerLeagueItem item = mItemLeagues.get(position);

            // Skips a reload when the chosen league is already shown: once setFragment has set
            // mCurrentRibbonId to that league's ribbon id, selecting it again does nothing.
            if(item != null && item.league.getRibbonId() != mCurrentRibbonId){
                setFragment(item.league);
                displayBottomAd();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) { }
    };


    /**
     * Left empty: this fragment only hosts the selectors and the child container and does nothing
     * with data results.
     */
    @Override
    public void onRequestFinishedSuccess(DataService.WORKER_TYPE type, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(DataService.WORKER_TYPE type, Bundle resultData) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter built from the sorted itemsSports list.
        final SportsSpinnerItem item = (SportsSpinnerItem) sportsSpinnerAdapter.getItem(position);

        // A fresh list is built before the new adapter is set, keeping mListener's positions in
        // step with what the spinner shows.
        mItemLeagues = new ArrayList<SpinnerLeagueItem>();
        mLeaguesSpinner.setVisibility(View.VISIBLE);

        final ArrayList<AppSettings.LEAGUES> leagues = AppSettings.getLeaguesForSports(item.sport);
        for (final AppSettings.LEAGUES leaguesForSport : leagues) {
            if(!leaguesForSport.isAllLeagues()) {
                addLeague(leaguesForSport);
            }
        }

        // Every sport shows the leagues spinner except tennis, whose visibility depends on the
        // ribbon; the empty-list check below can still hide it.
        if(item.sport == AppSettings.SPORTS.FOOTBALL){
            mLeaguesSpinner.setVisibility(View.VISIBLE);
        }else if(item.sport == AppSettings.SPORTS.TENNIS) {
            checkLeaguesSpinnerVisibility();
        }else if(item.sport == AppSettings.SPORTS.RUGBY){
            mLeaguesSpinner.setVisibility(View.VISIBLE);
        }else if(item.sport == AppSettings.SPORTS.MOTORSPORTS){
            mLeaguesSpinner.setVisibility(View.VISIBLE);
        }else if(item.sport == AppSettings.SPORTS.BASKETBALL){
            mLeaguesSpinner.setVisibility(View.VISIBLE);
        } else if(item.sport == AppSettings.SPORTS.HANDBALL){
            mLeaguesSpinner.setVisibility(View.VISIBLE);
        }

        // With no league of non-zero order, the spinner is hidden and its previous adapter and
        // child fragment are left in place.
        if(mItemLeagues.size() != 0){
            Collections.sort(mItemLeagues);
            // Setting a new adapter makes the spinner report a selection again, so mListener loads
            // the first sorted league unless it is already shown.
            mLeaguesSpinner.setAdapter(new LeaguesSpinnerAdapter(mItemLeagues));
            mLeaguesSpinner.setOnItemSelectedListener(mListener);
        } else {
            mLeaguesSpinner.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    /**
     * Reads the league's display order for the current activity; order 0 means the league is not
     * offered. For example, orders 3, 0 and 1 put two entries into mItemLeagues.
     */
    protected void addLeague(AppSettings.LEAGUES league) {
        final int order = league.getOrder(getActivity());
        if (order != 0) {
            mItemLeagues.add(new SpinnerLeagueItem(order, league));
        }
    }

    protected void setFragment(AppSettings.LEAGUES item) {
        easyTracker(item);
        // Must come before the create calls, because each one passes mCurrentRibbonId to the
        // child's newInstance; in the other order, the child would get the previous league's id.
        mCurrentRibbonId = item.getRibbonId();

        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        // Tennis is checked first, so a tennis league gets the tennis child whether or not it is a
        // cup.
        if(item.getSport() == AppSettings.SPORTS.TENNIS){
            ft.replace(R.id.containerStanding, createStandingsTennisFragment());
        }else if(item.isCup()){
            if(item.getSport() == AppSettings.SPORTS.RUGBY){
                ft.replace(R.id.containerStanding, createStandingsRugbyCupFragment());

            }else if(item.getSport() == AppSettings.SPORTS.FOOTBALL){
                ft.replace(R.id.containerStanding, createStandingsSoccerCupFragment());

            }else if(item.getSport() == AppSettings.SPORTS.BASKETBALL){
                ft.replace(R.id.containerStanding, createStandingsBasketFragment());
            } else if (item.getSport() == AppSettings.SPORTS.HANDBALL){
                ft.replace(R.id.containerStanding, createStandingsHandBallFragment());
            }
        }else{
            if(item.getSport() == AppSettings.SPORTS.RUGBY){
                ft.replace(R.id.containerStanding, createStandingsRugbyLeagueFragment());

            }else if(item.getSport() == AppSettings.SPORTS.FOOTBALL){
                ft.replace(R.id.containerStanding, createStandingsSoccerLeagueFragment());

            }else if(item.getSport() == AppSettings.SPORTS.MOTORSPORTS){
                ft.replace(R.id.containerStanding, createStandingsMotorSportsFragment());

            }else if(item.getSport() == AppSettings.SPORTS.BASKETBALL){
                ft.replace(R.id.containerStanding, createStandingsBasketFragment());
            }
        }

        ft.commit();
    }

    /**
     * Factory methods that the tablet subclass overrides; each receives mCurrentRibbonId, which
     * setFragment has already set.
     */
    protected Fragment createStandingsTennisFragment() {
        return PhoneStandingsTennisFragment.newInstance(mCurrentRibbonId);
    }

    protected Fragment createStandingsRugbyCupFragment() {
        return PhoneStandingsRugbyCupFragment.newInstance(mCurrentRibbonId);
    }

    protected Fragment createStandingsSoccerCupFragment() {
        return PhoneStandingsSoccerCupFragment.newInstance(mCurrentRibbonId);
    }

    protected Fragment createStandingsBasketFragment() {
        return PhoneStandingsBasketFragment.newInstance(mCurrentRibbonId);
    }

    protected Fragment createStandingsHandBallFragment() {
        return PhoneStandingsHandBallFragment.newInstance(mCurrentRibbonId);
    }

    protected Fragment createStandingsRugbyLeagueFragment() {
        return PhoneStandingsRugbyLeagueFragment.newInstance(mCurrentRibbonId);
    }

    protected Fragment createStandingsSoccerLeagueFragment() {
        return PhoneStandingsSoccerLeagueFragment.newInstance(mCurrentRibbonId);
    }

    protected Fragment createStandingsMotorSportsFragment() {
        return PhoneStandingsMotorSportsFragment.newInstance(mCurrentRibbonId);
    }

    protected void displayBottomAd() {
        // The host activity is cast to NetcoAdActivity, so any other host throws
        // ClassCastException here.
        NetcoAdActivity activity = (NetcoAdActivity) getActivity();

        // The ad follows the league currently shown, so this must run after setFragment has set
        // mCurrentRibbonId.
        AppSettings.LEAGUES league = AppSettings.getLeagueFromRibbonid(mCurrentRibbonId);
        int adId = DfpHelper.getStandingsOrResultBottomAdId(league, isStandings());
        // -1 from DfpHelper means no bottom ad for this league; an empty ad string instead falls
        // back to the generic standings or results banner chosen by isStandings().
        if (adId != -1) {
            String adString = getString(adId);
            if (TextUtils.isEmpty(adString)) {
                if (isStandings()) {
                    adString = getString(R.string.dfp_standings_banner);
                } else {
                    adString = getString(R.string.dfp_results_banner);
                }
            }
            activity.displayBottomAd(adString);
        }
    }

    /**
     * Returns true here; an override returning false tells DfpHelper that results are shown and
     * makes the fallback the results banner.
     */
    protected boolean isStandings() {
        return true;
    }
}
