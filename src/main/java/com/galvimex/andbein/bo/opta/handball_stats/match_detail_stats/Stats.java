/*
 * Turns one JSON object of handball match statistics into a fixed set of 101 immutable int
 * counters, and moves that set across Android Parcels. The JSON constructor looks up each counter
 * by its string key constant. It stores -1 whenever the key is absent or its value cannot be read
 * as a number, so -1 marks a missing figure rather than a count. writeToParcel writes the counters
 * one int at a time in declaration order. CREATOR passes an incoming Parcel to the Parcel
 * constructor, which reads them back in that same order. Parcel reads must follow Parcel writes
 * exactly, while the order of the JSON lookups does not matter.
 */
package com.galvimex.andbein.bo.opta.handball_stats.match_detail_stats;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Each instance is a value object with no behaviour beyond construction and parcelling: all
 * counters are public final ints, fixed once a constructor returns and read directly by callers.
 * Java requires every final field to be assigned exactly once in each constructor, so a new
 * counter must be added to both constructors or the class does not compile. writeToParcel gets no
 * such check and must be updated by hand.
 */
public class Stats implements Parcelable {

    /**
     * Every counter holds either a value taken from the source JSON or -1 when that source had no
     * usable number for it. A caller that sums or displays counters should treat negatives as
     * absent: with GoalsScored at 25 and this field at -1, adding them gives 24, not 25. The
     * declaration order of these fields is the order used on the Parcel.
     */
    public final int FastbreakGoals;
    public final int GoalsConcededFrom9Meters;
    public final int ReboundShots;
    public final int ShotsFromSixMeters;
    public final int GoalsFromRightWing;
    /**
     * Filled from the key PenaltiesCommitted_, with its trailing underscore, and kept apart from
     * PenaltiesCommitted further down. The two are read, stored and parcelled independently, so
     * one can be -1 while the other holds a count.
     */
    public final int PenaltiesCommitted_;
    public final int GoalsConcededByGoalZone6;
    public final int ShotsOffTarget;
    public final int GoalsConcededByGoalZone5;
    public final int GoalsConcededByGoalZone8;
    public final int GoalsConcededByGoalZone7;
    public final int GoalsConcededByGoalZone9;
    public final int ShotsConceded;
    public final int SavesShotsInInferiority;
    public final int GoalsBetweenLines;
    public final int ShotsOnTarget;
    public final int SavesShotsFromNineMeters;
    public final int PenaltyShots;
    /**
     * The per-zone groups for zones 1 to 9 are not declared in zone order; here zone 3 comes
     * before zone 1. Parcel position follows declaration order, never the zone number, so
     * reordering these lines would need the same reordering in both Parcel methods.
     */
    public final int BlockedShots;
    public final int YellowCardsCount;
    public final int Turnovers;
    public final int FastbreakGoalsConceded;
    public final int GoalsConcededByGoalZone3;
    public final int GoalsConcededByGoalZone4;
    public final int GoalsConcededBeyond10Meters;
    public final int GoalsConcededByGoalZone2;
    public final int ShotsFromNineMeters;
    public final int FastbreakShots;
    public final int ShotsAttemptedByGoalZone3;
    public final int ShotsAttemptedByGoalZone4;
    public final int ShotsAttemptedByGoalZone1;
    public final int ShotsAttemptedByGoalZone2;
    /**
     * Unlike the other goals-conceded zone counters, this one is keyed with In rather than By, and
     * the lookup uses that exact spelling. Renaming the field alone leaves the key it reads
     * unchanged.
     */
    public final int GoalsConcededInGoalZone1;
    public final int ShotsAttemptedByGoalZone7;
    public final int GoalsFromTheWings;
    public final int ShotsAttemptedByGoalZone8;
    public final int ShotsAttemptedByGoalZone5;
    public final int ShotsAttemptedByGoalZone6;
    public final int SuperiorityShots;
    public final int GoalsFrom9Meters;
    public final int ShotsFromTheWings;
    public final int ShotsConcededBetweenLines;
    public final int GoalsConcededBetweenLines;
    public final int GoalsConcededFrom6Meters;
    public final int ShotsConcededFromTheWings;
    /**
     * Keyed by PenaltiesCommitted without the underscore, so a source carrying only one of the two
     * spellings leaves the other field at -1.
     */
    public final int PenaltiesCommitted;
    public final int ShotsAttemptedByGoalZone9;
    public final int PossessionLostByBreakingARuleOfTheGame;
    public final int ShotsConcededByPenalty;
    public final int ShotsBetweenLines;
    public final int ShotsConcededBeyond10Meters;
    public final int WingShots;
    /**
     * The conceded-shots zone group is declared as zones 1, 5 and 4, then Suspensions, then zones
     * 3, 2, 9, 8, 7 and 6. This is also its order on the Parcel.
     */
    public final int ShotsConcededByGoalZone1;
    public final int ShotsConcededByGoalZone5;
    public final int ShotsConcededByGoalZone4;
    public final int Suspensions;
    public final int ShotsConcededByGoalZone3;
    public final int ShotsConcededByGoalZone2;
    public final int ShotsConcededByGoalZone9;
    public final int ShotsConcededByGoalZone8;
    public final int ShotsConcededByGoalZone7;
    public final int ShotsConcededByGoalZone6;
    public final int GoalsConcededByPenalty;
    public final int ShotsConcededInInferiority;
    public final int ShotsAttempted;
    public final int SavesShotsFromSixMeters;
    public final int RightWingShots;
    /**
     * The scored-goals zone group is declared as zones 9, 8, 6, 7, 4, 5, 2 and 3, with zone 1
     * coming later, just after LeftWingShots. Parcel positions follow that scattered order.
     */
    public final int GoalsScoredByGoalZone9;
    public final int GoalsScoredByGoalZone8;
    public final int GoalsScoredByGoalZone6;
    public final int GoalsScoredByGoalZone7;
    public final int GoalsScoredByGoalZone4;
    public final int GoalsScoredByGoalZone5;
    public final int GoalsScoredByGoalZone2;
    public final int GoalsScoredByGoalZone3;
    public final int GoalsFrom6Meters;
    public final int PenaltyGoals;
    public final int SavesShotsBetweenLines;
    public final int LeftWingShots;
    public final int GoalsScoredByGoalZone1;
    public final int GoalsBeyond10Meters;
    public final int SuperiorityGoals;
    public final int ShotsConcededFrom9Meters;
    public final int ShotsConcededFrom6Meters;
    public final int PossessionLostByTechnicalErrors;
    public final int GoalsConcededFromTheWings;
    public final int Assists;
    public final int SavedPenalties;
    public final int Steals;
    public final int GoalsFromLeftWing;
    /**
     * Read independently of the zone counters. Nothing here checks that the nine
     * GoalsScoredByGoalZone values add up to it, and any of them may be -1 while this one holds a
     * count.
     */
    public final int GoalsScored;
    public final int ShotsOnPosts;
    public final int GoalsConceded;
    public final int SavesShotsBeyondTenMeters;
    public final int GoalsConcededInInferiority;
    public final int SavedShots;
    public final int SavesShotsFromTheWings;
    public final int ShotsSavedFromPenalty;
    /**
     * The name and its key both end in a capital D. The field is filled only from a key spelled
     * exactly that way, because JSON object keys are matched case-sensitively.
     */
    public final int FastbreakShotsConcedeD;
    public final int ShotsBeyondTenMeters;
    /**
     * The last counter, and therefore the last int read and written on a Parcel. A counter
     * appended after it must also be appended after Saves in both Parcel methods.
     */
    public final int Saves;

