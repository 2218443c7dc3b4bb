/*
 * Holds one video read by Gson, and it can also be written to and read back from a Parcel.
 * writeToParcel writes id, key, name and type in that order. The Parcel constructor reads them
 * back in the same order, and CREATOR calls that constructor to rebuild items.
 */
package info.androidhive.slidingmenu.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video (trailer, teaser, clip) of a movie or a TV show; key is its YouTube id.
 * Parcelable, as callers put it in a Bundle.
 */
public class VideoItem implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The no-argument constructor is kept for Gson and callers, because declaring the Parcel
     * constructor removes the implicit one.
     */
    public VideoItem() {
    }

    /**
     * It must read in the same order writeToParcel writes. If one of them is reordered alone,
     * values land in the wrong fields, for example key would receive name.
     */
    protected VideoItem(Parcel in) {
        id = in.readString();
        key = in.readString();
        name = in.readString();
        type = in.readString();
    }

    /**
     * Android looks up this static CREATOR field when it rebuilds a VideoItem or a VideoItem array
     * from a Parcel.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the object holds only Strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(type);
    }
}
