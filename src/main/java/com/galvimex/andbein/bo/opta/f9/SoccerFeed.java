/*
 * Builds a two-team match lineup model from a JSON soccer feed and passes it between Android
 * components as a Parcelable. The JSON constructor reads the document and timestamp. It then
 * reverses the team order for an Arabic locale and walks each team's lineup. There it gives each
 * starter a normalized pitch coordinate from the formation string, names each entry from the team
 * roster, and sorts starters into forward, midfielder, defender and goalkeeper slots, with
 * everyone else on a bench list. Card, goal and substitution highlights are added last. Team index
 * 0 fills the A fields and index 1 the B fields, so the reversal must run before the sorting; the
 * Parcel constructor restores the same fields in the order writeToParcel writes them.
 */
package com.galvimex.andbein.bo.opta.f9;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvimex.andbein.helpers.ActivityHelper;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fields ending in A hold team index 0 and fields ending in B hold index 1, both counted after any
 * locale reversal; only the constructors fill them.
 */
public class SoccerFeed implements Parcelable {
    /**
     * Highlight types passed to HighLight; YELLOW and RED are also compared with Booking.Card, so
     * their text must equal the feed's card values.
     */
    public static final String GOAL = "goal";
    public static final String YELLOW = "Yellow";
    public static final String RED = "Red";
    /**
     * Keys of the map built by getSubstituteDetails, holding a player's shirt number and name.
     */
    public static final String SUBNUM = "SUBNUM";
    public static final String SUBNAME = "SUBNAME";
    /**
     * Highlight types for the player going off and the player coming on in a substitution.
     */
    public static final String SUBOFF = "SubOff";
    public static final String SUBON = "SubOn";
    /**
     * Null when the JSON has no SoccerDocument object; the lineup lists then stay empty and both
     * goalkeepers stay null.
     */
    public final SoccerDocument soccerDocument;
    private static final String SOCCERDOCUMENT = "SoccerDocument";
    public final String timestamp;
    private static final String TIMESTAMP = "TimeStamp";
    private static final String ATTRIBUTES = "@attributes";
    /**
     * Status value that marks a starter; a named player with any other status goes to the bench
     * list.
     */
    private static final String START = "Start";
    private static final String SUB = "Sub";
    /**
     * Values compared with MatchPlayer.Position; a starter matching none of them still gets a name
     * and highlights but joins no list.
     */
    private static final String GOALKEEPER = "Goalkeeper";
    private static final String MIDFIELDER = "Midfielder";
    private static final String DEFENDER = "Defender";
    /**
     * The feed's position text for forwards is Striker, so that is the value matched.
     */
    private static final String FORWARD = "Striker";
    /**
     * Starters per line for each team, in lineup order; both constructors create these lists, so
     * they are not null afterwards.
     */
    public ArrayList<MatchPlayer> forwardsA;
    public ArrayList<MatchPlayer> forwardsB;
    public ArrayList<MatchPlayer> midfieldersA;
    public ArrayList<MatchPlayer> midfieldersB;
    public ArrayList<MatchPlayer> defendersA;
    public ArrayList<MatchPlayer> defendersB;
    public ArrayList<MatchPlayer> subsA;
    public ArrayList<MatchPlayer> subsB;
    /**
     * Stays null if the team has no named starter whose position is Goalkeeper.
     */
    public MatchPlayer goalkeeperA;
    public MatchPlayer goalkeeperB;

    /**
     * Used only while the JSON constructor runs; an instance restored from a Parcel has a null
     * context and mIsPhone false, because neither is written.
     */
    private Context mContext;
    /**
     * Read from the is_phone boolean resource; it decides whether goals go through
     * addGoalHighLight or addHighLight.
     */
    private boolean mIsPhone;

