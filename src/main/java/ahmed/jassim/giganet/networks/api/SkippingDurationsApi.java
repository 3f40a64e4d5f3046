/*
 * A Retrofit declaration that fetches the skipping durations for one id as a single RxJava
 * emission. For example, id 7 requests skippingDurations/id/7.
 */
package ahmed.jassim.giganet.networks.api;

import ahmed.jassim.giganet.networks.response.moviedetails.SkippingDuration;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SkippingDurationsApi {
    @GET("skippingDurations/id/{id}")
    Single<SkippingDuration> get(@Path("id") int id);
}
