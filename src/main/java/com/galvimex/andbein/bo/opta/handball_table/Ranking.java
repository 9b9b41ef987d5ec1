/*
 * Holds one row of a results table: a team's rank, identifiers, match counts, goals and points,
 * all taken from one ranking element's attributes. It has no children, so text and nested start
 * elements are ignored and the first close call marks it closed. Besides parsing and parcelling,
 * it builds a logo image address from the team id.
 */
package com.galvimex.andbein.bo.opta.handball_table;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Ranking extends BaseXmlItem implements Parcelable
{
   private static final String RANK = "rank";
   private static final String LAST_RANK = "last_rank";
   private static final String ZONE_START = "zone_start";
   private static final String TEAM_ID = "team_id";
   private static final String CLUB_NAME = "club_name";
   private static final String COUNTRYCODE = "countrycode";
   private static final String AREA_ID = "area_id";
   private static final String MATCHES_TOTAL = "matches_total";
   private static final String MATCHES_WON = "matches_won";
   private static final String MATCHES_WON_OT = "matches_won_ot";
   private static final String MATCHES_WON_PS= "matches_won_ps";
   private static final String MATCHES_WON_OTPS = "matches_won_otps";
   private static final String MATCHES_DRAW = "matches_draw";
   private static final String MATCHES_LOST = "matches_lost";
   private static final String MATCHES_LOST_OT = "matches_lost_ot";
   private static final String MATCHES_LOST_PS = "matches_lost_ps";
   private static final String MATCHES_LOST_OTPS = "matches_lost_otps";
   private static final String GOALS_PRO = "goals_pro";
   private static final String GOALS_AGAINST = "goals_against";
   private static final String POINTS = "points";
   public static final Parcelable.Creator<Ranking> CREATOR = new Parcelable.Creator<Ranking>()
   {
      public Ranking createFromParcel(Parcel in)
      {
         return new Ranking(in);
      }
      
      public Ranking[] newArray(int size)
      {
         return new Ranking[size];
      }
   };
   /**
    * Ranks, counts, goals and points are kept as the raw attribute strings and are not parsed.
    * Absent attributes stay null, and any number formatting or arithmetic is left to callers.
    */
   public String rank;
   public String last_rank;
   public String zone_start;
   /**
    * Only team_id and area_id are parsed to long. These two attributes must be present and
    * numeric, or the constructor throws NumberFormatException.
    */
   public long team_id;
   public String club_name;
   public String countrycode;
   public long area_id;
   public String matches_total;
   public String matches_won;
   public String matches_won_ot;
   public String matches_won_ps;
   public String matches_won_otps;
   public String matches_draw;
   public String matches_lost;
   public String matches_lost_ot;
   public String matches_lost_ps;
   public String matches_lost_otps;
   public String goals_pro;
   public String goals_against;
   public String points;
   
   public String getTeamLogo()
   {
      // The team id is prefixed with "h" and placed into the single %s of a fixed image path
      // template; for team_id 42 the inserted text is "h42". The address is rebuilt from the
      // current field on every call, and nothing is cached.
      return String.format("http://logos.example/handball/%s@2x.png", "h"+String.valueOf(team_id));
   }

   public Ranking(Attributes attributes)
   {
      rank = attributes.getValue(RANK);
      last_rank = attributes.getValue(LAST_RANK);
      zone_start = attributes.getValue(ZONE_START);
      team_id = Long.parseLong(attributes.getValue(TEAM_ID));
      club_name = attributes.getValue(CLUB_NAME);
      countrycode = attributes.getValue(COUNTRYCODE);
      area_id = Long.parseLong(attributes.getValue(AREA_ID));
      matches_total = attributes.getValue(MATCHES_TOTAL);
      matches_won = attributes.getValue(MATCHES_WON);
      matches_won_ot = attributes.getValue(MATCHES_WON_OT);
      matches_won_ps = attributes.getValue(MATCHES_WON_PS);
      matches_won_otps = attributes.getValue(MATCHES_WON_OTPS);
      matches_draw = attributes.getValue(MATCHES_DRAW);
      matches_lost = attributes.getValue(MATCHES_LOST);
      matches_lost_ot = attributes.getValue(MATCHES_LOST_OT);
      matches_lost_ps = attributes.getValue(MATCHES_LOST_PS);
      matches_lost_otps = attributes.getValue(MATCHES_LOST_OTPS);
      goals_pro = attributes.getValue(GOALS_PRO);
      goals_against = attributes.getValue(GOALS_AGAINST);
      points = attributes.getValue(POINTS);
   }

   /**
    * A ranking has no descendants to finish first, so one close call is enough. A parent's close
    * loop therefore spends exactly one call per ranking.
    */
   @Override
   public void close()
   {
      isClosed = true;
   }

   /**
    * Text inside a ranking element is discarded; every value comes from attributes.
    */
   @Override
   public void addField(String localName, String value)
   {
      
   }

   /**
    * Nested start elements are discarded, so nothing below a ranking element is kept.
    */
   @Override
   public void addField(String localName, Attributes attributes)
   {
      
   }

   /**
    * Reads the twenty fields in the order writeToParcel writes them: three strings, team_id as
    * long, two strings, area_id as long, then thirteen strings. Any added field must go into both
    * methods at the same position.
    */
   public Ranking(Parcel in)
   {
      rank = in.readString();
      last_rank = in.readString();
      zone_start = in.readString();
      team_id = in.readLong();
      club_name = in.readString();
      countrycode = in.readString();
      area_id = in.readLong();
      matches_total = in.readString();
      matches_won = in.readString();
      matches_won_ot = in.readString();
      matches_won_ps = in.readString();
      matches_won_otps = in.readString();
      matches_draw = in.readString();
      matches_lost = in.readString();
      matches_lost_ot = in.readString();
      matches_lost_ps = in.readString();
      matches_lost_otps = in.readString();
      goals_pro = in.readString();
      goals_against = in.readString();
      points = in.readString();
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeString(rank);
      dest.writeString(last_rank);
      dest.writeString(zone_start);
      dest.writeLong(team_id);
      dest.writeString(club_name);
      dest.writeString(countrycode);
      dest.writeLong(area_id);
      dest.writeString(matches_total);
      dest.writeString(matches_won);
      dest.writeString(matches_won_ot);
      dest.writeString(matches_won_ps);
      dest.writeString(matches_won_otps);
      dest.writeString(matches_draw);
      dest.writeString(matches_lost);
      dest.writeString(matches_lost_ot);
      dest.writeString(matches_lost_ps);
      dest.writeString(matches_lost_otps);
      dest.writeString(goals_pro);
      dest.writeString(goals_against);
      dest.writeString(points);
   }
}
