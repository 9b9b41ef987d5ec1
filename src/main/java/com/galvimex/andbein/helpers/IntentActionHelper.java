/*
 * Builds implicit intents whose action is the app's package name plus a suffix, so the receiving
 * activity is chosen by the manifest's intent filters. Most builders pick a tablet or phone suffix
 * from the is_tablet boolean resource. The news and video builders also pack a window of nearby
 * articles of the tapped kind, with the tapped article's index inside it, so the detail screen can
 * page through neighbours.
 */
package com.galvimex.andbein.helpers;

import android.content.Context;
import android.content.Intent;

import com.galvimex.andbein.bo.smile.Article;
import com.galvimex.andbein.master.R;

import java.util.ArrayList;

public class IntentActionHelper {
    /**
     * Action suffixes only; each is used after context.getPackageName(), so the same code resolves
     * inside whichever package runs it.
     */
    public static final String ACTION_LOGIN_PHONE = ".phone.LOGIN";
    public static final String ACTION_LOGIN_TABLET = ".tablet.LOGIN";
    public static final String ACTION_SETTINGS_PHONE = ".phone.SETTINGS";
    public static final String ACTION_SETTINGS_TABLET = ".tablet.SETTINGS";
    public static final String ACTION_HOME_PHONE = ".phone.HOME";
    public static final String ACTION_HOME_TABLET = ".tablet.HOME";
    public static final String ACTION_REGISTER_PHONE = ".phone.REGISTER";
    public static final String ACTION_REGISTER_TABLET = ".tablet.REGISTER";
    public static final String ACTION_LIVE_PHONE = ".phone.LIVE";
    public static final String ACTION_LIVE_TABLET = ".tablet.LIVE";
    public static final String ACTION_GAME_CONNECT_PHONE = ".action.GAMECONNECT";
    public static final String ACTION_GAME_CONNECT_TABLET = ".tablet.action.GAMECONNECT";
    public static final String ACTION_MATCH_CENTER_SOCCER_PHONE = ".phone.MATCH_CENTER_SOCCER";
    public static final String ACTION_MATCH_CENTER_SOCCER_TABLET = ".tablet.MATCH_CENTER_SOCCER";
    public static final String ACTION_LIVE_SCORE_SOCCER_PHONE = ".phone.LIVE_SCORE_SOCCER";
    public static final String ACTION_LEAGUE_LIVE_SCORE_SOCCER_PHONE = ".phone.LEAGUE_LIVE_SCORE_SOCCER";
    public static final String ACTION_MATCH_CENTER_HANDBALL_PHONE = ".phone.MATCH_CENTER_HANDBALL";
    public static final String ACTION_MATCH_CENTER_HANDBALL_TABLET = ".tablet.MATCH_CENTER_HANDBALL";
    public static final String ACTION_LEAGUE_LIVE_SCORE_HANDBALL_PHONE = ".phone.LEAGUE_LIVE_SCORE_HANDBALL";
    public static final String ACTION_NEWS_DETAILS_PHONE = ".phone.NEWS_DETAILS";
    public static final String ACTION_NEWS_DETAILS_TABLET = ".tablet.NEWS_DETAILS";
    public static final String ACTION_VIDEO_DETAILS_PHONE = ".phone.VIDEO_DETAILS";
    public static final String ACTION_VIDEO_DETAILS_TABLET = ".tablet.VIDEO_DETAILS";

    /**
     * Tablet layouts get the .tablet action and others the .phone one; the same choice is repeated
     * in most builders below.
     */
    public static Intent getHomeActionIntent(Context context) {
        final Intent intent;
        final boolean tablet = context.getResources().getBoolean(R.bool.is_tablet);
        if (tablet) {
            intent = new Intent(context.getPackageName() + ACTION_HOME_TABLET);
        } else {
            intent = new Intent(context.getPackageName() + ACTION_HOME_PHONE);
        }
        return intent;
    }

    public static Intent getLoginIntent(Context context) {
        final Intent intent;
        final boolean tablet = context.getResources().getBoolean(R.bool.is_tablet);
        if (tablet) {
            intent = new Intent(context.getPackageName() + ACTION_LOGIN_TABLET);
        } else {
            intent = new Intent(context.getPackageName() + ACTION_LOGIN_PHONE);
        }
        return intent;
    }

    public static Intent getSettingsIntent(Context context) {
        final Intent intent;
        final boolean tablet = context.getResources().getBoolean(R.bool.is_tablet);
        if (tablet) {
            intent = new Intent(context.getPackageName() + ACTION_SETTINGS_TABLET);
        } else {
            intent = new Intent(context.getPackageName() + ACTION_SETTINGS_PHONE);
        }
        return intent;
    }

