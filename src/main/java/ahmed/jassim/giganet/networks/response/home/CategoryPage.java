package ahmed.jassim.giganet.networks.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One home category with its posts, named in the language that was asked for.
 */
public class CategoryPage {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("posts")
    private List<MovieData> posts;

    public String getName() {
        return name;
    }

    public List<MovieData> getPosts() {
        return posts;
    }
}
