/*
 * Builds the Android Bundles that carry request parameters, and holds the string keys those
 * Bundles are filled under. Each static factory creates a new Bundle, puts its arguments under the
 * matching constants and returns it, with no state shared between calls. Enums travel as their
 * ordinal ints, so whoever reads a Bundle must map the int back with the same enum's values().
 * Several factories write the same key with different types: ID holds a long, an int or a String
 * depending on the factory, and IDS holds a long[] or an int[]. A reader must use the getter that
 * matches the factory that built the Bundle.
 */
package com.galvimex.andbein.data;

import android.os.Bundle;

import com.galvimex.andbein.bo.Event;
import com.galvimex.andbein.bo.opta.basket_rounds.Round;
import com.galvimex.andbein.bo.opta.f1.Match;
import com.galvimex.andbein.bo.ssofr.Channel;
import com.galvimex.andbein.workers.fr.sso.SupervisionWorker;

import java.util.ArrayList;

/***
 * Helper class to enable the RequestManager setup
 */
public class RequestManagerHelper {

	/** keys **/
    public static final String SERVER_TIME = "SERVER_TIME";

	// Generic key for any object
	public static final String ID = "ID";

	/**
	 * Bundle keys are case-sensitive, so "RESULT" here and RECEIVER_RESULT's "result" are two
	 * separate entries.
	 */
	public static final String RESULT = "RESULT";

	public static final String MATCH_DETAIL = "MATCH_DETAIL";

	/**
	 * The value is "channelId", but getTodayEpgForChannel and getChannelNameBundle store channel
	 * names under it while getViewRightsBundle stores a channel id, so both share one slot.
	 */
	public static final String CHANNEL_NAME = "channelId";

	public static final String LIMIT = "limit";

	public static final String PAGE = "page";

	public static final String CATEGORY_ID = "categoryId";

	public static final String CATEGORY_ID_2 = "categoryId2";

	public static final String SCROLL = "scroll";

	public static final String ISTIMESHIFTUSED = "isTimeshiftUsed";

	public static final String STREAMRATE = "streamRate";

	/**
	 * getViewRightsBundle stores the isPlaying flag here as a boolean, not an action name.
	 */
	public static final String STREAMACTION = "streamAction";

	public static final String COMPETITION = "competition";

	public static final String EMAIL = "EMAIL";

	public static final String PASSWORD = "PASSWORD";

	public static final String STANDINGS_TYPE = "STANDINGS_TYPE";

	public static final String MATCH_PREVIEWS = "MATCH_PREVIEWS";

	public static final String PREVIOUS_MEETINS = "PREVIOUS_MEETINS";

	public static final String TITLE = "title";

	public static final String TEXT = "text";

	/**
	 * getNewsBundle writes this key only when at least one excluded category id is given, so
	 * readers must expect it to be absent.
	 */
	public static final String EXCLUDE_ID = "EXCLUDE_ID";

	public static final String VIDEO_ID = "videoId";

	public static final String CHANNELS = "channels";

	public static final String EVENT_INFO = "EVENT_INFO";

	public static final String IS_CLICKABLE = "clickable";

	public static final String IS_MEN = "isMen";

    public static final String PROGRAMDAY = "programDay";

    public static final String MATCHES = "MATCHES";

    public static final String DRAWABLEID = "DRAWABLEID";

    public static final String COMMENTARY = "COMMENTARY";

    public static final String GEO_BLOCKED = "GEO_BLOCKED";

    public static final String ERROR_CODE = "ERROR_CODE";

    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

    public static final String ERROR_STRING = "ERROR_STRING";

	/** Error bundle for Supervision service **/
	public static final String WEBSERVICEERROR = "webserviceError";
	/**
	 * The supervision factories fill these four keys next to ERROR_CODE, and the longer overload
	 * also fills ERROR_STRING.
	 */
	public static final String WEBSERVICEERRORSTRING = "webserviceErrorString";
	public static final String WEBSERVICEDOWN = "webserviceDown";
	public static final String WEBSERVICECONTEXT = "webserviceContext";

