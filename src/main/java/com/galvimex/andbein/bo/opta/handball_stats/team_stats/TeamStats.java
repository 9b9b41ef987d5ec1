/*
 * Turns one team's handball statistics, delivered as a flat JSON object of named integer counts,
 * into an immutable value object that Android can pass between components as a Parcelable. Each of
 * the 98 statistics has a key constant, a public final int field, one optInt read in the JSON
 * constructor, one readInt in the Parcel constructor and one writeInt in writeToParcel. A key that
 * is absent or not numeric leaves its field at -1, and that -1 survives parcelling unchanged. The
 * two Parcel code paths carry no field names, so they stay correct only while readInt and writeInt
 * visit the fields in the same order. Adding a statistic means touching all five places at the
 * same relative position.
 */
package com.galvimex.andbein.bo.opta.handball_stats.team_stats;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Holds only final ints and no references, so an instance never changes once built and can be
 * shared across threads or screens. The statistics are read straight from the public fields, with
 * no getters.
 */
public class TeamStats implements Parcelable {
    /**
     * Each key below is passed unchanged to JSONObject.optInt, whose lookup is exact and case
     * sensitive. The spelling and case here must match the incoming JSON exactly, or the field
     * falls back to -1. These constants are private and used only by the JSON constructor; the
     * Parcel path never touches them.
     */
    private static final String SHOTSCONCEDEDBYGOALZONE6 = "ShotsConcededByGoalZone6";
    private static final String SHOTSCONCEDEDBYGOALZONE7 = "ShotsConcededByGoalZone7";
    private static final String SHOTSCONCEDEDBYGOALZONE8 = "ShotsConcededByGoalZone8";
    private static final String SHOTSCONCEDEDBYGOALZONE9 = "ShotsConcededByGoalZone9";
    private static final String GOALSCONCEDED = "GoalsConceded";
    private static final String SAVESSHOTSBETWEENLINES = "SavesShotsBetweenLines";
    /**
     * The shots-conceded zone keys run from 1 to 9 but are declared out of numeric order. Search
     * by name rather than by position when checking that every zone is covered.
     */
    private static final String SHOTSCONCEDEDBYGOALZONE1 = "ShotsConcededByGoalZone1";
    private static final String SHOTSCONCEDEDBYGOALZONE2 = "ShotsConcededByGoalZone2";
    private static final String SUPERIORITYSHOTS = "SuperiorityShots";
    private static final String SHOTSCONCEDEDBYGOALZONE3 = "ShotsConcededByGoalZone3";
    private static final String SHOTSCONCEDEDBYGOALZONE4 = "ShotsConcededByGoalZone4";
    private static final String GOALSFROM6METERS = "GoalsFrom6Meters";
    private static final String SHOTSCONCEDEDBYGOALZONE5 = "ShotsConcededByGoalZone5";
    private static final String SAVESSHOTSFROMNINEMETERS = "SavesShotsFromNineMeters";
    private static final String STEALS = "Steals";
    private static final String GOALSFROM9METERS = "GoalsFrom9Meters";
    private static final String PENALTYSHOTS = "PenaltyShots";
    private static final String SUSPENSIONS = "Suspensions";
    private static final String GOALSFROMRIGHTWING = "GoalsFromRightWing";
    private static final String SHOTSFROMTHEWINGS = "ShotsFromTheWings";
    private static final String SHOTSONTARGET = "ShotsOnTarget";
    private static final String ASSISTS = "Assists";
    private static final String SHOTSCONCEDEDBEYOND10METERS = "ShotsConcededBeyond10Meters";
    private static final String SHOTSCONCEDED = "ShotsConceded";
    private static final String GOALSSCORED = "GoalsScored";
    private static final String GOALSCONCEDEDBETWEENLINES = "GoalsConcededBetweenLines";
    private static final String REBOUNDSHOTS = "ReboundShots";
    private static final String POSSESSIONLOSTBYBREAKINGARULEOFTHEGAME = "PossessionLostByBreakingARuleOfTheGame";
    private static final String SUPERIORITYGOALS = "SuperiorityGoals";
    private static final String SHOTSCONCEDEDBETWEENLINES = "ShotsConcededBetweenLines";
    private static final String SHOTSCONCEDEDFROM6METERS = "ShotsConcededFrom6Meters";
    private static final String TURNOVERS = "Turnovers";
    private static final String GOALSCONCEDEDBEYOND10METERS = "GoalsConcededBeyond10Meters";
    private static final String RIGHTWINGSHOTS = "RightWingShots";
    private static final String SHOTSCONCEDEDFROMTHEWINGS = "ShotsConcededFromTheWings";
    private static final String SAVEDSHOTS = "SavedShots";
    private static final String GOALSBETWEENLINES = "GoalsBetweenLines";
    private static final String FASTBREAKGOALS = "FastbreakGoals";
    private static final String GOALSSCOREDBYGOALZONE8 = "GoalsScoredByGoalZone8";
    private static final String GOALSSCOREDBYGOALZONE9 = "GoalsScoredByGoalZone9";
    private static final String GOALSBEYOND10METERS = "GoalsBeyond10Meters";
    private static final String POSSESSIONLOSTBYTECHNICALERRORS = "PossessionLostByTechnicalErrors";
    private static final String SAVEDPENALTIES = "SavedPenalties";
    private static final String GOALSFROMTHEWINGS = "GoalsFromTheWings";
    private static final String GOALSSCOREDBYGOALZONE1 = "GoalsScoredByGoalZone1";
    private static final String SHOTSFROMSIXMETERS = "ShotsFromSixMeters";
    private static final String GOALSSCOREDBYGOALZONE2 = "GoalsScoredByGoalZone2";
    private static final String GOALSSCOREDBYGOALZONE3 = "GoalsScoredByGoalZone3";
    private static final String GOALSCONCEDEDFROM6METERS = "GoalsConcededFrom6Meters";
    private static final String GOALSSCOREDBYGOALZONE4 = "GoalsScoredByGoalZone4";
    private static final String LEFTWINGSHOTS = "LeftWingShots";
    private static final String GOALSSCOREDBYGOALZONE5 = "GoalsScoredByGoalZone5";
    private static final String GOALSSCOREDBYGOALZONE6 = "GoalsScoredByGoalZone6";
    /**
     * Read into PenaltiesCommitted. A second key with a trailing underscore is declared further
     * down and fills its own field, so the two values are never merged.
     */
    private static final String PENALTIESCOMMITTED = "PenaltiesCommitted";
    private static final String GOALSSCOREDBYGOALZONE7 = "GoalsScoredByGoalZone7";
    private static final String SHOTSOFFTARGET = "ShotsOffTarget";
    private static final String SHOTSCONCEDEDININFERIORITY = "ShotsConcededInInferiority";
    private static final String GOALSCONCEDEDININFERIORITY = "GoalsConcededInInferiority";
    private static final String SHOTSATTEMPTED = "ShotsAttempted";
    private static final String SHOTSONPOSTS = "ShotsOnPosts";
    private static final String SAVESSHOTSFROMTHEWINGS = "SavesShotsFromTheWings";
    private static final String SHOTSBEYONDTENMETERS = "ShotsBeyondTenMeters";
    private static final String GOALSCONCEDEDFROMTHEWINGS = "GoalsConcededFromTheWings";
    private static final String GOALSCONCEDEDBYPENALTY = "GoalsConcededByPenalty";
    private static final String GOALSCONCEDEDBYGOALZONE6 = "GoalsConcededByGoalZone6";
    private static final String GOALSCONCEDEDBYGOALZONE5 = "GoalsConcededByGoalZone5";
    private static final String GOALSCONCEDEDBYGOALZONE8 = "GoalsConcededByGoalZone8";
    private static final String FASTBREAKGOALSCONCEDED = "FastbreakGoalsConceded";
    private static final String GOALSCONCEDEDBYGOALZONE7 = "GoalsConcededByGoalZone7";
    private static final String GOALSCONCEDEDBYGOALZONE9 = "GoalsConcededByGoalZone9";
    private static final String SAVESSHOTSFROMSIXMETERS = "SavesShotsFromSixMeters";
    private static final String SHOTSATTEMPTEDBYGOALZONE8 = "ShotsAttemptedByGoalZone8";
    private static final String SHOTSATTEMPTEDBYGOALZONE7 = "ShotsAttemptedByGoalZone7";
    private static final String SHOTSATTEMPTEDBYGOALZONE6 = "ShotsAttemptedByGoalZone6";
    private static final String SHOTSBETWEENLINES = "ShotsBetweenLines";
    private static final String SHOTSATTEMPTEDBYGOALZONE5 = "ShotsAttemptedByGoalZone5";
    private static final String SHOTSATTEMPTEDBYGOALZONE4 = "ShotsAttemptedByGoalZone4";
    private static final String SHOTSATTEMPTEDBYGOALZONE3 = "ShotsAttemptedByGoalZone3";
    private static final String GOALSFROMLEFTWING = "GoalsFromLeftWing";
    private static final String SHOTSATTEMPTEDBYGOALZONE2 = "ShotsAttemptedByGoalZone2";
    private static final String SHOTSATTEMPTEDBYGOALZONE1 = "ShotsAttemptedByGoalZone1";
    private static final String SHOTSCONCEDEDFROM9METERS = "ShotsConcededFrom9Meters";
    /**
     * The key text ends in an upper-case D. Because lookup is case sensitive, the field
     * FastbreakShotsConcedeD is filled only when the JSON uses exactly this spelling.
     */
    private static final String FASTBREAKSHOTSCONCEDED = "FastbreakShotsConcedeD";
    private static final String SAVESSHOTSBEYONDTENMETERS = "SavesShotsBeyondTenMeters";
    private static final String BLOCKEDSHOTS = "BlockedShots";
    private static final String SHOTSATTEMPTEDBYGOALZONE9 = "ShotsAttemptedByGoalZone9";
    private static final String SAVESSHOTSININFERIORITY = "SavesShotsInInferiority";
    private static final String SAVES = "Saves";
    /**
     * Differs from the PenaltiesCommitted key above only by its trailing underscore. The JSON
     * object may carry both names, and each goes to its own field.
     */
    private static final String PENALTIESCOMMITTED_ = "PenaltiesCommitted_";
    private static final String GOALSCONCEDEDFROM9METERS = "GoalsConcededFrom9Meters";
    private static final String FASTBREAKSHOTS = "FastbreakShots";
    /**
     * Unlike the keys for conceded zones 2 to 9, this one contains In rather than By. The zone 1
     * conceded value is therefore found only under this exact name.
     */
    private static final String GOALSCONCEDEDINGOALZONE1 = "GoalsConcededInGoalZone1";
    private static final String GOALSCONCEDEDBYGOALZONE2 = "GoalsConcededByGoalZone2";
    private static final String GOALSCONCEDEDBYGOALZONE4 = "GoalsConcededByGoalZone4";
    private static final String GOALSCONCEDEDBYGOALZONE3 = "GoalsConcededByGoalZone3";
    private static final String PENALTYGOALS = "PenaltyGoals";
    private static final String SHOTSFROMNINEMETERS = "ShotsFromNineMeters";
    /**
     * Last of the 98 keys; each one is used by exactly one optInt call in the JSON constructor.
     */
    private static final String SHOTSCONCEDEDBYPENALTY = "ShotsConcededByPenalty";

