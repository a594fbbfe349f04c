/*
 * Declares the HTTP endpoints that Retrofit turns into request methods: every method is a GET, and
 * every argument is sent as a URL query parameter named in its @Query annotation. Paths are
 * relative, so each request resolves against the base URL of whichever Retrofit instance creates
 * the proxy, and WebApiClient builds two such instances from different Servers values. Methods
 * returning an rx Observable send their request when subscribed, through the RxJava call adapter,
 * while Call methods wait for execute or enqueue. Several paths are declared twice with different
 * parameters or result types, so one server script can be read into different model classes.
 */
package com.fentalin.roshanara.api;

import com.fentalin.roshanara.model.ContactUsResponse;
import com.fentalin.roshanara.model.DeleteNotificationResponse;
import com.fentalin.roshanara.model.GalleryResponse;
import com.fentalin.roshanara.model.MemberBalanceResponse;
import com.fentalin.roshanara.model.MemberDetailResponse;
import com.fentalin.roshanara.model.MemberLoginResponse;
import com.fentalin.roshanara.model.NotificationBadgeCountModel;
import com.fentalin.roshanara.model.NotificationDetailResponse;
import com.fentalin.roshanara.model.NotificationListResponse;
import com.fentalin.roshanara.model.ReadNotiResponse;
import com.fentalin.roshanara.model.ReadNotificationModel;
import com.fentalin.roshanara.model.RegisterResponse;
import com.fentalin.roshanara.model.accountstatement.AccountStatementsResponse;
import com.fentalin.roshanara.model.affilations.AffilationsDataResponse;
import com.fentalin.roshanara.model.affilations.ClubListResponse;
import com.fentalin.roshanara.model.autologin.CheckMobileResponse;
import com.fentalin.roshanara.model.autologin.MemberOtpResponse;
import com.fentalin.roshanara.model.club.ClubAbout;
import com.fentalin.roshanara.model.direction.MapModel;
import com.fentalin.roshanara.model.home.HomeRes;
import com.fentalin.roshanara.model.home.HomeResponse;
import com.fentalin.roshanara.model.ledgerdetail.LedgerDetailResponse;
import com.fentalin.roshanara.model.mainslider.MainSliderResponse;
import com.fentalin.roshanara.model.notificationmodel.NotificationBadgeCountResponse;
import com.fentalin.roshanara.model.scorecard.ScorecardResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WebAPiClientEndPoints {


    /**
     * The userid argument becomes the userid query value; Retrofit URL-encodes it and leaves it
     * out of the URL when it is null.
     */
    @GET("getHomePage.php?")
    Observable<HomeRes> getHomeResponse(@Query("userid") String userid);

    /**
     * No arguments, so the request URL is fixed; each new subscription sends a fresh request.
     */
    @GET("homepagenew.php")
    Observable<MainSliderResponse> getMainSliderResponse();

    @GET("contact_us_new.php")
    Observable<ContactUsResponse> getClubContactsDetail();

    @GET("web_gallery.php")
    Observable<GalleryResponse> getGalleryResponse();

    /**
     * Same script as getNotiBadgeCount, but here Gson maps the reply into
     * NotificationBadgeCountResponse and the request is driven by subscription.
     */
    @GET("badge_count.php")
    Observable<NotificationBadgeCountResponse> getNotificationBadgeCount(@Query("user_id") String user_id);

  /**
   * Sends only notification_id, whereas readNoti sends user_id too and maps the reply to another
   * model.
   */
  @GET("read_notification.php")
    Observable<ReadNotiResponse> readNotifiaction(@Query("notification_id") String notification_id);

    /**
     * ResponseBody skips the Gson converter and hands back the raw body, which the subscriber has
     * to read and close itself.
     */
    @GET("course.php?")
    Observable<ResponseBody> getCourses();


    @GET("scoreboard.php?")
    Observable<ScorecardResponse> getScoreboard(@Query("type") String type);


    @GET("club.php?")
    Call<ClubAbout> getAboutClub();



    /**
     * The fixed page=home query is part of the declared path and goes out on every call.
     */
    @GET("home.php?page=home")
    Call<HomeResponse> getHomeResponseNew();


        /**
         * All eight values go into the query string in declaration order, and any null argument is
         * dropped from the URL.
         */
        @GET("register.php")
        Observable<RegisterResponse> register(@Query("phone_number") String number,
                                              @Query("device_id") String deviceId,
                                              @Query("android_id") String androidId,
                                              @Query("member_code") String code,
                                              @Query("member_status") String status,
                                              @Query("category") String category,
                                              @Query("emailid") String email,
                                              @Query("name") String name);



    @GET("normalnotification.php")
    Call<NotificationListResponse> getAllNoti(@Query("id") String userId, @Query("timezone") String timezone);


    /**
     * The three GetAffiliatedClubDetails methods share one path and differ by the type_ value and
     * the parent code they send: getStateList takes a CountryCode, getCityList a StateCode, and
     * getClubList below takes a CityCode.
     */
    @GET("GetAffiliatedClubDetails")
    Observable<AffilationsDataResponse> getCountryList(@Query("type_") String CountryList);

    @GET("GetAffiliatedClubDetails")
    Observable<AffilationsDataResponse> getStateList(@Query("type_") String StateList, @Query("CountryCode") String CountryCode);

    @GET("GetAffiliatedClubDetails")
    Observable<AffilationsDataResponse> getCityList(@Query("type_") String CityList, @Query("StateCode") String StateCode);

    @GET("GetAffiliatedClubList")
    Observable<ClubListResponse> getClubList(@Query("CityCode") String CityCode);

    @GET("GetMemberBalance")
    Observable<MemberBalanceResponse> getMemberBalance(@Query("MemCode") String code);


    @GET("notification_detail_new.php")
    Call<NotificationDetailResponse> getNotiDetails(@Query("notification_id") String id, @Query("timezone") String tz);

    @GET("delete_notification.php")
    Call<DeleteNotificationResponse> deleteNotification(@Query("notification_id") String notificationId,
                                                @Query("user_id") String userId);

    @GET("badge_count.php")
    Call<NotificationBadgeCountModel> getNotiBadgeCount(@Query("user_id") String userId);

    @GET("read_notification.php")
    Call<ReadNotificationModel> readNoti(@Query("notification_id") String id,
                                         @Query("user_id") String userId);
    /**
     * Takes the same id and timezone pair as getAllNoti but reads a different script into the same
     * list model.
     */
    @GET("blast_notification.php")
    Call<NotificationListResponse> getBlastNoti(@Query("id") String userId, @Query("timezone") String timezone);

    @GET("LedgerShowDet")
    Observable<LedgerDetailResponse> getLedgetDetail(@Query("billnum") String bill,
                                                     @Query("actcode") String actcode,@Query("vdate") String vdate);

    /**
     * getAccountStatements and getAccountStatementsSearch hit the same path; the search form only
     * adds sdate and edate.
     */
    @GET("MembersLedger")
    Observable<AccountStatementsResponse> getAccountStatements(@Query("MemCode") String memCode);

    @GET("MembersLedger")
    Observable<AccountStatementsResponse> getAccountStatementsSearch(@Query("MemCode") String memCode,@Query("sdate") String sdate,@Query("edate") String edate);

    /**
     * Both custcode and custpwd travel in the query string of the request URL.
     */
    @GET("CheckLoginStatus")
    Observable<MemberLoginResponse> checkLoginStatus(@Query("custcode") String code,@Query("custpwd") String pwd);

    @GET("CheckLoginMobile")
    Observable<CheckMobileResponse> checkMobile(@Query("MobileNo") String mobileno);

    @GET("SendMemberOTP")
    Observable<MemberOtpResponse> getMemberOTP(@Query("MemCode") String code,@Query("MobileNo") String mobileno);

    @GET("GetMemberDetails")
    Observable<MemberDetailResponse> getMemberDetails(@Query("MemCode") String memCode);

    /**
     * The boolean sensor is written as the text true or false in the query string.
     */
    @GET("maps/api/directions/json")
    Observable<MapModel> getDirection(@Query("origin") String origin,
                                      @Query("destination") String dest,
                                      @Query("sensor") boolean sensor,
                                              @Query("mode") String mode);

}
