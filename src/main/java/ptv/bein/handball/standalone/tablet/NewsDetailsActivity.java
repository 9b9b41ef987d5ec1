/*
 * Tablet news details screen that resolves a league from the launching intent, pages articles with
 * this app's adapter, and closes on the toolbar home button.
 */
package ptv.bein.handball.standalone.tablet;

import android.os.Bundle;
import android.view.MenuItem;

import com.galvimex.andbein.AppSettings;

import ptv.bein.handball.standalone.R;
import ptv.bein.handball.standalone.pageradapter.NewsDetailsPagerAdapter;

public class NewsDetailsActivity extends com.galvimex.andbein.tablet.NewsDetailsActivity {

    private AppSettings.LEAGUES mLeague;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing "ID" extra gives -1, which is looked up like any other ribbon id. This runs
        // before super.onCreate, so mLeague is already set when the base setup starts.
        int ribbonId = getIntent().getIntExtra("ID", -1);
        mLeague = AppSettings.getLeagueFromRibbonid(ribbonId);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getToolbarLayout() {
        return R.layout.toolbar_base_without_logo;
    }

    @Override
    protected NewsDetailsPagerAdapter getPagerAdapter() {
        // mArticles is the article list held by the base activity.
        return new NewsDetailsPagerAdapter(getSupportFragmentManager(), mArticles);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Every other item returns false without reaching the inherited handler.
        return false;
    }
}