    /**
     * Every statistic is a public final int assigned once, in one of the two constructors. A value
     * of -1 means either that the JSON constructor found no usable number for that key or that the
     * source itself sent -1; the two cases cannot be told apart afterwards. The declaration order
     * here has no effect on parcelling; only the order of the readInt and writeInt calls matters.
     */
    public final int ShotsConcededByGoalZone6;
    public final int ShotsConcededByGoalZone7;
    public final int ShotsConcededByGoalZone8;
    public final int ShotsConcededByGoalZone9;
    /**
     * Totals such as this are stored as delivered. Nothing here checks that they agree with the
     * per-zone or per-area counts.
     */
    public final int GoalsConceded;
    public final int SavesShotsBetweenLines;
    public final int ShotsConcededByGoalZone1;
    public final int ShotsConcededByGoalZone2;
    public final int SuperiorityShots;
    public final int ShotsConcededByGoalZone3;
    public final int ShotsConcededByGoalZone4;
    public final int GoalsFrom6Meters;
    public final int ShotsConcededByGoalZone5;
    public final int SavesShotsFromNineMeters;
    public final int Steals;
    public final int GoalsFrom9Meters;
    public final int PenaltyShots;
    public final int Suspensions;
    public final int GoalsFromRightWing;
    public final int ShotsFromTheWings;
    public final int ShotsOnTarget;
    public final int Assists;
    public final int ShotsConcededBeyond10Meters;
    public final int ShotsConceded;
    public final int GoalsScored;
    public final int GoalsConcededBetweenLines;
    public final int ReboundShots;
    public final int PossessionLostByBreakingARuleOfTheGame;
    public final int SuperiorityGoals;
    public final int ShotsConcededBetweenLines;
    public final int ShotsConcededFrom6Meters;
    public final int Turnovers;
    public final int GoalsConcededBeyond10Meters;
    public final int RightWingShots;
    public final int ShotsConcededFromTheWings;
    public final int SavedShots;
    public final int GoalsBetweenLines;
    public final int FastbreakGoals;
    public final int GoalsScoredByGoalZone8;
    public final int GoalsScoredByGoalZone9;
    public final int GoalsBeyond10Meters;
    public final int PossessionLostByTechnicalErrors;
    public final int SavedPenalties;
    public final int GoalsFromTheWings;
    public final int GoalsScoredByGoalZone1;
    public final int ShotsFromSixMeters;
    public final int GoalsScoredByGoalZone2;
    public final int GoalsScoredByGoalZone3;
    public final int GoalsConcededFrom6Meters;
    public final int GoalsScoredByGoalZone4;
    public final int LeftWingShots;
    public final int GoalsScoredByGoalZone5;
    public final int GoalsScoredByGoalZone6;
    /**
     * Related only by name to PenaltiesCommitted_ further down; each field is loaded from its own
     * key.
     */
    public final int PenaltiesCommitted;
    public final int GoalsScoredByGoalZone7;
    public final int ShotsOffTarget;
    public final int ShotsConcededInInferiority;
    public final int GoalsConcededInInferiority;
    public final int ShotsAttempted;
    public final int ShotsOnPosts;
    public final int SavesShotsFromTheWings;
    public final int ShotsBeyondTenMeters;
    public final int GoalsConcededFromTheWings;
    public final int GoalsConcededByPenalty;
    public final int GoalsConcededByGoalZone6;
    public final int GoalsConcededByGoalZone5;
    public final int GoalsConcededByGoalZone8;
    public final int FastbreakGoalsConceded;
    public final int GoalsConcededByGoalZone7;
    public final int GoalsConcededByGoalZone9;
    public final int SavesShotsFromSixMeters;
    public final int ShotsAttemptedByGoalZone8;
    public final int ShotsAttemptedByGoalZone7;
    public final int ShotsAttemptedByGoalZone6;
    public final int ShotsBetweenLines;
    public final int ShotsAttemptedByGoalZone5;
    public final int ShotsAttemptedByGoalZone4;
    public final int ShotsAttemptedByGoalZone3;
    public final int GoalsFromLeftWing;
    public final int ShotsAttemptedByGoalZone2;
    public final int ShotsAttemptedByGoalZone1;
    public final int ShotsConcededFrom9Meters;
    /**
     * Named after the key it is read from, including the upper-case final letter.
     */
    public final int FastbreakShotsConcedeD;
    public final int SavesShotsBeyondTenMeters;
    public final int BlockedShots;
    public final int ShotsAttemptedByGoalZone9;
    public final int SavesShotsInInferiority;
    public final int Saves;
    public final int PenaltiesCommitted_;
    public final int GoalsConcededFrom9Meters;
    public final int FastbreakShots;
    /**
     * Holds zone 1 goals conceded, read from the key that uses In; zones 2 to 9 come from keys
     * that use By.
     */
    public final int GoalsConcededInGoalZone1;
    public final int GoalsConcededByGoalZone2;
    public final int GoalsConcededByGoalZone4;
    public final int GoalsConcededByGoalZone3;
    public final int PenaltyGoals;
    public final int ShotsFromNineMeters;
    public final int ShotsConcededByPenalty;

