/*
 * Describes the HTTP endpoints of the backend as a Retrofit interface: each method maps to one
 * request, and a Retrofit instance builds the implementation. Most methods return Call<String>,
 * and a few return an RxJava 1 Observable<String>, so the Retrofit instance needs a converter that
 * handles plain strings and an RxJava call adapter. Nearly every method takes the Authorization
 * value per call instead of sharing it; the config, notice-image, verification-code and login
 * methods send none. Request bodies are either form fields or caller-serialized JSON strings, and
 * responses are returned unparsed for callers to decode.
 */
package com.drasavel.fantasy.model.api2;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FantasyApi {
    /**
     * The body is sent as the caller's string unchanged; the fixed Content-Type header overrides
     * the converter's media type so the server reads it as JSON.
     */
    @PUT("/new/apiOfUserProfile/api/user/profile/mobile") @Headers("Content-Type:application/json") Call<String> updateMobile(@Body String data, @Header("Authorization") String authorization);
    @PUT("/new/apiOfUserProfile/api/user/profile/email") @Headers("Content-Type:application/json") Call<String> updateEmail(@Body String data, @Header("Authorization") String authorization);
    @PUT("/new/apiOfUserProfile/api/user/profile/city") @Headers("Content-Type:application/json") Call<String> updateCity(@Body String data, @Header("Authorization") String authorization);
    @PUT("/new/apiOfUserProfile/api/user/profile/sex") @Headers("Content-Type:application/json") Call<String> updateSex(@Body String data, @Header("Authorization") String authorization);
    @PUT("/new/apiOfUserProfile/api/user/profile/nickName") @Headers("Content-Type:application/json") Call<String> updateNickname(@Body String data, @Header("Authorization") String authorization);
    /**
     * Form-encoded, so the mobile value goes in an application/x-www-form-urlencoded body rather
     * than the URL.
     */
    @FormUrlEncoded @POST("/new/apiOfUserProfile/api/user/profile/verificationCode") Call<String> sendProfileVerificationCode(@Field("mobile") String mobile, @Header("Authorization") String authorization);
    @PUT("/new/apiOfUserProfile/api/user/address") @Headers("Content-Type:application/json") Call<String> updateUserAddress(@Body String data, @Header("Authorization") String authorization);

    /**
     * The fixed query in the path asks for up to 10000 contests from offset 0, which is the whole
     * list in one page, and Retrofit appends userId after it.
     */
    @GET("/new/apiOfContestQuery/api/contests?type=lasted&limit=10000&offset=0")
    Call<String> getLatestContests(@Query("userId") String userId,
        @Header("Authorization") String authorization);

    /**
     * Uses the same path as getUserRank but always adds type=weekly.
     */
    @GET("/new/apiOfUserRank/api/userRank/rank/{userId}?type=weekly")
    Call<String> getWeeklyUserRank(@Path("userId") String userId,
        @Header("Authorization") String authorization);

    /**
     * The Observable is cold: no request is made until it is subscribed, and each new subscription
     * makes a new request.
     */
    @GET("/new/apiOfUserNotice/api/notice") Observable<String> getNotices(@Header("Authorization") String authorization);

    /**
     * Requests the same path as getUserArmy.
     */
    @GET("/new/apiOfArmy/user/{userId}")
    Call<String> getUserArmyDetail(@Path("userId") String userId, @Header("Authorization") String authorization);

    @GET("/new/apiOfUserRank/api/userRank/rank/{userId}")
    Call<String> getUserRank(@Path("userId") String userId, @Header("Authorization") String authorization);

    @GET("/new/apiOfUserProfile/api/user/profile/{userId}/information")
    Call<String> getUserInformation(@Path("userId") String userId,
        @Header("Authorization") String authorization);

    @GET("/new/apiOfUserProfile/api/user/bankAccount")
    Call<String> getBankAccount(@Header("Authorization") String authorization);

    @HTTP(method = "POST", path = "/new/apiOfEntryCreate/api/playerEntries", hasBody = true) @Headers("Content-Type:application/json")
    Call<String> createPlayerEntries(@Body String data, @Header("Authorization") String authorization);

    /**
     * The header comes before the body here, unlike the profile update methods, so callers must
     * pass arguments in this order.
     */
    @Headers("Content-Type:application/json")
    @PUT("/new/apiOfUserProfile/api/user/aliAccount")
    Call<String> updateAliAccount(@Header("Authorization") String authorization, @Body String data);

    @GET("/new/apiOfUserProfile/api/user/aliAccount")
    Observable<String> getAliAccount(@Header("Authorization") String authorization);

    /**
     * The ctsId value fills the path segment only.
     */
    @GET("/new/apiOfContestQuery/api/contests/{ctsId}/players")
    Call<String> getContestPlayers(@Path("ctsId") String ctsId, @Header("Authorization") String authorization);

    /**
     * Header then body, the same argument order as updateAliAccount.
     */
    @Headers("Content-Type:application/json")
    @PUT("/new/apiOfUserProfile/api/user/bankAccount")
    Call<String> updateBankAccount(@Header("Authorization") String authorization, @Body String data);

    // entry
    @GET("/new/apiOfEntryQuery/api/entries/{entryId}?contestType=lineupPk")
    Call<String> getEntry(@Path("entryId") String entryId, @Header("Authorization") String authorization);

    @PUT("/new/apiOfEntryCreate/api/entries/{entryId__}/lineups") @Headers("Content-Type:application/json") Call<String> updateLineups(@Path("entryId__") String entryId, @Body String data, @Header("Authorization") String authorization);
    @PUT("/new/apiOfArmy/army/{armyId}/transaction/{transactionId}")
    Call<String> updateArmyTransaction(@Path("armyId") long armyId, @Path("transactionId") int transactionId, @Header("Authorization") String authorization);
    /**
     * Posts the whole JSON string to the syncAll path of one entry, while updateLineups PUTs to
     * the plain lineups path.
     */
    @HTTP(method = "POST", path = "/new/apiOfEntryCreate/api/entries/{entryId}/lineups/syncAll", hasBody = true) @Headers("Content-Type:application/json") Call<String> syncLineups(@Path("entryId") String entryId, @Body String data, @Header("Authorization") String authorization);
    /**
     * The roomId fills the path segment only.
     */
    @GET("/new/apiOfContestQuery/api/contests/unofficial/{roomId}")
    Call<String> getUnofficialContest(@Path("roomId") String roomId, @Header("Authorization") String authorization);

    @POST("/new/apiOfEntryCreate/api/contests/{roomId}")
    Call<String> createEntry(@Path("roomId") String roomId, @Header("Authorization") String authorization);

    /**
     * The channelId is sent as a form field together with the Authorization header.
     */
    @FormUrlEncoded @POST("/new/apiOfAuth/api/auth/bindChannel") Call<String> bindChannel(@Header("Authorization") String authorization, @Field("channelId") String channelId);

    // user profile
    @GET("/new/apiOfUserProfile/api/user/address")
    Call<String> getUserAddress(@Header("Authorization") String authorization);

    /**
     * The main category id is sent twice: in the path from the first argument and as a query
     * parameter from the third. The two appear separately in the URL, so different values would
     * both be sent.
     */
    @GET("/new/apiOfContestQuery/api/categories/mainCategories/{mainCategoryId__}/subCategories")
    Call<String> getSubCategories(@Path("mainCategoryId__") String mainCategoryId, @Header("Authorization") String authorization, @Query("mainCategoryId") String mainCategoryId__, @Query("lobbyId") String lobbyId);

    /**
     * The lobbyId query is left out when it is null.
     */
    @GET("/new/apiOfContestQuery/api/categories/mainCategories") Call<String> getMainCategories(@Header("Authorization") String authorization, @Query("lobbyId") String lobbyId);
    /**
     * The type=mainCategory query is fixed, and offset and limit page the results; for example,
     * offset 20 and limit 10 ask for the third page of ten.
     */
    @GET("/new/apiOfContestQuery/api/contests?type=mainCategory") Call<String> getMainCategoryContests(@Header("Authorization") String authorization, @Query("categoryId") int categoryId, @Query("offset") int offset, @Query("limit") int limit);
    /**
     * The parameter order differs from getMainCategoryContests, and categoryId is a String here
     * rather than an int.
     */
    @GET("/new/apiOfContestQuery/api/contests?type=subCategory") Call<String> getSubCategoryContests(@Header("Authorization") String authorization, @Query("offset") int offset, @Query("limit") int limit, @Query("categoryId") String categoryId);
    /**
     * The type=army query is fixed, and armyId, offset and limit follow it.
     */
    @GET("/new/apiOfContestQuery/api/contests?type=army")
    Call<String> getArmyContests(@Header("Authorization") String authorization, @Query("armyId") int armyId, @Query("offset") int offset, @Query("limit") int limit);
    /**
     * The contestType query is added only when it is not null.
     */
    @GET("/new/apiOfContestQuery/api/contests/{contestId}") Call<String> getContest(@Path("contestId") String contestId, @Query("contestType") String contestType, @Header("Authorization") String authorization);
    /**
     * The isForAll=false query is fixed in the path, and the caller's contestType, offset and
     * limit are appended after it.
     */
    @GET("/new/apiOfContestQuery/api/contests/{contestId}/entries?isForAll=false") Call<String> getContestEntries(@Path("contestId") String contestId, @Query("contestType") String contestType, @Header("Authorization") String authorization, @Query("offset") int offset, @Query("limit") int limit);
    /**
     * Uses the same path as getEntry but fixes contestType=playerPk instead of lineupPk.
     */
    @GET("/new/apiOfEntryQuery/api/entries/{entryId}?contestType=playerPk") Call<String> getPlayerPkEntry(@Path("entryId") String entryId, @Header("Authorization") String authorization);

    // lobbies
    @GET("/new/apiOfContestQuery/api/lobbies") Call<String> getLobbies(@Header("Authorization") String authorization);

    // config
    @GET("/new/apiOfCommon/api/config") Call<String> getConfig();
    /**
     * Like getConfig, this sends no Authorization header.
     */
    @GET("/new/apiOfCommon/api/notice/image")
    Call<String> getNoticeImage();

    // charge
    @FormUrlEncoded @POST("/new/apiOfMall/api/mall/charge/diamond") Call<String> chargeDiamond(@Field("goodsId") int goodsId, @Field("strategyId") int strategyId, @Field("paymentMethodId") int paymentMethodId, @Header("Authorization") String authorization);
    /**
     * Same form as chargeDiamond without the paymentMethodId field.
     */
    @FormUrlEncoded @POST("/new/apiOfMall/api/mall/charge/coin") Call<String> chargeCoin(@Field("goodsId") int goodsId, @Field("strategyId") int strategyId, @Header("Authorization") String authorization);
    /**
     * The int provinceId is sent as its decimal string.
     */
    @GET("/new/apiOfCommon/api/city/cities")
    Call<String> getCities(@Query("provinceId") int provinceId, @Header("Authorization") String authorization);
    /**
     * Takes no parameters besides the Authorization header.
     */
    @GET("/new/apiOfCommon/api/city/provinces")
    Call<String> getProvinces(@Header("Authorization") String authorization);
    /**
     * The army id is an int here, while the transaction update and delete methods take a long.
     */
    @GET("/new/apiOfArmy/army/{armyId}/transaction")
    Call<String> getArmyTransaction(@Path("armyId") int armyId, @Header("Authorization") String authorization);
    /**
     * Takes no parameters besides the Authorization header.
     */
    @GET("/new/apiOfUserAccount/api/user/account") Call<String> getUserAccount(@Header("Authorization") String authorization);
    /**
     * The amount and accountType ints are sent as form fields.
     */
    @FormUrlEncoded @POST("/new/apiOfMall/api/mall/exchange/cash") Call<String> exchangeCash(@Header("Authorization") String authorization, @Field("amount") int amount, @Field("accountType") int accountType);

    /**
     * Paged ranking list; the type query is left out when null.
     */
    @GET("/new/apiOfUserRank/api/userRank/rank")
    Call<String> getUserRankings(@Header("Authorization") String authorization,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Query("type") String type);

    /**
     * Each map entry becomes one query parameter. A null map, key or value makes Retrofit throw,
     * so callers must filter out absent values first.
     */
    @GET("/new/apiOfContestRank/api/contests/{contestId}/rankings")
    Call<String> getContestRankings(@Path("contestId") long contestId,
            @QueryMap Map<String, String> queryMap,
            @Header("Authorization") String authorization);

    /**
     * The contest id is sent both in the path and as a contestId query parameter, after the fixed
     * contestType=lineupPk.
     */
    @GET("/new/apiOfContestRank/api/contests/{contestId}/realTimeData?contestType=lineupPk")
    Call<String> getRealTimeContestData(@Path("contestId") long contestId,
        @Query("contestId") long contestId__,
            @Header("Authorization") String authorization);

    /**
     * All three ids and the investment are longs sent as query text.
     */
    @GET("/new/apiOfBonus/api/bonus/playerPk")
    Call<String> getPlayerPkBonus(@Query("contestId") long contestId,
        @Query("playerId") long playerId,
        @Query("investment") long investment,
        @Header("Authorization") String authorization);

    /**
     * Uses the same path as getUserRank; when type is null the query is dropped, and the request
     * is the same as getUserRank's.
     */
    @GET("/new/apiOfUserRank/api/userRank/rank/{userId}")
    Call<String> getUserRankingByUser(@Path("userId") String userId, @Header("Authorization") String authorization, @Query("type") String type);
    /**
     * The type argument becomes a path segment, so its value picks the endpoint.
     */
    @GET("/new/apiOfUserAccount/api/user/transaction/{type}")
    Call<String> getUserTransactions(@Path("type") String type, @Header("Authorization") String authorization, @Query("offset") int offset, @Query("limit") int limit);


    /**
     * The path keeps a trailing slash after the army id, unlike the other army paths.
     */
    @GET("/new/apiOfArmy/army/{armyId}/")
    Call<String> getArmy(@Path("armyId") String armyId,
        @Header("Authorization") String authorization);

    /**
     * Both ids are long path segments, contest first and user second.
     */
    @GET("/new/apiOfContestQuery/api/contests/{contestId}/allContests/{userId}")
    Call<String> getAllUserContests(@Path("contestId") long contestId,
        @Path("userId") long userId,
        @Header("Authorization") String authorization);

    /**
     * Cold Observable, paged by offset and limit.
     */
    @GET("/new/apiOfMall/api/mall/exchange/cash") Observable<String> getCashExchanges(@Header("Authorization") String authorization, @Query("offset") int offset, @Query("limit") int limit);
    /**
     * The diamond amount is a long form field, and the Observable sends the request only when it
     * is subscribed.
     */
    @FormUrlEncoded @POST("/new/apiOfMall/api/mall/exchange/diamond") Observable<String> exchangeDiamond(@Header("Authorization") String authorization, @Field("diamond") long diamond);
    @POST("/new/apiOfArmy/army/{armyId}/member")
    Call<String> addArmyMember(@Path("armyId") String armyId,
            @Header("Authorization") String authorization);
    /**
     * The boolean query is sent as "true" or "false".
     */
    @DELETE("/new/apiOfArmy/army/{armyId}/member/{userId}")
    Call<String> removeArmyMember(@Path("armyId") String armyId,
            @Path("userId") String userId,
            @Header("Authorization") String authorization,
            @Query("isByMemberSelf") boolean isByMemberSelf);

    /**
     * A RequestBody passes through Retrofit unconverted, so its own media type sets the request's
     * Content-Type.
     */
    @POST("/new/apiOfUserProfile/api/user/profile/avatar")
    Call<String> uploadAvatar(@Header("Authorization") String authorization,
        @Body RequestBody image);

    /**
     * Takes no parameters besides the Authorization header.
     */
    @GET("/new/apiOfUserProfile/api/user/profile")
    Call<String> getUserProfile(@Header("Authorization") String authorization);

    // army
    @GET("/new/apiOfArmy/user/{userId}") Call<String> getUserArmy(@Path("userId") String userId, @Header("Authorization") String authorization);

    /**
     * The content is sent as a form field, while getArmyNotice reads the same path with GET.
     */
    @FormUrlEncoded @POST("/new/apiOfArmy/armyNotice")
    Call<String> updateArmyNotice(@Header("Authorization") String authorization,
            @Field("content") String content);
    /**
     * Takes no parameters besides the Authorization header.
     */
    @GET("/new/apiOfArmy/armyNotice")
    Call<String> getArmyNotice(@Header("Authorization") String authorization);

    // mall
    @GET("/new/apiOfMall/api/mall/payment/methods") Call<String> getPaymentMethods(@Header("Authorization") String authorization);
    /**
     * The type becomes a path segment, and offset and limit page the goods.
     */
    @GET("/new/apiOfMall/api/mall/goods/{type}") Call<String> getMallGoods(@Path("type") String type, @Header("Authorization") String authorization, @Query("offset") int offset, @Query("limit") int limit);
    /**
     * The paging arguments come before the Authorization header here, the reverse of getMallGoods.
     */
    @GET("/new/apiOfMall/api/mall/order") Call<String> getMallOrders(@Query("offset") int offset, @Query("limit") int limit, @Header("Authorization") String authorization);

    @POST("/new/apiOfActivity/api/activities/{activityId}") Call<String> joinActivity(@Path("activityId") int activityId, @Header("Authorization") String authorization);
    /**
     * Takes no parameters besides the Authorization header.
     */
    @GET("/new/apiOfActivity/api/activities") Call<String> getActivities(@Header("Authorization") String authorization);

    /**
     * Same form fields as chargeCoin, posted to the order/coin path.
     */
    @FormUrlEncoded @POST("/new/apiOfMall/api/mall/order/coin") Call<String> createCoinOrder(@Field("goodsId") int goodsId, @Field("strategyId") int strategyId, @Header("Authorization") String authorization);

    /**
     * The content is sent as a form field.
     */
    @FormUrlEncoded @POST("/new/apiOfCommon/api/suggestion") Call<String> submitSuggestion(@Header("Authorization") String authorization, @Field("content") String content);
    /**
     * Takes no parameters besides the Authorization header.
     */
    @GET("/new/apiOfCommon/api/banks") Call<String> getBanks(@Header("Authorization") String authorization);

    /**
     * Takes no parameters besides the Authorization header.
     */
    @GET("/new/apiOfCommon/api/notice/text") Call<String> getNoticeText(@Header("Authorization") String authorization);

    // fantasydata
    @GET("/new/apiOfFantasydata/api/fantasydata/getPlayers") Call<String> getFantasyPlayers(@Query("competitionId") String competitionId, @Query("positionType") String positionType, @Query("matchIds") String matchIds, @Header("Authorization") String authorization);
    /**
     * Any null query argument is left out of the URL.
     */
    @GET("/new/apiOfFantasydata/api/fantasydata/player") Call<String> getFantasyPlayer(@Query("competitionId") String competitionId, @Query("playerId") String playerId, @Header("Authorization") String authorization);
    /**
     * The matchIds come before competitionId, unlike getFantasyPlayers.
     */
    @GET("/new/apiOfFantasydata/api/fantasydata/match") Call<String> getFantasyMatch(@Query("matchIds") String matchIds, @Query("competitionId") String competitionId, @Header("Authorization") String authorization);

    /**
     * Paged by offset and limit, which come before the Authorization header.
     */
    @GET("/new/apiOfArmy/army") Call<String> getArmies(@Query("offset") int offset, @Query("limit") int limit, @Header("Authorization") String authorization);

    /**
     * The match id is sent both in the path from the first argument and as a query parameter from
     * the second.
     */
    @GET("/new/apiOfFantasydata/api/fantasydata/{matchId}/events") Call<String> getMatchEvents(@Path("matchId") String matchId, @Query("matchId") String matchId__, @Query("competitionId") String competitionId, @Header("Authorization") String authorization);
    /**
     * All three ids are passed as query strings without conversion.
     */
    @GET("/new/apiOfFantasydata/api/fantasydata/matchPlayer") Call<String> getMatchPlayer(@Query("matchIds") String matchIds, @Query("competitionId") String competitionId, @Query("playerIds") String playerIds, @Header("Authorization") String authorization);


    /**
     * Reads the collection filtered by the competition and match queries.
     */
    @GET("/new/apiOfEntryQuery/api/collection") Call<String> getEntryCollection(@Query("competitionId") String competitionId, @Query("matchIds") String matchIds, @Header("Authorization") String authorization);

    @HTTP(method = "DELETE", path = "/new/apiOfEntryQuery/api/collection", hasBody = true) @Headers("Content-Type:application/json") Call<String> removeFromCollection(@Body String data, @Header("Authorization") String authorization);
    /**
     * Same path and JSON body as removeFromCollection, sent with POST.
     */
    @HTTP(method = "POST", path = "/new/apiOfEntryQuery/api/collection", hasBody = true) @Headers("Content-Type:application/json") Call<String> addToCollection(@Body String data, @Header("Authorization") String authorization);


    /**
     * Takes no parameters besides the Authorization header.
     */
    @GET("/new/apiOfContestCreate/api/contests/contestCreationFilters") Call<String> getContestCreationFilters(@Header("Authorization") String authorization);
    /**
     * Takes no parameters besides the Authorization header.
     */
    @GET("/new/apiOfContestCreate/api/contests/historyContestCreationFilters") Call<String> getHistoryContestCreationFilters(@Header("Authorization") String authorization);
    /**
     * Five form fields, with matchIds sent as the caller's string.
     */
    @FormUrlEncoded @POST("/new/apiOfContestCreate/api/contests") Call<String> createContest(@Field("competitionId") String competitionId, @Field("ruleId") String ruleId, @Field("entryPrice") int entryPrice, @Field("entryLimit") int entryLimit, @Field("matchIds") String matchIds, @Header("Authorization") String authorization);
    /**
     * Same fields as createContest minus matchIds, posted to the history path.
     */
    @FormUrlEncoded @POST("/new/apiOfContestCreate/api/contests/history") Call<String> createHistoryContest(@Field("competitionId") String competitionId, @Field("ruleId") String ruleId, @Field("entryPrice") int entryPrice, @Field("entryLimit") int entryLimit, @Header("Authorization") String authorization);

    /**
     * The three ints are sent as query text.
     */
    @GET("/new/apiOfBonus/api/bonus/lineupPk") Call<String> getLineupPkBonus(@Query("ruleId") int ruleId, @Query("entriesLimit") int entriesLimit, @Query("entryPrice") int entryPrice, @Header("Authorization") String authorization);

    /**
     * The strategyId comes before goodsId here, the reverse of createCoinOrder and chargeCoin.
     */
    @FormUrlEncoded @POST("/new/apiOfMall/api/mall/order") Call<String> createMallOrder(@Field("strategyId") int strategyId, @Field("goodsId") int goodsId,  @Header("Authorization") String authorization);

    /**
     * Uses the same path as updateArmyTransaction but with DELETE.
     */
    @DELETE("/new/apiOfArmy/army/{armyId}/transaction/{transactionId}") Call<String> deleteArmyTransaction(@Path("armyId") long armyId, @Path("transactionId") int transactionId, @Header("Authorization") String authorization);
    /**
     * The contest id is a long path segment.
     */
    @DELETE("/new/apiOfContestCreate/api/contests/{contestId}") Call<String> deleteContest(@Path("contestId") long contestId, @Header("Authorization") String authorization);
    /**
     * The order of annotations has no effect; the contest id is sent as a form field, not in the
     * path.
     */
    @POST("/new/apiOfEntryCreate/api/entries") @FormUrlEncoded Call<String> createEntryForContest(@Field("contestId") String contestId, @Header("Authorization") String authorization);
    @PUT("/new/apiOfContestCreate/api/contests/{contestId}") Call<String> updateContest(@Path("contestId") long contestId, @Header("Authorization") String authorization);

    /**
     * Returns contests of a given type, paged by offset and limit.
     */
    @GET("/new/apiOfContestQuery/api/contests") Call<String> getContestsOfType(@Header("Authorization") String authorization, @Query("offset") int offset, @Query("limit") int limit, @Query("type") String type);

    /**
     * Same path as getContestsOfType plus sourceContestId, which is left out of the URL when null.
     */
    @GET("/new/apiOfContestQuery/api/contests")
    Call<String> getContests(@Query("offset") int offset, @Query("limit") int limit,
        @Query("sourceContestId") String sourceContestId, @Query("type") String type,
        @Header("Authorization") String authorization);

    /**
     * Posts the caller's JSON string; the header comes before the body here.
     */
    @HTTP(method = "POST", path = "/new/apiOfEntryCreate/api/entries/multi", hasBody = true) @Headers("Content-Type:application/json") Call<String> createMultiEntries(@Header("Authorization") String authorization, @Body String data);

    // auth
    @FormUrlEncoded @POST("/new/apiOfAuth/api/auth/verificationCode") Call<String> sendVerificationCode(@Field("mobile") String mobile);
    /**
     * Sends no Authorization header; the type is a String here.
     */
    @FormUrlEncoded @POST("/new/apiOfAuth/api/auth/loginApp/mobile") Call<String> loginMobile(@Field("type") String type, @Field("imei") String imei, @Field("mobile") String mobile, @Field("verificationCode") String verificationCode);
    /**
     * The type is an int here, unlike loginMobile.
     */
    @FormUrlEncoded @POST("/new/apiOfAuth/api/auth/loginApp/wechat") Call<String> loginWechat(@Field("code") String code, @Field("type") int type, @Field("imei") String imei);

    /**
     * Sends a single staffName form field and no Authorization header.
     */
    @FormUrlEncoded @POST("/new/apiOfAuth/api/auth/loginDebug") Call<String> loginDebug(@Field("staffName") String staffName);
    /**
     * Sends no Authorization header; the refresh token travels as a form field.
     */
    @FormUrlEncoded @POST("/new/apiOfAuth/api/auth/loginApp/refreshToken") Call<String> refreshToken(@Field("type") int type, @Field("imei") String imei, @Field("refreshToken") String refreshToken);

}
