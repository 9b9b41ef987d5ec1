package com.galvimex.mediaplayer;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;

/**
 * MediaController that drives a CustomMediaController placed in the layout instead of showing the
 * framework's floating window, so it can be handed to any video view expecting a MediaController.
 */
public class MediaControllerWrapper extends MediaController {

    private final CustomMediaController mController;

    public MediaControllerWrapper(Context context, CustomMediaController controller) {
        // The framework controller is still constructed, but each override below forwards to
        // mController without calling super.
        super(context);
        mController = controller;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        // Not passed to super, so the framework controller never holds the player; only
        // mController drives it.
        mController.setMediaPlayer(player);
    }

    /**
     * The controls already sit in the layout, so there is nothing to anchor.
     */
    @Override
    public void setAnchorView(View view) {
    }

    @Override
    public void show() {
        mController.show();
    }

    @Override
    public void show(int timeout) {
        mController.show(timeout);
    }

    @Override
    public void hide() {
        mController.hide();
    }

    @Override
    public boolean isShowing() {
        return mController.isShowing();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super is not called, so this view's own enabled flag stays as it was; only the layout
        // controls change.
        mController.setEnabled(enabled);
    }
}