    /**
     * These key strings are used only by the JSON constructor; the Parcel format carries no keys,
     * just positions. Each value is the JSON member name read for the field of the same spelling.
     * Changing a value changes which input member fills that field, while the Parcel layout stays
     * the same.
     */
    private static final String FASTBREAKGOALS = "FastbreakGoals";
    private static final String GOALSCONCEDEDFROM9METERS = "GoalsConcededFrom9Meters";
    private static final String REBOUNDSHOTS = "ReboundShots";
    private static final String SHOTSFROMSIXMETERS = "ShotsFromSixMeters";
    private static final String GOALSFROMRIGHTWING = "GoalsFromRightWing";
    /**
     * The value keeps the trailing underscore of the field it fills.
     */
    private static final String PENALTIESCOMMITTED_ = "PenaltiesCommitted_";
    private static final String GOALSCONCEDEDBYGOALZONE6 = "GoalsConcededByGoalZone6";
    private static final String SHOTSOFFTARGET = "ShotsOffTarget";
    private static final String GOALSCONCEDEDBYGOALZONE5 = "GoalsConcededByGoalZone5";
    private static final String GOALSCONCEDEDBYGOALZONE8 = "GoalsConcededByGoalZone8";
    private static final String GOALSCONCEDEDBYGOALZONE7 = "GoalsConcededByGoalZone7";
    private static final String GOALSCONCEDEDBYGOALZONE9 = "GoalsConcededByGoalZone9";
    private static final String SHOTSCONCEDED = "ShotsConceded";
    private static final String SAVESSHOTSININFERIORITY = "SavesShotsInInferiority";
    private static final String GOALSBETWEENLINES = "GoalsBetweenLines";
    private static final String SHOTSONTARGET = "ShotsOnTarget";
    private static final String SAVESSHOTSFROMNINEMETERS = "SavesShotsFromNineMeters";
    private static final String PENALTYSHOTS = "PenaltyShots";
    private static final String BLOCKEDSHOTS = "BlockedShots";
    private static final String YELLOWCARDSCOUNT = "YellowCardsCount";
    private static final String TURNOVERS = "Turnovers";
    private static final String FASTBREAKGOALSCONCEDED = "FastbreakGoalsConceded";
    private static final String GOALSCONCEDEDBYGOALZONE3 = "GoalsConcededByGoalZone3";
    private static final String GOALSCONCEDEDBYGOALZONE4 = "GoalsConcededByGoalZone4";
    private static final String GOALSCONCEDEDBEYOND10METERS = "GoalsConcededBeyond10Meters";
    private static final String GOALSCONCEDEDBYGOALZONE2 = "GoalsConcededByGoalZone2";
    private static final String SHOTSFROMNINEMETERS = "ShotsFromNineMeters";
    private static final String FASTBREAKSHOTS = "FastbreakShots";
    private static final String SHOTSATTEMPTEDBYGOALZONE3 = "ShotsAttemptedByGoalZone3";
    private static final String SHOTSATTEMPTEDBYGOALZONE4 = "ShotsAttemptedByGoalZone4";
    private static final String SHOTSATTEMPTEDBYGOALZONE1 = "ShotsAttemptedByGoalZone1";
    private static final String SHOTSATTEMPTEDBYGOALZONE2 = "ShotsAttemptedByGoalZone2";
    /**
     * Spelled with In, matching its field, not with By like the neighbouring zone keys.
     */
    private static final String GOALSCONCEDEDINGOALZONE1 = "GoalsConcededInGoalZone1";
    private static final String SHOTSATTEMPTEDBYGOALZONE7 = "ShotsAttemptedByGoalZone7";
    private static final String GOALSFROMTHEWINGS = "GoalsFromTheWings";
    private static final String SHOTSATTEMPTEDBYGOALZONE8 = "ShotsAttemptedByGoalZone8";
    private static final String SHOTSATTEMPTEDBYGOALZONE5 = "ShotsAttemptedByGoalZone5";
    private static final String SHOTSATTEMPTEDBYGOALZONE6 = "ShotsAttemptedByGoalZone6";
    private static final String SUPERIORITYSHOTS = "SuperiorityShots";
    private static final String GOALSFROM9METERS = "GoalsFrom9Meters";
    private static final String SHOTSFROMTHEWINGS = "ShotsFromTheWings";
    private static final String SHOTSCONCEDEDBETWEENLINES = "ShotsConcededBetweenLines";
    private static final String GOALSCONCEDEDBETWEENLINES = "GoalsConcededBetweenLines";
    private static final String GOALSCONCEDEDFROM6METERS = "GoalsConcededFrom6Meters";
    private static final String SHOTSCONCEDEDFROMTHEWINGS = "ShotsConcededFromTheWings";
    private static final String PENALTIESCOMMITTED = "PenaltiesCommitted";
    private static final String SHOTSATTEMPTEDBYGOALZONE9 = "ShotsAttemptedByGoalZone9";
    private static final String POSSESSIONLOSTBYBREAKINGARULEOFTHEGAME = "PossessionLostByBreakingARuleOfTheGame";
    private static final String SHOTSCONCEDEDBYPENALTY = "ShotsConcededByPenalty";
    private static final String SHOTSBETWEENLINES = "ShotsBetweenLines";
    private static final String SHOTSCONCEDEDBEYOND10METERS = "ShotsConcededBeyond10Meters";
    private static final String WINGSHOTS = "WingShots";
    private static final String SHOTSCONCEDEDBYGOALZONE1 = "ShotsConcededByGoalZone1";
    private static final String SHOTSCONCEDEDBYGOALZONE5 = "ShotsConcededByGoalZone5";
    private static final String SHOTSCONCEDEDBYGOALZONE4 = "ShotsConcededByGoalZone4";
    private static final String SUSPENSIONS = "Suspensions";
    private static final String SHOTSCONCEDEDBYGOALZONE3 = "ShotsConcededByGoalZone3";
    private static final String SHOTSCONCEDEDBYGOALZONE2 = "ShotsConcededByGoalZone2";
    private static final String SHOTSCONCEDEDBYGOALZONE9 = "ShotsConcededByGoalZone9";
    private static final String SHOTSCONCEDEDBYGOALZONE8 = "ShotsConcededByGoalZone8";
    private static final String SHOTSCONCEDEDBYGOALZONE7 = "ShotsConcededByGoalZone7";
    private static final String SHOTSCONCEDEDBYGOALZONE6 = "ShotsConcededByGoalZone6";
    private static final String GOALSCONCEDEDBYPENALTY = "GoalsConcededByPenalty";
    private static final String SHOTSCONCEDEDININFERIORITY = "ShotsConcededInInferiority";
    private static final String SHOTSATTEMPTED = "ShotsAttempted";
    private static final String SAVESSHOTSFROMSIXMETERS = "SavesShotsFromSixMeters";
    private static final String RIGHTWINGSHOTS = "RightWingShots";
    private static final String GOALSSCOREDBYGOALZONE9 = "GoalsScoredByGoalZone9";
    private static final String GOALSSCOREDBYGOALZONE8 = "GoalsScoredByGoalZone8";
    private static final String GOALSSCOREDBYGOALZONE6 = "GoalsScoredByGoalZone6";
    private static final String GOALSSCOREDBYGOALZONE7 = "GoalsScoredByGoalZone7";
    private static final String GOALSSCOREDBYGOALZONE4 = "GoalsScoredByGoalZone4";
    private static final String GOALSSCOREDBYGOALZONE5 = "GoalsScoredByGoalZone5";
    private static final String GOALSSCOREDBYGOALZONE2 = "GoalsScoredByGoalZone2";
    private static final String GOALSSCOREDBYGOALZONE3 = "GoalsScoredByGoalZone3";
    private static final String GOALSFROM6METERS = "GoalsFrom6Meters";
    private static final String PENALTYGOALS = "PenaltyGoals";
    private static final String SAVESSHOTSBETWEENLINES = "SavesShotsBetweenLines";
    private static final String LEFTWINGSHOTS = "LeftWingShots";
    private static final String GOALSSCOREDBYGOALZONE1 = "GoalsScoredByGoalZone1";
    private static final String GOALSBEYOND10METERS = "GoalsBeyond10Meters";
    private static final String SUPERIORITYGOALS = "SuperiorityGoals";
    private static final String SHOTSCONCEDEDFROM9METERS = "ShotsConcededFrom9Meters";
    private static final String SHOTSCONCEDEDFROM6METERS = "ShotsConcededFrom6Meters";
    private static final String POSSESSIONLOSTBYTECHNICALERRORS = "PossessionLostByTechnicalErrors";
    private static final String GOALSCONCEDEDFROMTHEWINGS = "GoalsConcededFromTheWings";
    private static final String ASSISTS = "Assists";
    private static final String SAVEDPENALTIES = "SavedPenalties";
    private static final String STEALS = "Steals";
    private static final String GOALSFROMLEFTWING = "GoalsFromLeftWing";
    private static final String GOALSSCORED = "GoalsScored";
    private static final String SHOTSONPOSTS = "ShotsOnPosts";
    private static final String GOALSCONCEDED = "GoalsConceded";
    private static final String SAVESSHOTSBEYONDTENMETERS = "SavesShotsBeyondTenMeters";
    private static final String GOALSCONCEDEDININFERIORITY = "GoalsConcededInInferiority";
    private static final String SAVEDSHOTS = "SavedShots";
    private static final String SAVESSHOTSFROMTHEWINGS = "SavesShotsFromTheWings";
    private static final String SHOTSSAVEDFROMPENALTY = "ShotsSavedFromPenalty";
    /**
     * The constant's name ends in ED but its value ends in a capital D, and lookups use only the
     * value. An input member named FastbreakShotsConceded, with a lowercase d, therefore does not
     * fill the field, and it stays -1.
     */
    private static final String FASTBREAKSHOTSCONCEDED = "FastbreakShotsConcedeD";
    private static final String SHOTSBEYONDTENMETERS = "ShotsBeyondTenMeters";
    private static final String SAVES = "Saves";

