/*
 * Builds request addresses for a shop web API on a single host, in two forms. The Url methods
 * return complete https addresses that already carry the route, the app code and the current
 * token. The Path methods return only a route fragment, with no host or query. The token and city
 * are read from JsonUtils on each call, so a built address reflects the values held at that
 * moment. appendParams adds optional caller parameters to the end of the full addresses that take
 * a list.
 */
package unnamed;

import android.content.Context;

import desire.MD5Util;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * One shared instance serves the whole app through getInstance. Every Url method depends on
 * mContext being set, because the token and city are looked up through it.
 */
public class ApiUrls {
    /**
     * Set on the first getInstance call and kept for the life of the process. Every later call
     * returns this same object.
     */
    private static ApiUrls instance;
    /**
     * Used only to reach JsonUtils for the token and city. Nothing else in the class reads it.
     */
    private Context mContext;

    /**
     * Public, so callers can still create separate instances. Those instances keep whatever
     * context they are given and do not touch the cached one.
     */
    public ApiUrls(Context context) {
        mContext=context;
    }
    /**
     * The context argument matters only on the first call. After that it is ignored, even if a
     * different context is passed.
     */
    public static ApiUrls getInstance(Context context){
        if (instance==null){
            // Stores the application context rather than the caller's context, so the cached
            // instance does not hold on to a short-lived component.
            instance=new ApiUrls(context.getApplicationContext());
        }
        return instance;
    }
    /**
     * 参数列表非空时把参数拼接到url后
     */
    private String appendParams(List<NameValuePair> params,String url){
        // Starts empty, so a null or empty list leaves the url exactly as passed in.
        String query="";
        // Every base url passed in already has a query after "?", so each pair is joined with a
        // leading "&".
        if (params!=null&&!params.isEmpty()){
            for (int i=0;i<params.size();i++){
                // Pairs are added in list order and inserted as given. For example,
                // [(page,2),(size,10)] turns "...token=T" into "...token=T&page=2&size=10". A
                // duplicate name appears twice.
                query+="&"+params.get(i).getName()+"="+params.get(i).getValue();
            }
            url+=query;
        }
        return url;
    }

    /**
     * Read fresh on every call, so a url string built earlier keeps the token it was built with.
     */
    private String getToken (){
        return JsonUtils.getInstance(mContext).getToken();
    }
    /**
     * Supplies the city value for the product list and geo addresses.
     */
    private String getCity(){return JsonUtils.getInstance(mContext).getCity();}
    public String getRegisterUrl (){
        return "https://t.shop.example/api.php?r=/account/register&appcode=YOUR_APP_CODE&token=" + getToken();
    }
    public String getLogoutUrl (){
        return "https://t.shop.example/api.php?r=/account/logout&appcode=YOUR_APP_CODE&token=" + getToken();
    }
    public String getMemberInfoUrl (){
        return "https://t.shop.example/api.php?r=/member/info&appcode=YOUR_APP_CODE&token=" + getToken();
    }
    /**
     * 签到
     */
    public String getSigninPath (){
        // The Path methods in this class return only a route fragment. Unlike the Url methods,
        // they carry no host, app code or token.
        return "/signin/signin";
    }
    /**
     * 收货地址
     */
    public String getAddressListPath (){
        return "/address/mine";
    }

    /**
     * 收货地址信息
     */
    public String getAddressInfoPath (){
        return "/address/info";
    }
    /**
     * 添加/修改地址
     */
    public String getAddressSavePath (){
        return "/address/save";
    }
    /**
     * 删除地址
     */
    public String getAddressDeletePath (){
        return "/address/delete";
    }

    /**
     * 快递列表
     */
    public String getExpressListPath (){
        return "/express/all";
    }
    /**
     * 优惠券列表
     */
    public String getCouponListPath (){
        return "/coupon/mine";
    }
    /**
     * 优惠券详情
     */
     public String getCouponInfoPath (){
         return "/coupon/info";
     }

