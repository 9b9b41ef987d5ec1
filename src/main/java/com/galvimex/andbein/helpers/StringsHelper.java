/*
 * Maps English competition round names, as they arrive in match data, to localised labels from the
 * app's string resources. When a name is not known, it is returned unchanged.
 */
package com.galvimex.andbein.helpers;

import android.content.Context;

import com.galvimex.andbein.master.R;

public class StringsHelper {

    /**
     * Round names are compared whole, ignoring case, so the incoming text must equal a constant
     * apart from letter case; extra words or spacing prevent a match.
     */
    private static final String PRESEASON = "Pre Season";
    private static final String REGULAR = "Regular Season";
    private static final String ALLSTAR = "All Star";
    /**
     * The conference round names are checked before the generic quarter-final, semi-final and
     * final names. Matching is exact, not by substring, so "Eastern Conference Final" never
     * reaches FINAL whatever the order.
     */
    private static final String ECQF = "Eastern Conference Quarter-finals";
    private static final String WCQF = "Western Conference Quarter-finals";
    private static final String ECSF = "Eastern Conference Semi-finals";
    private static final String WCSF = "Western Conference Semi-finals";
    private static final String ECF = "Eastern Conference Final";
    private static final String WCF = "Western Conference Final";
    private static final String NBAFINAL = "NBA Finals";
    /**
     * Two spellings each of quarter-finals and semi-finals map to one shared resource.
     */
    private static final String QUATER = "Quarter-finals";
    private static final String QUATER2 = "Quarter Finals";
    private static final String SEMI = "Semi-finals";
    private static final String SEMI2 = "Semi Finals";
    private static final String FINAL = "Final";
    private static final String QUALIF1 = "Qualifying Round 1";
    private static final String QUALIF2 = "Qualifying Round 2";
    private static final String QUALIF3 = "Qualifying Round 3";
    private static final String GROUPSTAGE = "Group Stage";
    private static final String TOP16 = "Top 16";
    private static final String THIRDPLACE = "3rd Place";

    /**
     * Compares name against each constant in turn and returns the resource string for the first
     * equal one. name must not be null, because equalsIgnoreCase is called on it. The context
     * supplies the resources for its current configuration. For example, "regular season" returns
     * the text of basket_round_regular, while "Round of 32" comes back as given.
     */
    public static String translateRoundName(Context context, String name){
        if(name.equalsIgnoreCase(PRESEASON)){
            return context.getString(R.string.basket_round_pre_season);
        }else if(name.equalsIgnoreCase(REGULAR)){
            return context.getString(R.string.basket_round_regular);
        }else if(name.equalsIgnoreCase(ALLSTAR)){
            return context.getString(R.string.basket_round_all_star);
        }else if(name.equalsIgnoreCase(ECQF)){
            return context.getString(R.string.basket_round_eastern_conf_quarter_finals);
        }else if(name.equalsIgnoreCase(WCQF)){
            return context.getString(R.string.basket_round_western_conf_quarter_finals);
        }else if(name.equalsIgnoreCase(ECSF)){
            return context.getString(R.string.basket_round_eastern_conf_semi_finals);
        }else if(name.equalsIgnoreCase(WCSF)){
            return context.getString(R.string.basket_round_western_conf_semi_finals);
        }else if(name.equalsIgnoreCase(ECF)){
            return context.getString(R.string.basket_round_eastern_conf_final);
        }else if(name.equalsIgnoreCase(WCF)){
            return context.getString(R.string.basket_round_western_conf_final);
        }else if(name.equalsIgnoreCase(NBAFINAL)){
            return context.getString(R.string.basket_round_nba_final);
        }else if(name.equalsIgnoreCase(QUATER) || name.equalsIgnoreCase(QUATER2)){
            return context.getString(R.string.basket_round_quarter_finals);
        }else if(name.equalsIgnoreCase(SEMI) || name.equalsIgnoreCase(SEMI2)){
            return context.getString(R.string.basket_round_semi_finals);
        }else if(name.equalsIgnoreCase(FINAL)){
            return context.getString(R.string.basket_round_final);
        }else if(name.equalsIgnoreCase(QUALIF1)){
            return context.getString(R.string.basket_round_qualif_1);
        }else if(name.equalsIgnoreCase(QUALIF2)){
            return context.getString(R.string.basket_round_qualif_2);
        }else if(name.equalsIgnoreCase(QUALIF3)){
            return context.getString(R.string.basket_round_qualif_3);
        }else if(name.equalsIgnoreCase(GROUPSTAGE)){
            return context.getString(R.string.basket_round_groupe_stage);
        }else if(name.equalsIgnoreCase(TOP16)){
            return context.getString(R.string.basket_round_top_16);
        }else if(name.equalsIgnoreCase(THIRDPLACE)){
            return context.getString(R.string.basket_round_third_place);
        }
        // Unknown names are shown untranslated rather than dropped, so new round names still
        // display.
        return name;
    }
}
