package com.normetix.bussidodadingmangoleh;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface {
    /**
     * @param fileUrl url tempat file untuk diunduh
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFileByUrl(@Url String fileUrl);
}
