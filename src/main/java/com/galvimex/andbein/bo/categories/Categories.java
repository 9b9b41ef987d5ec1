/*
 * Holds a list of Category items built from nested SAX elements and carries that list through an
 * Android Parcel. Each nested start element goes first to the first still-open Category, and only
 * when none is open does a "category" element append a new one. close() works the same way: one
 * call ends one open Category, and the list itself is marked closed only after that, so close
 * calls must match element ends one for one.
 */
package com.galvimex.andbein.bo.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Categories extends BaseXmlItem implements Parcelable {

    private static final String CATEGORY = "category";

    /**
     * Filled in document order while parsing, and filled again by readList when rebuilt from a
     * Parcel.
     */
    public ArrayList<Category> category = new ArrayList<Category>();

    public Categories(Attributes attributes) {

    }

    public Categories(Parcel in) {
        in.readList(category, Category.class.getClassLoader());
    }

    @Override
    public void close() {
        // Only the first open item is closed and the method returns; isClosed is set only on a
        // call that finds no open item, which for an empty list is the first call.
        for (Category CategoryItem : category)
            if (!CategoryItem.isClosed()) {
                CategoryItem.close();
                return;
            }
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        // Text values go only to the first open item; with no open item they are dropped.
        for (Category CategoryItem : category) {
            if (CategoryItem != null && !CategoryItem.isClosed()) {
                CategoryItem.addField(name, value);
                break;
            }
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        for (Category CategoryItem : category) {
            if (CategoryItem != null && !CategoryItem.isClosed()) {
                CategoryItem.addField(name, attributes);
                return;
            }
        }
        if (name.equals(CATEGORY)) {
            category.add(new Category(attributes));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(category);
    }

    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel in) {
            return new Categories(in);
        }

        @Override
        public Categories[] newArray(int size) {
            return new Categories[size];
        }
    };

}
