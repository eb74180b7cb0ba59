package com.garlano.mytuner.dataprovider.api;

import com.google.common.util.concurrent.ListenableFuture;
import com.squareup.moshi.Json;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The catalogue endpoints that MyTunerApi.updateRadios2 reads: the stations with their streams and
 * the regions of the app's countries. Moshi reads the plain Java bodies field by field.
 */
interface CatalogueSyncApi {

    @GET("v2/ituner/stations")
    ListenableFuture<Stations> fetchStations(@Query("app_codename") String appCodename, @Query("since") long since);

    @GET("v2/ituner/regions")
    ListenableFuture<Regions> fetchRegions(@Query("app_codename") String appCodename);

    final class Stations {
        @Json(name = "error_code") public int errorCode;
        public List<Station> radios;
        public long timestamp;
    }

    final class Station {
        public long id;
        public String name;
        @Json(name = "country_code") public String countryCode;
        @Json(name = "region_id") public Long regionId;
        public String genre;
        public long rank;
        @Json(name = "artwork_url") public String artworkUrl;
        public List<StationStream> streams;
    }

    final class StationStream {
        public long id;
        public String url;
        public long quality;
    }

    final class Regions {
        @Json(name = "error_code") public int errorCode;
        public List<Region> regions;
    }

    final class Region {
        public long id;
        @Json(name = "country_code") public String countryCode;
        public String name;
        public Double latitude;
        public Double longitude;
    }
}