    /**
     * 检测优惠券
     */
    public String getCheckCouponUrl (){
        return "https://t.shop.example/api.php?r=/coupon/ckcoupon&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * 获取夺宝验证码
     */
    public String getPrizeVcodeUrl (){
        return "https://t.shop.example/api.php?r=/prize/getvcode&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * 发送验证码
     */
    public String getVfsendPath (){
        return "/account/vfsend";
    }

    /**
     * 检测夺宝验证码
     */
    public String getCheckPrizeVcodeUrl (){
        return "https://t.shop.example/api.php?r=/prize/checkvcode&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * 夺宝初始化
     */
    public String getPrizeInitUrl (){
        return "https://t.shop.example/api.php?r=/prize/iniz&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * 夺宝结果
     */
    public String getPrizeResultUrl (){
        return "https://t.shop.example/api.php?r=/prize/presult&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * 云购结果
     */
    public String getYungouResultPath (){
        return "/yungou/getResult";
    }

    /**
     * 夺宝列表
     */
    public String getPrizeListUrl (){
        return "https://t.shop.example/api.php?r=/prize/plist&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * 创建购物车订单
     */
    public String getCreateCartOrderPath (){
        return "/mycart/createCartOrder";
    }

    /**
     * 充值订单生成
     */
    public String getRechargeOrderCreatePath (){
        return "/recharge/order_create";
    }

    /**
     * 获取支付方式列表
     */
    public String getPaymentListPath (){
        return "/payment/all";
    }
    /**
     * 购物车订单提交
     */
    public String getCartPutPath (){
        return "/order/cart_put";
    }

    /**
     * 充值订单提交
     */
    public String getRechargeOrderPutPath (){
        return "/recharge/order_put";
    }

    /**
     * 货到付款
     */
    public String getCodPaymentPath (){
        return "/payment/cod";
    }

    /**
     * 快钱手机支付
     */
    public String getKuaibillPaymentPath (){
        return "/payment/kuaibillmobile";
    }

    /**
     * 获取token
     */
    public String getTokenUrl (){
        //sign为md5(time:appcode/appsecret)
        long time= System.currentTimeMillis()/1000;
        // The time is in whole seconds. The sign is the lowercased MD5 of
        // "time:YOUR_APP_CODE/YOUR_APP_SECRET". For time 1000, it hashes
        // "1000:YOUR_APP_CODE/YOUR_APP_SECRET". The same time value is also sent in the query.
        // This method does not call getToken, so it can be used before any token has been stored.
        return "https://t.shop.example/api.php?r=/token/get&appcode=YOUR_APP_CODE&time=" + time + "&sign=" + MD5Util.md5(time + ":YOUR_APP_CODE/YOUR_APP_SECRET").toLowerCase();
    }

    /**
     * 钱包支付
     */
    public String getWalletPaymentUrl (String order){
        // The order argument is placed last, as given.
        return "https://t.shop.example/api.php?r=/payment/wallet&appcode=YOUR_APP_CODE&token=" + getToken() + "&order=" + order;
    }

    /**
     * 商品列表
     */
    public String getProductAllUrl (List<NameValuePair> params){
        // The base address fixes the field list and ends with the current city. Caller parameters
        // from appendParams come after city. The field list names time_remain twice.
        return appendParams(params, "https://t.shop.example/api.php?r=/product/all&appcode=YOUR_APP_CODE&token=" + getToken() + "&rps-fields=cuts,id,category,city,rebate_money,limit_level,yungou,city_place_region,city_place_street,name,flag,price,nowprice,img,imgs,intro,tags,begintime,overtime,time_remain,type,discount,sells_count,succ_buyers,surplus,gdistance,favorite,time_remain,is_countdown&city=" + getCity());
    }

    /**
     * 添加/修改购物车
     */
    public String getAddCartPath (){
        return "/mycart/addCart";
    }

    /**
     * 删除购物车商品
     */
    public String getDelCartPath (){
        return "/mycart/delCart";
    }

    /**
     * 购物车列表
     */
    public String getListCartPath (){
        return "/mycart/listCart";
    }

    /**
     * 易宝手机支付请求
     */
    public String getYeepayPaymentPath (){
        return "/payment/yeepay";
    }

    /**
     * 广告列表
     */
    public String getAdPath (){
        return "/ad/d0";
    }
    /**
     * 支付验证
     */
    public String getPaymentVerifyUrl (){
        return "https://t.shop.example/api.php?r=/payment/verify&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * 订单详情
     */
    public String getOrderInfoPath (){
        return "/order/info";
    }
    /**
     * Yungou list path.
     *
     * @return the yungou list path
     */
    public String getYungouListPath (){
        return "/yungou/getYunGouList";
    }

    /**
     * 获取验证码图片地址
     */
    public String getSeccodeDisplayUrl (){
        return "https://t.shop.example/api.php?r=/seccode/display&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * 版本查询
     */
    public String getVersionQueryUrl (){
        // The build value is a constant in the code and is not read at run time, so every version
        // query sends the same build.
        return "https://t.shop.example/api.php?r=/version/query&appcode=YOUR_APP_CODE&token=" + getToken() + "&build=20150916";
    }

    /**
     * feedback path
     */
    public String getFeedbackPath (){

        return "/feedback/dofeedback";
    }

    /**
     * getContactInfoUrl
     *
     * @return the contact info url
     */
    public String getContactInfoUrl (){
        return "https://t.shop.example/api.php?r=/contact/info&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * getPaymentHelpUrl
     *
     * @return the payment help url
     */
    public String getPaymentHelpUrl (){
        return "https://t.shop.example/api.php?r=/payment/help&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * rebate percent path
     */
    public String getRebatePercentPath (){
        return "/rebate/getpercent";
    }

    /**
     * rebate sum list path
     */
    public String getRebateSumListPath (){
        return "/rebate/getsumlist";
    }

    /**
     * rebate anybody list path
     */
    public String getRebateAnybodyListPath (){
        return "/rebate/getanybodylist";
    }

    /**
     * getCatalogMixedUrl
     *
     * @return the catalog mixed url
     */
    public String getCatalogMixedUrl (){
        return "https://t.shop.example/api.php?r=/catalog/mixed&appcode=YOUR_APP_CODE&token=" + getToken();
    }
    /**
     * 获取大图(根据id)
     */
    public String getLargeImageUrl (String id){
        // Asks the image route for a 450 by 268 image. The id is appended last, as given. Only the
        // width and height differ from getSmallImageUrl.
        return "https://t.shop.example/api.php?r=/image/get&appcode=YOUR_APP_CODE&token=" + getToken() + "&width=450&height=268&view=image&id=" + id;
    }

    /**
     * 创建订单
     */
    public String getOrderCreateUrl (List<NameValuePair> params){
        // Caller parameters follow the token. A null or empty list yields the bare create address.
        return appendParams(params, "https://t.shop.example/api.php?r=/order/create&appcode=YOUR_APP_CODE&token=" + getToken());
    }

    /**
     * 热门分类
     */
    public String getHotCatalogPath (){
        return "/catalog/hot";
    }

    /**
     * 获取缩略图(根据id)
     */
    public String getSmallImageUrl (String id){
        // Asks the image route for a 265 by 160 image. Otherwise this is identical to
        // getLargeImageUrl.
        return "https://t.shop.example/api.php?r=/image/get&appcode=YOUR_APP_CODE&token=" + getToken() + "&width=265&height=160&view=image&id=" + id;
    }
    /**
     * 订单提交
     */
    public String getOrderPutUrl (List<NameValuePair> params){
        // Works the same way as getOrderCreateUrl, but uses the put route.
        return appendParams(params, "https://t.shop.example/api.php?r=/order/put&appcode=YOUR_APP_CODE&token=" + getToken());
    }

    /**
     * 专题列表
     */
    public String getSpecialListPath(){
        return "/special/all";
    }
    /**
     * 第三方支付
     */
    public String getPaymentGatewayUrl(List<NameValuePair> params){
        // The gateway address is built the same way as the order addresses. Any parameters are
        // appended after the token.
        return appendParams(params, "https://t.shop.example/api.php?r=/payment/gateway&appcode=YOUR_APP_CODE&token=" + getToken());
    }

    /**
     * 专题详情
     */
    public String getSpecialOnePath(){
        return "/special/one";
    }

    /**
     * 订单列表(附带商品信息)
     */
    public String getOrderListUrl(List<NameValuePair> params){
        // The rps-join parameter is fixed in the base address, with its special characters already
        // percent-encoded. Caller parameters follow it. A new field for the joined product must go
        // inside the bracketed list.
        return appendParams(params, "https://t.shop.example/api.php?r=/order/mine&appcode=YOUR_APP_CODE&token=" + getToken() + "&rps-join=(/product/info)map(productid%3Eid%7E%3Eproduct)in[flag,name,img,favorite,price,nowprice,type,intro,weight,weightunit,time_remain,gdistance,surplus,is_countdown]");
    }

    /**
     * 排序字段
     */
    public String getSortKeysUrl (){
        return "https://t.shop.example/api.php?r=/sort/keys&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * 城市列表
     */
    public String getCitysUrl (){
        return "https://t.shop.example/api.php?r=/place/citys&appcode=YOUR_APP_CODE&token=" + getToken();
    }

    /**
     * 当前城市的地理信息
     */
    public String getGeoUrl (){
        // Like getProductAllUrl, this sends the city that JsonUtils holds at call time.
        return "https://t.shop.example/api.php?r=/place/geo&appcode=YOUR_APP_CODE&token=" + getToken() + "&city="+getCity();
    }

    /**
     * 热门商品
     */
    public String getHotProductPath(){
        return "/product/hot";
    }

    /**
     * 推荐商品
     */
    public String getRecommendProductPath(){
        return "/product/recommend";
    }

    /**
     * 对某个商品的评论列表
     */
    public String getCommentListPath(){
        return "/comment/all";
    }
    /**
     * comment/save 添加对某个商品的评论
     */
    public String getCommentSavePath(){
        return "/comment/save";
    }

    /**
     * 商家列表
     */
    public String getSellerListPath(){
        return "/seller/all";
    }

    /**
     * 商家详情
     */
    public String getSellerInfoPath(){
        return "/seller/info";
    }

    /**
     * 分店列表
     */
    public String getBranchListPath(){
        return "/product/branchlist";
    }

    /**
     * 商品详情
     */
    public String getProductInfoPath(){
        return "/product/info";
    }
    /**
     * 收藏列表
     */
    public String getFavoriteListPath(){
        return "/member/favoritelist";
    }
    /**
     * 添加收藏
     */
    public String getAddFavoritePath(){
        return "/member/addfavorite";
    }
    /**
     * 领取红包
     */
    public String getHongbaoLotteryPath(){return "/hongbao/lottery";}
    /**
     * 删除收藏
     */
    public String getDelFavoritePath(){
        return "/member/delfavorite";
    }

    /**
     * 登录
     */
    public String getLoginUrl (){
        // The login address carries a token, so a token must already be stored. Otherwise the
        // value appended is whatever getToken returns.
        return "https://t.shop.example/api.php?r=/account/login&appcode=YOUR_APP_CODE&token=" + getToken();
    }
    /**
     * 腾讯平台登录
     */
    public String getTencentLoginUrl (){
        // Built the same way as getLoginUrl, but uses the tencentlogin route.
        return "https://t.shop.example/api.php?r=/account/tencentlogin&appcode=YOUR_APP_CODE&token=" + getToken();
    }
    /**
     * 快速注册
     */
    public String getQuickSignInPath(){
        return "/account/quickSignIn";
    }
    /**
     * 手机账号
     */
    public String getPhoneUrl (){
        // Built the same way as the login addresses, but uses the phone route.
        return "https://t.shop.example/api.php?r=/account/phone&appcode=YOUR_APP_CODE&token=" + getToken();
    }
    /**
     * 修改密码
     */
    public String getUpdatePasswordPath(){
        return "/member/updatepassword";
    }
    /**
     * 手机号码注冊
     */
    public String getRegisterPhonePath (){
        // Like the other Path methods, this returns only the route. The comment above it names
        // phone-number registration.
        return "/account/register_phone";
    }
}
