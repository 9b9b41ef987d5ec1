/*
 * Collects program elements into a list while an XML parser feeds it callbacks, and carries that
 * list across Parcels. Each callback goes to the first Program not yet closed; a program element
 * starts a new Program only when none is open. Each close call closes one open Program, and the
 * container itself closes only on a call that finds none open.
 */
package com.galvimex.andbein.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlItem;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class Programs extends BaseXmlItem implements Parcelable {
	private static final String PROGRAM = "program";
	
	public ArrayList<Program> program = new ArrayList<Program>();
	
	public Programs(Attributes attributes) {
	}

	@Override
	public void close() {
		// A close while a Program is open ends only that Program and returns, leaving the
		// container open.
		for (Program ProgramItem : program) {
			if (!ProgramItem.isClosed()) {
				ProgramItem.close();
				return ;
			}
		}
		isClosed = true;
	}

	@Override
	public void addField(String field, String value) {
		for (Program Program : program) {
			if (Program != null && !Program.isClosed()) {
				Program.addField(field, value);
				return ;
			}
		}
	}

	@Override
	public void addField(String orignalFieldName, Attributes attributes) {
		for (Program Program : program) {
			if (Program != null && !Program.isClosed()) {
				Program.addField(orignalFieldName, attributes);
				return ;
			}
		}
		
		// With no open Program, elements other than program are ignored.
		if (orignalFieldName.equals(PROGRAM)) {
			program.add(new Program(attributes));
		}
	}
	
	public static final Parcelable.Creator<Programs> CREATOR = new Parcelable.Creator<Programs>() {
        public Programs createFromParcel(Parcel in) { return new Programs(in); }
        public Programs[] newArray(int size) { return new Programs[size]; }
    };

    public Programs(Parcel in) {
        // readList appends to the list the field already created, using Program's class loader to
        // find its CREATOR.
        in.readList(program, Program.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(program);
    }
}
