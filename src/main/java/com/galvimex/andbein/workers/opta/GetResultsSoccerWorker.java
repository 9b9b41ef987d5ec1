/*
 * Turns an F1 soccer fixture feed into a list of MatchDay groups, each holding MatchDate groups of
 * Match objects, for the league mapped to the bundle's ID. parseJson builds one Match per
 * matchData entry and files it under a day and a date found by name. It then sorts both levels and
 * refetches details through GetMatchDetailsSoccerWorker for matches close to kickoff, patching
 * them in place. The returned bundle carries the list under "result" and the index of the day to
 * show under "position".
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.opta.f1.Match;
import com.galvimex.andbein.bo.opta.f1.MatchData;
import com.galvimex.andbein.bo.opta.f1.MatchDate;
import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.bo.opta.f1.SoccerFeed;
import com.galvimex.andbein.bo.opta.f1.Team;
import com.galvimex.andbein.bo.opta.f1.TeamData;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.utils.TimeAgoHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class GetResultsSoccerWorker extends BaseJsonObjectWorker {

	public static final String URL = "%s/competition.php?competition=%s&season_id=%s&feed_type=F1&json&user=demo_user&psw=YOUR_PASSWORD";

	public static final String EUROPE_LONDON = "Europe/London";
	public static final String BST = "BST";
	public static final String SOCCER_FEED = "SoccerFeed";
	public static final String MATCH_TIME = "match_time";
	/**
	 * Shared by every parse call; its time zone is reset before each match is parsed, so one
	 * match's zone is not reused for the next.
	 */
	public static final SimpleDateFormat mInputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public GetResultsSoccerWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject json, Bundle params) {
		SoccerFeed result = new SoccerFeed(mContext, json.optJSONObject(SOCCER_FEED));

		ArrayList<MatchDay> resultList = new ArrayList<MatchDay>();
		ArrayList<Match> possibleLiveMatchs = new ArrayList<Match>();

		for (MatchData matchData : result.soccerDocument.matchData) {
			MatchDay currentMatchDay = null;
			MatchDate currentMatchDate = null;
			try {
				String timezone = matchData.matchInfo.tz;
				// BST is replaced by its region id
				if (timezone.equals(BST)) {
					timezone = EUROPE_LONDON;
				}
				mInputFormat.setTimeZone(TimeZone.getTimeZone(timezone));
				Date dateOfMatch = mInputFormat.parse(matchData.matchInfo.Date);
				String dateString = MatchDate.getDateString(mContext, dateOfMatch.getTime());
				TeamData homeTeamData = matchData.getHomeTeamData();
				TeamData awayTeamData = matchData.getAwayTeamData();
				Team homeTeam = result.soccerDocument.getTeam(homeTeamData.teamRef);
				Team awayTeam = result.soccerDocument.getTeam(awayTeamData.teamRef);

				Match object = new Match(mContext, awayTeamData.penaltyScore, homeTeamData.penaltyScore,
						awayTeamData.score, homeTeamData.score, awayTeam, homeTeam, matchData.getVenue(),
						matchData.matchInfo.attributes.Period,
						dateOfMatch.getTime(), matchData.attributes.getMatchId(), -1);

				// Positive once kickoff has passed: a match starting in three hours gives about
				// minus three hours, whose absolute value is under one day, so a PREMATCH match
				// within a day either side of now becomes a candidate for a live refresh.
				long difference = TimeAgoHelper.getCurrentTimestamp() - dateOfMatch.getTime();

				if (object.state == Match.MATCH_STATES.PREMATCH && Math.abs(difference) < DateUtils.DAY_IN_MILLIS) {
					possibleLiveMatchs.add(object);
				}

				String nameOfMatchDay = matchData.getMatchDayName(mContext);
				// Days are matched by display name with a linear scan, so matches with the same
				// day name land in one MatchDay even if they arrive out of order.
				for (MatchDay matchDay : resultList) {
					if (matchDay.name.equals(nameOfMatchDay)) {
						currentMatchDay = matchDay;
						break;
					}
				}

				if (currentMatchDay == null) {
					currentMatchDay = createMatchDay(matchData);
					resultList.add(currentMatchDay);
				}

				// Dates are matched by their formatted string, so two kickoffs on the same
				// calendar day share one MatchDate.
				for (MatchDate matchDate : currentMatchDay.matchDates) {
					if (matchDate.dateString.equals(dateString)) {
						currentMatchDate = matchDate;
						break;
					}
				}
				if (currentMatchDate == null) {
					currentMatchDate = createMatchDate(dateOfMatch);
					currentMatchDay.matchDates.add(currentMatchDate);
				}
				currentMatchDate.matchs.add(object);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Collections.sort(resultList);

		// Runs before the live refresh below, so it sees each match's state as built from the
		// feed.
		int position = getPosition(resultList);
		for (MatchDay matchDay : resultList) {
			for (MatchDate matchDate : matchDay.matchDates) {
				Collections.sort(matchDate.matchs);
			}
		}
		// Candidates are fetched synchronously one at a time; the Match objects are the same ones
		// held in resultList, so the patched period, scores and match time show up in the returned
		// list.
		if (possibleLiveMatchs.size() != 0) {
			GetMatchDetailsSoccerWorker mDetailWorker = new GetMatchDetailsSoccerWorker(mContext);
			for (Match possibleLiveMatch : possibleLiveMatchs) {
				try {
					Bundle bundle = RequestManagerHelper.getSoccerMatchDetailsBundle(possibleLiveMatch.matchId);
					Bundle result1 = mDetailWorker.start(bundle);
					MatchData data = result1.getParcelable("result");

					if (data != null) {
						TeamData homeTeamData = data.getHomeTeamData();
						TeamData awayTeamData = data.getAwayTeamData();
						possibleLiveMatch.setPeriod(data.matchInfo.attributes.Period);
						possibleLiveMatch.scoreHome = homeTeamData.score;
						possibleLiveMatch.scoreAway = awayTeamData.score;
						possibleLiveMatch.penaltiesHome = homeTeamData.penaltyScore;
						possibleLiveMatch.penaltiesAway = awayTeamData.penaltyScore;

						// A missing or non-numeric match_time throws here after the scores are
						// copied, and the catch moves on to the next candidate.
						possibleLiveMatch.matchTime = Integer.parseInt(data.getStatForKey(MATCH_TIME));
					}
				} catch (Exception e) {

				}
			}
		}
		params.putParcelableArrayList("result", resultList);
		// An index equal to the size, which getPosition returns when nothing is live or upcoming,
		// becomes the last index; an empty list gives -1.
		if (position == -1 || position >= resultList.size()) {
			position = resultList.size() - 1;
		}
		params.putInt("position", position);
		return params;
	}

	/**
	 * Returns the index of the day whose first LIVE or PREMATCH match has the earliest timestamp:
	 * with days 0, 1 and 2 where day 1's first such match is at 500 and day 2's at 300, it returns
	 * 2. With none, it returns the list size.
	 */
	public static int getPosition(ArrayList<MatchDay> resultList) {
		int i = 0;
		int result = 0;
		Match matchToCome = null;
		for (MatchDay matchDay : resultList) {
			Match firstLiveMatch = getFirstLiveMatch(matchDay.matchDates);
			if (firstLiveMatch != null) {
				if (matchToCome == null || matchToCome.timestamp > firstLiveMatch.timestamp) {
					matchToCome = firstLiveMatch;
					result = i;
				}
			}
			i++;
		}
		if (matchToCome == null) {
			result = i;
		}
		return result;
	}

	/**
	 * Scans dates and their matches in list order and returns the first match that is LIVE or
	 * PREMATCH, or null if there is none.
	 */
	public static Match getFirstLiveMatch(ArrayList<MatchDate> resultList) {
		for (MatchDate matchDate : resultList) {
			for (Match match : matchDate.matchs) {
				if (match.state == Match.MATCH_STATES.LIVE || match.state == Match.MATCH_STATES.PREMATCH) {
					return match;
				}
			}
		}
		return null;
	}

	protected MatchDate createMatchDate(Date dateOfMatch) {
		return new MatchDate(mContext, dateOfMatch.getTime());
	}

	protected MatchDay createMatchDay(MatchData matchData) {
		return new MatchDay(matchData.getMatchDayName(mContext), matchData.matchInfo.attributes.MatchDay);
	}

	@Override
	public String getUrl(Bundle params) {
		int ribbonId = params.getInt("ID");
		AppSettings.LEAGUES leagueFromRibbonId = ActivityHelper.getLeagueFromRibbonId(ribbonId);
		int competitionId = leagueFromRibbonId.getOptaId(mContext);
		Settings init = NetcoApplication.getInit(mContext);
		// The host comes from base_url in the app's init settings, the competition from the league
		// mapped to the ribbon ID, and the season from that league's schedule season.
		return String.format(Locale.US, URL, init.base_url, competitionId, leagueFromRibbonId.getScheduleSeason(mContext));
	}
}
