/*
 * Retrofit declarations for a title's details and for one season's episodes. Each call returns an
 * RxJava Single that emits one parsed body or an error.
 */
package ahmed.jassim.giganet.networks.api;

import ahmed.jassim.giganet.networks.response.moviedetails.PostDetailsResponse;
import ahmed.jassim.giganet.networks.response.moviedetails.Season;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DetailsApi {
    @GET("movie/{id}")
    Single<PostDetailsResponse> getPost(@Path("id") int id);
    /**
     * Both path values are ints written into the path as decimal numbers. For example, id 12 and
     * seasonNumber 2 request season/12/2.
     */
    @GET("season/{id}/{seasonNumber}")
    Single<Season>getEpisodes(@Path("id")int id,@Path("seasonNumber")int seasonNumber);
}
