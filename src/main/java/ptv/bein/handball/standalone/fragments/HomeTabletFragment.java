/*
 * Tablet home screen that reuses the shared category tablet fragment unchanged. It only adds a
 * factory that stores the category id under "categoryId" and the ribbon id under "ID".
 */
package ptv.bein.handball.standalone.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvimex.andbein.fragments.HomeCategoryTabletFragment;

public class HomeTabletFragment extends HomeCategoryTabletFragment {

    public static Fragment newInstance(String catId, int ribbonId) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", catId);
        bundle.putInt("ID", ribbonId);
        Fragment frag = new HomeTabletFragment();
        frag.setArguments(bundle);
        return frag;
    }

}