    /**
     * Reads every counter with optInt and a fallback of -1, so no member is required and no
     * JSONException is thrown for absent or non-numeric entries. Numbers are converted to int and
     * numeric strings are parsed, while JSON null, booleans and other text fall back to -1. For
     * example, {"GoalsScored": 25, "Saves": "7"} gives GoalsScored 25, Saves 7 and -1 in the other
     * 99 counters. A null object fails with NullPointerException on the first lookup. Members not
     * named by a key constant are ignored.
     */
    public Stats(JSONObject object) {
        // These assignments may run in any order, since each lookup is by key; only the two Parcel
        // methods depend on position.
        FastbreakGoals = object.optInt(FASTBREAKGOALS, -1);
        GoalsConcededFrom9Meters = object.optInt(GOALSCONCEDEDFROM9METERS, -1);
        ReboundShots = object.optInt(REBOUNDSHOTS, -1);
        ShotsFromSixMeters = object.optInt(SHOTSFROMSIXMETERS, -1);
        GoalsFromRightWing = object.optInt(GOALSFROMRIGHTWING, -1);
        // Reads the underscored key. The plain PenaltiesCommitted key is read separately further
        // down, and neither one falls back to the other.
        PenaltiesCommitted_ = object.optInt(PENALTIESCOMMITTED_, -1);
        GoalsConcededByGoalZone6 = object.optInt(GOALSCONCEDEDBYGOALZONE6, -1);
        ShotsOffTarget = object.optInt(SHOTSOFFTARGET, -1);
        GoalsConcededByGoalZone5 = object.optInt(GOALSCONCEDEDBYGOALZONE5, -1);
        GoalsConcededByGoalZone8 = object.optInt(GOALSCONCEDEDBYGOALZONE8, -1);
        GoalsConcededByGoalZone7 = object.optInt(GOALSCONCEDEDBYGOALZONE7, -1);
        GoalsConcededByGoalZone9 = object.optInt(GOALSCONCEDEDBYGOALZONE9, -1);
        ShotsConceded = object.optInt(SHOTSCONCEDED, -1);
        SavesShotsInInferiority = object.optInt(SAVESSHOTSININFERIORITY, -1);
        GoalsBetweenLines = object.optInt(GOALSBETWEENLINES, -1);
        ShotsOnTarget = object.optInt(SHOTSONTARGET, -1);
        SavesShotsFromNineMeters = object.optInt(SAVESSHOTSFROMNINEMETERS, -1);
        PenaltyShots = object.optInt(PENALTYSHOTS, -1);
        BlockedShots = object.optInt(BLOCKEDSHOTS, -1);
        YellowCardsCount = object.optInt(YELLOWCARDSCOUNT, -1);
        Turnovers = object.optInt(TURNOVERS, -1);
        FastbreakGoalsConceded = object.optInt(FASTBREAKGOALSCONCEDED, -1);
        GoalsConcededByGoalZone3 = object.optInt(GOALSCONCEDEDBYGOALZONE3, -1);
        GoalsConcededByGoalZone4 = object.optInt(GOALSCONCEDEDBYGOALZONE4, -1);
        GoalsConcededBeyond10Meters = object.optInt(GOALSCONCEDEDBEYOND10METERS, -1);
        GoalsConcededByGoalZone2 = object.optInt(GOALSCONCEDEDBYGOALZONE2, -1);
        ShotsFromNineMeters = object.optInt(SHOTSFROMNINEMETERS, -1);
        FastbreakShots = object.optInt(FASTBREAKSHOTS, -1);
        ShotsAttemptedByGoalZone3 = object.optInt(SHOTSATTEMPTEDBYGOALZONE3, -1);
        ShotsAttemptedByGoalZone4 = object.optInt(SHOTSATTEMPTEDBYGOALZONE4, -1);
        ShotsAttemptedByGoalZone1 = object.optInt(SHOTSATTEMPTEDBYGOALZONE1, -1);
        ShotsAttemptedByGoalZone2 = object.optInt(SHOTSATTEMPTEDBYGOALZONE2, -1);
        // Uses the In-spelled key, so input that uses By for zone 1 leaves this counter at -1.
        GoalsConcededInGoalZone1 = object.optInt(GOALSCONCEDEDINGOALZONE1, -1);
        ShotsAttemptedByGoalZone7 = object.optInt(SHOTSATTEMPTEDBYGOALZONE7, -1);
        GoalsFromTheWings = object.optInt(GOALSFROMTHEWINGS, -1);
        ShotsAttemptedByGoalZone8 = object.optInt(SHOTSATTEMPTEDBYGOALZONE8, -1);
        ShotsAttemptedByGoalZone5 = object.optInt(SHOTSATTEMPTEDBYGOALZONE5, -1);
        ShotsAttemptedByGoalZone6 = object.optInt(SHOTSATTEMPTEDBYGOALZONE6, -1);
        SuperiorityShots = object.optInt(SUPERIORITYSHOTS, -1);
        GoalsFrom9Meters = object.optInt(GOALSFROM9METERS, -1);
        ShotsFromTheWings = object.optInt(SHOTSFROMTHEWINGS, -1);
        ShotsConcededBetweenLines = object.optInt(SHOTSCONCEDEDBETWEENLINES, -1);
        GoalsConcededBetweenLines = object.optInt(GOALSCONCEDEDBETWEENLINES, -1);
        GoalsConcededFrom6Meters = object.optInt(GOALSCONCEDEDFROM6METERS, -1);
        ShotsConcededFromTheWings = object.optInt(SHOTSCONCEDEDFROMTHEWINGS, -1);
        PenaltiesCommitted = object.optInt(PENALTIESCOMMITTED, -1);
        ShotsAttemptedByGoalZone9 = object.optInt(SHOTSATTEMPTEDBYGOALZONE9, -1);
        PossessionLostByBreakingARuleOfTheGame = object.optInt(POSSESSIONLOSTBYBREAKINGARULEOFTHEGAME, -1);
        ShotsConcededByPenalty = object.optInt(SHOTSCONCEDEDBYPENALTY, -1);
        ShotsBetweenLines = object.optInt(SHOTSBETWEENLINES, -1);
        ShotsConcededBeyond10Meters = object.optInt(SHOTSCONCEDEDBEYOND10METERS, -1);
        WingShots = object.optInt(WINGSHOTS, -1);
        ShotsConcededByGoalZone1 = object.optInt(SHOTSCONCEDEDBYGOALZONE1, -1);
        ShotsConcededByGoalZone5 = object.optInt(SHOTSCONCEDEDBYGOALZONE5, -1);
        ShotsConcededByGoalZone4 = object.optInt(SHOTSCONCEDEDBYGOALZONE4, -1);
        Suspensions = object.optInt(SUSPENSIONS, -1);
        ShotsConcededByGoalZone3 = object.optInt(SHOTSCONCEDEDBYGOALZONE3, -1);
        ShotsConcededByGoalZone2 = object.optInt(SHOTSCONCEDEDBYGOALZONE2, -1);
        ShotsConcededByGoalZone9 = object.optInt(SHOTSCONCEDEDBYGOALZONE9, -1);
        ShotsConcededByGoalZone8 = object.optInt(SHOTSCONCEDEDBYGOALZONE8, -1);
        ShotsConcededByGoalZone7 = object.optInt(SHOTSCONCEDEDBYGOALZONE7, -1);
        ShotsConcededByGoalZone6 = object.optInt(SHOTSCONCEDEDBYGOALZONE6, -1);
        GoalsConcededByPenalty = object.optInt(GOALSCONCEDEDBYPENALTY, -1);
        ShotsConcededInInferiority = object.optInt(SHOTSCONCEDEDININFERIORITY, -1);
        ShotsAttempted = object.optInt(SHOTSATTEMPTED, -1);
        SavesShotsFromSixMeters = object.optInt(SAVESSHOTSFROMSIXMETERS, -1);
        RightWingShots = object.optInt(RIGHTWINGSHOTS, -1);
        GoalsScoredByGoalZone9 = object.optInt(GOALSSCOREDBYGOALZONE9, -1);
        GoalsScoredByGoalZone8 = object.optInt(GOALSSCOREDBYGOALZONE8, -1);
        GoalsScoredByGoalZone6 = object.optInt(GOALSSCOREDBYGOALZONE6, -1);
        GoalsScoredByGoalZone7 = object.optInt(GOALSSCOREDBYGOALZONE7, -1);
        GoalsScoredByGoalZone4 = object.optInt(GOALSSCOREDBYGOALZONE4, -1);
        GoalsScoredByGoalZone5 = object.optInt(GOALSSCOREDBYGOALZONE5, -1);
        GoalsScoredByGoalZone2 = object.optInt(GOALSSCOREDBYGOALZONE2, -1);
        GoalsScoredByGoalZone3 = object.optInt(GOALSSCOREDBYGOALZONE3, -1);
        GoalsFrom6Meters = object.optInt(GOALSFROM6METERS, -1);
        PenaltyGoals = object.optInt(PENALTYGOALS, -1);
        SavesShotsBetweenLines = object.optInt(SAVESSHOTSBETWEENLINES, -1);
        LeftWingShots = object.optInt(LEFTWINGSHOTS, -1);
        GoalsScoredByGoalZone1 = object.optInt(GOALSSCOREDBYGOALZONE1, -1);
        GoalsBeyond10Meters = object.optInt(GOALSBEYOND10METERS, -1);
        SuperiorityGoals = object.optInt(SUPERIORITYGOALS, -1);
        ShotsConcededFrom9Meters = object.optInt(SHOTSCONCEDEDFROM9METERS, -1);
        ShotsConcededFrom6Meters = object.optInt(SHOTSCONCEDEDFROM6METERS, -1);
        PossessionLostByTechnicalErrors = object.optInt(POSSESSIONLOSTBYTECHNICALERRORS, -1);
        GoalsConcededFromTheWings = object.optInt(GOALSCONCEDEDFROMTHEWINGS, -1);
        Assists = object.optInt(ASSISTS, -1);
        SavedPenalties = object.optInt(SAVEDPENALTIES, -1);
        Steals = object.optInt(STEALS, -1);
        GoalsFromLeftWing = object.optInt(GOALSFROMLEFTWING, -1);
        GoalsScored = object.optInt(GOALSSCORED, -1);
        ShotsOnPosts = object.optInt(SHOTSONPOSTS, -1);
        GoalsConceded = object.optInt(GOALSCONCEDED, -1);
        SavesShotsBeyondTenMeters = object.optInt(SAVESSHOTSBEYONDTENMETERS, -1);
        GoalsConcededInInferiority = object.optInt(GOALSCONCEDEDININFERIORITY, -1);
        SavedShots = object.optInt(SAVEDSHOTS, -1);
        SavesShotsFromTheWings = object.optInt(SAVESSHOTSFROMTHEWINGS, -1);
        ShotsSavedFromPenalty = object.optInt(SHOTSSAVEDFROMPENALTY, -1);
        FastbreakShotsConcedeD = object.optInt(FASTBREAKSHOTSCONCEDED, -1);
        ShotsBeyondTenMeters = object.optInt(SHOTSBEYONDTENMETERS, -1);
        // After this line every final field is set. The -1 fallbacks are stored as they are and
        // are carried unchanged through any later Parcel round trip.
        Saves = object.optInt(SAVES, -1);
    }

