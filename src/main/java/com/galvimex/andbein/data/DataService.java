/*
 * Runs background requests. Each incoming Intent names a WORKER_TYPE by ordinal, and that type's
 * worker classes are created by reflection and run in the listed order, each taking the bundle
 * left by the one before. Types flagged for caching go through sendSuccessWithCache, which stores
 * each fresh JSON response under the worker's URL and reads the stored copy back when a worker
 * returns nothing. Other types go through sendSuccess, which never touches the cache. Any
 * exception ends the chain with sendFailure carrying no data, and otherwise the last bundle is
 * delivered through the inherited Bundle-taking sendSuccess.
 */
package com.galvimex.andbein.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.foxykeep.datadroid.db.CacheHelper;
import com.foxykeep.datadroid.interfaces.Worker;
import com.foxykeep.datadroid.service.WorkerService;
import com.galvimex.andbein.workers.CheckVersionWorker;
import com.galvimex.andbein.workers.GetCategoriesWorker;
import com.galvimex.andbein.workers.GetChannelsWorker;
import com.galvimex.andbein.workers.GetInitWorker;
import com.galvimex.andbein.workers.GetProgramsWorker;
import com.galvimex.andbein.workers.fr.GetArticlesOrVideosWorker;
import com.galvimex.andbein.workers.fr.GetArticlesWorker;
import com.galvimex.andbein.workers.fr.GetLiveEPGWorker;
import com.galvimex.andbein.workers.fr.GetNextEPGWorker;
import com.galvimex.andbein.workers.fr.GetVideoDetailsWorker;
import com.galvimex.andbein.workers.fr.GetVideosWorker;
import com.galvimex.andbein.workers.fr.sso.AccountDetailsWorker;
import com.galvimex.andbein.workers.fr.sso.ActiveProductsWorker;
import com.galvimex.andbein.workers.fr.sso.AuthDeviceWorker;
import com.galvimex.andbein.workers.fr.sso.ChannelStreamWorker;
import com.galvimex.andbein.workers.fr.sso.GetAvailableDevicesWorker;
import com.galvimex.andbein.workers.fr.sso.ListChannelsWorker;
import com.galvimex.andbein.workers.fr.sso.LoginDeviceWorker;
import com.galvimex.andbein.workers.fr.sso.LoginWorker;
import com.galvimex.andbein.workers.fr.sso.LogoutWorker;
import com.galvimex.andbein.workers.fr.sso.OptionsValidityWorker;
import com.galvimex.andbein.workers.fr.sso.SupervisionWorker;
import com.galvimex.andbein.workers.fr.sso.ViewRightsWorker;
import com.galvimex.andbein.workers.mena.GetEPGWorker;
import com.galvimex.andbein.workers.mena.GetLiveEventsWorker;
import com.galvimex.andbein.workers.mena.GetTodayEPGWorker;
import com.galvimex.andbein.workers.opta.GetMatchCenterFootHistoryWorker;
import com.galvimex.andbein.workers.opta.GetMatchCenterFootStatsWorker;
import com.galvimex.andbein.workers.opta.GetMatchCenterFootTimelineWorker;
import com.galvimex.andbein.workers.opta.GetMatchCenterHandBallMatchesWorker;
import com.galvimex.andbein.workers.opta.GetMatchCenterHandBallStatsWorker;
import com.galvimex.andbein.workers.opta.GetResultSoccerAllLeagueWorker;
import com.galvimex.andbein.workers.opta.GetResultSoccerLeagueWorker;
import com.galvimex.andbein.workers.opta.GetResultsBasketWorker;
import com.galvimex.andbein.workers.opta.GetResultsForRoundsBasketWorker;
import com.galvimex.andbein.workers.opta.GetResultsHandBallWorker;
import com.galvimex.andbein.workers.opta.GetResultsMotorSportsWorker;
import com.galvimex.andbein.workers.opta.GetResultsPrevNextBasketWorker;
import com.galvimex.andbein.workers.opta.GetResultsRugbyWorker;
import com.galvimex.andbein.workers.opta.GetResultsSoccerWorker;
import com.galvimex.andbein.workers.opta.GetResultsTennisWorker;
import com.galvimex.andbein.workers.opta.GetRoundsWorker;
import com.galvimex.andbein.workers.opta.GetStandingsBasketWorker;
import com.galvimex.andbein.workers.opta.GetStandingsHandBallWorker;
import com.galvimex.andbein.workers.opta.GetStandingsMotorSportsWorker;
import com.galvimex.andbein.workers.opta.GetStandingsRugbyWorker;
import com.galvimex.andbein.workers.opta.GetStandingsSoccerWorker;
import com.galvimex.andbein.workers.opta.GetStandingsTennisWorker;
import com.galvimex.andbein.workers.smile.GetSmileHighlightsWorker;
import com.galvimex.andbein.workers.smile.GetSmileMediaStreamUrl;
import com.galvimex.andbein.workers.us.GetNewsAndVideosUSWorker;

