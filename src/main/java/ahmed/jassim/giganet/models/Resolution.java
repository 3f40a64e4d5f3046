package ahmed.jassim.giganet.models;

import java.io.Serializable;

/**
 * A quality that the player can switch to: its label and its stream URL.
 */
public class Resolution implements Serializable {
    private final String type;
    private final String url;

    public Resolution(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
