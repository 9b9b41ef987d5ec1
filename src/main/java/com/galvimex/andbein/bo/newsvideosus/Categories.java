/*
 * Wraps a single category item within the nested XML model and carries it in a Parcel. A start tag
 * creates the category or is passed to it, and text fields go to the category while it is open.
 * Close calls are passed down until the category is closed, and only then does this item close
 * itself.
 */
package com.galvimex.andbein.bo.newsvideosus;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class Categories extends BaseXmlItem implements Parcelable {

    private static final String CATEGORY = "category";

    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel parcel) {
            return new Categories(parcel);
        }

        @Override
        public Categories[] newArray(int i) {
            return new Categories[i];
        }
    };


    public Category category;


    public Categories(Attributes attributes) {
    }

    /**
     * Each call closes one level. The category must be non-null, because it is used without a
     * check.
     */
    @Override
    public void close() {
        if (!category.isClosed()) {
            category.close();
        } else {
            isClosed = true;
        }
    }

    @Override
    public void addField(String name, String value) {
        if (category != null && !category.isClosed()) {
            category.addField(name, value);
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        // The first start tag that arrives creates the category from its attributes, whatever the
        // tag's name. Later start tags are passed to the category until it closes.
        if (category == null || !category.isClosed()) {
            if (category == null) {
                category = new Category(attributes);
            } else {
                category.addField(name, attributes);
            }
        }
    }

    public Categories(Parcel parcel) {
        category = parcel.readParcelable(Category.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(category, 0);
    }
}
