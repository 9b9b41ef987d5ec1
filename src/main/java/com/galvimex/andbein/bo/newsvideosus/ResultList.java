/*
 * Collects the article items of a result list during XML parsing and carries them in a Parcel as a
 * list. A start tag named article adds a new Article when no article is open. Other events go to
 * the first article that is still open, so articles are filled one at a time in document order.
 */
package com.galvimex.andbein.bo.newsvideosus;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

@SuppressWarnings("UnusedDeclaration")
public class ResultList extends BaseXmlItem implements Parcelable {

    private static final String ARTICLE = "article";

    public static final Creator<ResultList> CREATOR = new Creator<ResultList>() {
        @Override
        public ResultList createFromParcel(Parcel parcel) {
            return new ResultList(parcel);
        }

        @Override
        public ResultList[] newArray(int i) {
            return new ResultList[i];
        }
    };


    /**
     * Initialized at declaration so the parcel constructor, whose body runs after field
     * initializers, has a list for readList to fill.
     */
    public ArrayList<Article> article = new ArrayList<Article>();

    public ResultList(Parcel parcel) {
        parcel.readList(article, Article.class.getClassLoader());
    }

    public ResultList(Attributes attributes) {
    }

    @Override
    public void close() {
        // Closes one item inside the first open article per call. Only when no article is open,
        // including when the list is empty, does the list close itself.
        for (Article ArticleItem : article) {
            if (!ArticleItem.isClosed()) {
                ArticleItem.close();
                return;
            }
        }
        isClosed = true;
    }

    @Override
    public void addField(String name, String value) {
        for (Article ArticleItem : article) {
            if (ArticleItem != null && !ArticleItem.isClosed()) {
                ArticleItem.addField(name, value);
                return;
            }
        }
    }

    @Override
    public void addField(String name, Attributes attributes) {
        for (Article ArticleItem : article) {
            if (ArticleItem != null && !ArticleItem.isClosed()) {
                ArticleItem.addField(name, attributes);
                return;
            }
        }
        // Reached only when no article is open, so an article tag nested in an open article goes
        // to that article instead of starting a new one. Start tags with other names are dropped
        // here.
        if (name.equals(ARTICLE)) {
            article.add(new Article(attributes));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(article);
    }
}