/**
 * Service that handles requests by calling the appropriate workers and then sends the result back.
 */
public class DataService extends WorkerService {

    private static final String LOG_TAG = DataService.class.getSimpleName();

    /** Enumeration of the different types of actions this service can handle. */
    public enum WORKER_TYPE {
        /**
         * handleIntent looks constants up by position, so the sender must put this same enum's
         * ordinal() in the extra. The first argument is saveInCache, and the classes that follow
         * are the worker chain, run in the order listed.
         */
        GET_INIT(true, GetInitWorker.class),

        GET_CHANNELS(true, GetChannelsWorker.class),
        
        MENA_GET_EPG(true, GetEPGWorker.class),

        MENA_GET_TODAY_EPG(true, GetTodayEPGWorker.class),

        FR_GET_EPG(true, com.galvimex.andbein.workers.fr.GetEPGWorker.class),

        US_GET_EPG(true, com.galvimex.andbein.workers.us.GetEPGWorker.class),

        /**
         * A false flag sends the type through sendSuccess: no response is saved, and nothing is
         * read back from the cache when a worker returns nothing.
         */
        FR_VIEW_RIGHTS(false, ViewRightsWorker.class),

        FR_SUPERVISION(false, SupervisionWorker.class),

        FR_GET_TODAY_EPG(true, com.galvimex.andbein.workers.fr.GetTodayEPGWorker.class),

        FR_GET_LIVE_PROGRAMS(true, GetLiveEPGWorker.class),

        FR_GET_NEXT_PROGRAMS(true, GetNextEPGWorker.class),

        US_GET_NEXT_PROGRAMS(true, com.galvimex.andbein.workers.us.GetNextEPGWorker.class),

        US_GET_LIVE_PROGRAMS(true, com.galvimex.andbein.workers.us.GetLiveEPGWorker.class),

        US_GET_TODAY_EPG(true, com.galvimex.andbein.workers.us.GetTodayEPGWorker.class),

        MENA_GET_NEXT_PROGRAMS(true, com.galvimex.andbein.workers.mena.GetNextEPGWorker.class),

        MENA_GET_LIVE_PROGRAMS(true, com.galvimex.andbein.workers.mena.GetLiveEPGWorker.class),

        FR_GET_VIDEO_DETAILS(true, GetVideoDetailsWorker.class),

        FR_GET_VIDEOS(true, GetVideosWorker.class),

        FR_GET_NEWS(true, GetArticlesWorker.class),

        FR_GET_ARTICLES_OR_VIDEOS(true, GetArticlesOrVideosWorker.class),

        SMILE_GET_ARTICLES_OR_VIDEOS(true, GetSmileHighlightsWorker.class),

        GET_NEWS_AND_VIDEOS_US(true, GetNewsAndVideosUSWorker.class),

        GET_PROGRAMS(true, GetProgramsWorker.class),

        SSO_FR_LOGIN(false, LoginWorker.class),

        SSO_FR_AUTH_DEVICE(false, AuthDeviceWorker.class),

        SSO_FR_LOGOUT(false, LogoutWorker.class),

        SSO_FR_ACCOUNT_DETAILS(true, AccountDetailsWorker.class),

        SSO_FR_LOGIN_DEVICE(false, LoginDeviceWorker.class),

        SSO_FR_LIST_CHANNELS(false, ListChannelsWorker.class),

        SSO_FR_ACTIVE_PRODUCTS(false, ActiveProductsWorker.class),

        SSO_FR_CHANNEL_STREAM(false, ChannelStreamWorker.class),
        
        SSO_FR_GET_DEVICES(false, GetAvailableDevicesWorker.class),

        SSO_FR_OPTIONS_VALIDITY(false, OptionsValidityWorker.class),
        
