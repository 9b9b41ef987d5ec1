/*
 * Describes the sports, leagues and tournaments the app can show, and app-wide constants. Each
 * LEAGUES constant holds resource ids for its menu entry, name, icon, background, order and
 * category, plus the lookup keys passed to the Sports data of the Settings object from
 * NetcoApplication.getInit. Static helpers find a league from a ribbon menu id or from article
 * categories, and list the leagues of one sport. The helpers scan LEAGUES.values() in declaration
 * order, so the order of the constants decides which one a search returns and the order of the
 * lists it builds.
 */
package com.galvimex.andbein;

import android.content.Context;

import com.galvimex.andbein.bo.fr.articles.Categories;
import com.galvimex.andbein.bo.init.Settings;
import com.galvimex.andbein.bo.init.Sports;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

@SuppressWarnings("all")
public class AppSettings {

    /**
     * ENUMS
     */
    public enum SPORTS {
        /**
         * Each LEAGUES constant holds one of these values. getSport(Settings, Sports) uses it to
         * pick which Sports block of the settings to query, and getLeaguesForSports uses it as the
         * filter.
         */
        FOOTBALL, RUGBY, MOTORSPORTS, BASKETBALL, TENNIS, HANDBALL
    }

    /**
     * Each constant is built by one of two constructors. Those with a String (or null) second
     * argument use the eleven-argument form, which stores a single initName key. Those whose
     * second argument is the ribbon int use the varargs form, which stores up to four tennis keys
     * instead. The trailing ints are, in order: the integer resource read by getOrder, the string
     * resource read by getCategory (0 for none) and the background drawable (0 for none).
     */
    public enum LEAGUES {
        /**
         * The ALL_* constant of each sport comes before its leagues and has isAllLeagues set to
         * true. It has no initName, so its Sports lookups pass a null key. getLeagueFromCategories
         * keeps it only as a fallback, so a more specific league of the same sport can still be
         * returned.
         */
        ALL_FOOT(R.string.ga_category_football_all, null, R.id.ribbon_menu_all_leagues_football, R.string.menu_football,
                R.drawable.menu_football, false, SPORTS.FOOTBALL, true, R.integer.football_category, R.string.football_category_id, 0),
        /**
         * A non-zero last argument gives this league a background drawable through
         * getBackgroundId. Constants that pass 0 have none, and callers must check for 0 before
         * using the id.
         */
        FOOT_LIGUE_1(R.string.ga_category_football_ligue_1, LIGUE_1, R.id.ribbon_menu_ligue1, R.string.menu_ligue_1,
                R.drawable.ic_ligueun, false, SPORTS.FOOTBALL, false, R.integer.football_ligue_1_category, R.string.ligue_1_category_id, R.drawable.bg_ligueone),
        FOOT_LIGA(R.string.ga_category_football_liga, LIGA, R.id.ribbon_menu_liga, R.string.menu_liga,
                R.drawable.ic_ligabbva, false, SPORTS.FOOTBALL, false, R.integer.football_liga_category, R.string.liga_category_id, R.drawable.bg_ligabbva),
        FOOT_PREMIERE_LEAGUE(R.string.ga_category_football_premiere_league, PREMIER_LEAGUE, R.id.ribbon_menu_premiere_league, R.string.menu_premier_league,
                R.drawable.ic_premierleague, false, SPORTS.FOOTBALL, false, R.integer.football_premiere_leaguecategory, R.string.premiere_league_category_id, R.drawable.bg_premierleague),
        FOOT_SERIE_A(R.string.ga_category_football_serie_a, SERIE_A, R.id.ribbon_menu_serie_a, R.string.menu_serie_a,
                R.drawable.ic_seriea, false, SPORTS.FOOTBALL, false, R.integer.football_serie_a_category, R.string.serie_a_category_id, R.drawable.bg_seriea),
        FOOT_BUNDESLIGA(R.string.ga_category_football_bundesliga, BUNDESLIGA, R.id.ribbon_menu_bundesliga, R.string.menu_bundesliga,
                R.drawable.ic_bundesliga, false, SPORTS.FOOTBALL, false, R.integer.football_bundesliga_category, R.string.bundesliga_category_id, R.drawable.bg_bundesliga),
        FOOT_CHAMPIONS_LEAGUE(R.string.ga_category_football_champions_league, CHAMPIONS_LEAGUE, R.id.ribbon_menu_champions_league, R.string.menu_champions_league, R.drawable.ic_championsleague, true,
                SPORTS.FOOTBALL, false, R.integer.football_champions_league_category, R.string.champions_league_category_id, R.drawable.bg_championsleague),
        FOOT_EUROPA_LEAGUE(R.string.ga_category_football_europa_league, LIGUE_EUROPA, R.id.ribbon_menu_ligue_europa, R.string.menu_ligue_europa, R.drawable.ic_ligueeuropa, true,
                SPORTS.FOOTBALL, false, R.integer.football_ligue_europa_category, R.string.europa_league_category_id, R.drawable.bg_europaleague),
        FOOT_LIGA_SAGRES(R.string.ga_category_football_liga_sagres, LIGA_SAGRES, R.id.ribbon_menu_liga_sagres, R.string.menu_liga_sagres, R.drawable.ic_ligasagres, false,
                SPORTS.FOOTBALL, false, R.integer.football_liga_sagres_category, R.string.portuguese_league_category_id, R.drawable.bg_ligazonsagres),
        /**
         * Declared a cup (isCup true) with no background drawable.
         */
        FOOT_WORLD_CUP(R.string.ga_category_football_world_cup, WORLD_CUP, R.id.ribbon_menu_world_cup, R.string.menu_world_cup, R.drawable.ic_fifaworldcup, true,
                SPORTS.FOOTBALL, false, R.integer.football_world_cup_category, R.string.world_cup_category_id, 0),
        FOOT_CAN(R.string.ga_category_football_can, CAN, R.id.ribbon_menu_can, R.string.menu_can, R.drawable.ic_can, true,
                SPORTS.FOOTBALL, false, R.integer.football_can_category, R.string.can_category_id, R.drawable.bg_can),
        ALL_RUGBY(R.string.ga_category_rugby_all, null, R.id.ribbon_menu_all_leagues_rugby, R.string.menu_rugby,
                R.drawable.menu_rugby, false, SPORTS.RUGBY, true, R.integer.rugby_category, R.string.rugby_category_id, 0),
        RUGBY_TOP_14(R.string.ga_category_rugby_top_14, TOP14, R.id.ribbon_menu_top_14, R.string.menu_top_14,
                R.drawable.ic_top14, false, SPORTS.RUGBY, false, R.integer.rugby_top_14_category, R.string.rugby_top_14_category_id, 0),
        RUGBY_PRO_D2(R.string.ga_category_rugby_pro_d2, PRO_D2, R.id.ribbon_menu_pro_d2, R.string.menu_pro_d2,
                R.drawable.ic_prod2, false, SPORTS.RUGBY, false, R.integer.rugby_pro_d2_category, R.string.rugby_pro_d2_category_id, 0),
        RUGBY_H_CUP(R.string.ga_category_rugby_h_cup, H_CUP, R.id.ribbon_menu_h_cup, R.string.menu_h_cup,
                R.drawable.menu_rugby, true, SPORTS.RUGBY, false, R.integer.rugby_h_cup_category, R.string.rugby_h_cup_category_id, 0),
        RUGBY_EUROPEAN_CHALLENGES(R.string.ga_category_rugby_european_challenge, EUROPEAN_CHALLENGES,
                R.id.ribbon_menu_european_challenges, R.string.menu_european_challenges, R.drawable.menu_rugby, true, SPORTS.RUGBY, false,
                R.integer.rugby_european_challenge_category, R.string.rugby_european_challenge_category_id, 0),
        RUGBY_SIX_NATIONS(R.string.ga_category_rugby_vi_nations, SIX_NATIONS, R.id.ribbon_menu_six_nations, R.string.menu_six_nations,
                R.drawable.ic_sixnations, false, SPORTS.RUGBY, false, R.integer.rugby_six_nations_category, R.string.rugby_six_nations_category_id, 0),
        RUGBY_AVIVA(R.string.ga_category_rugby_aviva, AVIVA_PREMIERSHIP, R.id.ribbon_menu_aviva, R.string.menu_aviva,
                R.drawable.menu_rugby, false, SPORTS.RUGBY, false, R.integer.rugby_aviva_category, R.string.rugby_aviva_category_id, 0),
        /**
         * The category resource is 0, so getCategory returns null and getLeagueFromCategories can
         * never select this constant from article categories.
         */
        RUGBY_RABO_DIRECT(R.string.ga_category_rugby_rabo, RABO_DIRECT_PRO_12, R.id.ribbon_menu_rabo_direct, R.string.menu_rabo_direct,
                R.drawable.menu_rugby, false, SPORTS.RUGBY, false, R.integer.rugby_rabo_direct_category, 0, 0),
        ALL_TENNIS(R.string.ga_category_tennis_all, null, R.id.ribbon_menu_all_leagues_tennis, R.string.menu_tennis,
                R.drawable.menu_tennis, false, SPORTS.TENNIS, true, R.integer.tennis_category, R.string.tennis_category_id, 0),
        /**
         * The ribbon id in second place selects the varargs constructor. The four strings must
         * stay in the order men, women, men double, women double, because getOptaIdMen,
         * getOptaIdWomen, getOptaIdMenDouble and getOptaIdWomenDouble read indexes 0, 1, 2 and 3.
         * These literals have the same text as the WIMBLEDON_* constants declared below.
         */
        TENNIS_WIMBLEDON(R.string.ga_category_tennis_wimbledon, R.id.ribbon_menu_wimbledon, R.string.menu_winbledon,
                R.drawable.ic_wimbledon, true, SPORTS.TENNIS, false, R.integer.tennis_wimbledon_category,R.string.tennis_wimbledon_category_id, 0,
                "wimbledon_men_season_id",
                "wimbledon_women_season_id",
                "wimbledon_men_double_season_id",
                "wimbledon_women_double_season_id"),
        TENNIS_ROLLAND_GARROS(R.string.ga_category_tennis_roland_garros, R.id.ribbon_menu_rolland_garros, R.string.menu_rolland_garros,
                R.drawable.ic_rolandgarros, true, SPORTS.TENNIS, false, R.integer.tennis_rolland_garros_category,R.string.tennis_rolland_garros_category_id, 0,
                ROLLAND_GARROS_MEN_SEASON_ID,
                ROLLAND_GARROS_WOMEN_SEASON_ID,
                ROLLAND_GARROS_MEN_DOUBLE_SEASON_ID,
                ROLLAND_GARROS_WOMEN_DOUBLE_SEASON_ID),
        TENNIS_MUTUA_MADRID(R.string.ga_category_tennis_mutua_madrid, R.id.ribbon_menu_mutua_madrid, R.string.mutua_madrid,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_mutua_madrid,R.string.tennis_madrid_category_id, 0,
                MUTUA_MADRID_OPEN_MEN,
                MUTUA_MADRID_OPEN_WOMEN,
                MUTUA_MADRID_OPEN_MEN_DOUBLE,
                MUTUA_MADRID_OPEN_WOMEN_DOUBLE),
        /**
         * The null second argument cannot bind to the int ribbon parameter, so this uses the
         * eleven-argument constructor with a null initName. categoriesTennis is left null, and the
         * four tennis getters index into it.
         */
        TENNIS_ROGERS_CUP(R.string.ga_category_tennis_rogers, null, R.id.ribbon_menu_rogers_cup, R.string.tennis_rogers_cup,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_rogers_cup, 0, 0),
        TENNIS_BNP_PARIBAS_OPEN(R.string.ga_category_tennis_bnp, null, R.id.ribbon_menu_bnp_paribas_open, R.string.tennis_bnp_paribas_open,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_bnp_paribas_open, 0, 0),
        TENNIS_SONY_OPEN(R.string.ga_category_tennis_sony, null, R.id.ribbon_menu_tennis_sony_open, R.string.tennis_sony_open,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_sony_open, 0, 0),
        /**
         * This tournament has no women's draws, so positions 1 and 3 hold null. getOptaIdWomen and
         * getOptaIdWomenDouble therefore pass null to Sports.getLeagueId.
         */
        TENNIS_GRAND_PRIX_HASSAN_2(R.string.ga_category_tennis_hassan, R.id.ribbon_menu_tennis_grand_prix_hassan_2,
                R.string.tennis_grand_prix_hassan_2, R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_grand_prix_hassan_2,
                0, 0, GRAND_PRIX_HASSAN_II_MEN, null, GRAND_PRIX_HASSAN_II_MEN_DOUBLE, null),
        TENNIS_MONTE_CARLO(R.string.ga_category_tennis_monte_carlo, R.id.ribbon_menu_tennis_monte_carlo_rolex_masters, R.string.tennis_monte_carlo_rolex_masters,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_monte_carlo_rolex_masters, R.string.tennis_monte_carlo_category_id, 0,
                MONTE_CARLO_ROLEX_MASTERS_MEN, null, MONTE_CARLO_ROLEX_MASTERS_MEN_DOUBLE, null),
        TENNIS_INTERNAZIONALI_BNL(R.string.ga_category_tennis_internazionali_bnl, R.id.ribbon_menu_tennis_internazionali_bnl_d_italia, R.string.tennis_internazionali_bnl_d_italia,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_internazionali_bnl_d_italia, R.string.tennis_rome_category_id, 0, INTERNAZIONALI_BNL_D_ITALIA_MEN, null, INTERNAZIONALI_BNL_D_ITALIA_MEN_DOUBLE, null),

