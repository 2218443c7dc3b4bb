/*
 * One video entry read by Gson: a title, description, videoId and six URL strings, each of which
 * stays null when its key is missing. It implements Serializable, so a whole item can be passed in
 * a Bundle or Intent extra; all of its fields are Strings, which are serializable themselves.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoSongItem implements Serializable {
    @Expose
    @SerializedName("url")
    private String URL_Medium;
    @Expose
    @SerializedName("medium")
    private String URL_Standard;

    @Expose
    @SerializedName("standard")
    private String URL_Max_Res;
    @Expose
    @SerializedName("maxres")
    private String URL_High;
    @Expose
    @SerializedName("high")
    private String URL_Hight;
    @Expose
    @SerializedName("default")
    private String URL_Default;
    @Expose
    @SerializedName("title")
    private String videoName;
    @Expose
    @SerializedName("description")
    private String videoDesc;
    @Expose
    @SerializedName("videoId")
    private String videoId;

    public String getURL_Medium() {
        return URL_Medium;
    }

    public void setURL_Medium(String URL_Medium) {
        this.URL_Medium = URL_Medium;
    }

    public String getURL_Standard() {
        return URL_Standard;
    }

    public void setURL_Standard(String URL_Standard) {
        this.URL_Standard = URL_Standard;
    }

    public String getURL_Max_Res() {
        return URL_Max_Res;
    }

    public void setURL_Max_Res(String URL_Max_Res) {
        this.URL_Max_Res = URL_Max_Res;
    }

    public String getURL_High() {
        return URL_High;
    }

    public void setURL_High(String URL_High) {
        this.URL_High = URL_High;
    }

    public String getURL_Hight() {
        return URL_Hight;
    }

    public void setURL_Hight(String URL_Hight) {
        this.URL_Hight = URL_Hight;
    }

    public String getURL_Default() {
        return URL_Default;
    }

    public void setURL_Default(String URL_Default) {
        this.URL_Default = URL_Default;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName
            (String videoName) {
        this.videoName = videoName;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
