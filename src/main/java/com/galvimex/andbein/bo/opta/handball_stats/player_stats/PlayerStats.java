/*
 * Holds one player's handball statistics as 98 immutable int counters, built either from a JSON
 * object or from an Android Parcel. The JSON constructor reads every counter with optInt under its
 * string key and stores -1 when the key is absent or not numeric, so -1 means "not supplied"
 * rather than a real count. The Parcel constructor, writeToParcel and CREATOR let instances move
 * between Android components. A Parcel carries no field names, so reading depends on the same
 * 98-int sequence that writing produces, and nothing changes a field after construction.
 */
package com.galvimex.andbein.bo.opta.handball_stats.player_stats;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 Player statistics (supplied by Opta); values missing from the JSON are -1
 */
public class PlayerStats implements Parcelable {

    /**
     * These constants are the exact JSON property names the JSON constructor looks up. JSONObject
     * lookups are case-sensitive, so a key must match the feed character for character. Renaming a
     * field does not change what is read; only changing its constant does. The constants follow
     * the field declaration order, not alphabetical order.
     */
    private static final String SHOTSCONCEDEDBYGOALZONE6 = "ShotsConcededByGoalZone6"; 
    private static final String SHOTSCONCEDEDBYGOALZONE7 = "ShotsConcededByGoalZone7"; 
    private static final String SHOTSCONCEDEDBYGOALZONE8 = "ShotsConcededByGoalZone8"; 
    private static final String SHOTSCONCEDEDBYGOALZONE9 = "ShotsConcededByGoalZone9"; 
    private static final String GOALSCONCEDED = "GoalsConceded"; 
    private static final String SAVESSHOTSBETWEENLINES = "SavesShotsBetweenLines"; 
    /**
     * Zone keys carry a number from 1 to 9 and are declared out of numeric order here. That order
     * has no effect because keys are only ever looked up by name. Their position only matters for
     * keeping the declaration, JSON, read and write lists easy to compare.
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
    /**
     * Zone-numbered counters are stored as separate, unrelated ints. The class never sums zones 1
     * to 9 into a total, and never checks them against a total.
     */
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
    private static final String FASTBREAKSHOTSCONCEDED = "FastbreakShotsConcedeD"; 
    private static final String SAVESSHOTSBEYONDTENMETERS = "SavesShotsBeyondTenMeters"; 
    private static final String BLOCKEDSHOTS = "BlockedShots"; 
    private static final String SHOTSATTEMPTEDBYGOALZONE9 = "ShotsAttemptedByGoalZone9"; 
    private static final String SAVESSHOTSININFERIORITY = "SavesShotsInInferiority"; 
    private static final String SAVES = "Saves"; 
    /**
     * This key is distinct from PENALTIESCOMMITTED. The two are looked up independently and fill
     * two different fields, so one can hold a count while the other is -1.
     */
    private static final String PENALTIESCOMMITTED_ = "PenaltiesCommitted_"; 
    private static final String GOALSCONCEDEDFROM9METERS = "GoalsConcededFrom9Meters"; 
    private static final String FASTBREAKSHOTS = "FastbreakShots"; 
    private static final String GOALSCONCEDEDINGOALZONE1 = "GoalsConcededInGoalZone1"; 
    private static final String GOALSCONCEDEDBYGOALZONE2 = "GoalsConcededByGoalZone2"; 
    private static final String GOALSCONCEDEDBYGOALZONE4 = "GoalsConcededByGoalZone4"; 
    private static final String GOALSCONCEDEDBYGOALZONE3 = "GoalsConcededByGoalZone3"; 
    /**
     * PENALTYGOALS and PENALTYSHOTS are separate keys stored side by side. No check here keeps
     * goals at or below shots, so a feed that breaks that relation is stored as given.
     */
    private static final String PENALTYGOALS = "PenaltyGoals"; 
    private static final String SHOTSFROMNINEMETERS = "ShotsFromNineMeters"; 
    /**
     * Last key constant. Adding a counter starts here with a new constant, which is then used once
     * in the JSON constructor.
     */
    private static final String SHOTSCONCEDEDBYPENALTY = "ShotsConcededByPenalty"; 