        TENNIS_WESTERN_SOUTHERN_OPEN(R.string.ga_category_wso, null, R.id.ribbon_menu_tennis_western_southern_open, R.string.tennis_western_southern_open,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_western_southern_open, 0, 0),
        TENNIS_SHANGHAI_MASTERS(R.string.ga_category_tennis_shanghai, null, R.id.ribbon_menu_tennis_shanghai_rolex_masters, R.string.tennis_shanghai_rolex_masters,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_shanghai_rolex_masters, 0, 0),
        TENNIS_BNP_PARIBAS_MASTERS(R.string.ga_category_tennis_bnp_masters, null, R.id.ribbon_menu_tennis_bnp_paribas_masters, R.string.tennis_bnp_paribas_masters,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_bnp_paribas_masters, 0, 0),
        TENNIS_ABN_AMRO(R.string.ga_category_tennis_abn, null, R.id.ribbon_menu_tennis_abn_amro_world, R.string.tennis_abn_amro_world,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_abn_amro_world, 0, 0),
        TENNIS_DUBAI(R.string.ga_category_tennis_dubai, null, R.id.ribbon_menu_tennis_dubai_tennis_championships, R.string.tennis_dubai_tennis_championships,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_dubai_tennis_championships, 0, 0),
        TENNIS_BARCELONA_OPEN(R.string.ga_category_tennis_barcelona_open, R.id.ribbon_menu_tennis_barcelona_open_bancsabadell, R.string.tennis_barcelona_open_bancsabadell,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_barcelona_open_bancsabadell, R.string.tennis_barcelona_category_id, 0, BARCELONA_OPEN_BANCSABADELL_MEN, null, BARCELONA_OPEN_BANCSABADELL_MEN_DOUBLE, null),
        TENNIS_ABIERTO_MEXICANO(R.string.ga_category_tennis_mexicano, null, R.id.ribbon_menu_tennis_abierto_mexicano_telcel, R.string.tennis_abierto_mexicano_telcel,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_abierto_mexicano_telcel, 0, 0),
        TENNIS_BET_AT_HOME(R.string.ga_category_tennis_bet_at_home, null, R.id.ribbon_menu_tennis_bet_at_home_open, R.string.tennis_bet_at_home_open,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_bet_at_home_open, 0, 0),
        TENNIS_CITI_OPEN(R.string.ga_category_tennis_citi, null, R.id.ribbon_menu_tennis_citi_open, R.string.tennis_citi_open,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_citi_open, 0, 0),
        TENNIS_CHINA_OPEN(R.string.ga_category_tennis_china, null, R.id.ribbon_menu_tennis_china_open, R.string.tennis_china_open,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_china_open, 0, 0),
        TENNIS_RAKUTEN_JAPAN_OPEN(R.string.ga_category_tennis_japan, null, R.id.ribbon_menu_tennis_rakuten_japan_open, R.string.tennis_rakuten_japan_open,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_rakuten_japan_open, 0, 0),
        TENNIS_VALENCIA_OPEN(R.string.ga_category_tennis_valencia, null, R.id.ribbon_menu_tennis_valencia_open, R.string.tennis_valencia_open,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_valencia_open, 0, 0),
        TENNIS_SWISS_INDOORS_BASEL(R.string.ga_category_tennis_swiss, null, R.id.ribbon_menu_tennis_swiss_indoors_basel, R.string.tennis_swiss_indoors_basel,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_swiss_indoors_basel, 0, 0),
        /**
         * Unlike the other tennis events built with a null key, this one has a category resource,
         * so getLeagueFromCategories can match it.
         */
        TENNIS_RIO_OPEN(R.string.ga_category_tennis_rio, null, R.id.ribbon_menu_tennis_rio_open, R.string.tennis_rio_open,
                R.drawable.menu_tennis, true, SPORTS.TENNIS, false, R.integer.tennis_rio_open, R.string.tennis_masters_1000_category_id,0),
        ALL_BASKETBALL(R.string.ga_category_all_basket, null, R.id.ribbon_menu_all_leagues_basket, R.string.menu_basket,
                R.drawable.menu_basket, false, SPORTS.BASKETBALL, true, R.integer.basket_category, R.string.basket_category_id, 0),
        /**
         * Has a null initName, so its schedule, standing and league lookups pass a null key. It is
         * still a full league for menus and category matching, since isAllLeagues is false.
         */
        BASKETBALL_OTHERS(R.string.ga_category_basket_others, null, R.id.ribbon_menu_basket_others, R.string.menu_basket_other,
                R.drawable.menu_basket, false, SPORTS.BASKETBALL, false, R.integer.basket_other_category, R.string.basket_other_category_id, 0),
        BASKETBALL_NBA(R.string.ga_category_basket_nba, BASKET_NBA, R.id.ribbon_menu_basket_nba, R.string.menu_basket_nba,
                R.drawable.menu_basket, false, SPORTS.BASKETBALL, false, R.integer.basket_nba_category, R.string.basket_nba_category_id, 0),
        BASKETBALL_FIBA(R.string.ga_category_basket_fiba, null, R.id.ribbon_menu_basket_fiba, R.string.menu_basket_fiba,
                R.drawable.menu_basket, false, SPORTS.BASKETBALL, false, R.integer.basket_fiba_category, R.string.basket_fiba_category_id, 0),
        BASKETBALL_WC(R.string.ga_category_basket_wc, BASKET_WORLD_CHAMPIONSHIP, R.id.ribbon_menu_basket_wc, R.string.menu_basket_wc,
                R.drawable.menu_basket, false, SPORTS.BASKETBALL, false, R.integer.basket_wc_category, R.string.basket_wc_category_id, 0),
        BASKETBALL_WNBA(R.string.ga_category_basket_wnba, null, R.id.ribbon_menu_basket_wnba, R.string.menu_basket_wnba,
                R.drawable.menu_basket, false, SPORTS.BASKETBALL, false, R.integer.basket_wnba_category, R.string.basket_wnba, 0),
        BASKETBALL_EUROLEAGUE(R.string.ga_category_basket_euroleague, BASKET_EUROLEAGUE, R.id.ribbon_menu_basket_euroleague, R.string.menu_basket_euroleague,
                R.drawable.menu_basket, false, SPORTS.BASKETBALL, false, R.integer.basket_euroleague_category, R.string.basket_euroleague_category_id, 0),
        BASKETBALL_PRO_A(R.string.ga_category_basket_pro_a, BASKET_PRO_A, R.id.ribbon_menu_basket_pro_a, R.string.menu_basket_pro_a,
                R.drawable.menu_basket, false, SPORTS.BASKETBALL, false, R.integer.basket_pro_a_category, R.string.basket_pro_a_category_id, 0),
        BASKETBALL_PRO_B(R.string.ga_category_basket_pro_b, BASKET_PRO_B, R.id.ribbon_menu_basket_pro_b, R.string.menu_basket_pro_b,
                R.drawable.menu_basket, false, SPORTS.BASKETBALL, false, R.integer.basket_pro_b_category, R.string.basket_pro_b_category_id, 0),
        BASKETBALL_EDF(R.string.ga_category_basket_edf, null, R.id.ribbon_menu_basket_edf, R.string.menu_basket_edf,
                R.drawable.menu_basket, false, SPORTS.BASKETBALL, false, R.integer.basket_edf_category, R.string.basket_edf_category_id, 0),
        BASKETBALL_COUPE_DE_FRANCE(R.string.ga_category_basket_coupe_de_france, BASKET_COUPE_DE_FRANCE, R.id.ribbon_menu_basket_coupe_de_france, R.string.menu_basket_coupe_de_france,
                R.drawable.menu_basket, true, SPORTS.BASKETBALL, false, R.integer.basket_coupe_de_france_category, R.string.basket_coupe_de_france_category_id, 0),

