package com.solvator.basiclib.net.api;

import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.UrlModel;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Hybrid host: the table of web page URLs and the caller's location by IP.
 */
public interface JsApi {

    @GET("api/v1/app/urls")
    Observable<Response<List<UrlModel>>> getJsUrl(@Query("language") String language,
                                                  @Query("app") String app,
                                                  @Query("platform") String platform,
                                                  @Query("store") String store,
                                                  @Query("version") String version);

    /**
     * Raw body: callers cut the JSON object out of the text themselves.
     */
    @GET("api/v1/location/ip")
    Observable<ResponseBody> getLocationIp();
}