    /**
     * Fields are public and final: callers read them directly, and values are fixed once either
     * constructor finishes. Any of them may be -1 when built from JSON, so code that adds or
     * divides counters has to test for -1 first. For example, ShotsOnTarget = -1 and
     * ShotsOffTarget = 3 would naively sum to 2.
     */
    public final int ShotsConcededByGoalZone6;
    public final int ShotsConcededByGoalZone7;
    public final int ShotsConcededByGoalZone8;
    public final int ShotsConcededByGoalZone9;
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
    /**
     * ShotsConceded comes from its own key and is not derived from the by-zone, by-distance or
     * wing conceded counters. It can be present while some of those are -1, or the reverse.
     */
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
    public final int PenaltiesCommitted;
    public final int GoalsScoredByGoalZone7;
    public final int ShotsOffTarget;
    public final int ShotsConcededInInferiority;
    public final int GoalsConcededInInferiority;
    /**
     * ShotsAttempted is read directly from its key, not computed from ShotsOnTarget,
     * ShotsOffTarget, ShotsOnPosts or BlockedShots. A ratio such as GoalsScored / ShotsAttempted
     * needs care: -1 gives a negative result, and 0 makes integer division throw
     * ArithmeticException.
     */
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
    public final int FastbreakShotsConcedeD;
    public final int SavesShotsBeyondTenMeters;
    public final int BlockedShots;
    public final int ShotsAttemptedByGoalZone9;
    public final int SavesShotsInInferiority;
    /**
     * Saves and SavedShots come from different keys and are stored separately. Nothing here
     * relates one to the other, so either can be -1 while the other holds a count.
     */
    public final int Saves;
    /**
     * PenaltiesCommitted_ is filled from its own key, PENALTIESCOMMITTED_. It is independent of
     * PenaltiesCommitted, and the two may differ.
     */
    public final int PenaltiesCommitted_;
    public final int GoalsConcededFrom9Meters;
    public final int FastbreakShots;
    public final int GoalsConcededInGoalZone1;
    public final int GoalsConcededByGoalZone2;
    public final int GoalsConcededByGoalZone4;
    public final int GoalsConcededByGoalZone3;
    public final int PenaltyGoals;
    public final int ShotsFromNineMeters;
    /**
     * The 98 counters declared here line up one-to-one with the key constants above and with the
     * JSON lookups, Parcel reads and Parcel writes below, all in the same relative order.
     */
    public final int ShotsConcededByPenalty;