        ALL_MOTORSPORTS(R.string.ga_category_all_motosports, null, R.id.ribbon_menu_motorsports, R.string.menu_motorsports,
                R.drawable.ic_motorsports, false, SPORTS.MOTORSPORTS, true, R.integer.motorsports_category, R.string.motorsports_category_id, 0),
        MOTORSPORTS_FORMULA_1(R.string.ga_category_motosports_formula_1, FORMULA_ONE, R.id.ribbon_menu_formula_1, R.string.menu_formula_1,
                R.drawable.ic_motorsports, false, SPORTS.MOTORSPORTS, false, R.integer.motorsports_formula_1_category, R.string.motorsports_f1_category_id, R.drawable.bg_formulaone),
        MOTORSPORTS_MOTO_GP(R.string.ga_category_motosports_moto_gp, MOTOGP, R.id.ribbon_menu_moto_gp, R.string.menu_motogp,
                R.drawable.ic_motorsports, false, SPORTS.MOTORSPORTS, false, R.integer.motorsports_motogp_category, R.string.motorsports_motogp_category_id, 0),
        MOTORSPORTS_OTHERS(R.string.ga_category_motosports_others, null, R.id.ribbon_menu_motorsports_others, R.string.menu_motorsports_others,
                R.drawable.ic_motorsports, false, SPORTS.MOTORSPORTS, false, R.integer.motorsports_others_category, R.string.motorsports_others_category_id, 0),


