/*
 * Holds one page of parsed articles and an asset count, built from a JSON response or restored
 * from a Parcel. Every article gets the same image base url. The parcel form writes the list and
 * then the count, and the Parcel constructor reads them back in that order.
 */
package com.galvimex.andbein.bo.fr.articles;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ArticlesResult implements Parcelable {

    private static final String ARTICLES = "articles";
    private static final String ASSETCOUNT = "assetCount";
    public final ArrayList<Articles> articles;
    public final int assetCount;

    public ArticlesResult(Parcel in) {
        articles = new ArrayList<>();
        // The Articles class loader lets readList rebuild each entry through Articles.CREATOR.
        in.readList(articles, Articles.class.getClassLoader());
        assetCount = in.readInt();
    }

    public ArticlesResult(JSONObject json, String baseUrlImage) {
        articles = new ArrayList<>();
        JSONArray array = json.optJSONArray(ARTICLES);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                articles.add(new Articles(array.optJSONObject(i), baseUrlImage));
            }
        }
        // -1 when the response has no assetCount; a missing articles array leaves the list empty.
        assetCount = json.optInt(ASSETCOUNT, -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(articles);
        dest.writeInt(assetCount);
    }

    public static final Creator<ArticlesResult> CREATOR = new Creator<ArticlesResult>() {
        public ArticlesResult createFromParcel(Parcel in) {
            return new ArticlesResult(in);
        }

        public ArticlesResult[] newArray(int size) {
            return new ArticlesResult[size];
        }
    };

}
