/*
 * Describes the server calls for Retrofit, which turns each method into a form-encoded POST to the
 * path in its annotation, resolved against the client's base URL. Each method only returns a Call.
 * Nothing is sent until the caller runs execute or enqueue, and the Gson converter then parses the
 * reply body into the named model class.
 */
package com.jalbenia.rozkaprogamezz.apis;

import com.jalbenia.rozkaprogamezz.apis.models.AllDataCombinedDataModel;
import com.jalbenia.rozkaprogamezz.apis.models.ResponseModel;
import com.jalbenia.rozkaprogamezz.apis.models.Whatsapp.WhatsappModel;
import com.jalbenia.rozkaprogamezz.apis.models.appData.AppDataModel;
import com.jalbenia.rozkaprogamezz.apis.models.freeDataModel.ResponseModelFreeData;
import com.jalbenia.rozkaprogamezz.apis.models.userModel.UserModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The API's calls; each sends every argument as a form field. The first names the database the
 * server should use; its host and login stay on the server.
 */
public interface ApiInterface {

    /**
     * Returns in one reply the user rows, settings rows and request list for a phone number.
     */
    @FormUrlEncoded
    @POST("getAllDataCombinedDataModel")
    Call<AllDataCombinedDataModel> getAllDataCombinedDataModel(
            @Field("database") String database,
            @Field("phoneNumber") String phoneNumber);

    /**
     * The reply carries only a status flag and a message.
     */
    @FormUrlEncoded
    @POST("visited")
    Call<ResponseModel> visited(
            @Field("database") String database,
            @Field("androidId") String androidId);

    @FormUrlEncoded
    @POST("getWhatsappList")
    Call<WhatsappModel> getWhatsappList(
            @Field("database") String database);

    @FormUrlEncoded
    @POST("dailyFreeList")
    Call<ResponseModelFreeData> dailyFreeList(
            @Field("database") String database);

    @FormUrlEncoded
    @POST("createAccountUnderWorf")
    Call<ResponseModel> createAccountUnderWorf(
            @Field("database") String database,
            @Field("phoneNumber") String phoneNumber,
            @Field("userName") String userName,
            @Field("accountType") String accountType,
            @Field("earning") String earning,
            @Field("vip") String vip,
            @Field("spin") String spin,
            @Field("balance") String balance,
            @Field("referrals") String referrals,
            @Field("level") String level,
            @Field("referMode") String referMode,
            @Field("language") String language,
            @Field("maxRetries") String maxRetries,
            @Field("imei") String imei,
            @Field("combination") String combination,
            @Field("combinationIndex") String combinationIndex,
            @Field("whatsapp") String whatsapp);

    /**
     * Sends one day row for a newly created account; claimed and price are strings as well.
     */
    @FormUrlEncoded
    @POST("usersDailyFreelistOnCreateAccount")
    Call<ResponseModel> usersDailyFreelistOnCreateAccount(
            @Field("database") String database,
            @Field("phoneNumber") String phoneNumber,
            @Field("day") String day,
            @Field("claimed") String claimed,
            @Field("price") String price);

    /**
     * Both lookups return the same UserModel shape and differ only in the key field they send.
     */
    @FormUrlEncoded
    @POST("getUserByImei")
    Call<UserModel> getUserByImei(
            @Field("database") String database,
            @Field("imei") String imei);

    @FormUrlEncoded
    @POST("getUserByPhoneNumber")
    Call<UserModel> getUserByPhoneNumber(
            @Field("database") String database,
            @Field("phoneNumber") String phoneNumber);

    /**
     * The path is sent with this exact mixed case.
     */
    @FormUrlEncoded
    @POST("GEtAPPDATA")
    Call<AppDataModel> GEtAPPDATA(
            @Field("database") String database);
}
