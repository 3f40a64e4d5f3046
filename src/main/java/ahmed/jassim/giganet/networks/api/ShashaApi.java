/*
 * Retrofit declarations for the catalog endpoints: home rows by language, keyword search, menu
 * categories and their items, and fixed lists of movies and series. Each call yields an RxJava
 * Single.
 */
package ahmed.jassim.giganet.networks.api;

import ahmed.jassim.giganet.networks.response.SearchResponse;
import ahmed.jassim.giganet.networks.response.home.Category;
import ahmed.jassim.giganet.networks.response.home.CategoryPage;
import ahmed.jassim.giganet.networks.response.home.MovieData;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShashaApi {
    @GET("home/{lang}")
    Single<List<CategoryPage>> getHome(@Path("lang") String lang);
    /**
     * The trailing path segment and page=1 are fixed in the annotation, so this call only ever
     * asks for the first page. The keyword goes into the path, where Retrofit percent-encodes it.
     */
    @GET("search/{keyword}/24?page=1")
    Single<SearchResponse> search(@Path("keyword") String keyword);
    /**
     * Unlike getHome, the language is sent as a query parameter here, so "ar" produces
     * menuList?lang=ar.
     */
    @GET("menuList")
    Single<List<Category>> getMenuList(@Query("lang") String lang);
    @GET("menuItems/{id}/0")
    Single<List<MovieData>> getMenuItems(@Path("id")int id);
    @GET("movies/24/0")
    Single<List<MovieData>> getMovies();
    @GET("series/24/0")
    Single<List<MovieData>> getSeries();
}