        /**
         * Passes 0 as drawable and background, so getDrawableId and getBackgroundId both return 0.
         * Its GA tag and order resources are the ones ALL_MOTORSPORTS uses, but its category
         * resource is its own.
         */
        HANDBALL_WORLD_CUP(R.string.ga_category_all_motosports, WORLD_CUP_HANDBALL, R.id.ribbon_menu_handball_world_cup,
                R.string.menu_handball_worldcup, 0, true, SPORTS.HANDBALL, false, R.integer.motorsports_category, R.string.handball_world_cup_category_id, 0);

        /**
         * Resource id of the category uuid string, or 0 when the constant has none. getCategory
         * reads it.
         */
        private int catRes;
        /**
         * String resource id for the display name, read by getName and getNameSpinner.
         */
        private int nameId;
        /**
         * String resource id for the analytics tag, or 0. getGATag returns an empty string for 0.
         */
        private int gaTagId;
        /**
         * Key used in the Sports lookups for season, league id, conferences and play-offs. Only
         * the eleven-argument constructor sets it, so tennis constants built with varargs keep it
         * null.
         */
        private String initName;
        private int drawableId;
        /**
         * Id of the ribbon menu item, matched by getLeagueFromRibbonid and isLeagueId.
         */
        private int ribbonId;
        private boolean isCup;
        private SPORTS sport;
        private boolean isAllLeagues;
        /**
         * Despite its name, this holds an integer resource id, and getOrder returns that
         * resource's value.
         */
        private int isVisible;
        private int backgroundId;
        /**
         * Up to four tennis keys, set only by the varargs constructor and null for every other
         * constant. Positions: 0 men, 1 women, 2 men double, 3 women double.
         */
        private String[] categoriesTennis;

