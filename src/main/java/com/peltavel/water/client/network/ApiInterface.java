/*
 * Declares the client's calls to its backend as a Retrofit service interface. Each method names a
 * POST path relative to the base URL, and Retrofit builds the request from the annotations when
 * the method is called. Most methods send application/x-www-form-urlencoded fields, and those that
 * identify the user pass the token as a form field named token. A few send one object as the whole
 * body through the Retrofit instance's converter, and four send nothing. Each method returns an
 * unexecuted Call whose body is decoded into the declared type, so nothing is sent until execute
 * or enqueue, and each Call runs once.
 */
package com.peltavel.water.client.network;

import com.peltavel.water.client.data.Category.Category;
import com.peltavel.water.client.data.Category.SpecialCategory;
import com.peltavel.water.client.data.document.JmDocument;
import com.peltavel.water.client.data.document.JmDocumentList;
import com.peltavel.water.client.data.document.JmRegisterDocResponse;
import com.peltavel.water.client.data.document.file.JmFileHeader;
import com.peltavel.water.client.data.invite.InvitedUserJM;
import com.peltavel.water.client.data.login.Login2Body;
import com.peltavel.water.client.data.login.LoginResponse;
import com.peltavel.water.client.data.networkResponse.ResponseGeneric;
import com.peltavel.water.client.data.order.OrderHistoryJM;
import com.peltavel.water.client.data.order.OrderJm;
import com.peltavel.water.client.data.order.OrderResponse;
import com.peltavel.water.client.data.order.OrderResponseData;
import com.peltavel.water.client.data.other.BannerJM;
import com.peltavel.water.client.data.other.CheckForUpdateResponse;
import com.peltavel.water.client.data.product.BrandJM;
import com.peltavel.water.client.data.product.ProductJM;
import com.peltavel.water.client.data.product.ReviewListJM;
import com.peltavel.water.client.data.profile.AddAddressResponseJm;
import com.peltavel.water.client.data.profile.AddressJM;
import com.peltavel.water.client.data.profile.UserAccountJM;
import com.peltavel.water.client.data.register.RegisterBody;
import com.peltavel.water.client.data.requestPackage.RequestPackageBody;
import com.peltavel.water.client.data.store.FavouriteStoreJM;
import com.peltavel.water.client.data.survey.SurveyJM;
import com.peltavel.water.client.data.wallet.UserCreditJm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;

public interface ApiInterface {

    /**
     * Form login with phone number and password, decoded straight into the account object, unlike
     * Login2 and register, which return a LoginResponse.
     */
    @FormUrlEncoded
    @POST("login")
    Call<UserAccountJM> login(@Field("phoneNumber") String phoneNumber
            , @Field("password") String password);

    /**
     * The image travels as a plain string form field, so the caller must already have it as text;
     * type is an int code passed through unchanged.
     */
    @FormUrlEncoded
    @POST("Users/NewMedicineRequest")
    Call<OrderResponse> newMedicineRequest(@Field("token") String userToken
            , @Field("type") int type
            , @Field("image") String image);

    /**
     * Pays for the request named by requestId, and the outcome comes back in the generic response
     * wrapper.
     */
    @FormUrlEncoded
    @POST("Pays/PayWithUserCash")
    Call<ResponseGeneric> payWithCredit(@Field("token") String userToken,
                                        @Field("requestId") int requestId);

    /**
     * Has no token parameter: the OrderJm is serialized as the whole request body.
     */
    @POST("Users/Buy")
    Call<OrderResponse> placeOrder(@Body OrderJm order);

    /**
     * Takes no arguments, so Retrofit sends an empty POST body and relies on the path alone.
     */
    @POST("MyRequest/BalanceWallet")
    Call<UserCreditJm> getUserCredit();

    /**
     * Shares its path with newMedicineRequest and the two order calls below, and only the form
     * fields differ: buyId names the order and address carries the saved address id.
     */
    @FormUrlEncoded
    @POST("Users/NewMedicineRequest")
    Call<OrderResponse> addAddressToOrder(@Field("token") String userToken
            , @Field("buyId") int buyId
            , @Field("address") int addressId);