    /**
     * Builds the object from one JSON object whose top level holds the statistics as named values.
     * Each field is read independently, so a partial object still builds without error, with every
     * absent statistic set to -1. Passing null throws NullPointerException at the first optInt
     * call. Nothing else here throws, because optInt reports unusable values through its fallback
     * rather than an exception.
     */
    public TeamStats(final JSONObject jTeamStats) {
        // optInt(key, -1) returns the value converted to int when it is a number or a numeric
        // string. It returns -1 when the key is missing, maps to JSON null, or holds text that
        // cannot be read as a number. For example, a value of 3 gives 3, the string "4" gives 4,
        // 2.9 gives 2 because the fraction is dropped, and a missing key gives -1.
        this.ShotsConcededByGoalZone6 = jTeamStats.optInt(SHOTSCONCEDEDBYGOALZONE6, -1);
        this.ShotsConcededByGoalZone7 = jTeamStats.optInt(SHOTSCONCEDEDBYGOALZONE7, -1);
        this.ShotsConcededByGoalZone8 = jTeamStats.optInt(SHOTSCONCEDEDBYGOALZONE8, -1);
        this.ShotsConcededByGoalZone9 = jTeamStats.optInt(SHOTSCONCEDEDBYGOALZONE9, -1);
        this.GoalsConceded = jTeamStats.optInt(GOALSCONCEDED, -1);
        this.SavesShotsBetweenLines = jTeamStats.optInt(SAVESSHOTSBETWEENLINES, -1);
        this.ShotsConcededByGoalZone1 = jTeamStats.optInt(SHOTSCONCEDEDBYGOALZONE1, -1);
        this.ShotsConcededByGoalZone2 = jTeamStats.optInt(SHOTSCONCEDEDBYGOALZONE2, -1);
        this.SuperiorityShots = jTeamStats.optInt(SUPERIORITYSHOTS, -1);
        this.ShotsConcededByGoalZone3 = jTeamStats.optInt(SHOTSCONCEDEDBYGOALZONE3, -1);
        this.ShotsConcededByGoalZone4 = jTeamStats.optInt(SHOTSCONCEDEDBYGOALZONE4, -1);
        this.GoalsFrom6Meters = jTeamStats.optInt(GOALSFROM6METERS, -1);
        this.ShotsConcededByGoalZone5 = jTeamStats.optInt(SHOTSCONCEDEDBYGOALZONE5, -1);
        this.SavesShotsFromNineMeters = jTeamStats.optInt(SAVESSHOTSFROMNINEMETERS, -1);
        this.Steals = jTeamStats.optInt(STEALS, -1);
        this.GoalsFrom9Meters = jTeamStats.optInt(GOALSFROM9METERS, -1);
        this.PenaltyShots = jTeamStats.optInt(PENALTYSHOTS, -1);
        this.Suspensions = jTeamStats.optInt(SUSPENSIONS, -1);
        this.GoalsFromRightWing = jTeamStats.optInt(GOALSFROMRIGHTWING, -1);
        this.ShotsFromTheWings = jTeamStats.optInt(SHOTSFROMTHEWINGS, -1);
        this.ShotsOnTarget = jTeamStats.optInt(SHOTSONTARGET, -1);
        this.Assists = jTeamStats.optInt(ASSISTS, -1);
        this.ShotsConcededBeyond10Meters = jTeamStats.optInt(SHOTSCONCEDEDBEYOND10METERS, -1);
        this.ShotsConceded = jTeamStats.optInt(SHOTSCONCEDED, -1);
        this.GoalsScored = jTeamStats.optInt(GOALSSCORED, -1);
        this.GoalsConcededBetweenLines = jTeamStats.optInt(GOALSCONCEDEDBETWEENLINES, -1);
        this.ReboundShots = jTeamStats.optInt(REBOUNDSHOTS, -1);
        // Keys are looked up one at a time, so the order of these assignments does not matter for
        // JSON. It does mirror the Parcel order, which helps keep the three lists aligned when a
        // field is added.
        this.PossessionLostByBreakingARuleOfTheGame = jTeamStats.optInt(POSSESSIONLOSTBYBREAKINGARULEOFTHEGAME, -1);
        this.SuperiorityGoals = jTeamStats.optInt(SUPERIORITYGOALS, -1);
        this.ShotsConcededBetweenLines = jTeamStats.optInt(SHOTSCONCEDEDBETWEENLINES, -1);
        this.ShotsConcededFrom6Meters = jTeamStats.optInt(SHOTSCONCEDEDFROM6METERS, -1);
        this.Turnovers = jTeamStats.optInt(TURNOVERS, -1);
        this.GoalsConcededBeyond10Meters = jTeamStats.optInt(GOALSCONCEDEDBEYOND10METERS, -1);
        this.RightWingShots = jTeamStats.optInt(RIGHTWINGSHOTS, -1);
        this.ShotsConcededFromTheWings = jTeamStats.optInt(SHOTSCONCEDEDFROMTHEWINGS, -1);
        this.SavedShots = jTeamStats.optInt(SAVEDSHOTS, -1);
        this.GoalsBetweenLines = jTeamStats.optInt(GOALSBETWEENLINES, -1);
        this.FastbreakGoals = jTeamStats.optInt(FASTBREAKGOALS, -1);
        this.GoalsScoredByGoalZone8 = jTeamStats.optInt(GOALSSCOREDBYGOALZONE8, -1);
        this.GoalsScoredByGoalZone9 = jTeamStats.optInt(GOALSSCOREDBYGOALZONE9, -1);
        this.GoalsBeyond10Meters = jTeamStats.optInt(GOALSBEYOND10METERS, -1);
        this.PossessionLostByTechnicalErrors = jTeamStats.optInt(POSSESSIONLOSTBYTECHNICALERRORS, -1);
        this.SavedPenalties = jTeamStats.optInt(SAVEDPENALTIES, -1);
        this.GoalsFromTheWings = jTeamStats.optInt(GOALSFROMTHEWINGS, -1);
        this.GoalsScoredByGoalZone1 = jTeamStats.optInt(GOALSSCOREDBYGOALZONE1, -1);
        this.ShotsFromSixMeters = jTeamStats.optInt(SHOTSFROMSIXMETERS, -1);
        this.GoalsScoredByGoalZone2 = jTeamStats.optInt(GOALSSCOREDBYGOALZONE2, -1);
        this.GoalsScoredByGoalZone3 = jTeamStats.optInt(GOALSSCOREDBYGOALZONE3, -1);
        this.GoalsConcededFrom6Meters = jTeamStats.optInt(GOALSCONCEDEDFROM6METERS, -1);
        this.GoalsScoredByGoalZone4 = jTeamStats.optInt(GOALSSCOREDBYGOALZONE4, -1);
        this.LeftWingShots = jTeamStats.optInt(LEFTWINGSHOTS, -1);
        this.GoalsScoredByGoalZone5 = jTeamStats.optInt(GOALSSCOREDBYGOALZONE5, -1);
        this.GoalsScoredByGoalZone6 = jTeamStats.optInt(GOALSSCOREDBYGOALZONE6, -1);
        // This read and the later PenaltiesCommitted_ read are separate lookups. If the JSON sends
        // only one of the two names, the other field stays at -1.
        this.PenaltiesCommitted = jTeamStats.optInt(PENALTIESCOMMITTED, -1);
        this.GoalsScoredByGoalZone7 = jTeamStats.optInt(GOALSSCOREDBYGOALZONE7, -1);
        this.ShotsOffTarget = jTeamStats.optInt(SHOTSOFFTARGET, -1);
        this.ShotsConcededInInferiority = jTeamStats.optInt(SHOTSCONCEDEDININFERIORITY, -1);
        this.GoalsConcededInInferiority = jTeamStats.optInt(GOALSCONCEDEDININFERIORITY, -1);
        // A total and its breakdowns are read independently. If the JSON has the total but lacks
        // some zone keys, the total holds a real count while those zones hold -1. Consumers
        // summing zones must skip -1 values first; otherwise three missing zones would lower the
        // sum by 3.
        this.ShotsAttempted = jTeamStats.optInt(SHOTSATTEMPTED, -1);
        this.ShotsOnPosts = jTeamStats.optInt(SHOTSONPOSTS, -1);
        this.SavesShotsFromTheWings = jTeamStats.optInt(SAVESSHOTSFROMTHEWINGS, -1);
        this.ShotsBeyondTenMeters = jTeamStats.optInt(SHOTSBEYONDTENMETERS, -1);
        this.GoalsConcededFromTheWings = jTeamStats.optInt(GOALSCONCEDEDFROMTHEWINGS, -1);
        this.GoalsConcededByPenalty = jTeamStats.optInt(GOALSCONCEDEDBYPENALTY, -1);
        this.GoalsConcededByGoalZone6 = jTeamStats.optInt(GOALSCONCEDEDBYGOALZONE6, -1);
        this.GoalsConcededByGoalZone5 = jTeamStats.optInt(GOALSCONCEDEDBYGOALZONE5, -1);
        this.GoalsConcededByGoalZone8 = jTeamStats.optInt(GOALSCONCEDEDBYGOALZONE8, -1);
        this.FastbreakGoalsConceded = jTeamStats.optInt(FASTBREAKGOALSCONCEDED, -1);
        this.GoalsConcededByGoalZone7 = jTeamStats.optInt(GOALSCONCEDEDBYGOALZONE7, -1);
        this.GoalsConcededByGoalZone9 = jTeamStats.optInt(GOALSCONCEDEDBYGOALZONE9, -1);
        this.SavesShotsFromSixMeters = jTeamStats.optInt(SAVESSHOTSFROMSIXMETERS, -1);
        this.ShotsAttemptedByGoalZone8 = jTeamStats.optInt(SHOTSATTEMPTEDBYGOALZONE8, -1);
        this.ShotsAttemptedByGoalZone7 = jTeamStats.optInt(SHOTSATTEMPTEDBYGOALZONE7, -1);
        this.ShotsAttemptedByGoalZone6 = jTeamStats.optInt(SHOTSATTEMPTEDBYGOALZONE6, -1);
        this.ShotsBetweenLines = jTeamStats.optInt(SHOTSBETWEENLINES, -1);
        this.ShotsAttemptedByGoalZone5 = jTeamStats.optInt(SHOTSATTEMPTEDBYGOALZONE5, -1);
        this.ShotsAttemptedByGoalZone4 = jTeamStats.optInt(SHOTSATTEMPTEDBYGOALZONE4, -1);
        this.ShotsAttemptedByGoalZone3 = jTeamStats.optInt(SHOTSATTEMPTEDBYGOALZONE3, -1);
        this.GoalsFromLeftWing = jTeamStats.optInt(GOALSFROMLEFTWING, -1);
        this.ShotsAttemptedByGoalZone2 = jTeamStats.optInt(SHOTSATTEMPTEDBYGOALZONE2, -1);
        this.ShotsAttemptedByGoalZone1 = jTeamStats.optInt(SHOTSATTEMPTEDBYGOALZONE1, -1);
        this.ShotsConcededFrom9Meters = jTeamStats.optInt(SHOTSCONCEDEDFROM9METERS, -1);
        // Uses the key whose text ends in an upper-case D; a JSON name spelled any other way
        // leaves this field at -1.
        this.FastbreakShotsConcedeD = jTeamStats.optInt(FASTBREAKSHOTSCONCEDED, -1);
        this.SavesShotsBeyondTenMeters = jTeamStats.optInt(SAVESSHOTSBEYONDTENMETERS, -1);
        this.BlockedShots = jTeamStats.optInt(BLOCKEDSHOTS, -1);
        this.ShotsAttemptedByGoalZone9 = jTeamStats.optInt(SHOTSATTEMPTEDBYGOALZONE9, -1);
        this.SavesShotsInInferiority = jTeamStats.optInt(SAVESSHOTSININFERIORITY, -1);
        this.Saves = jTeamStats.optInt(SAVES, -1);
        this.PenaltiesCommitted_ = jTeamStats.optInt(PENALTIESCOMMITTED_, -1);
        this.GoalsConcededFrom9Meters = jTeamStats.optInt(GOALSCONCEDEDFROM9METERS, -1);
        this.FastbreakShots = jTeamStats.optInt(FASTBREAKSHOTS, -1);
        // Looks up the zone 1 conceded key that contains In. A JSON object that names this zone
        // with By instead leaves the field at -1.
        this.GoalsConcededInGoalZone1 = jTeamStats.optInt(GOALSCONCEDEDINGOALZONE1, -1);
        this.GoalsConcededByGoalZone2 = jTeamStats.optInt(GOALSCONCEDEDBYGOALZONE2, -1);
        this.GoalsConcededByGoalZone4 = jTeamStats.optInt(GOALSCONCEDEDBYGOALZONE4, -1);
        this.GoalsConcededByGoalZone3 = jTeamStats.optInt(GOALSCONCEDEDBYGOALZONE3, -1);
        this.PenaltyGoals = jTeamStats.optInt(PENALTYGOALS, -1);
        this.ShotsFromNineMeters = jTeamStats.optInt(SHOTSFROMNINEMETERS, -1);
        // No range check follows, so negative or very large values from the source are stored as
        // given, alongside the -1 fallbacks.
        this.ShotsConcededByPenalty = jTeamStats.optInt(SHOTSCONCEDEDBYPENALTY, -1);
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading 98 ints in the
     * identical order. Parcel ints carry no names or types, so each readInt takes whatever int
     * comes next in the stream. If one read were moved, for example by swapping the first two,
     * zone 6 would receive the zone 7 count and zone 7 the zone 6 count, with no error raised.
     */
    public TeamStats(final Parcel in) {
        // This first read pairs with the first writeInt in writeToParcel. Each following line must
        // pair with the write at the same position.
        this.ShotsConcededByGoalZone6 = in.readInt();
        this.ShotsConcededByGoalZone7 = in.readInt();
        this.ShotsConcededByGoalZone8 = in.readInt();
        this.ShotsConcededByGoalZone9 = in.readInt();
        this.GoalsConceded = in.readInt();
        this.SavesShotsBetweenLines = in.readInt();
        this.ShotsConcededByGoalZone1 = in.readInt();
        this.ShotsConcededByGoalZone2 = in.readInt();
        this.SuperiorityShots = in.readInt();
        this.ShotsConcededByGoalZone3 = in.readInt();
        this.ShotsConcededByGoalZone4 = in.readInt();
        this.GoalsFrom6Meters = in.readInt();
        this.ShotsConcededByGoalZone5 = in.readInt();
        this.SavesShotsFromNineMeters = in.readInt();
        this.Steals = in.readInt();
        this.GoalsFrom9Meters = in.readInt();
        this.PenaltyShots = in.readInt();
        this.Suspensions = in.readInt();
        this.GoalsFromRightWing = in.readInt();
        this.ShotsFromTheWings = in.readInt();
        this.ShotsOnTarget = in.readInt();
        this.Assists = in.readInt();
        this.ShotsConcededBeyond10Meters = in.readInt();
        // ShotsConceded and GoalsScored are read as the 24th and 25th ints of the stream, the same
        // positions they take in writeToParcel.
        this.ShotsConceded = in.readInt();
        this.GoalsScored = in.readInt();
        this.GoalsConcededBetweenLines = in.readInt();
        this.ReboundShots = in.readInt();
        this.PossessionLostByBreakingARuleOfTheGame = in.readInt();
        this.SuperiorityGoals = in.readInt();
        this.ShotsConcededBetweenLines = in.readInt();
        this.ShotsConcededFrom6Meters = in.readInt();
        this.Turnovers = in.readInt();
        this.GoalsConcededBeyond10Meters = in.readInt();
        this.RightWingShots = in.readInt();
        this.ShotsConcededFromTheWings = in.readInt();
        this.SavedShots = in.readInt();
        this.GoalsBetweenLines = in.readInt();
        this.FastbreakGoals = in.readInt();
        this.GoalsScoredByGoalZone8 = in.readInt();
        this.GoalsScoredByGoalZone9 = in.readInt();
        this.GoalsBeyond10Meters = in.readInt();
        this.PossessionLostByTechnicalErrors = in.readInt();
        this.SavedPenalties = in.readInt();
        this.GoalsFromTheWings = in.readInt();
        this.GoalsScoredByGoalZone1 = in.readInt();
        this.ShotsFromSixMeters = in.readInt();
        this.GoalsScoredByGoalZone2 = in.readInt();
        this.GoalsScoredByGoalZone3 = in.readInt();
        this.GoalsConcededFrom6Meters = in.readInt();
        this.GoalsScoredByGoalZone4 = in.readInt();
        this.LeftWingShots = in.readInt();
        this.GoalsScoredByGoalZone5 = in.readInt();
        this.GoalsScoredByGoalZone6 = in.readInt();
        this.PenaltiesCommitted = in.readInt();
        this.GoalsScoredByGoalZone7 = in.readInt();
        this.ShotsOffTarget = in.readInt();
        this.ShotsConcededInInferiority = in.readInt();
        this.GoalsConcededInInferiority = in.readInt();
        this.ShotsAttempted = in.readInt();
        this.ShotsOnPosts = in.readInt();
        this.SavesShotsFromTheWings = in.readInt();
        this.ShotsBeyondTenMeters = in.readInt();
        this.GoalsConcededFromTheWings = in.readInt();
        this.GoalsConcededByPenalty = in.readInt();
        this.GoalsConcededByGoalZone6 = in.readInt();
        this.GoalsConcededByGoalZone5 = in.readInt();
        this.GoalsConcededByGoalZone8 = in.readInt();
        this.FastbreakGoalsConceded = in.readInt();
        this.GoalsConcededByGoalZone7 = in.readInt();
        this.GoalsConcededByGoalZone9 = in.readInt();
        this.SavesShotsFromSixMeters = in.readInt();
        this.ShotsAttemptedByGoalZone8 = in.readInt();
        this.ShotsAttemptedByGoalZone7 = in.readInt();
        this.ShotsAttemptedByGoalZone6 = in.readInt();
        this.ShotsBetweenLines = in.readInt();
        this.ShotsAttemptedByGoalZone5 = in.readInt();
        this.ShotsAttemptedByGoalZone4 = in.readInt();
        this.ShotsAttemptedByGoalZone3 = in.readInt();
        this.GoalsFromLeftWing = in.readInt();
        this.ShotsAttemptedByGoalZone2 = in.readInt();
        this.ShotsAttemptedByGoalZone1 = in.readInt();
        this.ShotsConcededFrom9Meters = in.readInt();
        this.FastbreakShotsConcedeD = in.readInt();
        this.SavesShotsBeyondTenMeters = in.readInt();
        this.BlockedShots = in.readInt();
        this.ShotsAttemptedByGoalZone9 = in.readInt();
        this.SavesShotsInInferiority = in.readInt();
        this.Saves = in.readInt();
        // The 89th int, read back into PenaltiesCommitted_ to match the write of that field at the
        // same position. PenaltiesCommitted is read separately, as the 54th int.
        this.PenaltiesCommitted_ = in.readInt();
        this.GoalsConcededFrom9Meters = in.readInt();
        this.FastbreakShots = in.readInt();
        this.GoalsConcededInGoalZone1 = in.readInt();
        this.GoalsConcededByGoalZone2 = in.readInt();
        this.GoalsConcededByGoalZone4 = in.readInt();
        this.GoalsConcededByGoalZone3 = in.readInt();
        this.PenaltyGoals = in.readInt();
        this.ShotsFromNineMeters = in.readInt();
        // Final read. The object consumes exactly the ints it wrote, so any data the caller wrote
        // after it in the same parcel is read correctly next.
        this.ShotsConcededByPenalty = in.readInt();
    }

    /**
     * Serialises the object as 98 consecutive ints and nothing else: no version marker, length or
     * field names. The flags argument is ignored. The receiving side is this class's Parcel
     * constructor, so any change in field order or count on one side must be made on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The -1 fallbacks are written exactly like real values, so a statistic missing from the
        // JSON is still -1 after a round trip through the parcel.
        dest.writeInt(ShotsConcededByGoalZone6);
        dest.writeInt(ShotsConcededByGoalZone7);
        dest.writeInt(ShotsConcededByGoalZone8);
        dest.writeInt(ShotsConcededByGoalZone9);
        dest.writeInt(GoalsConceded);
        dest.writeInt(SavesShotsBetweenLines);
        dest.writeInt(ShotsConcededByGoalZone1);
        dest.writeInt(ShotsConcededByGoalZone2);
        dest.writeInt(SuperiorityShots);
        dest.writeInt(ShotsConcededByGoalZone3);
        dest.writeInt(ShotsConcededByGoalZone4);
        dest.writeInt(GoalsFrom6Meters);
        dest.writeInt(ShotsConcededByGoalZone5);
        dest.writeInt(SavesShotsFromNineMeters);
        dest.writeInt(Steals);
        dest.writeInt(GoalsFrom9Meters);
        dest.writeInt(PenaltyShots);
        dest.writeInt(Suspensions);
        dest.writeInt(GoalsFromRightWing);
        dest.writeInt(ShotsFromTheWings);
        dest.writeInt(ShotsOnTarget);
        dest.writeInt(Assists);
        dest.writeInt(ShotsConcededBeyond10Meters);
        dest.writeInt(ShotsConceded);
        dest.writeInt(GoalsScored);
        dest.writeInt(GoalsConcededBetweenLines);
        dest.writeInt(ReboundShots);
        dest.writeInt(PossessionLostByBreakingARuleOfTheGame);
        dest.writeInt(SuperiorityGoals);
        dest.writeInt(ShotsConcededBetweenLines);
        dest.writeInt(ShotsConcededFrom6Meters);
        dest.writeInt(Turnovers);
        dest.writeInt(GoalsConcededBeyond10Meters);
        dest.writeInt(RightWingShots);
        dest.writeInt(ShotsConcededFromTheWings);
        dest.writeInt(SavedShots);
        dest.writeInt(GoalsBetweenLines);
        dest.writeInt(FastbreakGoals);
        dest.writeInt(GoalsScoredByGoalZone8);
        dest.writeInt(GoalsScoredByGoalZone9);
        dest.writeInt(GoalsBeyond10Meters);
        dest.writeInt(PossessionLostByTechnicalErrors);
        dest.writeInt(SavedPenalties);
        dest.writeInt(GoalsFromTheWings);
        dest.writeInt(GoalsScoredByGoalZone1);
        dest.writeInt(ShotsFromSixMeters);
        dest.writeInt(GoalsScoredByGoalZone2);
        dest.writeInt(GoalsScoredByGoalZone3);
        dest.writeInt(GoalsConcededFrom6Meters);
        dest.writeInt(GoalsScoredByGoalZone4);
        dest.writeInt(LeftWingShots);
        dest.writeInt(GoalsScoredByGoalZone5);
        dest.writeInt(GoalsScoredByGoalZone6);
        dest.writeInt(PenaltiesCommitted);
        dest.writeInt(GoalsScoredByGoalZone7);
        dest.writeInt(ShotsOffTarget);
        dest.writeInt(ShotsConcededInInferiority);
        dest.writeInt(GoalsConcededInInferiority);
        // ShotsAttempted is the 59th int written and must stay opposite the 59th read in the
        // Parcel constructor. Every other line here follows the same pairing rule.
        dest.writeInt(ShotsAttempted);
        dest.writeInt(ShotsOnPosts);
        dest.writeInt(SavesShotsFromTheWings);
        dest.writeInt(ShotsBeyondTenMeters);
        dest.writeInt(GoalsConcededFromTheWings);
        dest.writeInt(GoalsConcededByPenalty);
        dest.writeInt(GoalsConcededByGoalZone6);
        dest.writeInt(GoalsConcededByGoalZone5);
        dest.writeInt(GoalsConcededByGoalZone8);
        dest.writeInt(FastbreakGoalsConceded);
        dest.writeInt(GoalsConcededByGoalZone7);
        dest.writeInt(GoalsConcededByGoalZone9);
        dest.writeInt(SavesShotsFromSixMeters);
        dest.writeInt(ShotsAttemptedByGoalZone8);
        dest.writeInt(ShotsAttemptedByGoalZone7);
        dest.writeInt(ShotsAttemptedByGoalZone6);
        dest.writeInt(ShotsBetweenLines);
        dest.writeInt(ShotsAttemptedByGoalZone5);
        dest.writeInt(ShotsAttemptedByGoalZone4);
        dest.writeInt(ShotsAttemptedByGoalZone3);
        dest.writeInt(GoalsFromLeftWing);
        dest.writeInt(ShotsAttemptedByGoalZone2);
        dest.writeInt(ShotsAttemptedByGoalZone1);
        dest.writeInt(ShotsConcededFrom9Meters);
        dest.writeInt(FastbreakShotsConcedeD);
        dest.writeInt(SavesShotsBeyondTenMeters);
        dest.writeInt(BlockedShots);
        dest.writeInt(ShotsAttemptedByGoalZone9);
        dest.writeInt(SavesShotsInInferiority);
        dest.writeInt(Saves);
        // Writes PenaltiesCommitted_ as the 89th int, separate from PenaltiesCommitted written
        // 54th, so the pair round-trips without being swapped.
        dest.writeInt(PenaltiesCommitted_);
        dest.writeInt(GoalsConcededFrom9Meters);
        dest.writeInt(FastbreakShots);
        dest.writeInt(GoalsConcededInGoalZone1);
        dest.writeInt(GoalsConcededByGoalZone2);
        dest.writeInt(GoalsConcededByGoalZone4);
        dest.writeInt(GoalsConcededByGoalZone3);
        dest.writeInt(PenaltyGoals);
        dest.writeInt(ShotsFromNineMeters);
        // Last of the 98 writes, 392 bytes in total, since every Parcel int takes four bytes.
        dest.writeInt(ShotsConcededByPenalty);
    }

    /**
     * Returns 0 because the object holds only ints and no file descriptors, which is what this
     * method's bit mask is meant to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * When unparcelling, for example from an Intent extra or a Bundle, the Parcelable mechanism
     * looks up this public static field by the exact name CREATOR. Renaming it or making it
     * non-static breaks that lookup at runtime, not at compile time.
     */
    public static final Creator<TeamStats> CREATOR = new Creator<TeamStats>() {
        @Override
        public TeamStats createFromParcel(final Parcel in) {
            // Delegates all reading to the Parcel constructor. The parcel must be positioned at
            // the first int that writeToParcel wrote.
            return new TeamStats(in);
        }

        @Override
        public TeamStats[] newArray(final int size) {
            // Returns an array of the requested length with every slot null; the slots are filled
            // when an array or list of these objects is read.
            return new TeamStats[size];
        }
    };
}
