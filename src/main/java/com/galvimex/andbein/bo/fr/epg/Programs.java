/*
 * Collects Program entries built from XML parse events, routing each event to the first program
 * that is still open. A new Program is started only when no program is open and the element is
 * named program. The container counts as closed only after every program has been closed, one
 * program per close call. Only the program list is written to a Parcel.
 */
package com.galvimex.andbein.bo.fr.epg;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.utils.xml.BaseXmlContextItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;

public class Programs extends BaseXmlContextItem implements Parcelable {

    public ArrayList<Program> program = new ArrayList<Program>();
    /**
     * Neither filled nor parceled here, so a restored instance has it null.
     */
    public HashMap<String, ArrayList<ProgramDay>> channels;
    private static final String PROGRAM = "program";

    public Programs(Parcel in) {
        in.readList(program, Program.class.getClassLoader());
    }

    public Programs(Attributes attributes) {
        super();
    }

    @Override
    public void close() {
        // Closes just the first open program and stops, so the container is marked closed only on
        // a call that finds no program open.
        for (Program ProgramItem : program) {
            if (!ProgramItem.isClosed()) {
                ProgramItem.close();
                return;
            }
        }
        isClosed = true;
    }

    @Override
    public void addField(Context context, String name, String value) {
        for (Program ProgramItem : program) {
            if (ProgramItem != null && !ProgramItem.isClosed()) {
                ProgramItem.addField(name, value);
                return;
            }
        }
    }

    @Override
    public void addField(Context context, String name, Attributes attributes) {
        for (Program ProgramItem : program) {
            if (ProgramItem != null && !ProgramItem.isClosed()) {
                ProgramItem.addField(name, attributes);
                return;
            }
        }
        // Reached only when no program is open; elements with any other name are then dropped.
        if (name.equals(PROGRAM)) {
            program.add(new Program(context, attributes));
        }
    }

    public static final Creator<Programs> CREATOR = new Creator<Programs>() {
        public Programs createFromParcel(Parcel in) {
            return new Programs(in);
        }

        public Programs[] newArray(int size) {
            return new Programs[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(program);
    }

}