    @FormUrlEncoded
    @POST("Users/NewMedicineRequest")
    Call<OrderResponse> addDiscountToOrder(@Field("token") String userToken
            , @Field("buyId") int orderId
            , @Field("discountCode") String discountCode);

    @FormUrlEncoded
    @POST("Users/NewMedicineRequest")
    Call<OrderResponse> addSendMethodToOrder(@Field("token") String userToken
            , @Field("buyId") int buyId
            , @Field("sendMethod") int sendMethodId);

    /**
     * orderStatus is boxed. Passing null makes Retrofit leave the id field out entirely, while a
     * number goes as its decimal text, e.g. 2 becomes id=2.
     */
    @FormUrlEncoded
    @POST("Users/UserBuyRecords")
    Call<List<OrderHistoryJM>> getOrders(@Field("token") String userToken
            , @Field("id") Integer orderStatus);

    /**
     * The order id is a String here, though cancelOrder and the order setters take an int; form
     * encoding makes both plain text on the wire.
     */
    @FormUrlEncoded
    @POST("Users/BuyInforamtion")
    Call<OrderResponse> getOrderInfo(@Field("token") String userToken
            , @Field("id") String orderId);

    @FormUrlEncoded
    @POST("Users/CancelBuy")
    Call<ResponseGeneric> cancelOrder(@Field("token") String userToken,
                                      @Field("id") int orderId);


    @FormUrlEncoded
    @POST("Users/ShowUserAddress")
    Call<List<AddressJM>> getAllAddress(@Field("token") String userToken);

    /**
     * Sends the whole AddressJM as the body and decodes a dedicated response type rather than the
     * generic wrapper.
     */
    @POST("MyRequest/AddAddress")
    Call<AddAddressResponseJm> addAddress(@Body AddressJM address);

    @FormUrlEncoded
    @POST("Users/RemoveAddress")
    Call<ResponseGeneric> removeAddress(@Field("token") String userToken,
                                        @Field("id") int addressId);

    @POST("Users/Brand")
    Call<List<BrandJM>> getAllBrands();

    /**
     * The caller's listSize is sent under the field name count.
     */
    @FormUrlEncoded
    @POST("Users/BrandCat")
    Call<List<BrandJM>> getBrandChildCategory(@Field("id") int categoryId,
                                              @Field("count") int listSize);

    @POST("Users/CategoryMethodTwo")
    Call<List<Category>> getAllCategoriesRaw();


    @POST("Users/Banner")
    Call<List<BannerJM>> getBanners();

    /**
     * The three product lists and getSpecialCategory send the same token, sortBy and count fields;
     * sortBy is an int code passed through as is.
     */
    @FormUrlEncoded
    @POST("Users/DiscountedObjects")
    Call<List<ProductJM>> getDiscountedProducts(@Field("token") String userToken
            , @Field("sortBy") int sortBy
            , @Field("count") int count);

    @FormUrlEncoded
    @POST("Users/NewObjects")
    Call<List<ProductJM>> getNewProducts(@Field("token") String userToken
            , @Field("sortBy") int sortBy
            , @Field("count") int count);

    @FormUrlEncoded
    @POST("Users/SpecialObjects")
    Call<List<ProductJM>> getSpecialProducts(@Field("token") String userToken
            , @Field("sortBy") int sortBy
            , @Field("count") int count);

    @FormUrlEncoded
    @POST("Users/SpecialCategory")
    Call<List<SpecialCategory>> getSpecialCategory(@Field("token") String userToken
            , @Field("sortBy") int sortBy
            , @Field("count") int count);

    @FormUrlEncoded
    @POST("Users/CategoryObjects")
    Call<List<ProductJM>> getProductListByGroupId(@Field("id") int groupId
            , @Field("sortBy") int sortBy
            , @Field("count") int count);

