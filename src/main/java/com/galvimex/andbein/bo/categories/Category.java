/*
 * Flat record of seven string attributes read from one category element, with no nested content.
 * Both addField methods ignore their input, one close() call marks it closed, and the same seven
 * strings are copied into and out of a Parcel.
 */
package com.galvimex.andbein.bo.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

public class Category extends BaseXmlItem implements Parcelable {

    private static final String DESC = "desc";
    private static final String PAGE = "page";
    private static final String UUID = "uuid";
    private static final String TOPCATEGORYUUID = "topCategoryUuid";
    private static final String NAME = "name";
    private static final String LEVEL = "level";
    private static final String PARENTCATEGORYUUID = "parentCategoryUuid";

    public String uuid;
    public String name;
    public String desc;
    public String page;
    public String topCategoryUuid;
    public String parentCategoryUuid;
    public String level;

    /**
     * An attribute absent from the element leaves its field null, since Attributes.getValue
     * returns null for an unknown name.
     */
    public Category(Attributes attributes) {
        uuid = attributes.getValue(UUID);
        name = attributes.getValue(NAME);
        desc = attributes.getValue(DESC);
        page = attributes.getValue(PAGE);
        topCategoryUuid = attributes.getValue(TOPCATEGORYUUID);
        parentCategoryUuid = attributes.getValue(PARENTCATEGORYUUID);
        level = attributes.getValue(LEVEL);
    }

    @Override
    public void close() {
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
    }

    @Override
    public void addField(String name, Attributes attributes) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; Parcel strings carry no names,
     * so adding or moving a field in only one place would shift every later value into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(page);
        dest.writeString(topCategoryUuid);
        dest.writeString(parentCategoryUuid);
        dest.writeString(level);
    }

    /**
     * Reads in the same order writeToParcel wrote; a null written by writeString reads back as
     * null.
     */
    public Category(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        desc = in.readString();
        page = in.readString();
        topCategoryUuid = in.readString();
        parentCategoryUuid = in.readString();
        level = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

}