        /**
         * Always reads the tennis block, whatever sport this constant has, and looks up the men's
         * key at index 0. It returns -1 when the settings have no tennis data. Call it only on
         * constants built with the varargs constructor, because categoriesTennis is null on the
         * others.
         */
        public int getOptaIdMen(Context context) {
            final Settings init = NetcoApplication.getInit(context);
            final Sports sportData = init.getTennis();
            return sportData != null ? sportData.getLeagueId(categoriesTennis[0]) : -1;
        }

        /**
         * Same lookup as getOptaIdMen but with the men's double key at index 2. It returns -1 when
         * there is no tennis data.
         */
        public int getOptaIdMenDouble(Context context) {
            final Settings init = NetcoApplication.getInit(context);
            final Sports sportData = init.getTennis();
            return sportData != null ? sportData.getLeagueId(categoriesTennis[2]) : -1;
        }

        /**
         * Looks up the women's key at index 1. For constants that pass null there, such as
         * TENNIS_MONTE_CARLO, the key handed to getLeagueId is null.
         */
        public int getOptaIdWomen(Context context) {
            final Settings init = NetcoApplication.getInit(context);
            final Sports sportData = init.getTennis();
            return sportData != null ? sportData.getLeagueId(categoriesTennis[1]) : -1;
        }

        /**
         * Looks up the women's double key at index 3. It returns -1 when the settings have no
         * tennis data.
         */
        public int getOptaIdWomenDouble(Context context) {
            final Settings init = NetcoApplication.getInit(context);
            final Sports sportData = init.getTennis();
            return sportData != null ? sportData.getLeagueId(categoriesTennis[3]) : -1;
        }

        /**
         * The varargs constructor, used by tennis events that have separate draws. It stores the
         * array of keys as given and leaves initName null. Passing fewer than four keys makes the
         * higher-index getters go past the end of the array.
         */
        private LEAGUES(int gaTagId, int ribbonId, int nameId, int drawableId, boolean isCup, SPORTS sport,
                        boolean isAllLeagues, int isVisible, int categoryRes, int backgroundId, String... initNameCat) {
            this.gaTagId = gaTagId;
            this.isAllLeagues = isAllLeagues;
            this.ribbonId = ribbonId;
            this.nameId = nameId;
            this.drawableId = drawableId;
            this.isCup = isCup;
            this.sport = sport;
            this.isVisible = isVisible;
            this.catRes = categoryRes;
            this.backgroundId = backgroundId;
            this.categoriesTennis = initNameCat;
        }

