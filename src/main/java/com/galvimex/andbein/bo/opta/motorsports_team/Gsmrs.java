/*
 * Holds the root of a parsed XML document: its version, sport, lang and last_generated attributes
 * are read on construction, and its two children, a method element and a resultstable element, are
 * built as later element events arrive. Both addField overloads and close send each event to the
 * first child still open, checking method before resultstable, so nesting is tracked by each
 * item's closed flag rather than by a stack. The whole tree can be written to and rebuilt from a
 * Parcel.
 */
package com.galvimex.andbein.bo.opta.motorsports_team;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Gsmrs extends BaseXmlItem implements Parcelable {

    public String version;
    public String sport;
    public String lang;
    public String last_generated;

    public Method method;

    private static final String METHOD = "method";
    private static final String RESULTSTABLE = "resultstable";

    private static final String VERSION = "version";
    private static final String SPORT = "sport";
    private static final String LANG = "lang";
    private static final String LAST_GENERATED = "last_generated";

    public Resultstable resultstable;

    public static final Parcelable.Creator<Gsmrs> CREATOR = new Parcelable.Creator<Gsmrs>() {
        public Gsmrs createFromParcel(Parcel in) {
            return new Gsmrs(in);
        }

        public Gsmrs[] newArray(int size) {
            return new Gsmrs[size];
        }
    };

    /**
     * Missing attributes leave the matching field null, since SAX getValue returns null for absent
     * names.
     */
    public Gsmrs(Attributes attributes) {
        version = attributes.getValue(VERSION);
        sport = attributes.getValue(SPORT);
        lang = attributes.getValue(LANG);
        last_generated = attributes.getValue(LAST_GENERATED);
    }

    /**
     * Closes the innermost open branch first: while method is open the call goes to it, once
     * method is closed or absent it goes to an open resultstable, and only when neither is open
     * does this root mark itself closed, so the root's own end tag must be the last close.
     */
    public void close() {
        if (method != null && !method.isClosed()) {
            method.close();
        } else if (resultstable != null && !resultstable.isClosed()) {
            resultstable.close();
        } else {
            isClosed = true;
        }
    }

    /**
     * Text values are dropped when no child is open, since the root stores none itself.
     */
    public void addField(String field, String value) {
        if (method != null && !method.isClosed()) {
            method.addField(field, value);
        } else if (resultstable != null && !resultstable.isClosed()) {
            resultstable.addField(field, value);
        }
    }

    public void addField(String field, Attributes attrs) {
        // A method child is created only by a "method" element while none exists; a second
        // "method" after the first has closed falls through and is ignored unless the name is
        // "resultstable".
        if ((method == null && field.equals(METHOD)) ||
                (method != null && !method.isClosed())) {
            if (method == null) {
                method = new Method(attrs);
            } else {
                method.addField(field, attrs);
            }
        } else if ((resultstable == null && field.equals(RESULTSTABLE)) ||
                (resultstable != null && !resultstable.isClosed())) {
            if (resultstable == null) {
                resultstable = new Resultstable(attrs);
            } else {
                resultstable.addField(field, attrs);
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null child written by
     * writeParcelable comes back as null.
     */
    public Gsmrs(Parcel in) {
        this.version = in.readString();
        this.sport = in.readString();
        this.lang = in.readString();
        this.last_generated = in.readString();
        this.method = in.readParcelable(Method.class.getClassLoader());
        this.resultstable = in.readParcelable(Resultstable.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.sport);
        dest.writeString(this.lang);
        dest.writeString(this.last_generated);
        dest.writeParcelable(this.method, 0);
        dest.writeParcelable(resultstable, 0);
    }

    public int describeContents() {
        return 0;
    }
}