    /**
     * Sends both brandId and groupId in one request, alongside the sort code and count.
     */
    @FormUrlEncoded
    @POST("Users/BrandCatObjects")
    Call<List<ProductJM>> getProductListByBrandId(@Field("brandId") int brandId
            , @Field("groupId") int groupId
            , @Field("sortBy") int sortBy
            , @Field("count") int count);

    /**
     * Paging state lives with the caller, which sends listSize and lastObjectId on every request,
     * and this interface keeps no cursor between calls.
     */
    @FormUrlEncoded
    @POST("Users/ObjectComments")
    Call<List<ReviewListJM>> getReviewsForProduct(@Field("token") String userToken
            , @Field("objectId") int productId
            , @Field("listSize") int listSize
            , @Field("lastObjectId") int lastObjectId);

    @FormUrlEncoded
    @POST("Users/SimilarObjects")
    Call<List<ProductJM>> getSimilarProducts(@Field("id") int productId
            , @Field("sortBy") int sortBy
            , @Field("count") int count);

    /**
     * isRecommended is an int rather than a boolean, so the caller picks the encoding, such as 1
     * or 0, and starCount goes under the field name star.
     */
    @FormUrlEncoded
    @POST("Users/NewComment")
    Call<ResponseGeneric> sendComment(@Field("token") String userToken
            , @Field("objectId") int objectId
            , @Field("title") String title
            , @Field("star") int starCount
            , @Field("comment") String commentText
            , @Field("isRecommended") int isRecommended);

    @FormUrlEncoded
    @POST("Users/UserFancies")
    Call<List<ProductJM>> getFavouriteProducts(@Field("token") String userToken,
                                               @Field("count") int listSize);

    @FormUrlEncoded
    @POST("Users/AddFancy")
    Call<ResponseGeneric> addFavouriteProduct(@Field("token") String userToken
            , @Field("objectId") int productId);

    @FormUrlEncoded
    @POST("Users/RemoveFancy")
    Call<ResponseGeneric> removeFavouriteProduct(@Field("token") String userToken
            , @Field("objectId") int productId);

    @FormUrlEncoded
    @POST("Users/ShowUserPharmacies")
    Call<List<FavouriteStoreJM>> getFavouriteStoreList
            (@Field("token") String userToken);

    /**
     * The argument named position is sent as the id field.
     */
    @FormUrlEncoded
    @POST("Users/CancelPharmacyRequest")
    Call<ResponseGeneric> rejectStoreRequest(@Field("token") String userToken,
                                             @Field("id") int position);

    /**
     * Posts to the same path as updateProfile but sends only the three choicePharmacy fields
     * besides the token; the ids are longs, so values beyond the int range pass intact.
     */
    @FormUrlEncoded
    @POST("Users/UpdateUser")
    Call<ResponseGeneric> updateFavouriteStore(@Field("token") String userToken,
                                               @Field("choicePharmacyFirstId") long firstStoreId,
                                               @Field("choicePharmacySecondId") long secondStoreId,
                                               @Field("choicePharmacyThirdId") long thirdStoreId);

    /**
     * The text type is sent under the field name witch, spelled exactly as here, since the
     * spelling is the form key.
     */
    @FormUrlEncoded
    @POST("Users/CustomMessage")
    Call<ResponseGeneric> getSimpleText(@Field("witch") int textType);

    /**
     * The message body goes under the field name what.
     */
    @FormUrlEncoded
    @POST("Users/NewSuggest")
    Call<ResponseGeneric> reportProblem(@Field("token") String userToken,
                                        @Field("title") String title, @Field("what") String body);

    @FormUrlEncoded
    @POST("Users/SendInviteSMS")
    Call<ResponseGeneric> sendInviteSMS(@Field("token") String userToken,
                                        @Field("phone") long phoneNumber);

    @FormUrlEncoded
    @POST("Users/UserInvited")
    Call<List<InvitedUserJM>> getInvitedUsers(@Field("token") String userToken);