        /**
         * The single-key constructor, used by every non-tennis constant and by tennis events
         * without per-draw keys. It leaves categoriesTennis null.
         */
        private LEAGUES(int gaTagId, String initName, int ribbonId, int nameId, int drawableId, boolean isCup, SPORTS sport,
                        boolean isAllLeagues, int isVisible, int categoryRes, int backgroundId) {
            this.gaTagId = gaTagId;
            this.initName = initName;
            this.isAllLeagues = isAllLeagues;
            this.ribbonId = ribbonId;
            this.nameId = nameId;
            this.drawableId = drawableId;
            this.isCup = isCup;
            this.sport = sport;
            this.isVisible = isVisible;
            this.catRes = categoryRes;
            this.backgroundId = backgroundId;
        }

        /**
         * Picks the Sports block for this constant's sport and asks it for the schedule season of
         * initName. It returns -1 when that block is null.
         */
        public int getScheduleSeason(Context context) {
            final Settings init = NetcoApplication.getInit(context);
            Sports sportData = null;
            sportData = getSport(init, sportData);
            return sportData != null ? sportData.getScheduleSeason(initName) : -1;
        }

        /**
         * Same path as getScheduleSeason, but asks for the standing season. It returns -1 when the
         * sport block is null.
         */
        public int getStandingSeason(Context context) {
            final Settings init = NetcoApplication.getInit(context);
            Sports sportData = null;
            sportData = getSport(init, sportData);
            return sportData != null ? sportData.getStandingSeason(initName) : -1;
        }

        /**
         * Maps the sport to the matching getter on Settings, and every SPORTS value has a branch.
         * The incoming sportData is returned unchanged only if sport matched none of them. The
         * result may be null, and the public callers turn null into -1 or null.
         */
        private Sports getSport(Settings init, Sports sportData) {
            if (sport == SPORTS.FOOTBALL) {
                sportData = init.getSoccer();
            } else if (sport == SPORTS.RUGBY) {
                sportData = init.getRugby();
            } else if (sport == SPORTS.TENNIS) {
                sportData = init.getTennis();
            } else if (sport == SPORTS.MOTORSPORTS) {
                sportData = init.getMotorSports();
            } else if (sport == SPORTS.BASKETBALL) {
                sportData = init.getBasket();
            } else if (sport == SPORTS.HANDBALL) {
                sportData = init.getHandBall();
            }
            return sportData;
        }

        /**
         * Resolves this constant's league id through its sport's block using initName. It returns
         * -1 when that block is null. For the ALL_* constants and tennis varargs constants,
         * initName is null.
         */
        public int getOptaId(Context context) {
            final Settings init = NetcoApplication.getInit(context);
            Sports sportData = null;
            sportData = getSport(init, sportData);
            return sportData != null ? sportData.getLeagueId(initName) : -1;
        }

        /**
         * Only basketball constants reach the settings. For any other sport sportData stays null,
         * so the method returns null rather than an empty array.
         */
        public int[] getConferenceIds(Context context, String conference) {
            final Settings init = NetcoApplication.getInit(context);
            Sports sportData = null;
            if (sport == SPORTS.BASKETBALL)
                sportData = init.getBasket();
            return sportData != null ? sportData.getConferenceIds(initName, conference) : null;
        }

        /**
         * Like getConferenceIds, it gives null for every sport except basketball, and for
         * basketball it forwards initName to getPlayOffs.
         */
        public int[] getPlayOffs(Context context) {
            final Settings init = NetcoApplication.getInit(context);
            Sports sportData = null;
            if (sport == SPORTS.BASKETBALL)
                sportData = init.getBasket();
            return sportData != null ? sportData.getPlayOffs(initName) : null;
        }

        public int getRibbonId() {
            return ribbonId;
        }

        /**
         * Three constants get a label other than their own name. TENNIS_BARCELONA_OPEN shows the
         * tennis_atp_500 string, and TENNIS_INTERNAZIONALI_BNL, TENNIS_MONTE_CARLO and
         * TENNIS_MUTUA_MADRID show tennis_atp_1000. Both branches of the last conditional read
         * nameId, so every other constant, FOOT_CHAMPIONS_LEAGUE included, shows its own name.
         */
        public String getName(Context context) {
            if (this == TENNIS_BARCELONA_OPEN) {
                return context.getString(R.string.tennis_atp_500);
            } else
                return this == TENNIS_INTERNAZIONALI_BNL || this == TENNIS_MONTE_CARLO || this == TENNIS_MUTUA_MADRID ?
                        context.getString(R.string.tennis_atp_1000) : this == FOOT_CHAMPIONS_LEAGUE ? context.getString(nameId) : context.getString(nameId);
        }

        /**
         * Returns an empty string instead of failing when the context is null or the tag id is 0,
         * so callers can always pass the result on.
         */
        public String getGATag(Context context) {
            return context != null && gaTagId != 0 ? context.getString(gaTagId) : "";
        }

        /**
         * Always the constant's own name, without the ATP group labels that getName swaps in.
         */
        public String getNameSpinner(Context context) {
            return context.getString(nameId);
        }

