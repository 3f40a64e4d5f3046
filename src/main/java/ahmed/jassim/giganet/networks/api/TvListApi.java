/*
 * A Retrofit declaration that loads the whole TV list as TvCategory entries in one RxJava Single.
 */
package ahmed.jassim.giganet.networks.api;

import ahmed.jassim.giganet.networks.response.tvlist.TvCategory;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public interface TvListApi {
    @GET("tvList")
    Single<List<TvCategory>> get();
}
