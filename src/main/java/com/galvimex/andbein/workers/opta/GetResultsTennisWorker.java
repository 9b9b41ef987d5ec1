/*
 * Builds a combined tennis schedule for the league mapped to the bundle's ID. It runs
 * GetResultsTennisCategoryWorker synchronously for men's, women's, men's doubles and women's
 * doubles, and merges their rounds by title into TennisRound objects tagged by category. start
 * does all the work itself, so getUrl and parseJson return null. The merged list goes under
 * "result", and the index of the first round with an upcoming or live men's match goes under
 * "position".
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.Worker;
import com.galvimex.andbein.AppSettings;
import com.galvimex.andbein.bo.opta.tennis.Gsmrs;
import com.galvimex.andbein.bo.opta.tennis.Match;
import com.galvimex.andbein.bo.opta.tennis.Round;
import com.galvimex.andbein.bo.opta.tennis.TennisDay;
import com.galvimex.andbein.bo.opta.tennis.TennisRound;
import com.galvimex.andbein.data.RequestManagerHelper;
import com.galvimex.andbein.helpers.ActivityHelper;

import java.util.ArrayList;
import java.util.Collections;

public class GetResultsTennisWorker implements Worker {

	private Context mContext;

	public GetResultsTennisWorker(Context context) {
		mContext = context;
	}

	@Override
	public Bundle start(Bundle params) {
		int ribbonId = params.getInt("ID");

		AppSettings.LEAGUES leagueFromRibbonId = ActivityHelper.getLeagueFromRibbonId(ribbonId);
		Bundle resultMen = getResultForCategory(leagueFromRibbonId.getOptaIdMen(mContext));
		Bundle resultWomen = getResultForCategory(leagueFromRibbonId.getOptaIdWomen(mContext));
		Bundle resultMenDouble = getResultForCategory(leagueFromRibbonId.getOptaIdMenDouble(mContext));
		Bundle resultWomenDouble = getResultForCategory(leagueFromRibbonId.getOptaIdWomenDouble(mContext));

		Gsmrs gsmrsMen = resultMen.getParcelable("result");
		Gsmrs gsmrsMenDouble = resultMenDouble.getParcelable("result");
		Gsmrs gsmrsWomen = null;
		if (resultWomen != null) {
			gsmrsWomen = resultWomen.getParcelable("result");
		}
		Gsmrs gsmrsWomenDouble = null;
		if (resultWomenDouble != null) {
			gsmrsWomenDouble = resultWomenDouble.getParcelable("result");
		}
		ArrayList<TennisRound> tennisRounds = new ArrayList<TennisRound>();

		if (gsmrsMen != null) {
			fillTennisRounds(gsmrsMen, tennisRounds, TennisRound.CATEGORIES.MEN);
		}

		if (gsmrsMenDouble != null) {
			fillTennisRounds(gsmrsMenDouble, tennisRounds, TennisRound.CATEGORIES.DOUBLE_MEN);
		}

		if (gsmrsWomen != null) {
			fillTennisRounds(gsmrsWomen, tennisRounds, TennisRound.CATEGORIES.WOMEN);
		}

		if (gsmrsWomenDouble != null) {
			fillTennisRounds(gsmrsWomenDouble, tennisRounds, TennisRound.CATEGORIES.DOUBLE_WOMEN);
		}

		// The rounds are sorted as a whole first, then each round sorts its own content.
		Collections.sort(tennisRounds);

		for (TennisRound tennisRound : tennisRounds) {
			tennisRound.sort();
		}

		params.putParcelableArrayList("result", tennisRounds);
		int position = getPosition(tennisRounds);
		params.putInt("position", position);
		return params;
	}

	/**
	 * Only tennisDaysMen is scanned, so a round with only women's or doubles fixtures is passed
	 * over. With no match found, result ends equal to the list size and is clamped to the last
	 * index; an empty list yields -1.
	 */
	protected int getPosition(ArrayList<TennisRound> resultList) {
		int result = 0;
		for (TennisRound matchDay : resultList) {
			for (TennisDay matchDate : matchDay.tennisDaysMen) {
				for (Match match : matchDate.matchs) {
					if (match.isFixture() || match.isLive()) {
						return result;
					}
				}
			}
			result++;
		}
		if ((result == -1) || (result >= resultList.size())) {
			result = resultList.size() - 1;
		}
		return result;
	}

	@Override
	public String getUrl(Bundle params) {
		// do nothing
		return null;
	}

	protected void fillTennisRounds(Gsmrs gsmrsMen, ArrayList<TennisRound> rounds, TennisRound.CATEGORIES cat) {
		// Rounds from different categories with the same localized title merge into one
		// TennisRound, and the first one seen sets its start and end dates.
		for (Round round : gsmrsMen.tour.competition.season.round) {
			String title = round.getTitle(mContext);
			TennisRound tennisRound = getTennisRound(rounds, title);
			if (tennisRound == null) {
				tennisRound = new TennisRound(title, round.getDate(), round.getEndDate());
				rounds.add(tennisRound);
			}
			tennisRound.addMatchs(mContext, round.match, cat);
		}
	}

	protected TennisRound getTennisRound(ArrayList<TennisRound> mRounds, String title) {
		for (TennisRound round : mRounds) {
			if (round.name.equals(title)) {
				return round;
			}
		}
		return null;
	}

	/**
	 * An id of -1 means the league has no such category, so null is returned and no request is
	 * made.
	 */
	protected Bundle getResultForCategory(int id) {
		if (id != -1) {
			GetResultsTennisCategoryWorker matchWorker = new GetResultsTennisCategoryWorker(mContext);
			return matchWorker.start(RequestManagerHelper.getTennisResultsCategoryBundle(id));
		} else {
			return null;
		}
	}

	@Override
	public Bundle parseJson(String json, Bundle params) {
		// do nothing
		return null;
	}

}
