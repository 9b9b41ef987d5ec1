package com.galvimex.asyncimageview;

public final class R {
    public static final class attr {
        /** Default image resource
         */
        public static final int defaultSrc=0x7f0100b7;
        /** Loader Layout resource
         */
        public static final int loaderLayout=0x7f0100b9;
        /** Default url value
         */
        public static final int url=0x7f0100b8;
    }
    public static final class id {
        public static final int asyncimageprogress=0x7f0f00ee;
        public static final int asyncimageview=0x7f0f00ef;
        public static final int asyncimageview_switcher=0x7f0f00ed;
    }
    public static final class layout {
        public static final int asyncimageviewwithloader=0x7f03001c;
    }
    public static final class styleable {
        /** Attributes that can be used with a AsyncImageView.
         */
        public static final int[] AsyncImageView = {
            0x7f0100b7, 0x7f0100b8
        };
        public static final int AsyncImageView_defaultSrc = 0;
        public static final int AsyncImageView_url = 1;

        /** Attributes that can be used with a AsyncImageViewWithLoader.
         */
        public static final int[] AsyncImageViewWithLoader = {
            0x7f0100b9
        };
        /**
          <p>This symbol is the offset where the {@link com.galvimex.asyncimageview.R.attr#loaderLayout}
          attribute's value can be found in the {@link #AsyncImageViewWithLoader} array.


          <p>Must be a reference to another
            resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.galvimex.asyncimageview:loaderLayout
        */
        public static final int AsyncImageViewWithLoader_loaderLayout = 0;
    };
}