    @FormUrlEncoded
    @POST("Users/Search")
    Call<List<ProductJM>> search(@Field("text") String searchKey,
                                 @Field("sortBy") int sortCode, @Field("count") int listSize);

    @FormUrlEncoded
    @POST("Users/UserPhoneId")
    Call<ResponseGeneric> registerPushId(@Field("token") String userToken
            , @Field("phoneId") String pushId);

    /**
     * Sends the Login2Body as the request body, and both this call and register decode into
     * LoginResponse.
     */
    @POST("Auth/Login2")
    Call<LoginResponse> Login2(@Body Login2Body loginBody);

    @POST("Auth/Register")
    Call<LoginResponse> register(@Body RegisterBody registerBody);

    @FormUrlEncoded
    @POST("Users/UpdateUser")
    Call<ResponseGeneric> updateProfile(@Field("token") String userToken
            , @Field("name") String name
            , @Field("lastname") String lastName
            , @Field("email") String email
            , @Field("presentorCode") String presentorCode);

    @POST("MyRequest/RequestPackage")
    Call<ResponseGeneric> requestPackage(@Body RequestPackageBody body);

    /**
     * Each 30 * 1000 folds at compile time, giving header strings such as CONNECT_TIMEOUT:30000,
     * and Retrofit adds these three headers to this request only.
     */
    @POST("upload")
    @Headers({
            "CONNECT_TIMEOUT:" + 30 * 1000,
            "READ_TIMEOUT:" + 30 * 1000,
            "WRITE_TIMEOUT:" + 30 * 1000
    })
    Call<ResponseGeneric> uploadFile(@Body JmFileHeader fileHeader);

    @FormUrlEncoded
    @POST("remove")
    Call<ResponseGeneric> removeFile(@Field("token") String userToken,
                                     @Field("fileId") String fileId);

    /**
     * Sends the installed version code as an int, and the answer comes back in
     * CheckForUpdateResponse.
     */
    @FormUrlEncoded
    @POST("Users/CheckUserAppVersion")
    Call<CheckForUpdateResponse> checkForUpdate
            (@Field("version") int currentVersionCode);

    @FormUrlEncoded
    @POST("Users/Survey")
    Call<List<SurveyJM>> getSurveyList(@Field("token") String userToken);

    @FormUrlEncoded
    @POST("Users/AnswerToSurvey")
    Call<ResponseGeneric> registerSurveyAnswer(@Field("token") String userToken,
                                               @Field("id") int surveyId, @Field("answerId") int answerId);

    /**
     * getAllOrders and getAllOrderWithProducts send identical requests to the same path and decode
     * the same type.
     */
    @FormUrlEncoded
    @POST("Users/UserBuys")
    Call<List<OrderResponseData>> getAllOrders(@Field("token") String userToken);

    @FormUrlEncoded
    @POST("Users/UserBuys")
    Call<List<OrderResponseData>> getAllOrderWithProducts(@Field("token") String userToken);

    @FormUrlEncoded
    @POST("Users/ProductSuggest")
    Call<ResponseGeneric> suggestProduct(@Field("token") String userToken,
                                         @Field("productName") String productName, @Field("brandName") String brandName);

    /**
     * Annotation order makes no difference to Retrofit: this is still a form POST with only the
     * token, decoded into the full account object.
     */
    @POST("authentication")
    @FormUrlEncoded
    Call<UserAccountJM> getUserProfile(@Field("token") String userToken);

    /**
     * pageId is a long sent under the field name page, and JmDocumentList is decoded as a single
     * object, not a List.
     */
    @POST("reportList")
    @FormUrlEncoded
    Call<JmDocumentList> getDocumentList(@Field("token") String userToken,
                                         @Field("page") long pageId);

    /**
     * registerDocument and editDocument both send the whole JmDocument as the body and decode the
     * same response type, so only the path tells them apart.
     */
    @POST("newreport")
    Call<JmRegisterDocResponse> registerDocument(@Body JmDocument document);

    @POST("edit")
    Call<JmRegisterDocResponse> editDocument(@Body JmDocument document);
}
