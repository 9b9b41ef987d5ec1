package com.galvimex.andbein.helpers;

import com.galvimex.andbein.AppSettings;

/**
 * Every ad slot lookup returns -1 whatever league is passed.
 */
public final class DfpHelper {

    private DfpHelper() {
    }

    /**
     * Get the {@link AppSettings.LEAGUES} bottom slot id for the standings &
     * result tab.
     *
     * @param league The {@link AppSettings.LEAGUES}.
     * @return the {@link AppSettings.LEAGUES} bottom slot id for the
     *         standings & result tab.
     */
    public static int getStandingsOrResultBottomAdId(final AppSettings.LEAGUES league, boolean isStandings) {
        return -1;
    }

    /**
     * Get the {@link AppSettings.LEAGUES} home category splash id.
     *
     * @param league The {@link AppSettings.LEAGUES}
     * @return the {@link AppSettings.LEAGUES} home category splash id.
     */
    public static int getHomeCategorySplashId(final AppSettings.LEAGUES league) {
        return -1;
    }
    /**
     * Get the {@link AppSettings.LEAGUES} video preroll id.
     *
     * @param league The {@link AppSettings.LEAGUES}
     * @return the {@link AppSettings.LEAGUES} video preroll id.
     */
    public static int getVideoPreRoll(final AppSettings.LEAGUES league) {
        return -1;
    }

    public static int getNewsBottomAdId(AppSettings.LEAGUES league) {
        return -1;
    }

    public static int getHomeBottomAdId(AppSettings.LEAGUES league) {
        return -1;
    }
}