    public static final String RECEIVER_RESULT = "result";
    public static final String TYPE = "TYPE";

	/** Purchase keys **/
	public static final String PRODUCT_ID = "PRODUCT_ID";
	public static final String PURCHASE_ID = "PURCHASE_ID";
	public static final String RECEIPT = "receipt";

	public static final String SOCCER_FEED = "SOCCER_FEED";

	/** Soccer value **/
	public static final String TIME = "time";
	public static final String REGULAR = "REGULAR";
	public static final String SEASON = "SEASON";
	public static final String IDS = "IDS";
	public static final String ROUND = "ROUND";


	/** Soccer key Competition**/
    public static final String LEAGUE = "league";
    public static final String ROUNDS = "rounds";
    public static final String FILTER = "Filter";
    public static final String ACCESS_TYPE = "ACCESS_TYPE";
    public static final String SCHEDULE = "schedule";
    public static final String PERIOD = "Period";
    public static final String PLAYOFFS = "PLAYOFFS";
    public static final String LIST = "LIST";
    public static final String POSITION = "position";


	/** Soccer key Players**/
	public static final String PLAYER = "PLAYER";

	/** Soccer key Teams**/
	public static final String ORDER = "ORDER";

	/** Soccer key Matches **/
	public static final String MATCH = "MATCH";



	// Commons filter
    private static final String FILTER_ALL = "all";

    /**STANDINGS VALUES **/
    public static enum STANDINGS_TYPES {
		/**
		 * The standings factories store these as ordinals: GENERAL is 0, HOME is 1 and so on up to
		 * EAST at 8. Inserting or reordering constants changes what an already built int means.
		 */
		GENERAL,
		HOME,
		AWAY,
		ATTACK,
		DEFENSE,
		DRIVERS,
		TEAMS,

		// NBA
		WEST,
		EAST,
    }

    /**
     * Fills the same single PRODUCT_ID key as getListChannelsBundle, so the two Bundles are
     * identical in shape.
     */
    public static Bundle getOptionsValidityBundle(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString(PRODUCT_ID, productId);
        return bundle;
    }

    /**
     * The cause is stored as error.ordinal() under ERROR_CODE. This overload writes no
     * ERROR_STRING, so Bundle.getString on that key returns null for it.
     */
    public static Bundle getSupervisionBundle(SupervisionWorker.ERROR_CAUSE error, String webServiceDown, int webServiceError, String webServiceErrorString, String webServiceContext) {
        Bundle bundle = new Bundle();
        bundle.putInt(ERROR_CODE, error.ordinal());
        bundle.putInt(WEBSERVICEERROR, webServiceError);
        bundle.putString(WEBSERVICEERRORSTRING, webServiceErrorString);
        bundle.putString(WEBSERVICEDOWN, webServiceDown);
        bundle.putString(WEBSERVICECONTEXT, webServiceContext);
        return bundle;
    }

    /**
     * Same layout as the overload above plus errorString under ERROR_STRING. A null error enum
     * throws NullPointerException at the ordinal() call.
     */
    public static Bundle getSupervisionBundle(SupervisionWorker.ERROR_CAUSE error, String errorString, String webServiceDown, int webServiceError, String webServiceErrorString, String webServiceContext) {
        Bundle bundle = new Bundle();
        bundle.putInt(ERROR_CODE, error.ordinal());
        bundle.putString(ERROR_STRING, errorString);
        bundle.putInt(WEBSERVICEERROR, webServiceError);
        bundle.putString(WEBSERVICEERRORSTRING, webServiceErrorString);
        bundle.putString(WEBSERVICEDOWN, webServiceDown);
        bundle.putString(WEBSERVICECONTEXT, webServiceContext);
        return bundle;
    }

    /**
     * ID is stored as a long here. Reading it with getInt gets the default 0 instead, because
     * Bundle returns the default on a type mismatch.
     */
    public static Bundle getSoccerMatchDetailsBundle(long matchId) {
        Bundle bundle = new Bundle();
        bundle.putLong(ID, matchId);
        return bundle;
    }

