/*
 * Builds one article from nested XML parsing events and carries it between Android components in a
 * Parcel. The start tag's attributes supply origin, id and type. Later start tags, text fields and
 * close calls are routed down to six child items (title, description, published date, images,
 * categories, urls), and some of those route further down. Each close call finishes one item at a
 * time, beginning with the first child that is still open, so the article is marked closed only
 * after all six children are.
 */
package com.galvimex.andbein.bo.newsvideosus;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class Article extends BaseXmlItem implements Parcelable {

    private static final String ORIGIN = "origin";
    private static final String ID = "id";
    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String PUBLISHEDDATE = "publishedDate";
    private static final String IMAGES = "images";
    private static final String CATEGORIES = "categories";
    private static final String URLS = "urls";

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel parcel) {
            return new Article(parcel);
        }

        @Override
        public Article[] newArray(int i) {
            return new Article[i];
        }
    };


    public String origin;
    public String id;
    public String type;
    public Title title;
    public Description description;
    public PublishedDate publishedDate;
    public Images images;
    public Categories categories;
    public Urls urls;


    /**
     * Attributes.getValue returns null for any attribute the start tag lacks, so each of these
     * three fields may be null.
     */
    public Article(Attributes attributes) {
        origin = attributes.getValue(ORIGIN);
        id = attributes.getValue(ID);
        type = attributes.getValue(TYPE);
    }

    /**
     * Each call closes exactly one item. The first open child is asked to close, and that child
     * passes the call on to its own open descendant. Only when all six children are closed does
     * the article set its own flag. The children are used without null checks, so all six must
     * exist before close is called.
     */
    @Override
    public void close() {
        if (!title.isClosed()) {
            title.close();
        } else if (!description.isClosed()) {
            description.close();
        } else if (!publishedDate.isClosed()) {
            publishedDate.close();
        } else if (!images.isClosed()) {
            images.close();
        } else if (!categories.isClosed()) {
            categories.close();
        } else if (!urls.isClosed()) {
            urls.close();
        } else {
            isClosed = true;
        }
    }

    /**
     * A text field is handed to every child that exists and is still open, not only the first one,
     * so each open child receives the same name and value.
     */
    @Override
    public void addField(String name, String value) {
        if (title != null && !title.isClosed()) {
            title.addField(name, value);
        }
        if (description != null && !description.isClosed()) {
            description.addField(name, value);
        }
        if (publishedDate != null && !publishedDate.isClosed()) {
            publishedDate.addField(name, value);
        }
        if (images != null && !images.isClosed()) {
            images.addField(name, value);
        }
        if (categories != null && !categories.isClosed()) {
            categories.addField(name, value);
        }
        if (urls != null && !urls.isClosed()) {
            urls.addField(name, value);
        }
    }

    /**
     * For each child, a null child is created from these attributes, an existing open child is
     * passed the start tag, and a closed child is skipped. The checks are independent, so one call
     * can reach several children.
     */
    @Override
    public void addField(String name, Attributes attributes) {
        if (title == null || !title.isClosed()) {
            if (title == null) {
                title = new Title(attributes);
            } else {
                title.addField(name, attributes);
            }
        }
        if (description == null || !description.isClosed()) {
            if (description == null) {
                description = new Description(attributes);
            } else {
                description.addField(name, attributes);
            }
        }
        if (publishedDate == null || !publishedDate.isClosed()) {
            if (publishedDate == null) {
                publishedDate = new PublishedDate(attributes);
            } else {
                publishedDate.addField(name, attributes);
            }
        }
        if (images == null || !images.isClosed()) {
            if (images == null) {
                images = new Images(attributes);
            } else {
                images.addField(name, attributes);
            }
        }
        if (categories == null || !categories.isClosed()) {
            if (categories == null) {
                categories = new Categories(attributes);
            } else {
                categories.addField(name, attributes);
            }
        }
        if (urls == null || !urls.isClosed()) {
            if (urls == null) {
                urls = new Urls(attributes);
            } else {
                urls.addField(name, attributes);
            }
        }
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Each nested item is read
     * with its own class loader so its CREATOR can be found, and a child written as null comes
     * back as null.
     */
    public Article(Parcel parcel) {
        origin = parcel.readString();
        id = parcel.readString();
        type = parcel.readString();
        title = parcel.readParcelable(Title.class.getClassLoader());
        description = parcel.readParcelable(Description.class.getClassLoader());
        publishedDate = parcel.readParcelable(PublishedDate.class.getClassLoader());
        images = parcel.readParcelable(Images.class.getClassLoader());
        categories = parcel.readParcelable(Categories.class.getClassLoader());
        urls = parcel.readParcelable(Urls.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(origin);
        parcel.writeString(id);
        parcel.writeString(type);
        parcel.writeParcelable(title, 0);
        parcel.writeParcelable(description, 0);
        parcel.writeParcelable(publishedDate, 0);
        parcel.writeParcelable(images, 0);
        parcel.writeParcelable(categories, 0);
        parcel.writeParcelable(urls, 0);
    }
}