        public int getDrawableId() {
            return drawableId;
        }

        public boolean isCup() {
            return isCup;
        }

        public boolean isAllLeagues() {
            return isAllLeagues;
        }

        /**
         * Reads the integer resource stored in isVisible. Every constant passes a non-zero
         * R.integer id, so the lookup never receives 0.
         */
        public int getOrder(Context context) {
            return context.getResources().getInteger(isVisible);
        }

        public int getBackgroundId() {
            return backgroundId;
        }

        /**
         * Returns the category uuid text, or null when catRes is 0. getLeagueFromCategories skips
         * constants whose category is null.
         */
        public String getCategory(Context context) {
            return catRes != 0 ? context.getResources().getString(catRes) : null;
        }

        public SPORTS getSport() {
            return sport;
        }
    }

    public static final float DATE_PROPORTION = 1.4f;
    /**
     * This string is not used alone. getInAppKey appends a string resource to it.
     */
    public static final String IN_APP_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyI0HbOptvVXvBbO0VQo5k9IoIJByNpH3uLR2E/YEkIFCv1sAMUmEmo4" +
                    "TKPsiqbdDOAEjRszqo3MUtbzOkbTnLHsFj8hR6d75aYbNM+psReW5+ztsZdxnuIJ8x2PXre9vieVmA2hrCeQUNI7k/JKMLUgmDE" +
                    "nav" +
                    "tZXANLM1r+zZW+Ck/";
    /**
     * Query-string fragments that start with '&', so they are meant to be appended to a URL that
     * already has parameters.
     */
    public static final String OPTA_PARAMS = "&user=YOUR_USER&psw=YOUR_PASSWORD";

    public static final String OPTA_PARAMS2 = "&username=YOUR_USERNAME&authkey=YOUR_AUTH_KEY";

    /**
     * Format templates with one %s slot, filled by the caller through String.format.
     */
    public static final String TEAM_LOGO_URL = "http://logos.example/%s@2x.png";
    public static final String TEAM_HANDBALL_LOGO_URL = "http://logos.example/handball/%s@2x.png";

    /**
     * Keys passed as initName to the Sports lookups. Changing one changes which entry the settings
     * return for that league.
     */
    public static final String LIGUE_1 = "ligue_1";
    public static final String LIGA = "liga";
    public static final String PREMIER_LEAGUE = "premier_league";
    public static final String SERIE_A = "serie_a";
    public static final String BUNDESLIGA = "bundesliga";
    public static final String CHAMPIONS_LEAGUE = "champions_league";
    public static final String LIGUE_EUROPA = "ligue_europa";
    public static final String LIGA_SAGRES = "liga_sagres";
    public static final String WORLD_CUP = "world_cup";
    public static final String CAN = "can";
    public static final String WORLD_CUP_HANDBALL = "world_cup_handball";
    public static final String FORMULA_ONE = "formula_one";
    public static final String MOTOGP = "motogp";
    public static final String SUPERBIKE = "superbike";
    public static final String EUROPEAN_CHALLENGES = "european_challenges";
    public static final String PRO_D2 = "pro_d2";
    public static final String H_CUP = "h_cup";
    public static final String TOP14 = "top14";
    public static final String BASKET_COUPE_DE_FRANCE = "coupe_de_france";
    public static final String BASKET_PRO_B = "pro_b";
    public static final String BASKET_PRO_A = "pro_a";
    public static final String BASKET_EUROLEAGUE = "euroleague";
    public static final String BASKET_WORLD_CHAMPIONSHIP = "wc";
    public static final String BASKET_NBA = "nba";
    public static final String SIX_NATIONS = "six_nations";
    public static final String AVIVA_PREMIERSHIP = "aviva_premiership";
    public static final String RABO_DIRECT_PRO_12 = "rabo_direct_pro_12";
    /**
     * Conference names for NBA standings, of the kind getConferenceIds takes as its conference
     * argument.
     */
    public static final String BASKET_NBA_EASTERN_CONF = "East";
    public static final String BASKET_NBA_WESTERN_CONF = "West";

    /**
     * Tennis draw keys, grouped per tournament in the men, women, men double, women double order
     * that the varargs constructor expects.
     */
    public static final String WIMBLEDON_MEN_SEASON_ID = "wimbledon_men_season_id";
    public static final String WIMBLEDON_WOMEN_SEASON_ID = "wimbledon_women_season_id";
    public static final String WIMBLEDON_MEN_DOUBLE_SEASON_ID = "wimbledon_men_double_season_id";
    public static final String WIMBLEDON_WOMEN_DOUBLE_SEASON_ID = "wimbledon_women_double_season_id";

    public static final String ROLLAND_GARROS_MEN_SEASON_ID = "rolland_garros_men_season_id";
    public static final String ROLLAND_GARROS_WOMEN_SEASON_ID = "rolland_garros_women_season_id";
    public static final String ROLLAND_GARROS_MEN_DOUBLE_SEASON_ID = "rolland_garros_men_double_season_id";
    public static final String ROLLAND_GARROS_WOMEN_DOUBLE_SEASON_ID = "rolland_garros_women_double_season_id";

