/*
 * Holds an account's profile, built either from a JSON object or from a Parcel, and written back
 * to a Parcel so it can travel between Android components. The JSON constructor tolerates missing
 * keys: absent numbers become -1, absent text becomes an empty string, and an absent address
 * object becomes null. Address parses the nested address. The Parcel constructor and writeToParcel
 * must keep the same field order, because a Parcel stores values by position, not by name.
 */
package com.galvimex.andbein.bo.ssofr;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class AccountDetails implements Parcelable {

    public final String middleName;
    public final int createdOn;
    public final String lastName;
    public final int modifiedOn;
    public final String title;
    public final String email;
    public final Address address;
    public final int lastUsedOn;
    public final String newAuthToken;
    public final String firstName;
    public final String languageId;

    private static final String MIDDLENAME = "middleName";
    private static final String CREATEDON = "createdOn";
    private static final String LASTNAME = "lastName";
    private static final String MODIFIEDON = "modifiedOn";
    private static final String TITLE = "title";
    private static final String EMAIL = "email";
    private static final String ADDRESS = "address";
    private static final String LASTUSEDON = "lastUsedOn";
    private static final String NEWAUTHTOKEN = "newAuthToken";
    private static final String FIRSTNAME = "firstName";
    private static final String LANGUAGEID = "languageId";

    /**
     * Shortens the first name to its upper-cased initial, so firstName "anna" and lastName "Smith"
     * give "A. Smith". A null or empty first name returns lastName alone, which may itself be
     * empty when the JSON lacked it.
     */
    public String getName() {
        return !TextUtils.isEmpty(firstName) ? firstName.substring(0, 1).toUpperCase() + ". " + lastName
                : lastName;
    }

    public AccountDetails(JSONObject json) {
        this.middleName = json.optString(MIDDLENAME);
        // Numeric timestamps fall back to -1 when the key is missing or its value can't be read as
        // a number, so -1 marks an unknown value.
        this.createdOn = json.optInt(CREATEDON, -1);
        this.lastName = json.optString(LASTNAME);
        this.modifiedOn = json.optInt(MODIFIEDON, -1);
        this.title = json.optString(TITLE);
        this.email = json.optString(EMAIL);
        JSONObject jsonaddress = json.optJSONObject(ADDRESS);
        // address stays null when the JSON has no address object; writeParcelable and
        // readParcelable carry that null through the Parcel path.
        this.address = (jsonaddress != null) ? new Address(jsonaddress) : null;
        this.lastUsedOn = json.optInt(LASTUSEDON, -1);
        this.newAuthToken = json.optString(NEWAUTHTOKEN);
        this.firstName = json.optString(FIRSTNAME);
        this.languageId = json.optString(LANGUAGEID);
    }

    public AccountDetails(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. A mismatch on either side
        // shifts every later value.
        this.middleName = in.readString();
        this.createdOn = in.readInt();
        this.lastName = in.readString();
        this.modifiedOn = in.readInt();
        this.title = in.readString();
        this.email = in.readString();
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.lastUsedOn = in.readInt();
        this.newAuthToken = in.readString();
        this.firstName = in.readString();
        this.languageId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(middleName);
        dest.writeInt(createdOn);
        dest.writeString(lastName);
        dest.writeInt(modifiedOn);
        dest.writeString(title);
        dest.writeString(email);
        dest.writeParcelable(address, 0);
        dest.writeInt(lastUsedOn);
        dest.writeString(newAuthToken);
        dest.writeString(firstName);
        dest.writeString(languageId);
    }

    public static final Creator<AccountDetails> CREATOR = new Creator<AccountDetails>() {
        @Override
        public AccountDetails createFromParcel(Parcel in) {
            return new AccountDetails(in);
        }

        @Override
        public AccountDetails[] newArray(int size) {
            return new AccountDetails[size];
        }
    };
}
