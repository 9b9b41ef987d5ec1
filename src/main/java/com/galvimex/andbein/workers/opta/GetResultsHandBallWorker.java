/*
 * Fetches a handball season's matches as XML and parses them with SAX into a Gsmrs tree. The tree
 * is reshaped into DisplayGroup entries, one per group, or one per round when the round has no
 * groups. Each entry buckets its matches by calendar day. An index to show first is chosen from
 * the current GMT time, and both the list ("result") and the index ("position") are written into
 * the params bundle that is returned. getUrl supplies the season request, and parseJson receives
 * its XML body despite the name.
 */
package com.galvimex.andbein.workers.opta;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andbein.NetcoApplication;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.opta.handball_results.DisplayDay;
import com.galvimex.andbein.bo.opta.handball_results.DisplayGroup;
import com.galvimex.andbein.bo.opta.handball_results.Group;
import com.galvimex.andbein.bo.opta.handball_results.Gsmrs;
import com.galvimex.andbein.bo.opta.handball_results.Match;
import com.galvimex.andbein.bo.opta.handball_results.Round;
import com.galvimex.utils.xml.BaseXmlHandler;

import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GetResultsHandBallWorker extends BaseWorker {

	/**
	 * Parses match times built as date_utc + SPACE + time_utc, and DisplayDay.dateString, in GMT
	 * (set in the constructor).
	 */
	public SimpleDateFormat mFullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public SimpleDateFormat mDateFormat;
	public static final String SPACE = " ";

	public GetResultsHandBallWorker(Context context) {
		super(context);
		mFullDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		// Parses round start and end dates, which carry no time, so each becomes midnight GMT of
		// that day.
		mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		mDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	public static final String URL = "http://api.core.optasports.com/handball/get_matches?id=%s&type=season&detailed=yes&statistics=yes&username=demo_user&authkey=YOUR_AUTH_KEY";

	@Override
	public Bundle parseJson(String json, Bundle params) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// The factory builds the Gsmrs root from the element's attributes, and the handler
			// returns it via getResult after parsing.
			BaseXmlHandler<Gsmrs> handler = new BaseXmlHandler<Gsmrs>(new BaseXmlHandler.CreateElementInterface<Gsmrs>() {
				@Override
				public Gsmrs createInstance(Attributes atts) {
					return new Gsmrs(atts);
				}
			});
			xr.setContentHandler(handler);

			InputSource inStream = new InputSource();
			inStream.setCharacterStream(new StringReader(json));
			xr.parse(inStream);
			Gsmrs gsmrs = handler.getResult();
			// Unless at least one round was parsed, params comes back unchanged, with no "result"
			// or "position".
			if (gsmrs != null && gsmrs.competition != null && gsmrs.competition.season != null
					&& gsmrs.competition.season.round != null && gsmrs.competition.season.round.size() > 0) {
				int position = -1;
				ArrayList<DisplayGroup> mData = new ArrayList<DisplayGroup>();
				for (Round round : gsmrs.competition.season.round) {
					// These two calendars are reused for every comparison within the round, and
					// only their year and day-of-year are read.
					Calendar cal1 = Calendar.getInstance();
					Calendar cal2 = Calendar.getInstance();
					if (round.group != null && round.group.size() > 0) {
						for (Group group : round.group) {
							DisplayGroup displayGroup = new DisplayGroup(group.name);
							try {
								displayGroup.start_date = mDateFormat.parse(round.start_date);
								displayGroup.end_date = mDateFormat.parse(round.end_date);
							} catch (ParseException pe) {

							}

							for (int i = 0; i < group.match.size(); i++) {
								Match match = group.match.get(i);
								boolean isDateAdded = false;
								// A match joins the first existing day with the same year and
								// day-of-year. For example, matches at 10:00 and 18:00 on one day
								// share a DisplayDay, while a match the next day opens a new one.
								for (DisplayDay displayDay : displayGroup.displayDays) {
									try {
										cal1.setTime(mFullDateFormat.parse(match.date_utc + SPACE + match.time_utc));
										// If either string fails to parse, the exception is
										// swallowed and this day is skipped, so the match can end
										// up starting a separate day.
										cal2.setTime(mFullDateFormat.parse(displayDay.dateString));
										if ((cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1
												.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))) {
											isDateAdded = true;
											displayDay.matchs.add(match);
											break;
										}
									} catch (Exception ignored) {
									}
								}

								if (!isDateAdded) {
									// The new day is created from this match.
									DisplayDay displayDay = new DisplayDay(match);
									displayGroup.displayDays.add(displayDay);
								}
							}
							mData.add(displayGroup);
						}
					} else {
						// A round without groups becomes a single group named after the round,
						// bucketed the same way.
						DisplayGroup displayGroup = new DisplayGroup(round.name);
						try {
							displayGroup.start_date = mDateFormat.parse(round.start_date);
							displayGroup.end_date = mDateFormat.parse(round.end_date);
						} catch (ParseException pe) {

						}
						for (int i = 0; i < round.match.size(); i++) {
							Match match = round.match.get(i);
							boolean isDateAdded = false;
							for (DisplayDay displayDay : displayGroup.displayDays) {
								try {
									cal1.setTime(mFullDateFormat.parse(match.date_utc + SPACE + match.time_utc));
									cal2.setTime(mFullDateFormat.parse(displayDay.dateString));

									if ((cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1
											.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))) {
										isDateAdded = true;
										displayDay.matchs.add(match);
										break;
									}
								} catch (Exception e) {
								}
							}

							if (!isDateAdded) {
								DisplayDay displayDay = new DisplayDay(match);
								displayGroup.displayDays.add(displayDay);
							}
						}
						mData.add(displayGroup);
					}
				}

				// Select the group whose date range contains the current GMT date
				if (mData != null && mData.size() > 0) {
					Calendar mGMTDate = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
					Date currentDate = mGMTDate.getTime();
					// Picks the first group whose range contains now, otherwise the first group
					// that has not started yet. If every group has already ended, the loop never
					// breaks and position is the last index; for example, with three finished
					// groups, position is 2.
					for (int i = 0; i < mData.size(); i++) {
						DisplayGroup group = mData.get(i);
						if (currentDate.compareTo(group.start_date) >= 0
								&& currentDate.compareTo(group.end_date) <= 0) {
							position = i;
							break;
						} else if (currentDate.compareTo(group.start_date) < 0) {
							position = i;
							break;
						} else {
							position = mData.size() - 1;
						}
					}
				}

				if (mData.size() > 0) {
					params.putParcelableArrayList("result", mData);
					params.putInt("position", position);
				}
			}
		} catch (Exception e) {
			// Any parse or processing failure is printed here, and params is returned without the
			// result keys being added.
			e.printStackTrace();
		}
		return params;
	}

	@Override
	public String getUrl(Bundle params) {
		Settings settings = NetcoApplication.getInit(mContext);
		// Locale.US keeps the formatted season id in ASCII digits whatever the device locale.
		return String.format(Locale.US, URL, settings.getHandBallSeasonId());
	}
}
