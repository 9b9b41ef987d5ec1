package com.galvimex.mediaplayer;

public final class R {
    public static final class attr {
        /** Default layout resource
         */
        public static final int custom_layout=0x7f0100ef;
    }
    public static final class drawable {
        public static final int ic_media_embed_play=0x7f0201a8;
        public static final int ic_media_ff=0x7f0201a9;
        public static final int ic_media_fullscreen=0x7f0201aa;
        public static final int ic_media_next=0x7f0201ab;
        public static final int ic_media_previous=0x7f0201b0;
        public static final int ic_media_rew=0x7f0201b1;
        public static final int ic_media_stop=0x7f0201b5;
        public static final int mpc_ic_media_pause=0x7f0202ad;
        public static final int mpc_ic_media_play=0x7f0202ae;
        public static final int scrubber_control_disabled_holo=0x7f0202d5;
        public static final int scrubber_control_focused_holo=0x7f0202d6;
        public static final int scrubber_control_normal_holo=0x7f0202d7;
        public static final int scrubber_control_pressed_holo=0x7f0202d8;
        public static final int scrubber_control_selector_custom=0x7f0202d9;
        public static final int scrubber_primary_holo=0x7f0202da;
        public static final int scrubber_progress_horizontal_custom=0x7f0202db;
        public static final int scrubber_secondary_holo=0x7f0202dc;
        public static final int scrubber_track_holo_dark=0x7f0202dd;
    }
    public static final class id {
        public static final int currentTime=0x7f0f029f;
        public static final int endTime=0x7f0f010a;
        public static final int fullScreenButton=0x7f0f0299;
        public static final int mediaControl=0x7f0f0297;
        public static final int play=0x7f0f0298;
        public static final int seekBar=0x7f0f0109;
    }
    public static final class layout {
        public static final int media_control=0x7f03011a;
    }
    public static final class string {
        public static final int VideoView_error_button=0x7f0806a1;
        public static final int VideoView_error_text_invalid_progressive_playback=0x7f0800ce;
        public static final int VideoView_error_text_unknown=0x7f0800cf;
        /** Strings related to VideoView
         */
        public static final int VideoView_error_title=0x7f0800d0;
    }
    public static final class styleable {
        /** Attributes that can be used with a CustomLayout.
         */
        public static final int[] CustomLayout = {
            0x7f0100ef
        };
        /**
          <p>This symbol is the offset where the {@link com.galvimex.mediaplayer.R.attr#custom_layout}
          attribute's value can be found in the {@link #CustomLayout} array.


          <p>Must be a reference to another
            resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.galvimex.mediaplayer:custom_layout
        */
        public static final int CustomLayout_custom_layout = 0;
    };
    public static final class style {
        public static final int CustomSeekBar=0x7f0a00e0;
    }
}
