/*
 * A Gson wrapper for DetailsApi.getPost. The movies key holds the MovieDetails entries that
 * callers read from the list.
 */
package ahmed.jassim.giganet.networks.response.moviedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostDetailsResponse {
    @Expose
    @SerializedName("movies")
    private List<MovieDetails> movies;

    public List<MovieDetails> getMovies() {
        return movies;
    }
}