        GET_CATEGORIES(true, GetCategoriesWorker.class),

        OPTA_GET_LEAGUE_RESULTS_DAY(true, GetResultSoccerLeagueWorker.class),

        OPTA_GET_ALL_LEAGUE_RESULTS_DAY(true, GetResultSoccerAllLeagueWorker.class),

        OPTA_GET_STANDINGS_SOCCER(true, GetStandingsSoccerWorker.class),

        OPTA_GET_STANDINGS_RUGBY(true, GetStandingsRugbyWorker.class),

        OPTA_GET_RESULTS_SOCCER(true, GetResultsSoccerWorker.class),

        OPTA_GET_RESULTS_RUGBY(true, GetResultsRugbyWorker.class),

        OPTA_GET_RESULTS_MOTORSPORTS(true, GetResultsMotorSportsWorker.class),

        OPTA_GET_RESULTS_TENNIS(false, GetResultsTennisWorker.class),

        OPTA_GET_RESULTS_BASKET(false, GetResultsBasketWorker.class),
        
        /**
         * This is the only constant with two workers, and the handball matches worker runs second.
         * When the results worker returns fresh data, that bundle merged with the request extras
         * becomes the second worker's input, and the second worker's bundle is what the receiver
         * gets.
         */
        OPTA_GET_RESULTS_HANDBALL(true, GetResultsHandBallWorker.class, GetMatchCenterHandBallMatchesWorker.class),

        OPTA_GET_RESULTS_FOR_ROUNDS_BASKET(false, GetResultsForRoundsBasketWorker.class),

        OPTA_GET_STANDINGS_BASKET(false, GetStandingsBasketWorker.class),
        
        OPTA_GET_STANDINGS_TENNIS(true, GetStandingsTennisWorker.class),

        OPTA_GET_STANDINGS_MOTORSPORTS(true, GetStandingsMotorSportsWorker.class),

        OPTA_GET_STANDINGS_HANDBALL(true, GetStandingsHandBallWorker.class),

        OPTA_GET_BASKET_ROUNDS(true, GetRoundsWorker.class),

        OPTA_GET_BASKET_PREV_NEXT_MATCHES(true, GetResultsPrevNextBasketWorker.class),

        OPTA_GET_MATCH_CENTER_FOOT_STATS(true, GetMatchCenterFootStatsWorker.class),

        OPTA_GET_MATCH_CENTER_FOOT_HISTORY(true, GetMatchCenterFootHistoryWorker.class),

        OPTA_GET_MATCH_CENTER_FOOT_TIMELINE(true, GetMatchCenterFootTimelineWorker.class),

        OPTA_GET_MATCH_CENTER_HANDBALL_MATCHES(true, GetMatchCenterHandBallMatchesWorker.class),

        OPTA_GET_MATCH_CENTER_HANDBALL_STATS(true, GetMatchCenterHandBallStatsWorker.class),

        CHECK_VERSION(false, CheckVersionWorker.class),

        GET_SMILE_MEDIA_URL(true, GetSmileMediaStreamUrl.class),
        
        MENA_GET_LIVE_EVENTS(true, GetLiveEventsWorker.class);


        /** Workers to instantiate locally. */
        private Class<? extends Worker>[] workers;
        /** True if the request result should be saved in cache. */
        private boolean saveInCache;

        /**
         * Takes any number of worker classes. Each needs a public constructor taking a Context,
         * because the service creates workers through getConstructor(Context.class).
         */
        private WORKER_TYPE(boolean saveInCache, Class... workers) {
            this.workers = workers;
            this.saveInCache = saveInCache;
        }
    }

    @Override
    protected void handleIntent(Intent intent, boolean fromCache) {
        // The extra is read as an ordinal and mapped back with values(), so the sender and this
        // enum must share the same constant order.
        final int workerType = intent.getIntExtra("com.foxykeep.datadroid.extras.workerType", -1);
        final WORKER_TYPE type = WORKER_TYPE.values()[workerType];
        // Both branches also catch exceptions that escape the chosen runner and answer them with a
        // failure that carries no data.
        if (type.saveInCache) {
            try {
                sendSuccessWithCache(intent, type.workers);
            } catch (Exception e) {
                Log.e(LOG_TAG, "Error creating worker", e);
                sendFailure(intent, null);
            }
        } else {
            try {
                sendSuccess(intent, type.workers);
            } catch (Exception e) {
                Log.e(LOG_TAG, "Error creating worker", e);
                sendFailure(intent, null);
            }
        }
    };


