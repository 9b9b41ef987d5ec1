/*
 * Holds one link entry of an article, with its type, rel, url, id and caption text, read from JSON
 * or from a Parcel. Articles tests type and rel to tell images, gallery images, mobile images and
 * videos apart, and uses url as the image address and id as the video id.
 */
package com.galvimex.andbein.bo.fr.articles;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Links implements Parcelable {

    private static final String ID = "id";
    private static final String SOURCE = "source";
    private static final String ORD = "ord";
    private static final String CAPTION = "caption";
    private static final String REL = "rel";
    private static final String ALTTEXT = "altText";
    private static final String CREDIT = "credit";
    private static final String TYPE = "type";
    private static final String HREF = "href";
    private static final String URL = "url";
    public final String id;
    public final String source;
    public final int ord;
    public final String caption;
    public final String rel;
    public final String altText;
    public final String credit;
    public final String type;
    public final String href;
    public final String url;

    // Each string field gets an empty string when its key is missing, since optString returns ""
    // in that case, so Articles can call equals on type and rel directly; ord gets -1 when
    // missing.
    public Links(JSONObject json) {
        id = json.optString(ID);
        source = json.optString(SOURCE);
        ord = json.optInt(ORD, -1);
        caption = json.optString(CAPTION);
        rel = json.optString(REL);
        altText = json.optString(ALTTEXT);
        credit = json.optString(CREDIT);
        type = json.optString(TYPE);
        href = json.optString(HREF);
        url = json.optString(URL);
    }

    public Links(Parcel in) {
        // Fields are read in the same order writeToParcel writes them; ord is the only int and
        // comes third.
        id = in.readString();
        source = in.readString();
        ord = in.readInt();
        caption = in.readString();
        rel = in.readString();
        altText = in.readString();
        credit = in.readString();
        type = in.readString();
        href = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor; a field added or moved on one side only
        // breaks every read after it.
        dest.writeString(id);
        dest.writeString(source);
        dest.writeInt(ord);
        dest.writeString(caption);
        dest.writeString(rel);
        dest.writeString(altText);
        dest.writeString(credit);
        dest.writeString(type);
        dest.writeString(href);
        dest.writeString(url);
    }

    public static final Creator<Links> CREATOR = new Creator<Links>() {
        public Links createFromParcel(Parcel in) {
            return new Links(in);
        }

        public Links[] newArray(int size) {
            return new Links[size];
        }
    };

}