	/**
	 * The standings type goes in as its ordinal and the ribbon id as an int under ID, unlike the
	 * long ID of the match factories.
	 */
	public static Bundle getStandingsBundle(STANDINGS_TYPES type, int mRibbonId) {
		Bundle bundle = new Bundle();
		bundle.putInt(STANDINGS_TYPE, type.ordinal());
		bundle.putInt(ID, mRibbonId);
		return bundle;
	}

    /**
     * Adds the competition to the standings Bundle, so a reader can find STANDINGS_TYPE,
     * COMPETITION and ID together.
     */
    public static Bundle getStandingsWithCompetitionBundle(STANDINGS_TYPES type, int competition, int mRibbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt(STANDINGS_TYPE, type.ordinal());
        bundle.putInt(COMPETITION, competition);
        bundle.putInt(ID, mRibbonId);
        return bundle;
    }

	/**
	 * This overload carries only COMPETITION, with no STANDINGS_TYPE or ID entries.
	 */
	public static Bundle getStandingsWithCompetitionBundle(int competition) {
		Bundle bundle = new Bundle();
		bundle.putInt(COMPETITION, competition);
		return bundle;
	}

	public static Bundle getTennisStandingsBundle(boolean isMen) {
		Bundle bundle = new Bundle();
		bundle.putBoolean(IS_MEN, isMen);
		return bundle;
	}

	public static Bundle getTennisResultsBundle(int mRibbonId) {
		Bundle bundle = new Bundle();
		bundle.putInt(ID, mRibbonId);
		return bundle;
	}

