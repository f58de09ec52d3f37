/*
 * Sorting option that implements Parcelable, so it can be written to a Parcel and passed between
 * Android components.
 */
package com.dordevia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SortBean implements Parcelable {


    /**
     * title : 热销排行
     * id : new
     * is_default : 0
     */

    public String title;
    public int id;
    public int is_default;

    /**
     * Reads the fields in the same order writeToParcel writes them: id, title, is_default.
     * Changing one order without the other corrupts the fields.
     */
    protected SortBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        is_default = in.readInt();
    }

    public static final Creator<SortBean> CREATOR = new Creator<SortBean>() {
        @Override
        public SortBean createFromParcel(Parcel in) {
            return new SortBean(in);
        }

        @Override
        public SortBean[] newArray(int size) {
            return new SortBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(is_default);
    }
}