    public SoccerFeed(Context context, JSONObject jsonObject) {
        mContext = context;
        mIsPhone = mContext.getResources().getBoolean(R.bool.is_phone);
        JSONObject jsonsoccerDocument = jsonObject.optJSONObject(SOCCERDOCUMENT);
        // The parsed document is reused by every later step, which all check it for null first.
        soccerDocument = jsonsoccerDocument != null ? new SoccerDocument(jsonsoccerDocument) : null;
        JSONObject jsonattributes = jsonObject.optJSONObject(ATTRIBUTES);
        timestamp = jsonattributes != null ? jsonattributes.optString(TIMESTAMP) : null;
        // Order matters: reverseArabic swaps the team indexes first, so retrievePlayerNames
        // assigns the A and B fields after the swap.
        reverseArabic();
        retrievePlayerNames();
    }

    /**
     * Reads in exactly the order writeToParcel writes: document, timestamp, then team A forwards,
     * midfielders, defenders, subs and goalkeeper, then the same for team B. Changing one side
     * alone misreads every later field. Positions, names and highlights are not recomputed here;
     * they come back only as far as MatchPlayer's own parcelling carries them.
     */
    public SoccerFeed(Parcel in) {
        soccerDocument = (SoccerDocument) in.readParcelable(SoccerDocument.class.getClassLoader());
        timestamp = in.readString();
        // Each list is created first because Parcel.readList adds into an existing list instead of
        // returning one.
        forwardsA = new ArrayList<MatchPlayer>();
        in.readList(forwardsA, MatchPlayer.class.getClassLoader());
        midfieldersA = new ArrayList<MatchPlayer>();
        in.readList(midfieldersA, MatchPlayer.class.getClassLoader());
        defendersA = new ArrayList<MatchPlayer>();
        in.readList(defendersA, MatchPlayer.class.getClassLoader());
        subsA = new ArrayList<MatchPlayer>();
        in.readList(subsA, MatchPlayer.class.getClassLoader());
        goalkeeperA = (MatchPlayer) in.readParcelable(MatchPlayer.class.getClassLoader());
        forwardsB = new ArrayList<MatchPlayer>();
        in.readList(forwardsB, MatchPlayer.class.getClassLoader());
        midfieldersB = new ArrayList<MatchPlayer>();
        in.readList(midfieldersB, MatchPlayer.class.getClassLoader());
        defendersB = new ArrayList<MatchPlayer>();
        in.readList(defendersB, MatchPlayer.class.getClassLoader());
        subsB = new ArrayList<MatchPlayer>();
        in.readList(subsB, MatchPlayer.class.getClassLoader());
        goalkeeperB = (MatchPlayer) in.readParcelable(MatchPlayer.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract so Android can rebuild single instances and arrays of
     * them.
     */
    public static final Creator<SoccerFeed> CREATOR = new Creator<SoccerFeed>() {
        @Override
        public SoccerFeed createFromParcel(Parcel in) {
            return new SoccerFeed(in);
        }

        @Override
        public SoccerFeed[] newArray(int size) {
            return new SoccerFeed[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelables are written with flags 0, not with the flags passed to this method.
        dest.writeParcelable(soccerDocument, 0);
        dest.writeString(timestamp);
        dest.writeList(forwardsA);
        dest.writeList(midfieldersA);
        dest.writeList(defendersA);
        dest.writeList(subsA);
        dest.writeParcelable(goalkeeperA, 0);
        dest.writeList(forwardsB);
        dest.writeList(midfieldersB);
        dest.writeList(defendersB);
        dest.writeList(subsB);
        dest.writeParcelable(goalkeeperB, 0);
    }

    /**
     * If the Arabic check passes, reverses both teamData and the team roster list so the two teams
     * trade indexes. The two lists are reversed together so that index i in one still describes
     * the same team as index i in the other, which retrievePlayerNames relies on when it matches
     * lineup entries to roster players.
     */
    private void reverseArabic() {
        if (ActivityHelper.isArabic(mContext) && soccerDocument != null) {
            if (soccerDocument.matchData != null) {
                Collections.reverse(soccerDocument.matchData.teamData);
            }

            Collections.reverse(soccerDocument.team);
        }
    }

    /**
     * Recreates all eight lists, then fills them only when both teams have lineup entries and
     * roster players; otherwise the lists stay empty. Per team, it positions starters, names and
     * sorts every lineup entry, and attaches cards and goals. Substitution highlights come last
     * because they search the sorted lists.
     */
    private void retrievePlayerNames() {
        forwardsA = new ArrayList<MatchPlayer>();
        midfieldersA = new ArrayList<MatchPlayer>();
        defendersA = new ArrayList<MatchPlayer>();
        subsA = new ArrayList<MatchPlayer>();
        forwardsB = new ArrayList<MatchPlayer>();
        midfieldersB = new ArrayList<MatchPlayer>();
        defendersB = new ArrayList<MatchPlayer>();
        subsB = new ArrayList<MatchPlayer>();

        // Both teamData and team need at least two entries because the loop below reads indexes 0
        // and 1 without further checks.
        if(soccerDocument != null && soccerDocument.matchData != null && soccerDocument.matchData.teamData.size() > 1
                && soccerDocument.matchData.teamData.get(0).playerLineUp != null && soccerDocument.matchData.teamData.get(0).playerLineUp.matchPlayer != null
                && soccerDocument.matchData.teamData.get(1).playerLineUp != null && soccerDocument.matchData.teamData.get(1).playerLineUp.matchPlayer != null
                && soccerDocument.team.size() > 1 && soccerDocument.team.get(0).player != null && soccerDocument.team.get(1).player != null) {
            // Pass 0 fills the A fields and pass 1 the B fields.
            for (int i = 0; i < 2; i++) {
                String formation = soccerDocument.matchData.teamData.get(i).formation;
                // For formation 442 this gives [1, 4, 4, 2]: a first line of one player, then one
                // line per digit. An empty or null formation gives an empty array, so lineNum is 0
                // and no coordinates are set.
                int[] field = initField(formation);
                final int lineNum = field.length;
                for (MatchPlayer mPlayer : soccerDocument.matchData.teamData.get(i).playerLineUp.matchPlayer) {
                    // Substitutes get no coordinates, so their fieldPositionX and fieldPositionY
                    // keep whatever MatchPlayer already held.
                    if (lineNum > 1 && !mPlayer.isSubstitute()) {
                        // 0 == i selects team A's orientation; team B gets the mirrored
                        // coordinates.
                        float[] position = getPlayerPosition(formation, mPlayer.formationPosition, field, lineNum, 0 == i);
                        mPlayer.fieldPositionX = position[0];
                        mPlayer.fieldPositionY = position[1];
                    }

                    // Links the lineup entry to the roster by PlayerRef equal to uID. The break
                    // stops at the first match whether or not that roster player has a name, so a
                    // match without personName leaves the entry unnamed and unsorted.
                    for (Player player : soccerDocument.team.get(i).player) {
                        if (mPlayer.PlayerRef.equals(player.uID)) {
                            if (player.personName != null) {
                                mPlayer.setName(player.personName.Last, player.personName.First);

                                // Starters are sorted by Position; any other Status sends the
                                // named player to the same team's subs list.
                                if (mPlayer.Status.equals(START)) {
                                    if (mPlayer.Position.equals(FORWARD)) {
                                        if (i == 0) {
                                            forwardsA.add(mPlayer);
                                        } else {
                                            forwardsB.add(mPlayer);
                                        }
                                    } else if (mPlayer.Position.equals(MIDFIELDER)) {
                                        if (i == 0) {
                                            midfieldersA.add(mPlayer);
                                        } else {
                                            midfieldersB.add(mPlayer);
                                        }
                                    } else if (mPlayer.Position.equals(DEFENDER)) {
                                        if (i == 0) {
                                            defendersA.add(mPlayer);
                                        } else {
                                            defendersB.add(mPlayer);
                                        }
                                    } else if (mPlayer.Position.equals(GOALKEEPER)) {
                                        if (i == 0) {
                                            goalkeeperA = mPlayer;
                                        } else {
                                            goalkeeperB = mPlayer;
                                        }
                                    }
                                } else {
                                    if (i == 0) {
                                        subsA.add(mPlayer);
                                    } else {
                                        subsB.add(mPlayer);
                                    }
                                }
                            }
                            break;
                        }
                    }

                    // Only the same team's bookings are searched; a booking whose Card is neither
                    // Yellow nor Red adds nothing.
                    for (Booking booking : soccerDocument.matchData.teamData.get(i).booking) {
                        if (mPlayer.PlayerRef.equals(booking.PlayerRef)) {
                            if (booking.Card.equals(YELLOW)) {
                                mPlayer.addHighLight(new HighLight(0 == i , YELLOW, booking.getTime(), booking.time));
                            }
                            if (booking.Card.equals(RED)) {
                                mPlayer.addHighLight(new HighLight(0 == i , RED, booking.getTime(), booking.time));
                            }
                        }
                    }

                    // Every lineup entry of both teams is checked against team 0's goal list.
                    // setCsc receives true exactly when the scorer is from the other team than the
                    // list: a team B player (i = 1) found here gives true. The highlight's first
                    // argument follows the scorer's team, not the list's.
                    for (Goal goal : soccerDocument.matchData.teamData.get(0).goal) {
                        if (mPlayer.PlayerRef.equals(goal.PlayerRef)) {
                            goal.setPlayerName(mPlayer.getName());
                            goal.setCsc(0 != i);
                            if (mIsPhone) {
                                // On phones goals use their own highlight collection; otherwise
                                // they join the same list as cards and substitutions.
                                mPlayer.addGoalHighLight(new HighLight(0 == i , GOAL, goal.getTime(), goal.time));
                            } else {
                                mPlayer.addHighLight(new HighLight(0 == i , GOAL, goal.getTime(), goal.time));
                            }
                        }

                        // This runs for every goal on every pass, matched or not, so every goal in
                        // team 0's list ends marked as team A.
                        goal.setTeamA(true);
                    }

                    // Mirror of the loop above for team 1's goals: setCsc is true when the scorer
                    // is a team A player (i = 0), and every goal here is marked as not team A.
                    for (Goal goal : soccerDocument.matchData.teamData.get(1).goal) {
                        if (mPlayer.PlayerRef.equals(goal.PlayerRef)) {
                            goal.setPlayerName(mPlayer.getName());
                            goal.setCsc(1 != i);
                            if (mIsPhone) {
                                mPlayer.addGoalHighLight(new HighLight(0 == i , GOAL, goal.getTime(), goal.time));
                            } else {
                                mPlayer.addHighLight(new HighLight(0 == i , GOAL, goal.getTime(), goal.time));
                            }
                        }

                        goal.setTeamA(false);
                    }
                }

                // Runs after all of this team's lineup entries are sorted, since the lists
                // searched below must be complete; y counts from 1 and reads index y - 1.
                for (int y = 1; y <= soccerDocument.matchData.teamData.get(i).substitution.size(); y++) {
                    Substitution substitution = soccerDocument.matchData.teamData.get(i).substitution.get(y - 1);

                    // Number and name of the player coming on, shown on the highlight of the
                    // player going off. If subon matches no lineup entry the map is empty and both
                    // values are null.
                    HashMap<String, String> mSubDetail = getSubstituteDetails(soccerDocument.matchData.teamData.get(i).playerLineUp.matchPlayer, substitution.subon);

                    // Add subLine in team A
                    if (i == 0) {
                        // Add subLine in Substitution forward
                        for (MatchPlayer player : forwardsA) {
                            // The break ends this list's search at the first match; the midfielder
                            // and defender lists are still searched afterwards.
                            if (substitution.suboff.equals(player.PlayerRef)) {
                                player.addHighLight(new HighLight(true, SUBOFF, mSubDetail.get(SUBNUM), mSubDetail.get(SUBNAME), substitution.time));
                                break;
                            }
                        }

                        // Add subLine in Substitution midfielder
                        for (MatchPlayer player : midfieldersA) {
                            if (substitution.suboff.equals(player.PlayerRef)) {
                                player.addHighLight(new HighLight(true, SUBOFF, mSubDetail.get(SUBNUM), mSubDetail.get(SUBNAME), substitution.time));
                                break;
                            }
                        }

                        // Add subLine in Substitution defender
                        for (MatchPlayer player : defendersA) {
                            if (substitution.suboff.equals(player.PlayerRef)) {
                                player.addHighLight(new HighLight(true, SUBOFF, mSubDetail.get(SUBNUM), mSubDetail.get(SUBNAME), substitution.time));
                                break;
                            }
                        }

                        // Goalkeepers are not searched above, so a replaced goalkeeper gets no
                        // SubOff highlight. Here the bench player coming on gets a SubOn highlight
                        // carrying the number and name of the player going off.
                        for (MatchPlayer player : subsA) {
                            if (substitution.subon.equals(player.PlayerRef)) {
                                // Teamsheet subs
                                mSubDetail = getSubstituteDetails(soccerDocument.matchData.teamData.get(i).playerLineUp.matchPlayer, substitution.suboff);

                                // mSubDetail was just overwritten with the outgoing player's
                                // details; that does not affect later substitutions because each
                                // one builds a fresh map.
                                player.addHighLight(new HighLight(true, SUBON, mSubDetail.get(SUBNUM), mSubDetail.get(SUBNAME), substitution.time));

                                break;
                            }
                        }

                    } else {
                        // Add subLine in Substitution forward
                        for (MatchPlayer player : forwardsB) {
                            // Same steps as team A, with false as the HighLight's first argument.
                            if (substitution.suboff.equals(player.PlayerRef)) {
                                player.addHighLight(new HighLight(false, SUBOFF, mSubDetail.get(SUBNUM), mSubDetail.get(SUBNAME), substitution.time));
                                break;
                            }
                        }

                        // Add subLine in Substitution midfielder
                        for (MatchPlayer player : midfieldersB) {
                            if (substitution.suboff.equals(player.PlayerRef)) {
                                player.addHighLight(new HighLight(false, SUBOFF, mSubDetail.get(SUBNUM), mSubDetail.get(SUBNAME), substitution.time));
                                break;
                            }
                        }

                        // Add subLine in Substitution defender
                        for (MatchPlayer player : defendersB) {
                            if (substitution.suboff.equals(player.PlayerRef)) {
                                player.addHighLight(new HighLight(false, SUBOFF, mSubDetail.get(SUBNUM), mSubDetail.get(SUBNAME), substitution.time));
                                break;
                            }
                        }

                        // Bench player coming on for team B, labelled with the outgoing player's
                        // number and name as in team A.
                        for (MatchPlayer player : subsB) {
                            if (substitution.subon.equals(player.PlayerRef)) {
                                // Teamsheet subs
                                mSubDetail = getSubstituteDetails(soccerDocument.matchData.teamData.get(i).playerLineUp.matchPlayer, substitution.suboff);

                                player.addHighLight(new HighLight(false, SUBON, mSubDetail.get(SUBNUM), mSubDetail.get(SUBNAME), substitution.time));
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the whole lineup without stopping, so if several entries share the PlayerRef the last
     * one's number and name win. Returns an empty map when none match, and callers then read null
     * from both keys.
     */
    private HashMap<String, String> getSubstituteDetails(ArrayList<MatchPlayer> matchPlayer, String playerRef ) {
        HashMap<String, String> mSubPlayer = new HashMap<String, String>();

        for (MatchPlayer player : matchPlayer) {
            if (player.PlayerRef.equals(playerRef)) {
                mSubPlayer.put(SUBNUM, player.ShirtNumber);
                mSubPlayer.put(SUBNAME, player.getName());
            }
        }

        return mSubPlayer;
    }

    /**
     * Turns a formation string into player counts per line, with a line of one first: 4231 becomes
     * [1, 4, 2, 3, 1]. Every character must be a digit, otherwise Integer.valueOf throws
     * NumberFormatException. A null or empty formation returns an empty array.
     */
    private int[] initField(String forMation) {
        int[] field = new int[]{};
        if (!TextUtils.isEmpty(forMation)) {
            field = new int[forMation.length() + 1];
            // The added first line of one player is why the array is one longer than the formation
            // string.
            field[0] = 1;

            for (int i = 1; i < forMation.length() + 1; i++) {
                field[i] = Integer.valueOf(Character.toString(forMation.charAt(i - 1)));
            }
        }
        return field;
    }

    private float[] getPlayerPosition(String formation, int position_num, int[] field, int lineNum, boolean isA) {
        int position = getPositionOnField(formation, position_num);

        float[] fieldPosition = new float[2];
        int numSum = 0;
        for (int i = 0; i < lineNum; i++) {
            numSum = numSum + field[i];
            // A position not below the sum of all lines, such as 11 or more, never enters the else
            // branch, so the result stays 0, 0.
            if (position >= numSum) {
                continue;
            } else {
                if (isA) {
                    fieldPosition[0] = (i + 0.5f)/lineNum;
                    fieldPosition[1] = (position - numSum + field[i] + 0.5f)/field[i];
                } else {
                    // Team B is mirrored on both axes so the two teams face each other on the same
                    // pitch.
                    fieldPosition[0] = 1 - (i + 0.5f)/lineNum;
                    fieldPosition[1] = 1 - (position - numSum + field[i] + 0.5f)/field[i];
                }
                break;
            }
        }
        return fieldPosition;
    }

    /**
     * Converts the feed's formation position number into a running index from 0, so consecutive
     * indexes fill one line of initField's array before the next. Each listed formation has its
     * own table covering numbers 1 to 11 once, giving indexes 0 to 10. An unlisted formation, or a
     * number not in its table, is returned unchanged.
     */
    private int getPositionOnField(String formation, int formationPosition) {
        int position = formationPosition;
        if (formation.equals("442")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 3) { position = 1; }
            else if(formationPosition == 6) { position = 2 ; }
            else if(formationPosition == 5) { position = 3; }
            else if(formationPosition == 2) { position = 4 ; }
            else if(formationPosition == 11) { position = 5 ; }
            else if(formationPosition == 8) { position = 6; }
            else if(formationPosition == 4) { position = 7  ; }
            else if(formationPosition == 7) { position = 8; }
            else if(formationPosition == 9) { position = 9  ; }
            else if(formationPosition == 10) { position = 10 ; }
        }

        // For 41212 the lines are 1, 4, 1, 2, 1, 2: number 4 alone gives 5, then 11 and 7 give 6
        // and 7, 8 alone gives 8, and 10, 9 give 9 and 10.
        if (formation.equals("41212")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 3) { position = 1; }
            else if(formationPosition == 6) { position = 2 ; }
            else if(formationPosition == 5) { position = 3; }
            else if(formationPosition == 2) { position = 4 ; }
            else if(formationPosition == 4) { position = 5  ; }
            else if(formationPosition == 11) { position = 6 ; }
            else if(formationPosition == 7) { position = 7; }
            else if(formationPosition == 8) { position = 8 ; }
            else if(formationPosition == 10) { position = 9 ; }
            else if(formationPosition == 9) { position = 10 ; }
        }

        // For 433 the indexes split 0, 1 to 4, 5 to 7 and 8 to 10, so 8, 4, 7 share the third line
        // and 11, 9, 10 the last.
        if (formation.equals("433")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 3) { position = 1; }
            else if(formationPosition == 6) { position = 2 ; }
            else if(formationPosition == 5) { position = 3; }
            else if(formationPosition == 2) { position = 4 ; }
            else if(formationPosition == 8) { position = 5 ; }
            else if(formationPosition == 4) { position = 6; }
            else if(formationPosition == 7) { position = 7  ; }
            else if(formationPosition == 11) { position = 8 ; }
            else if(formationPosition == 9) { position = 9 ; }
            else if(formationPosition == 10) { position = 10 ; }
        }

        if (formation.equals("451")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 3) { position = 1; }
            else if(formationPosition == 6) { position = 2 ; }
            else if(formationPosition == 5) { position = 3; }
            else if(formationPosition == 2) { position = 4 ; }
            else if(formationPosition == 11) { position = 5 ; }
            else if(formationPosition == 8) { position = 6; }
            else if(formationPosition == 10) { position = 7  ; }
            else if(formationPosition == 4) { position = 8 ; }
            else if(formationPosition == 7) { position = 9 ; }
            else if(formationPosition == 9) { position = 10 ; }
        }

        if (formation.equals("4411")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 3) { position = 1; }
            else if(formationPosition == 6) { position = 2 ; }
            else if(formationPosition == 5) { position = 3; }
            else if(formationPosition == 2) { position = 4 ; }
            else if(formationPosition == 11) { position = 5 ; }
            else if(formationPosition == 8) { position = 6; }
            else if(formationPosition == 4) { position = 7  ; }
            else if(formationPosition == 7) { position = 8 ; }
            else if(formationPosition == 10) { position = 9 ; }
            else if(formationPosition == 9) { position = 10 ; }
        }

        if (formation.equals("4141")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 3) { position = 1; }
            else if(formationPosition == 6) { position = 2 ; }
            else if(formationPosition == 5) { position = 3; }
            else if(formationPosition == 2) { position = 4 ; }
            else if(formationPosition == 4) { position = 5 ; }
            else if(formationPosition == 11) { position = 6; }
            else if(formationPosition == 10) { position = 7  ; }
            else if(formationPosition == 8) { position = 8 ; }
            else if(formationPosition == 7) { position = 9 ; }
            else if(formationPosition == 9) { position = 10 ; }
        }

        if (formation.equals("4231")) {
            if (formationPosition == 1) { position = 0; }
            else if(formationPosition == 3) { position = 1 ; }
            else if(formationPosition == 6) { position = 2 ; }
            else if(formationPosition == 5) { position = 3 ; }
            else if(formationPosition == 2) { position = 4 ; }
            else if(formationPosition == 4) { position = 5 ; }
            else if(formationPosition == 8) { position = 6 ; }
            else if(formationPosition == 11) { position = 7 ; }
            else if(formationPosition == 10) { position = 8 ; }
            else if(formationPosition == 7) { position = 9 ; }
            else if(formationPosition == 9) { position = 10 ; }
        }

        if (formation.equals("4321")) {
            if (formationPosition == 1) { position = 0; }
            else if(formationPosition == 3) { position = 1 ; }
            else if(formationPosition == 6) { position = 2 ; }
            else if(formationPosition == 5) { position = 3 ; }
            else if(formationPosition == 2) { position = 4 ; }
            else if(formationPosition == 7) { position = 5 ; }
            else if(formationPosition == 8) { position = 6 ; }
            else if(formationPosition == 4) { position = 7 ; }
            else if(formationPosition == 11) { position = 8 ; }
            else if(formationPosition == 10) { position = 9 ; }
            else if(formationPosition == 9) { position = 10 ; }
        }

        // For 532 the second line holds five players, so 3, 4, 5, 6 and 2 take indexes 1 to 5, and
        // 11, 8, 7 take 6 to 8.
        if (formation.equals("532")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 3) { position = 1; }
            else if(formationPosition == 4) { position = 2 ; }
            else if(formationPosition == 5) { position = 3; }
            else if(formationPosition == 6) { position = 4 ; }
            else if(formationPosition == 2) { position = 5 ; }
            else if(formationPosition == 11) { position = 6 ; }
            else if(formationPosition == 8) { position = 7 ; }
            else if(formationPosition == 7) { position = 8  ; }
            else if(formationPosition == 9) { position = 9 ; }
            else if(formationPosition == 10) { position = 10 ; }
        }

        if (formation.equals("541")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 3) { position = 1; }
            else if(formationPosition == 4) { position = 2 ; }
            else if(formationPosition == 5) { position = 3; }
            else if(formationPosition == 6) { position = 4 ; }
            else if(formationPosition == 2) { position = 5 ; }
            else if(formationPosition == 11) { position = 6 ; }
            else if(formationPosition == 10) { position = 7 ; }
            else if(formationPosition == 8) { position = 8 ; }
            else if(formationPosition == 7) { position = 9  ; }
            else if(formationPosition == 9) { position = 10 ; }
        }

        // For 352 the second line holds only 4, 5, 6 at indexes 1 to 3, and 3, 8, 11, 7, 2 fill
        // the five-player line at 4 to 8.
        if (formation.equals("352")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 4) { position = 1; }
            else if(formationPosition == 5) { position = 2 ; }
            else if(formationPosition == 6) { position = 3; }
            else if(formationPosition == 3) { position = 4 ; }
            else if(formationPosition == 8) { position = 5 ; }
            else if(formationPosition == 11) { position = 6 ; }
            else if(formationPosition == 7) { position = 7 ; }
            else if(formationPosition == 2) { position = 8  ; }
            else if(formationPosition == 9) { position = 9 ; }
            else if(formationPosition == 10) { position = 10 ; }
        }

        if (formation.equals("343")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 4) { position = 1; }
            else if(formationPosition == 5) { position = 2 ; }
            else if(formationPosition == 6) { position = 3; }
            else if(formationPosition == 3) { position = 4 ; }
            else if(formationPosition == 8) { position = 5 ; }
            else if(formationPosition == 7) { position = 6 ; }
            else if(formationPosition == 2) { position = 7 ; }
            else if(formationPosition == 11) { position = 8  ; }
            else if(formationPosition == 9) { position = 9 ; }
            else if(formationPosition == 10) { position = 10 ; }
        }

        // For 31312 the lines are 1, 3, 1, 3, 1, 2: 4, 5, 6 give 1 to 3, 7 alone gives 4, 3, 8, 2
        // give 5 to 7, 9 alone gives 8, and 11, 10 give 9 and 10.
        if (formation.equals("31312")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 4) { position = 1; }
            else if(formationPosition == 5) { position = 2 ; }
            else if(formationPosition == 6) { position = 3; }
            else if(formationPosition == 7) { position = 4 ; }
            else if(formationPosition == 3) { position = 5 ; }
            else if(formationPosition == 8) { position = 6 ; }
            else if(formationPosition == 2) { position = 7 ;}
            else if(formationPosition == 9) { position = 8  ; }
            else if(formationPosition == 11) { position = 9 ; }
            else if(formationPosition == 10) { position = 10 ; }
        }

        if (formation.equals("4222")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 3) { position = 1; }
            else if(formationPosition == 6) { position = 2 ; }
            else if(formationPosition == 5) { position = 3; }
            else if(formationPosition == 2) { position = 4 ; }
            else if(formationPosition == 8) { position = 5 ; }
            else if(formationPosition == 4) { position = 6 ; }
            else if(formationPosition == 11) { position = 7 ; }
            else if(formationPosition == 7) { position = 8  ; }
            else if(formationPosition == 9) { position = 9 ; }
            else if(formationPosition == 10) { position = 10 ; }
        }

