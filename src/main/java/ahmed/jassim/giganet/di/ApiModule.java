/*
 * Creates the network API interfaces for the graph by handing each interface class to a Retrofit
 * instance; Retrofit.create returns a proxy that performs HTTP calls. Two providers ask for a
 * named Retrofit. The other two take the unqualified binding, so the Retrofit chosen decides which
 * client and settings each API uses.
 */
package ahmed.jassim.giganet.di;

import ahmed.jassim.giganet.networks.api.DetailsApi;
import ahmed.jassim.giganet.networks.api.ShashaApi;
import ahmed.jassim.giganet.networks.api.SkippingDurationsApi;
import ahmed.jassim.giganet.networks.api.TvListApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public abstract class ApiModule {

    @Provides
    static TvListApi provideTvListApi(@Named("tvRetrofit") Retrofit retrofit) {
        return retrofit.create(TvListApi.class);
    }

    @Provides
    static ShashaApi provideShashaApi(Retrofit retrofit) {
        return retrofit.create(ShashaApi.class);
    }

    @Provides
    static DetailsApi provideDetailsShaShaApi(Retrofit retrofit) {
        return retrofit.create(DetailsApi.class);
    }

    @Provides
    static SkippingDurationsApi provideSkippingDurationsApi(@Named("shapi") Retrofit retrofit) {
        return retrofit.create(SkippingDurationsApi.class);
    }

}
