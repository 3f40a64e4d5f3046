/*
 * A serializable Gson model of a TV channel, holding its id, title, image and stream URLs at
 * several qualities. Every annotated field mirrors one JSON key. It also holds next and previous
 * references to neighbouring Channel objects, which have no Gson annotations and are managed
 * through their setters.
 */
package ahmed.jassim.giganet.networks.response.tvlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Channel implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("adaptive")
    private String adaptive;
    /**
     * The JSON key image is stored as channelImage.
     */
    @Expose
    @SerializedName("image")
    private String channelImage;
    /**
     * Because these are ordinary fields of a Serializable class, Java serialization of one Channel
     * also writes every channel reachable through next and previous.
     */
    private Channel next;
    private Channel previous;
    @Expose
    @SerializedName("hd")
    private String hd;
    @Expose
    @SerializedName("h1080")
    private String h1080;
    @Expose
    @SerializedName("h360")
    private String h360;
    @Expose
    @SerializedName("h240")
    private String h240;

    /**
     * Sets only id, title, adaptive, channelImage and hd. The fields h1080, h360, h240, next and
     * previous stay null until their setters run.
     */
    public Channel(int id, String title, String adaptive, String channelImage, String hd) {
        this.id = id;
        this.title = title;
        this.adaptive = adaptive;
        this.channelImage = channelImage;
        this.hd = hd;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdaptive() {
        return adaptive;
    }

    public void setAdaptive(String adaptive) {
        this.adaptive = adaptive;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public void setChannelImage(String channelImage) {
        this.channelImage = channelImage;
    }

    public Channel getNext() {
        return next;
    }

    /**
     * Does not update the other channel's previous link, so code building a chain must set both
     * directions itself.
     */
    public void setNext(Channel next) {
        this.next = next;
    }

    public Channel getPrevious() {
        return previous;
    }

    public void setPrevious(Channel previous) {
        this.previous = previous;
    }

    public String getHd() {
        return hd;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public String getH1080() {
        return h1080;
    }

    public void setH1080(String h1080) {
        this.h1080 = h1080;
    }

    public String getH360() {
        return h360;
    }

    public void setH360(String h360) {
        this.h360 = h360;
    }

    public String getH240() {
        return h240;
    }

    public void setH240(String h240) {
        this.h240 = h240;
    }
}