    /**
     * Videos are routed to the video builder. Otherwise the intent carries the non-video articles
     * near position as "result", the tapped article's index among them as "position", and the
     * ribbon id as "ID". position must be a valid index of objects.
     */
    public static Intent getNewsDetailsIntent(Context context, ArrayList<Article> objects, int position, int idRibbon) {
        final Article article = objects.get(position);
        final Intent intent;
        if (article.isVideo) {
            intent = getVideoDetailsIntent(context, objects, position, idRibbon);
        } else {
            int newPosition = 0;
            final ArrayList<Article> onlyNews = new ArrayList<>();
            final int offset = 10;
            // The window runs from position-10 up to position+9, clipped to the list. Example:
            // position 3 in 30 items scans 0 to 12. If items 0 and 2 are videos, only item 1 comes
            // before the tapped one, so newPosition is 1.
            for (int i = Math.max(0, position - offset); i < Math.min(position + offset, objects.size()); i++) {
                final Article current = objects.get(i);
                if (!current.isVideo) {
                    // Identity comparison: the reference taken at position is the match, even if
                    // other entries are equal by value.
                    if (article == current) {
                        newPosition = onlyNews.size();
                    }
                    onlyNews.add(current);
                }
            }
            boolean tablet = context.getResources().getBoolean(R.bool.is_tablet);
            if (tablet) {
                intent = new Intent(context.getPackageName() + ACTION_NEWS_DETAILS_TABLET);
            } else {
                intent = new Intent(context.getPackageName() + ACTION_NEWS_DETAILS_PHONE);
            }
            // Article must be Parcelable for this call, and the list is written into the intent's
            // extras.
            intent.putParcelableArrayListExtra("result", onlyNews);
            intent.putExtra("position", newPosition);
            intent.putExtra("ID", idRibbon);
        }
        return intent;
    }

    /**
     * Mirror of the news path, keeping only video articles, so "position" indexes the filtered
     * video list.
     */
    private static Intent getVideoDetailsIntent(Context context, ArrayList<Article> objects, int position, int idRibbon) {
        final Intent intent;
        final Article article = objects.get(position);
        int newPosition = 0;
        final ArrayList<Article> onlyNews = new ArrayList<>();
        final int offset = 10;
        for (int i = Math.max(0, position - offset); i < Math.min(position + offset, objects.size()); i++) {
            final Article current = objects.get(i);
            if (current.isVideo) {
                if (article == current) {
                    newPosition = onlyNews.size();
                }
                onlyNews.add(current);
            }
        }
        boolean tablet = context.getResources().getBoolean(R.bool.is_tablet);
        if (tablet) {
            intent = new Intent(context.getPackageName() + ACTION_VIDEO_DETAILS_TABLET);
        } else {
            intent = new Intent(context.getPackageName() + ACTION_VIDEO_DETAILS_PHONE);
        }
        intent.putParcelableArrayListExtra("result", onlyNews);
        intent.putExtra("position", newPosition);
        intent.putExtra("ID", idRibbon);
        return intent;
    }

    public static Intent getLiveActivity(Context context) {
        final Intent intent;
        final boolean tablet = context.getResources().getBoolean(R.bool.is_tablet);
        if (tablet) {
            intent = new Intent(context.getPackageName() + ACTION_LIVE_TABLET);
        } else {
            intent = new Intent(context.getPackageName() + ACTION_LIVE_PHONE);
        }
        return intent;
    }

    public static Intent getGameConnectIntent(Context context) {
        final Intent intent;
        final boolean tablet = context.getResources().getBoolean(R.bool.is_tablet);
        if (tablet) {
            intent = new Intent(context.getPackageName() + ACTION_GAME_CONNECT_TABLET);
        } else {
            intent = new Intent(context.getPackageName() + ACTION_GAME_CONNECT_PHONE);
        }
        return intent;
    }

    public static Intent getMatchCenterSoccerIntent(Context context) {
        final Intent intent;
        final boolean tablet = context.getResources().getBoolean(R.bool.is_tablet);
        if (tablet) {
            intent = new Intent(context.getPackageName() + ACTION_MATCH_CENTER_SOCCER_TABLET);
        } else {
            intent = new Intent(context.getPackageName() + ACTION_MATCH_CENTER_SOCCER_PHONE);
        }
        return intent;
    }

    /**
     * Only a phone action exists, so tablets get the phone action too; the two league live score
     * builders below work the same way.
     */
    public static Intent getLiveScoreSoccerIntent(Context context) {
        final Intent intent;
         intent = new Intent(context.getPackageName() + ACTION_LIVE_SCORE_SOCCER_PHONE);
        return intent;
    }

    public static Intent getLeagueLiveScoreSoccerIntent(Context context) {
        final Intent intent;
        intent = new Intent(context.getPackageName() + ACTION_LEAGUE_LIVE_SCORE_SOCCER_PHONE);
        return intent;
    }

    public static Intent getMatchCenterHandBallIntent(Context context) {
        final Intent intent;
        final boolean tablet = context.getResources().getBoolean(R.bool.is_tablet);
        if(tablet) {
            intent = new Intent(context.getPackageName() + ACTION_MATCH_CENTER_HANDBALL_TABLET);
        } else {
            intent = new Intent(context.getPackageName() + ACTION_MATCH_CENTER_HANDBALL_PHONE);
        }

        return intent;
    }

    public static Intent getLeagueLiveScoreHandBallIntent(Context context) {
        final Intent intent;
        intent = new Intent(context.getPackageName() + ACTION_LEAGUE_LIVE_SCORE_HANDBALL_PHONE);
        return intent;
    }
}
