/*
 * Phone variant of LiveFragment with the same arguments that allows rotation by returning false
 * from disableRotation, which onViewCreated passes to PlayerHelper.
 */
package ptv.bein.handball.standalone.fragments;

import android.os.Bundle;

import com.galvimex.andbein.bo.HandballStream;

public class PhoneLiveFragment extends LiveFragment {

    /**
     * Repeats the base factory so the created instance has the phone subclass type.
     */
    public static PhoneLiveFragment newInstance(HandballStream stream, int menuId) {
        final Bundle bundle = new Bundle();
        bundle.putString("channelId", stream.url);
        bundle.putString(PARAM_DISPLAY_NAME, stream.name);
        bundle.putInt(PARAM_MENU_ID, menuId);
        final PhoneLiveFragment liveFragment = new PhoneLiveFragment();
        liveFragment.setArguments(bundle);
        return liveFragment;
    }

    @Override
    protected boolean disableRotation() {
        return false;
    }
}
