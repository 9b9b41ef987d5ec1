/*
 * Bundles up to three Article items into one Parcelable and passes them through a Parcel in slot
 * order. Any slot may be null: the no-argument constructor leaves all three unset, and
 * writeParcelable writes a null marker that readParcelable turns back into null.
 */
package com.galvimex.andbein.bo.fr.articles;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.andbein.bo.smile.Article;

public class ThreeArticles implements Parcelable {

    public Article articles1;
    public Article articles2;
    public Article articles3;

    public ThreeArticles(Parcel in) {
        // Slots are read back first to third, the same order writeToParcel writes them.
        articles1 = in.readParcelable(Articles.class.getClassLoader());
        articles2 = in.readParcelable(Articles.class.getClassLoader());
        articles3 = in.readParcelable(Articles.class.getClassLoader());
    }

    public ThreeArticles(){}

    public ThreeArticles(Article item1, Article item2, Article item3){
        articles1 = item1;
        articles2 = item2;
        articles3 = item3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(articles1, 0);
        dest.writeParcelable(articles2, 0);
        dest.writeParcelable(articles3, 0);
    }

    public static final Creator<ThreeArticles> CREATOR = new Creator<ThreeArticles>() {
        public ThreeArticles createFromParcel(Parcel in) {
            return new ThreeArticles(in);
        }

        public ThreeArticles[] newArray(int size) {
            return new ThreeArticles[size];
        }
    };
}
