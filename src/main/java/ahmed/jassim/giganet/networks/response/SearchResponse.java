/*
 * Gson model of a search reply, whose JSON "movies" array is parsed into MovieData cards.
 */
package ahmed.jassim.giganet.networks.response;

import ahmed.jassim.giganet.networks.response.home.MovieData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {
    @Expose
    @SerializedName("movies")
    private List<MovieData> movieList;

    /**
     * Null when the reply carries no "movies" key, because Gson leaves absent fields unset.
     */
    public List<MovieData> getMovieList() {
        return movieList;
    }
}