    /** Send a success. Use this method when creation the worker can throw an error. */
    public void sendSuccessWithCache(Intent intent, Class<? extends Worker>... workers) {
        // commonBundle starts as the request extras and is the input each worker gets. After a
        // fresh result it is replaced by a copy of that result with the extras merged in.
        Bundle commonBundle = intent.getExtras();
        Bundle resultBundle = null;

        int index;
        for (index = 0; index < workers.length; index++) {
            try {
                final Class<? extends Worker> worker = workers[index];
                final Worker workerInstance = worker.getConstructor(Context.class).newInstance(
                        (Context) this);

                resultBundle = workerInstance.start(commonBundle);
                // A null bundle and an empty bundle are treated alike: both lead to the cache
                // lookup in the else branch, and only a non-empty bundle is saved and passed on.
                if (resultBundle != null && !resultBundle.isEmpty()) {
                    try {
                        // The cache key is the worker's URL for the current input, and the stored
                        // value is the raw JSON the worker put under "json". A failure here is
                        // only printed, so a response still reaches the receiver even when it
                        // could not be cached.
                        String url = workerInstance.getUrl(commonBundle);
                        // Cache save here
                        CacheHelper.saveInCache(this, url, resultBundle.getString("json"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // putAll copies every request extra into the result and overwrites result keys
                    // of the same name. Later workers and the receiver therefore see both the
                    // request parameters and the parsed data. The clone gives the next worker its
                    // own bundle object.
                    resultBundle.putAll(commonBundle);
                    commonBundle = (Bundle) resultBundle.clone();
                } else {
                    //retrieve json from cache
                    String url = workerInstance.getUrl(commonBundle);
                    // The lookup uses the same getUrl call as the save above, so a worker must
                    // build the same URL from the same input to find its earlier response. With no
                    // stored copy the request fails at once and later workers do not run.
                    Bundle responseFromCache = getBundleFromUrl(url);
                    if (responseFromCache == null) {
                        //send failure
                        sendFailure(intent, (Bundle) null);
                        return;
                    }
                    String jsonCache = responseFromCache.getString("json");
                    // parseJson builds the result from the stored JSON and the current input.
                    // commonBundle is not updated on this branch, so a following worker gets the
                    // bundle from before this step.
                    resultBundle = workerInstance.parseJson(jsonCache, commonBundle);

                    // The flag is set only on this branch, so fresh results carry no FromCache key
                    // at all.
                    resultBundle.putBoolean("FromCache", true);
                    // Le worker a retourné des datas depuis le cache
                }
            } catch (Exception e) {
                // An exception in one worker stops the chain and a failure is sent.
                e.printStackTrace();
                sendFailure(intent, (Bundle) null);
                return;
            }
        }
        // A Bundle is not a worker class, so this call resolves to the inherited
        // sendSuccess(Intent, Bundle) rather than the worker-running overload below. It delivers
        // the last worker's bundle.
        sendSuccess(intent, resultBundle);
    }

    /** Send a success. Use this method when creation the worker can throw an error. */
    public void sendSuccess(Intent intent, Class<? extends Worker>... workers) {
        // Unlike the cached path, each later worker gets only a copy of the previous worker's
        // result, with no request extras merged in; only the first worker sees the extras.
        Bundle commonBundle = intent.getExtras();
        Bundle resultBundle = null;

        int index;
        for (index = 0; index < workers.length; index++) {
            try {
                final Class<? extends Worker> worker = workers[index];
                final Worker workerInstance = worker.getConstructor(Context.class).newInstance(
                        (Context) this);

                resultBundle = workerInstance.start(commonBundle);
                // A null result stops the chain, and the success call below then runs with a null
                // bundle. An empty bundle is passed on like any other.
                if (resultBundle == null) {
                    break;
                } else {
                    commonBundle = (Bundle) resultBundle.clone();
                }
            } catch (Exception e) {
                // A failure to construct or run any worker, for example a class without a public
                // Context constructor, sends a failure with no data and skips the remaining
                // workers.
                Log.e(LOG_TAG, "Error running worker", e);
                sendFailure(intent, (Bundle) null);
                return;
            }
        }
        sendSuccess(intent, resultBundle);
    }
}