    /**
     * A category id goes under the generic ID key, so this Bundle can't be told apart from
     * getTennisResultsBundle by its keys alone.
     */
    public static Bundle getTennisResultsCategoryBundle(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID, categoryId);
        return bundle;
    }

	/**
	 * Takes a long, so ID is written with putLong even though the parameter is named like the int
	 * ribbon ids elsewhere.
	 */
	public static Bundle getResultsBundle(long mRibbonId) {
		Bundle bundle = new Bundle();
		bundle.putLong(ID, mRibbonId);
		return bundle;
	}

    /**
     * A long[] goes under IDS, while getRibbonIdsBundle writes an int[] under the same key.
     */
    public static Bundle getAllResultsBundle(long[] mRibbonIds) {
        Bundle bundle = new Bundle();
        bundle.putLongArray(IDS, mRibbonIds);
        return bundle;
    }

    public static Bundle getRoundBundle(int mRound) {
        Bundle bundle = new Bundle();
        bundle.putInt(ROUND, mRound);
        return bundle;
    }

	/**
	 * putParcelableArrayList needs an ArrayList of Parcelable, so Round has to stay Parcelable for
	 * this to compile.
	 */
	public static Bundle getResultsForRoundsBundle(ArrayList<Round> mRounds) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(ROUNDS, mRounds);
		return bundle;
	}

    public static Bundle getSeasonBundle(int mSeason) {
        Bundle bundle = new Bundle();
        bundle.putInt(SEASON, mSeason);
        return bundle;
    }

    public static Bundle getRoundsBundle(int mRibbonId, int mSeason) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID, mRibbonId);
        bundle.putInt(SEASON, mSeason);
        return bundle;
    }

    /**
     * ID and COMPETITION are both ints here, the same shape as part of
     * getStandingsWithCompetitionBundle.
     */
    public static Bundle getResultsMotorSportsBundle(int competition, int mRibbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID, mRibbonId);
        bundle.putInt(COMPETITION, competition);
        return bundle;
    }

    public static Bundle getMatchIdBundle(long matchId) {
        Bundle bundle = new Bundle();
        bundle.putLong(ID, matchId);
        return bundle;
    }

    /**
     * Puts the channel id and stream rate as Strings, and the timeshift and playing flags as
     * booleans under ISTIMESHIFTUSED and STREAMACTION.
     */
    public static Bundle getViewRightsBundle(String channelId, String streamRate, boolean isTimeshifting, boolean isPlaying) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_NAME, channelId);
        bundle.putString(STREAMRATE, streamRate);
        bundle.putBoolean(ISTIMESHIFTUSED, isTimeshifting);
        bundle.putBoolean(STREAMACTION, isPlaying);
        return bundle;
    }

    public static Bundle getTodayEpgForChannel(String channelName) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_NAME, channelName);
        return bundle;
    }

    /**
     * The varargs arrive as a String[]. A call with no ids stores an empty array, e.g.
     * getVideoDetailsBundle() puts a length-0 array under VIDEO_ID.
     */
    public static Bundle getVideoDetailsBundle(String ... videoId) {
        Bundle bundle = new Bundle();
        bundle.putStringArray(VIDEO_ID, videoId);
        return bundle;
    }

    public static Bundle getEPGBundle(ArrayList<Channel> channels) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CHANNELS, channels);
        return bundle;
    }

    public static Bundle getListChannelsBundle(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString(PRODUCT_ID, productId);
        return bundle;
    }

    public static Bundle getChannelNameBundle(String channelName) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL_NAME, channelName);
        return bundle;
    }

    public static Bundle getPageBundle(int page, int limit) {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE, page);
        bundle.putInt(LIMIT, limit);
        return bundle;
    }

    /**
     * For example, getNewsBundle(1, 20, "5") stores PAGE=1, LIMIT=20 and CATEGORY_ID="5" with no
     * EXCLUDE_ID. Adding "7", "9" also stores {"7","9"} under EXCLUDE_ID.
     */
    public static Bundle getNewsBundle(int page, int limit, String catId, String ... excludeCatIds) {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE, page);
        bundle.putInt(LIMIT, limit);
        bundle.putString(CATEGORY_ID, catId);
        if (excludeCatIds != null && excludeCatIds.length > 0) {
            bundle.putStringArray(EXCLUDE_ID, excludeCatIds);
        }
        return bundle;
    }

	/** FR Authentification bundle **/
	public static Bundle getSSOFRLoginBundle(String username, String password) {
		// Credentials go under EMAIL and PASSWORD, the same keys as getMENALoginBundle, so both
		// login Bundles have the same layout.
		Bundle bundle = new Bundle();
		bundle.putString(EMAIL, username);
		bundle.putString(PASSWORD, password);
		return bundle;
	}

    public static Bundle getMENAStreamURLBundle(Event event) {
        Bundle bundle = new Bundle();
        // Reads event.id directly, so a null event throws NullPointerException, and ID holds a
        // String in this Bundle.
        bundle.putString(ID, event.id);
        return bundle;
    }

	/** MENA Authentification bundle **/
	public static Bundle getMENALoginBundle(String username, String password) {
		Bundle bundle = new Bundle();
		bundle.putString(EMAIL, username);
		bundle.putString(PASSWORD, password);
		return bundle;
	}

    /**
     * The F1 Match is stored whole as a Parcelable under MATCH.
     */
    public static Bundle getMatchBundle(Match match) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MATCH, match);
        return bundle;
    }

    public static Bundle getRibbonIdBundle(int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID, ribbonId);
        return bundle;
    }

    /**
     * An int[] goes under IDS, unlike the long[] written by getAllResultsBundle.
     */
    public static Bundle getRibbonIdsBundle(int[] ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putIntArray(IDS, ribbonId);
        return bundle;
    }

    /**
     * The handball Match is written fully qualified because the imported Match is the F1 type.
     * Both the long ID and the Parcelable go in, under ID and MATCH.
     */
    public static Bundle getMatchCenterHandBallBundle(long matchId, com.galvimex.andbein.bo.opta.handball_results.Match match) {
        Bundle bundle = new Bundle();
        bundle.putLong(ID, matchId);
        bundle.putParcelable(MATCH, match);
        return bundle;
    }

    /**
     * ID holds a String here, the same type as in getMENAStreamURLBundle.
     */
    public static Bundle getMediaUrlBundle(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        return bundle;
    }
}