        if (formation.equals("3511")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 4) { position = 1; }
            else if(formationPosition == 5) { position = 2 ; }
            else if(formationPosition == 6) { position = 3; }
            else if(formationPosition == 3) { position = 4 ; }
            else if(formationPosition == 8) { position = 5 ; }
            else if(formationPosition == 11) { position = 6 ; }
            else if(formationPosition == 7) { position = 7 ; }
            else if(formationPosition == 2) { position = 8  ; }
            else if(formationPosition == 10) { position = 9 ; }
            else if(formationPosition == 9) { position = 10 ; }
        }

        if (formation.equals("3421")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 4) { position = 1; }
            else if(formationPosition == 5) { position = 2 ; }
            else if(formationPosition == 6) { position = 3; }
            else if(formationPosition == 3) { position = 4 ; }
            else if(formationPosition == 8) { position = 5 ; }
            else if(formationPosition == 7) { position = 6 ; }
            else if(formationPosition == 2) { position = 7 ; }
            else if(formationPosition == 11) { position = 8  ; }
            else if(formationPosition == 10) { position = 9 ; }
            else if(formationPosition == 9) { position = 10 ; }
        }

        if (formation.equals("3412")) {
            if (formationPosition == 1) { position = 0 ; }
            else if(formationPosition == 4) { position = 1; }
            else if(formationPosition == 5) { position = 2 ; }
            else if(formationPosition == 6) { position = 3; }
            else if(formationPosition == 3) { position = 4 ; }
            else if(formationPosition == 8) { position = 5 ; }
            else if(formationPosition == 7) { position = 6 ; }
            else if(formationPosition == 2) { position = 7 ; }
            else if(formationPosition == 9) { position = 8  ; }
            else if(formationPosition == 11) { position = 9 ; }
            else if(formationPosition == 10) { position = 10 ; }
        }
        // Formation can equal at most one of the strings above, so no more than one table changes
        // the result.
        return position;
    }
}