    public static final String MUTUA_MADRID_OPEN_MEN = "mutua_madrid_open_men";
    public static final String MUTUA_MADRID_OPEN_WOMEN = "mutua_madrid_open_women";
    public static final String MUTUA_MADRID_OPEN_MEN_DOUBLE = "mutua_madrid_open_men_double";
    public static final String MUTUA_MADRID_OPEN_WOMEN_DOUBLE = "mutua_madrid_open_women_double";
    public static final String BARCELONA_OPEN_BANCSABADELL_MEN = "barcelona_open_bancsabadell_men";
    public static final String BARCELONA_OPEN_BANCSABADELL_MEN_DOUBLE = "barcelona_open_bancsabadell_men_double";
    public static final String GRAND_PRIX_HASSAN_II_MEN = "grand_prix_hassan_ii_men";
    public static final String GRAND_PRIX_HASSAN_II_MEN_DOUBLE = "grand_prix_hassan_ii_men_double";
    public static final String MONTE_CARLO_ROLEX_MASTERS_MEN = "monte_carlo_rolex_masters_men";
    public static final String MONTE_CARLO_ROLEX_MASTERS_MEN_DOUBLE = "monte_carlo_rolex_masters_men_double";
    public static final String INTERNAZIONALI_BNL_D_ITALIA_MEN = "internazionali_bnl_d_italia_men";
    public static final String INTERNAZIONALI_BNL_D_ITALIA_MEN_DOUBLE = "internazionali_bnl_d_italia_men_double";

    /**
     * Compile-time switches. Because they are static final booleans, code that tests them can be
     * dropped by the Java compiler when the value is false.
     */
    public static final boolean TEST_URL = false;
    public static final boolean DEACTIVATE_ADS = false;
    public static final boolean ENABLE_LOGS = false;

    /**
     * Read from a string resource on each call, so the value comes from the app's resources rather
     * than this class.
     */
    public static String getSecretKey(Context context) {
        return context.getString(R.string.nsapi_secret);
    }

    public final static String MENA_SMS_BASE_URL = "https://mobile-api.performgroup.com";

    /**
     * @param ribbonId ribbon menu id
     * @return league associated with id
     */
    public static LEAGUES getLeagueFromRibbonid(int ribbonId) {
        // The quick-link id is mapped here because no constant stores it as its ribbonId. The
        // plain handball id is also tested here, so it returns before the loop.
        if (ribbonId == R.id.ribbon_menu_handball_world_cup_quick_link || ribbonId == R.id.ribbon_menu_handball_world_cup)
            return LEAGUES.HANDBALL_WORLD_CUP;
        // Returns the first constant in declaration order whose ribbonId equals the argument.
        final LEAGUES[] values = LEAGUES.values();
        for (LEAGUES league : values) {
            if (league.getRibbonId() == ribbonId) {
                return league;
            }
        }
        // An id that belongs to no constant gives null, and callers must handle that.
        return null;
    }

    /**
     * Reports whether some constant's ribbonId equals the argument, stopping at the first match.
     * It has no special case for the handball quick-link id, so that id counts only if a constant
     * stores it.
     */
    public static boolean isLeagueId(int ribbonId) {
        boolean result = false;
        for (LEAGUES league : LEAGUES.values()) {
            if (league.getRibbonId() == ribbonId) {
                result = true;
                break;
            }
        }
        return result;
    }


    /**
     * @param newCategories categories to match against the league categories
     * @return associated LEAGUE
     */
    public static LEAGUES getLeagueFromCategories(Context context, ArrayList<Categories> newCategories) {
        // Categories are scanned in list order, and for each one every league is tested. A match
        // on a specific league returns at once. A match on an ALL_* league is only remembered, and
        // a later ALL_* match replaces it. Example: [football-all uuid, ligue 1 uuid] first stores
        // ALL_FOOT, then returns FOOT_LIGUE_1 on the second category. [football-all uuid] alone
        // returns ALL_FOOT.
        LEAGUES leagueReturn = null;
        // A null or empty list skips the scan, and the method returns null.
        if (newCategories != null && newCategories.size() != 0) {
            for (Categories category : newCategories) {
                for (LEAGUES league : LEAGUES.values()) {
                    final String categoryLeague = league.getCategory(context);
                    if (categoryLeague != null && categoryLeague.equals(category.uuid)) {
                        if (!league.isAllLeagues()) {
                            return league;// we found our league, don't continue
                        } else {
                            leagueReturn = league; // we found one league from this sport so continue to see if sub league?
                        }
                    }
                }
            }
        }
        // Reached only when no specific league matched. The result is the last ALL_* match, or
        // null if nothing matched.
        return leagueReturn;
    }

    /**
     * @param sport selected
     * @return all leagues available for sport
     */
    public static ArrayList<LEAGUES> getLeaguesForSports(SPORTS sport) {
        // Keeps declaration order, so for any sport its ALL_* constant comes first, e.g. TENNIS
        // starts with ALL_TENNIS. Every constant has a non-null sport, so passing null yields an
        // empty list. The list is new on each call and safe for the caller to change.
        ArrayList<AppSettings.LEAGUES> result = new ArrayList<AppSettings.LEAGUES>();
        for (LEAGUES league : LEAGUES.values()) {
            final SPORTS leagueSport = league.getSport();
            if (leagueSport == sport)
                result.add(league);
        }
        return result;
    }

    /**
     * Builds the full in-app key by appending the inapp_key string resource to IN_APP_KEY. It
     * needs a non-null context to read the resource.
     */
    public static String getInAppKey(Context context) {
        return (IN_APP_KEY + context.getString(R.string.inapp_key));
    }
}
