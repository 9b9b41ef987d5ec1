/*
 * Fetches RU1 rugby fixtures as JSON and regroups them into match days, each holding dates, each
 * holding matches. getUrl takes the base URL from the app's init settings. It takes the
 * competition id and schedule season from the league mapped to the ribbon id. parseJson converts
 * each fixture into a Match and files it under the MatchDay with the same name, then under the
 * MatchDate with the same date string. It creates either one on first sight. It then sorts days
 * and each date's matches. It stores the list and a start position chosen by
 * GetResultsSoccerWorker.getPosition under "result" and "position".
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.opta.f1.Match;
import com.galvimex.andbein.bo.opta.f1.MatchDate;
import com.galvimex.andbein.bo.opta.f1.MatchDay;
import com.galvimex.andbein.bo.opta.ru1.Fixture;
import com.galvimex.andbein.bo.opta.ru1.FixtureTeam;
import com.galvimex.andbein.bo.opta.ru1.Fixtures;
import com.galvimex.andbein.bo.opta.ru1.Team;
import com.galvimex.andbein.helpers.ActivityHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class GetResultsRugbyWorker extends BaseJsonObjectWorker {
	/**
	 * Static and shared by all instances; the pattern expects eight date digits followed directly
	 * by HH:mm:ss, matching game_date and time concatenated.
	 */
	public static final SimpleDateFormat mInputFormat = new SimpleDateFormat("yyyyMMddHH:mm:ss");
	public static final String EUROPE_LONDON = "Europe/London";

	public GetResultsRugbyWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(final JSONObject jsonObject, Bundle params) {
		final Fixtures result = new Fixtures(jsonObject.optJSONObject(FIXTURES));

		final ArrayList<MatchDay> resultList = new ArrayList();
		// The time zone is set on every call because the formatter is a shared static, so parsed
		// times are read as London local time.
		mInputFormat.setTimeZone(TimeZone.getTimeZone(EUROPE_LONDON));

		for (final Fixture matchData : result.fixture) {
			MatchDay currentMatchDay = null;
			MatchDate currentMatchDate = null;
			// The try sits inside the loop, so a fixture whose date or teams fail is printed and
			// skipped while the rest are still grouped.
			try {
				final Date dateOfMatch = mInputFormat.parse(matchData.attributes.game_date + matchData.attributes.time);
				final String dateString = MatchDate.getDateString(mContext, dateOfMatch.getTime());

				final FixtureTeam homeTeamData = matchData.getHomeTeamData();
				final FixtureTeam awayTeamData = matchData.getAwayTeamData();
				final Team homeTeam = result.getTeam(homeTeamData);
				final Team awayTeam = result.getTeam(awayTeamData);
				// Arguments go away before home, for both scores and teams, matching this Match
				// constructor's order.
				final Match object = new Match(mContext, 0, 0, awayTeamData.score, homeTeamData.score,
						awayTeam, homeTeam, matchData.attributes.venue, matchData.attributes.status, dateOfMatch.getTime(), -1, -1
				);

				final String nameOfMatchDay = matchData.getMatchDayName(mContext);
				// A linear search by name. The first fixture carrying a new name creates that
				// MatchDay, so before sorting the days appear in first-seen order.
				for (final MatchDay matchDay : resultList) {
					if (matchDay.name.equals(nameOfMatchDay)) {
						currentMatchDay = matchDay;
						break;
					}
				}
				if (currentMatchDay == null) {
					currentMatchDay = createMatchDay(matchData);
					resultList.add(currentMatchDay);
				}

				// Dates within a day are matched on the string from MatchDate.getDateString, so
				// fixtures that format to the same string share one MatchDate.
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
			} catch(Exception e) {
				e.printStackTrace();
			}
		}

		// Days are sorted before the position is computed, so the returned position indexes the
		// sorted list.
		Collections.sort(resultList);
		final int position = GetResultsSoccerWorker.getPosition(resultList);
		for (final MatchDay matchDay : resultList) {
			for (final MatchDate matchDate : matchDay.matchDates) {
				// Each date's matches are sorted only after all fixtures are filed, so insertion
				// order does not matter.
				Collections.sort(matchDate.matchs);
			}
		}
		params.putParcelableArrayList("result", resultList);
		// A position of -1 or past the end falls back to the last index. For example, with 5 days
		// and -1, it becomes 4; with an empty list it stays -1.
		params.putInt("position", (position == -1 || position >= resultList.size()) ? resultList.size() - 1 : position);

		return params;
	}

	/**
	 * Protected so a subclass can change how a date bucket is built for a parsed match time.
	 */
	protected MatchDate createMatchDate(Date dateOfMatch) {
		return new MatchDate(mContext, dateOfMatch.getTime());
	}

	/**
	 * Builds a day bucket from the fixture's match-day name and its round attribute; a subclass
	 * may override this.
	 */
	protected MatchDay createMatchDay(Fixture matchData) {
		return new MatchDay(matchData.getMatchDayName(mContext), matchData.attributes.round);
	}

	public static final String FIXTURES = "fixtures";
	/**
	 * Three %s slots: the base URL from init settings, the competition id, and the season id.
	 */
	public static final String URL = "%s/competition.php?competition=%s&season_id=%s&feed_type=RU1&json&user=demo_partner&psw=YOUR_PASSWORD";

	@Override
	public String getUrl(final Bundle params) {
		// The "ID" key holds a ribbon id that ActivityHelper maps to a league, and the league
		// supplies the competition id and schedule season.
		final int ribbonId = params.getInt("ID");
		final AppSettings.LEAGUES league = ActivityHelper.getLeagueFromRibbonId(ribbonId);
		final int competitionId = league.getOptaId(mContext);
		final Settings init = NetcoApplication.getInit(mContext);
		return String.format(Locale.US, URL, init.base_url, competitionId, league.getScheduleSeason(mContext));
	}
}