    /**
     * Fills every counter from the given JSON object, so a partial feed still produces a complete
     * object. Missing or malformed keys never raise an exception; they just become -1. A null
     * jsonObject throws NullPointerException at the first lookup, before any field is usable.
     */
    public PlayerStats(JSONObject jsonObject) {
        // optInt converts rather than rejects. An int 7 stays 7, a double 4.9 is truncated to 4,
        // and a numeric string "12" becomes 12. JSON null, a boolean or text such as "n/a" fall
        // back to -1. A feed value of exactly -1 therefore looks the same as a missing key.
        this.ShotsConcededByGoalZone6 = jsonObject.optInt(SHOTSCONCEDEDBYGOALZONE6, -1);
        this.ShotsConcededByGoalZone7 = jsonObject.optInt(SHOTSCONCEDEDBYGOALZONE7, -1);
        this.ShotsConcededByGoalZone8 = jsonObject.optInt(SHOTSCONCEDEDBYGOALZONE8, -1);
        this.ShotsConcededByGoalZone9 = jsonObject.optInt(SHOTSCONCEDEDBYGOALZONE9, -1);
        this.GoalsConceded = jsonObject.optInt(GOALSCONCEDED, -1);
        this.SavesShotsBetweenLines = jsonObject.optInt(SAVESSHOTSBETWEENLINES, -1);
        this.ShotsConcededByGoalZone1 = jsonObject.optInt(SHOTSCONCEDEDBYGOALZONE1, -1);
        this.ShotsConcededByGoalZone2 = jsonObject.optInt(SHOTSCONCEDEDBYGOALZONE2, -1);
        this.SuperiorityShots = jsonObject.optInt(SUPERIORITYSHOTS, -1);
        this.ShotsConcededByGoalZone3 = jsonObject.optInt(SHOTSCONCEDEDBYGOALZONE3, -1);
        this.ShotsConcededByGoalZone4 = jsonObject.optInt(SHOTSCONCEDEDBYGOALZONE4, -1);
        this.GoalsFrom6Meters = jsonObject.optInt(GOALSFROM6METERS, -1);
        this.ShotsConcededByGoalZone5 = jsonObject.optInt(SHOTSCONCEDEDBYGOALZONE5, -1);
        this.SavesShotsFromNineMeters = jsonObject.optInt(SAVESSHOTSFROMNINEMETERS, -1);
        this.Steals = jsonObject.optInt(STEALS, -1);
        this.GoalsFrom9Meters = jsonObject.optInt(GOALSFROM9METERS, -1);
        this.PenaltyShots = jsonObject.optInt(PENALTYSHOTS, -1);
        this.Suspensions = jsonObject.optInt(SUSPENSIONS, -1);
        this.GoalsFromRightWing = jsonObject.optInt(GOALSFROMRIGHTWING, -1);
        this.ShotsFromTheWings = jsonObject.optInt(SHOTSFROMTHEWINGS, -1);
        this.ShotsOnTarget = jsonObject.optInt(SHOTSONTARGET, -1);
        this.Assists = jsonObject.optInt(ASSISTS, -1);
        this.ShotsConcededBeyond10Meters = jsonObject.optInt(SHOTSCONCEDEDBEYOND10METERS, -1);
        this.ShotsConceded = jsonObject.optInt(SHOTSCONCEDED, -1);
        // GoalsScored is read independently of the zone, distance, wing and fast-break goal
        // counters. Nothing checks that breakdowns add up to the total, so they can disagree, or
        // be -1 one at a time.
        this.GoalsScored = jsonObject.optInt(GOALSSCORED, -1);
        this.GoalsConcededBetweenLines = jsonObject.optInt(GOALSCONCEDEDBETWEENLINES, -1);
        this.ReboundShots = jsonObject.optInt(REBOUNDSHOTS, -1);
        this.PossessionLostByBreakingARuleOfTheGame = jsonObject.optInt(POSSESSIONLOSTBYBREAKINGARULEOFTHEGAME, -1);
        this.SuperiorityGoals = jsonObject.optInt(SUPERIORITYGOALS, -1);
        this.ShotsConcededBetweenLines = jsonObject.optInt(SHOTSCONCEDEDBETWEENLINES, -1);
        this.ShotsConcededFrom6Meters = jsonObject.optInt(SHOTSCONCEDEDFROM6METERS, -1);
        this.Turnovers = jsonObject.optInt(TURNOVERS, -1);
        this.GoalsConcededBeyond10Meters = jsonObject.optInt(GOALSCONCEDEDBEYOND10METERS, -1);
        this.RightWingShots = jsonObject.optInt(RIGHTWINGSHOTS, -1);
        this.ShotsConcededFromTheWings = jsonObject.optInt(SHOTSCONCEDEDFROMTHEWINGS, -1);
        this.SavedShots = jsonObject.optInt(SAVEDSHOTS, -1);
        this.GoalsBetweenLines = jsonObject.optInt(GOALSBETWEENLINES, -1);
        this.FastbreakGoals = jsonObject.optInt(FASTBREAKGOALS, -1);
        this.GoalsScoredByGoalZone8 = jsonObject.optInt(GOALSSCOREDBYGOALZONE8, -1);
        this.GoalsScoredByGoalZone9 = jsonObject.optInt(GOALSSCOREDBYGOALZONE9, -1);
        this.GoalsBeyond10Meters = jsonObject.optInt(GOALSBEYOND10METERS, -1);
        this.PossessionLostByTechnicalErrors = jsonObject.optInt(POSSESSIONLOSTBYTECHNICALERRORS, -1);
        this.SavedPenalties = jsonObject.optInt(SAVEDPENALTIES, -1);
        this.GoalsFromTheWings = jsonObject.optInt(GOALSFROMTHEWINGS, -1);
        this.GoalsScoredByGoalZone1 = jsonObject.optInt(GOALSSCOREDBYGOALZONE1, -1);
        this.ShotsFromSixMeters = jsonObject.optInt(SHOTSFROMSIXMETERS, -1);
        this.GoalsScoredByGoalZone2 = jsonObject.optInt(GOALSSCOREDBYGOALZONE2, -1);
        this.GoalsScoredByGoalZone3 = jsonObject.optInt(GOALSSCOREDBYGOALZONE3, -1);
        this.GoalsConcededFrom6Meters = jsonObject.optInt(GOALSCONCEDEDFROM6METERS, -1);
        this.GoalsScoredByGoalZone4 = jsonObject.optInt(GOALSSCOREDBYGOALZONE4, -1);
        this.LeftWingShots = jsonObject.optInt(LEFTWINGSHOTS, -1);
        this.GoalsScoredByGoalZone5 = jsonObject.optInt(GOALSSCOREDBYGOALZONE5, -1);
        this.GoalsScoredByGoalZone6 = jsonObject.optInt(GOALSSCOREDBYGOALZONE6, -1);
        this.PenaltiesCommitted = jsonObject.optInt(PENALTIESCOMMITTED, -1);
        this.GoalsScoredByGoalZone7 = jsonObject.optInt(GOALSSCOREDBYGOALZONE7, -1);
        this.ShotsOffTarget = jsonObject.optInt(SHOTSOFFTARGET, -1);
        this.ShotsConcededInInferiority = jsonObject.optInt(SHOTSCONCEDEDININFERIORITY, -1);
        this.GoalsConcededInInferiority = jsonObject.optInt(GOALSCONCEDEDININFERIORITY, -1);
        this.ShotsAttempted = jsonObject.optInt(SHOTSATTEMPTED, -1);
        this.ShotsOnPosts = jsonObject.optInt(SHOTSONPOSTS, -1);
        this.SavesShotsFromTheWings = jsonObject.optInt(SAVESSHOTSFROMTHEWINGS, -1);
        this.ShotsBeyondTenMeters = jsonObject.optInt(SHOTSBEYONDTENMETERS, -1);
        this.GoalsConcededFromTheWings = jsonObject.optInt(GOALSCONCEDEDFROMTHEWINGS, -1);
        this.GoalsConcededByPenalty = jsonObject.optInt(GOALSCONCEDEDBYPENALTY, -1);
        this.GoalsConcededByGoalZone6 = jsonObject.optInt(GOALSCONCEDEDBYGOALZONE6, -1);
        this.GoalsConcededByGoalZone5 = jsonObject.optInt(GOALSCONCEDEDBYGOALZONE5, -1);
        this.GoalsConcededByGoalZone8 = jsonObject.optInt(GOALSCONCEDEDBYGOALZONE8, -1);
        this.FastbreakGoalsConceded = jsonObject.optInt(FASTBREAKGOALSCONCEDED, -1);
        this.GoalsConcededByGoalZone7 = jsonObject.optInt(GOALSCONCEDEDBYGOALZONE7, -1);
        this.GoalsConcededByGoalZone9 = jsonObject.optInt(GOALSCONCEDEDBYGOALZONE9, -1);
        this.SavesShotsFromSixMeters = jsonObject.optInt(SAVESSHOTSFROMSIXMETERS, -1);
        this.ShotsAttemptedByGoalZone8 = jsonObject.optInt(SHOTSATTEMPTEDBYGOALZONE8, -1);
        this.ShotsAttemptedByGoalZone7 = jsonObject.optInt(SHOTSATTEMPTEDBYGOALZONE7, -1);
        this.ShotsAttemptedByGoalZone6 = jsonObject.optInt(SHOTSATTEMPTEDBYGOALZONE6, -1);
        this.ShotsBetweenLines = jsonObject.optInt(SHOTSBETWEENLINES, -1);
        this.ShotsAttemptedByGoalZone5 = jsonObject.optInt(SHOTSATTEMPTEDBYGOALZONE5, -1);
        this.ShotsAttemptedByGoalZone4 = jsonObject.optInt(SHOTSATTEMPTEDBYGOALZONE4, -1);
        this.ShotsAttemptedByGoalZone3 = jsonObject.optInt(SHOTSATTEMPTEDBYGOALZONE3, -1);
        this.GoalsFromLeftWing = jsonObject.optInt(GOALSFROMLEFTWING, -1);
        this.ShotsAttemptedByGoalZone2 = jsonObject.optInt(SHOTSATTEMPTEDBYGOALZONE2, -1);
        this.ShotsAttemptedByGoalZone1 = jsonObject.optInt(SHOTSATTEMPTEDBYGOALZONE1, -1);
        this.ShotsConcededFrom9Meters = jsonObject.optInt(SHOTSCONCEDEDFROM9METERS, -1);
        // Each lookup pairs a constant with the field of matching spelling. If that pairing is
        // broken, a counter silently receives another key's value or -1, and nothing fails at
        // compile time.
        this.FastbreakShotsConcedeD = jsonObject.optInt(FASTBREAKSHOTSCONCEDED, -1);
        this.SavesShotsBeyondTenMeters = jsonObject.optInt(SAVESSHOTSBEYONDTENMETERS, -1);
        this.BlockedShots = jsonObject.optInt(BLOCKEDSHOTS, -1);
        this.ShotsAttemptedByGoalZone9 = jsonObject.optInt(SHOTSATTEMPTEDBYGOALZONE9, -1);
        this.SavesShotsInInferiority = jsonObject.optInt(SAVESSHOTSININFERIORITY, -1);
        this.Saves = jsonObject.optInt(SAVES, -1);
        this.PenaltiesCommitted_ = jsonObject.optInt(PENALTIESCOMMITTED_, -1);
        this.GoalsConcededFrom9Meters = jsonObject.optInt(GOALSCONCEDEDFROM9METERS, -1);
        this.FastbreakShots = jsonObject.optInt(FASTBREAKSHOTS, -1);
        this.GoalsConcededInGoalZone1 = jsonObject.optInt(GOALSCONCEDEDINGOALZONE1, -1);
        this.GoalsConcededByGoalZone2 = jsonObject.optInt(GOALSCONCEDEDBYGOALZONE2, -1);
        this.GoalsConcededByGoalZone4 = jsonObject.optInt(GOALSCONCEDEDBYGOALZONE4, -1);
        this.GoalsConcededByGoalZone3 = jsonObject.optInt(GOALSCONCEDEDBYGOALZONE3, -1);
        this.PenaltyGoals = jsonObject.optInt(PENALTYGOALS, -1);
        this.ShotsFromNineMeters = jsonObject.optInt(SHOTSFROMNINEMETERS, -1);
        // Last lookup. A new counter needs a key constant, a final field, an assignment here, and
        // entries at the same position in both the Parcel constructor and writeToParcel. Java
        // rejects a final field left unassigned in either constructor, but it cannot catch a wrong
        // position.
        this.ShotsConcededByPenalty = jsonObject.optInt(SHOTSCONCEDEDBYPENALTY, -1);
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading 98 ints by position
     * only. The nth read here must match the nth write there. Swapping two lines silently
     * exchanges two counters, and one missing read shifts every later value into the wrong field.
     * -1 sentinels come back unchanged, so missing data stays recognisable after a round trip.
     */
    public PlayerStats(Parcel in) {
        // Reads begin wherever the Parcel's position stands when createFromParcel passes it in.
        // The first read must correspond to the first value writeToParcel wrote for this object.
        ShotsConcededByGoalZone6 = in.readInt();
        ShotsConcededByGoalZone7 = in.readInt();
        ShotsConcededByGoalZone8 = in.readInt();
        ShotsConcededByGoalZone9 = in.readInt();
        GoalsConceded = in.readInt();
        SavesShotsBetweenLines = in.readInt();
        ShotsConcededByGoalZone1 = in.readInt();
        ShotsConcededByGoalZone2 = in.readInt();
        SuperiorityShots = in.readInt();
        ShotsConcededByGoalZone3 = in.readInt();
        ShotsConcededByGoalZone4 = in.readInt();
        GoalsFrom6Meters = in.readInt();
        ShotsConcededByGoalZone5 = in.readInt();
        SavesShotsFromNineMeters = in.readInt();
        Steals = in.readInt();
        GoalsFrom9Meters = in.readInt();
        PenaltyShots = in.readInt();
        Suspensions = in.readInt();
        GoalsFromRightWing = in.readInt();
        ShotsFromTheWings = in.readInt();
        ShotsOnTarget = in.readInt();
        Assists = in.readInt();
        ShotsConcededBeyond10Meters = in.readInt();
        ShotsConceded = in.readInt();
        GoalsScored = in.readInt();
        GoalsConcededBetweenLines = in.readInt();
        ReboundShots = in.readInt();
        PossessionLostByBreakingARuleOfTheGame = in.readInt();
        SuperiorityGoals = in.readInt();
        ShotsConcededBetweenLines = in.readInt();
        ShotsConcededFrom6Meters = in.readInt();
        Turnovers = in.readInt();
        GoalsConcededBeyond10Meters = in.readInt();
        RightWingShots = in.readInt();
        ShotsConcededFromTheWings = in.readInt();
        SavedShots = in.readInt();
        GoalsBetweenLines = in.readInt();
        FastbreakGoals = in.readInt();
        GoalsScoredByGoalZone8 = in.readInt();
        GoalsScoredByGoalZone9 = in.readInt();
        GoalsBeyond10Meters = in.readInt();
        PossessionLostByTechnicalErrors = in.readInt();
        SavedPenalties = in.readInt();
        GoalsFromTheWings = in.readInt();
        GoalsScoredByGoalZone1 = in.readInt();
        ShotsFromSixMeters = in.readInt();
        GoalsScoredByGoalZone2 = in.readInt();
        GoalsScoredByGoalZone3 = in.readInt();
        GoalsConcededFrom6Meters = in.readInt();
        GoalsScoredByGoalZone4 = in.readInt();
        LeftWingShots = in.readInt();
        GoalsScoredByGoalZone5 = in.readInt();
        GoalsScoredByGoalZone6 = in.readInt();
        PenaltiesCommitted = in.readInt();
        GoalsScoredByGoalZone7 = in.readInt();
        ShotsOffTarget = in.readInt();
        ShotsConcededInInferiority = in.readInt();
        GoalsConcededInInferiority = in.readInt();
        ShotsAttempted = in.readInt();
        ShotsOnPosts = in.readInt();
        SavesShotsFromTheWings = in.readInt();
        ShotsBeyondTenMeters = in.readInt();
        GoalsConcededFromTheWings = in.readInt();
        GoalsConcededByPenalty = in.readInt();
        GoalsConcededByGoalZone6 = in.readInt();
        GoalsConcededByGoalZone5 = in.readInt();
        GoalsConcededByGoalZone8 = in.readInt();
        FastbreakGoalsConceded = in.readInt();
        GoalsConcededByGoalZone7 = in.readInt();
        GoalsConcededByGoalZone9 = in.readInt();
        SavesShotsFromSixMeters = in.readInt();
        ShotsAttemptedByGoalZone8 = in.readInt();
        ShotsAttemptedByGoalZone7 = in.readInt();
        ShotsAttemptedByGoalZone6 = in.readInt();
        ShotsBetweenLines = in.readInt();
        ShotsAttemptedByGoalZone5 = in.readInt();
        ShotsAttemptedByGoalZone4 = in.readInt();
        ShotsAttemptedByGoalZone3 = in.readInt();
        GoalsFromLeftWing = in.readInt();
        ShotsAttemptedByGoalZone2 = in.readInt();
        ShotsAttemptedByGoalZone1 = in.readInt();
        ShotsConcededFrom9Meters = in.readInt();
        FastbreakShotsConcedeD = in.readInt();
        SavesShotsBeyondTenMeters = in.readInt();
        BlockedShots = in.readInt();
        ShotsAttemptedByGoalZone9 = in.readInt();
        SavesShotsInInferiority = in.readInt();
        Saves = in.readInt();
        // PenaltiesCommitted_ sits between Saves and GoalsConcededFrom9Meters in both this list
        // and writeToParcel. Moving it in only one of them would misalign the nine values that
        // follow it.
        PenaltiesCommitted_ = in.readInt();
        GoalsConcededFrom9Meters = in.readInt();
        FastbreakShots = in.readInt();
        GoalsConcededInGoalZone1 = in.readInt();
        GoalsConcededByGoalZone2 = in.readInt();
        GoalsConcededByGoalZone4 = in.readInt();
        GoalsConcededByGoalZone3 = in.readInt();
        PenaltyGoals = in.readInt();
        ShotsFromNineMeters = in.readInt();
        // Last read. The Parcel is now positioned just past this object's 98 ints, which is where
        // any enclosing reader continues.
        ShotsConcededByPenalty = in.readInt();
    }

    /**
     * Writes the counters in exactly the order the Parcel constructor reads them. flags is not
     * consulted: plain ints are written the same way whatever it says.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first value written is the first read back. This method and the Parcel constructor
        // must stay aligned entry for entry, because a mismatch still compiles and runs but
        // attaches values to the wrong fields.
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
        // Paired with the read of PenaltiesCommitted_ in the Parcel constructor. Both lists keep
        // it after Saves, and changing that in one place only breaks every later field.
        dest.writeInt(PenaltiesCommitted_);
        dest.writeInt(GoalsConcededFrom9Meters);
        dest.writeInt(FastbreakShots);
        dest.writeInt(GoalsConcededInGoalZone1);
        dest.writeInt(GoalsConcededByGoalZone2);
        dest.writeInt(GoalsConcededByGoalZone4);
        dest.writeInt(GoalsConcededByGoalZone3);
        dest.writeInt(PenaltyGoals);
        dest.writeInt(ShotsFromNineMeters);
        // Last write. The Parcel now holds 98 ints for this instance, with -1 sentinels written
        // as-is so a receiver can still tell missing values apart.
        dest.writeInt(ShotsConcededByPenalty);
    }

    /**
     * Returns 0 because the Parcel content is only ints, with no file descriptors that would call
     * for the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild PlayerStats from a Parcel, for
     * example when an instance travels in an Intent extra or a Bundle. It must stay public, static
     * and named CREATOR.
     */
    public static final Creator<PlayerStats> CREATOR = new Creator<PlayerStats>() {
        @Override
        public PlayerStats createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so every read-order rule lives there, and the
            // Parcel position advances by this object's 98 ints.
            return new PlayerStats(in);
        }

        @Override
        public PlayerStats[] newArray(int size) {
            // Returns an array of the requested length whose slots start as null, as Java arrays
            // do. A size of 0 yields an empty array, and a negative size throws
            // NegativeArraySizeException.
            return new PlayerStats[size];
        }
    };

}
