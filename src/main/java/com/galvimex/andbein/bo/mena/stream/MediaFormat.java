/*
 * Models one media format with a numeric id, a player alias and a stream, filled from parsed XML
 * and carried across a Parcel. The first attributed field creates both children from the same
 * attributes. After that, text and nested fields go to each child that is still open. Close calls
 * finish the alias first, then the stream, and only then this item.
 */
package com.galvimex.andbein.bo.mena.stream;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class MediaFormat extends BaseXmlItem implements Parcelable {
    private static final String ID = "id";
    private static final String PLAYERALIAS = "playerAlias";
    private static final String STREAM = "stream";

    public long id;
    public PlayerAlias playerAlias;
    public Stream stream;

    /**
     * Throws NumberFormatException when the id attribute is missing or not numeric.
     */
    public MediaFormat(Attributes attributes) {
        id = Long.parseLong(attributes.getValue(ID));
    }

    /**
     * Both children must be non-null here.
     */
    @Override
    public void close() {
        if (!playerAlias.isClosed()) {
            playerAlias.close();
        } else if (!stream.isClosed()) {
            stream.close();
        } else {
            isClosed = true;
        }
    }

    /**
     * Text reaches both open children. PlayerAlias keeps only the playerAlias key, so other keys
     * are used only on the stream side.
     */
    @Override
    public void addField(String key, String value) {
        if (playerAlias != null && !playerAlias.isClosed()) {
            playerAlias.addField(key, value);
        }
        if (stream != null && !stream.isClosed()) {
            stream.addField(key, value);
        }
    }

    @Override
    public void addField(String key, Attributes attributes) {
        if (playerAlias == null || !playerAlias.isClosed()) {
            if (playerAlias == null) {
                playerAlias = new PlayerAlias(attributes);
            } else {
                playerAlias.addField(key, attributes);
            }
        }

        if (stream == null || !stream.isClosed()) {
            if (stream == null) {
                stream = new Stream(attributes);
            } else {
                stream.addField(key, attributes);
            }
        }
    }

    /**
     * Field order matches writeToParcel: id, alias, stream.
     */
    public MediaFormat(Parcel in) {
        id = in.readLong();
        playerAlias = in.readParcelable(PlayerAlias.class.getClassLoader());
        stream = in.readParcelable(Stream.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeParcelable(playerAlias, 0);
        dest.writeParcelable(stream, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFormat> CREATOR = new Creator<MediaFormat>() {

        @Override
        public MediaFormat createFromParcel(Parcel in) {
            return new MediaFormat(in);
        }

        @Override
        public MediaFormat[] newArray(int size) {
            return new MediaFormat[size];
        }

    };
}