    /**
     * Android rebuilds Parcelable objects through a public static field with exactly this name.
     * Renaming or removing it breaks unparcelling of Stats.
     */
    public static final Creator<Stats> CREATOR = new Creator<Stats>() {
        @Override
        public Stats createFromParcel(Parcel in) {
            // Reads from the Parcel's current position, so the writer must have placed this
            // object's 101 ints there with nothing in between.
            return new Stats(in);
        }

        @Override
        public Stats[] newArray(int size) {
            // Returns an array of the requested length whose slots all start as null until filled.
            return new Stats[size];
        }
    };

    /**
     * Reads 101 ints, 404 bytes, in exactly the order writeToParcel wrote them. A Parcel has no
     * field names, so position is the only link between a write and its read. A dropped or moved
     * read is not detected: if the ReboundShots read were removed, ShotsFromSixMeters would
     * receive the ReboundShots value and every later counter would shift by one. Values are taken
     * as they come, with no -1 substitution.
     */
    public Stats(Parcel in) {
        FastbreakGoals = in.readInt();
        GoalsConcededFrom9Meters = in.readInt();
        ReboundShots = in.readInt();
        ShotsFromSixMeters = in.readInt();
        GoalsFromRightWing = in.readInt();
        // The sixth int on the Parcel, matching the sixth write. Its twin PenaltiesCommitted is
        // read much later, at position 46.
        PenaltiesCommitted_ = in.readInt();
        GoalsConcededByGoalZone6 = in.readInt();
        ShotsOffTarget = in.readInt();
        GoalsConcededByGoalZone5 = in.readInt();
        GoalsConcededByGoalZone8 = in.readInt();
        GoalsConcededByGoalZone7 = in.readInt();
        GoalsConcededByGoalZone9 = in.readInt();
        ShotsConceded = in.readInt();
        SavesShotsInInferiority = in.readInt();
        GoalsBetweenLines = in.readInt();
        ShotsOnTarget = in.readInt();
        SavesShotsFromNineMeters = in.readInt();
        PenaltyShots = in.readInt();
        BlockedShots = in.readInt();
        YellowCardsCount = in.readInt();
        Turnovers = in.readInt();
        FastbreakGoalsConceded = in.readInt();
        GoalsConcededByGoalZone3 = in.readInt();
        GoalsConcededByGoalZone4 = in.readInt();
        GoalsConcededBeyond10Meters = in.readInt();
        GoalsConcededByGoalZone2 = in.readInt();
        ShotsFromNineMeters = in.readInt();
        FastbreakShots = in.readInt();
        ShotsAttemptedByGoalZone3 = in.readInt();
        ShotsAttemptedByGoalZone4 = in.readInt();
        ShotsAttemptedByGoalZone1 = in.readInt();
        ShotsAttemptedByGoalZone2 = in.readInt();
        GoalsConcededInGoalZone1 = in.readInt();
        ShotsAttemptedByGoalZone7 = in.readInt();
        GoalsFromTheWings = in.readInt();
        ShotsAttemptedByGoalZone8 = in.readInt();
        ShotsAttemptedByGoalZone5 = in.readInt();
        ShotsAttemptedByGoalZone6 = in.readInt();
        SuperiorityShots = in.readInt();
        GoalsFrom9Meters = in.readInt();
        ShotsFromTheWings = in.readInt();
        ShotsConcededBetweenLines = in.readInt();
        GoalsConcededBetweenLines = in.readInt();
        GoalsConcededFrom6Meters = in.readInt();
        ShotsConcededFromTheWings = in.readInt();
        PenaltiesCommitted = in.readInt();
        ShotsAttemptedByGoalZone9 = in.readInt();
        PossessionLostByBreakingARuleOfTheGame = in.readInt();
        ShotsConcededByPenalty = in.readInt();
        ShotsBetweenLines = in.readInt();
        ShotsConcededBeyond10Meters = in.readInt();
        WingShots = in.readInt();
        ShotsConcededByGoalZone1 = in.readInt();
        ShotsConcededByGoalZone5 = in.readInt();
        ShotsConcededByGoalZone4 = in.readInt();
        Suspensions = in.readInt();
        ShotsConcededByGoalZone3 = in.readInt();
        ShotsConcededByGoalZone2 = in.readInt();
        ShotsConcededByGoalZone9 = in.readInt();
        ShotsConcededByGoalZone8 = in.readInt();
        ShotsConcededByGoalZone7 = in.readInt();
        ShotsConcededByGoalZone6 = in.readInt();
        GoalsConcededByPenalty = in.readInt();
        ShotsConcededInInferiority = in.readInt();
        ShotsAttempted = in.readInt();
        SavesShotsFromSixMeters = in.readInt();
        RightWingShots = in.readInt();
        GoalsScoredByGoalZone9 = in.readInt();
        GoalsScoredByGoalZone8 = in.readInt();
        GoalsScoredByGoalZone6 = in.readInt();
        GoalsScoredByGoalZone7 = in.readInt();
        GoalsScoredByGoalZone4 = in.readInt();
        GoalsScoredByGoalZone5 = in.readInt();
        GoalsScoredByGoalZone2 = in.readInt();
        GoalsScoredByGoalZone3 = in.readInt();
        GoalsFrom6Meters = in.readInt();
        PenaltyGoals = in.readInt();
        SavesShotsBetweenLines = in.readInt();
        LeftWingShots = in.readInt();
        GoalsScoredByGoalZone1 = in.readInt();
        GoalsBeyond10Meters = in.readInt();
        SuperiorityGoals = in.readInt();
        ShotsConcededFrom9Meters = in.readInt();
        ShotsConcededFrom6Meters = in.readInt();
        PossessionLostByTechnicalErrors = in.readInt();
        GoalsConcededFromTheWings = in.readInt();
        Assists = in.readInt();
        SavedPenalties = in.readInt();
        Steals = in.readInt();
        GoalsFromLeftWing = in.readInt();
        GoalsScored = in.readInt();
        ShotsOnPosts = in.readInt();
        GoalsConceded = in.readInt();
        SavesShotsBeyondTenMeters = in.readInt();
        GoalsConcededInInferiority = in.readInt();
        SavedShots = in.readInt();
        SavesShotsFromTheWings = in.readInt();
        ShotsSavedFromPenalty = in.readInt();
        FastbreakShotsConcedeD = in.readInt();
        ShotsBeyondTenMeters = in.readInt();
        // The last read. After it, the Parcel position sits just past this object, where the next
        // value written by the caller begins.
        Saves = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Position 1 on the Parcel; the FastbreakGoals read in the Parcel constructor must stay
        // first as well.
        parcel.writeInt(FastbreakGoals);
        parcel.writeInt(GoalsConcededFrom9Meters);
        parcel.writeInt(ReboundShots);
        parcel.writeInt(ShotsFromSixMeters);
        parcel.writeInt(GoalsFromRightWing);
        parcel.writeInt(PenaltiesCommitted_);
        parcel.writeInt(GoalsConcededByGoalZone6);
        parcel.writeInt(ShotsOffTarget);
        parcel.writeInt(GoalsConcededByGoalZone5);
        parcel.writeInt(GoalsConcededByGoalZone8);
        parcel.writeInt(GoalsConcededByGoalZone7);
        parcel.writeInt(GoalsConcededByGoalZone9);
        parcel.writeInt(ShotsConceded);
        parcel.writeInt(SavesShotsInInferiority);
        parcel.writeInt(GoalsBetweenLines);
        parcel.writeInt(ShotsOnTarget);
        parcel.writeInt(SavesShotsFromNineMeters);
        parcel.writeInt(PenaltyShots);
        parcel.writeInt(BlockedShots);
        parcel.writeInt(YellowCardsCount);
        parcel.writeInt(Turnovers);
        parcel.writeInt(FastbreakGoalsConceded);
        parcel.writeInt(GoalsConcededByGoalZone3);
        parcel.writeInt(GoalsConcededByGoalZone4);
        parcel.writeInt(GoalsConcededBeyond10Meters);
        parcel.writeInt(GoalsConcededByGoalZone2);
        parcel.writeInt(ShotsFromNineMeters);
        parcel.writeInt(FastbreakShots);
        parcel.writeInt(ShotsAttemptedByGoalZone3);
        parcel.writeInt(ShotsAttemptedByGoalZone4);
        parcel.writeInt(ShotsAttemptedByGoalZone1);
        parcel.writeInt(ShotsAttemptedByGoalZone2);
        parcel.writeInt(GoalsConcededInGoalZone1);
        parcel.writeInt(ShotsAttemptedByGoalZone7);
        parcel.writeInt(GoalsFromTheWings);
        parcel.writeInt(ShotsAttemptedByGoalZone8);
        parcel.writeInt(ShotsAttemptedByGoalZone5);
        parcel.writeInt(ShotsAttemptedByGoalZone6);
        parcel.writeInt(SuperiorityShots);
        parcel.writeInt(GoalsFrom9Meters);
        parcel.writeInt(ShotsFromTheWings);
        parcel.writeInt(ShotsConcededBetweenLines);
        parcel.writeInt(GoalsConcededBetweenLines);
        parcel.writeInt(GoalsConcededFrom6Meters);
        parcel.writeInt(ShotsConcededFromTheWings);
        // Position 46, paired with the forty-sixth read in the Parcel constructor.
        parcel.writeInt(PenaltiesCommitted);
        parcel.writeInt(ShotsAttemptedByGoalZone9);
        parcel.writeInt(PossessionLostByBreakingARuleOfTheGame);
        parcel.writeInt(ShotsConcededByPenalty);
        parcel.writeInt(ShotsBetweenLines);
        parcel.writeInt(ShotsConcededBeyond10Meters);
        parcel.writeInt(WingShots);
        parcel.writeInt(ShotsConcededByGoalZone1);
        parcel.writeInt(ShotsConcededByGoalZone5);
        parcel.writeInt(ShotsConcededByGoalZone4);
        parcel.writeInt(Suspensions);
        parcel.writeInt(ShotsConcededByGoalZone3);
        parcel.writeInt(ShotsConcededByGoalZone2);
        parcel.writeInt(ShotsConcededByGoalZone9);
        parcel.writeInt(ShotsConcededByGoalZone8);
        parcel.writeInt(ShotsConcededByGoalZone7);
        parcel.writeInt(ShotsConcededByGoalZone6);
        parcel.writeInt(GoalsConcededByPenalty);
        parcel.writeInt(ShotsConcededInInferiority);
        parcel.writeInt(ShotsAttempted);
        parcel.writeInt(SavesShotsFromSixMeters);
        parcel.writeInt(RightWingShots);
        parcel.writeInt(GoalsScoredByGoalZone9);
        parcel.writeInt(GoalsScoredByGoalZone8);
        parcel.writeInt(GoalsScoredByGoalZone6);
        parcel.writeInt(GoalsScoredByGoalZone7);
        parcel.writeInt(GoalsScoredByGoalZone4);
        parcel.writeInt(GoalsScoredByGoalZone5);
        parcel.writeInt(GoalsScoredByGoalZone2);
        parcel.writeInt(GoalsScoredByGoalZone3);
        parcel.writeInt(GoalsFrom6Meters);
        parcel.writeInt(PenaltyGoals);
        parcel.writeInt(SavesShotsBetweenLines);
        parcel.writeInt(LeftWingShots);
        parcel.writeInt(GoalsScoredByGoalZone1);
        parcel.writeInt(GoalsBeyond10Meters);
        parcel.writeInt(SuperiorityGoals);
        parcel.writeInt(ShotsConcededFrom9Meters);
        parcel.writeInt(ShotsConcededFrom6Meters);
        parcel.writeInt(PossessionLostByTechnicalErrors);
        parcel.writeInt(GoalsConcededFromTheWings);
        parcel.writeInt(Assists);
        parcel.writeInt(SavedPenalties);
        parcel.writeInt(Steals);
        parcel.writeInt(GoalsFromLeftWing);
        parcel.writeInt(GoalsScored);
        parcel.writeInt(ShotsOnPosts);
        parcel.writeInt(GoalsConceded);
        parcel.writeInt(SavesShotsBeyondTenMeters);
        parcel.writeInt(GoalsConcededInInferiority);
        parcel.writeInt(SavedShots);
        parcel.writeInt(SavesShotsFromTheWings);
        parcel.writeInt(ShotsSavedFromPenalty);
        // Carries the counter with the capital-D name at position 99, matching the ninety-ninth
        // read.
        parcel.writeInt(FastbreakShotsConcedeD);
        parcel.writeInt(ShotsBeyondTenMeters);
        // Position 101 and the final write. Any new counter written after this must also be read
        // after Saves.
        parcel.writeInt(Saves);
    }
}
