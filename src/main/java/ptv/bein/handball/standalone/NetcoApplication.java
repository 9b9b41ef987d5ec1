/*
 * Application class that supplies the ticker fragment for phone or tablet and holds three
 * typefaces for the rest of the app. onCreate starts crash reporting and loads the fonts from
 * assets only when ActivityHelper reports an Arabic locale. Otherwise the font fields stay unset,
 * so the getters return null.
 */
package ptv.bein.handball.standalone;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.galvimex.andbein.fragments.mena.TickerFragment;
import com.galvimex.andbein.helpers.ActivityHelper;

import io.fabric.sdk.android.Fabric;

import ptv.bein.handball.standalone.fragments.PhoneTickerFragment;

public class NetcoApplication extends com.galvimex.andbein.NetcoApplication {

    private Typeface mTypeFaceBold;
    private Typeface mTypeFaceNormal;
    private Typeface mTypeFaceThin;

    @Override
    public Fragment getTickerFragment(boolean isPhone) {
        // Phones get this app's own ticker fragment, and tablets get the shared MENA ticker.
        return isPhone ? PhoneTickerFragment.newInstance() : TickerFragment.newInstance();
    }

    @Override
    public Typeface getTypeFaceBold() {
        return mTypeFaceBold;
    }

    @Override
    public Typeface getTypeFaceNormal() {
        return mTypeFaceNormal;
    }

    @Override
    public Typeface getTypeFaceThin() {
        return mTypeFaceThin;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting starts after the parent setup and before any fonts are read.
        Fabric.with(this, new Crashlytics());
        if (ActivityHelper.isArabic(this)) {
            mTypeFaceBold = Typeface.createFromAsset(getAssets(), "beIN Arabic Black.ttf");
            mTypeFaceNormal = Typeface.createFromAsset(getAssets(), "beIN Arabic Normal.ttf");
            mTypeFaceThin = Typeface.createFromAsset(getAssets(), "beIN Arabic Thin.ttf");
        }
    }
}
