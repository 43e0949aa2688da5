package com.telrezo.ble.laundryLiquid.common

/**
 * Every value is a private val read through a getter, so nothing here changes at runtime.
 */
object Constant {
    private val usernameKey = "username"

    private val codeOne: Int = 1
    private val codeTwo: Int = 2
    private val codeThree: Int = 3
    private val codeFour: Int = 4
    private val codeFive: Int = 5
    private val codeSix: Int = 6
    private val codeSeven: Int = 7
    private val codeEight: Int = 8
    private val codeNine: Int = 9
    private val codeTwelve: Int = 12
    private val codeTen: Int = 10
    private val codeEleven:Int=11

    private val roleOne: Int = 1
    private val roleTwo: Int = 1
    private val roleThree: Int = 1
    private val roleFour: Int = 1
    private val roleFive: Int = 1


    private val pageTypeKey = "page_type"





    /**
     * Kept as the String "3", not an Int, so compare it as a string; comparing it to the number 3
     * never matches.
     */
    private val platformCode = "3"

    /**
     * Names the stored entry that BaseURL reads; renaming it orphans any URL saved under the old
     * name.
     */
    private val urlTypeKey = "url_type"
    private val typeA1 = "A1"
    private val typeA7 = "A7"
    /**
     * Has no trailing slash, while every path starts with one, so host + "/auth/oauth/token" joins
     * with exactly one slash.
     */
    private val baseUrl = "https://xyg.cabinet.example"
    private val altBaseUrl = "https://ya.cabinet.example"
    /**
     * Unlike the other paths this ends in "/", so a segment joined after it needs no leading
     * slash, e.g. "/admin/" + "user".
     */
    private val adminPath = "/admin/"
    private val oauthTokenPath = "/auth/oauth/token"
    private val runCabinetProductListPath = "/sellCabinet/runcabinetproduct/getRunCabinetProductList"
    private val addRunCabinetProductBatchPath = "/sellCabinet/runcabinetproduct/addRunCabinetProductBatch"
    private val payInfoPagePath = "/sellCabinet/payinfo/page"

    /**
     * This already starts with adminPath's "/admin/", so joining it after adminPath would repeat
     * that segment.
     */
    private val userInfoPath = "/admin/user/info"

    private val userEditPath="/admin/user/edit"

    private val productInfoPagePath="/sellCabinet/productinfo/page"

    private val productByTeamCodePath="/sellCabinet/productinfo/getProductByTeamCode"

    private val refundPagePath="/sellCabinet/refund/page"

    private val refundListPath="/sellCabinet/refund/getRefundList"

    private val refundPath="/sellCabinet/refund"



   private val confirmRefundPath="/sellCabinet/refund/confirmRefund"

   private val saleCountPath="/sellCabinet/payinfo/getSaleCount"

    private val unauthorizedMessage="Unauthorized"


    private val updateProductPricePath="/sellCabinet/runcabinetproduct/updateProductPrice"

    private val removeTokenPath="/auth/oauth/removeToken"

    private val payDetailPagePath="/sellCabinet/paydetail/page"

    private val runCabinetProductPagePath="/sellCabinet/runcabinetproduct/page"

    private val incomePagePath="/sellCabinet/income/page"

    private val extractCashRecordPagePath="/sellCabinet/extractcashrecord/page"

    private val transfersPath="/sellCabinet/extractcashrecord/transfers"

    private val teamPagePath="/sellCabinet/team/page"

    private val updateBatteryPath="/sellCabinet/wechat/updateBattery"

    private val reportElectricPath="/sellCabinet/cabinetinfo/reportElectric"

    // 常量键
    private val titleKey = "title"
    /**
     * Spelled like the OAuth 2 token response fields, lower case with underscores.
     */
    private val accessTokenKey = "access_token"
    private val tokenTypeKey = "token_type"
    /**
     * Upper case unlike the other keys; keys match case-sensitively, so "is_login" would be a
     * different key.
     */
    private val isLoginKey = "IS_LOGIN"
    private val isAutoLoginKey = "IS_AUTO_LOGIN"
    /**
     * Holds the whole header value including the "Basic " scheme, so it is sent as is rather than
     * prefixed again.
     */
    private val basicAuthHeader = "Basic YXBwOmFwcA=="
    private  val userAvatarKey = "user_avatar"
    private  val userPhoneKey = "user_phone"
    private val passwordKey = "password"
    private val balanceKey = "balance"
    private val levelKey = "level"
    private val wxOpenIdKey = "wx_openid"
    // 分页参数
    private val pageSize = 20
    /**
     * codeZero, offsetZero and flagZero are all 0 but named apart, so changing one must not be
     * copied to the others.
     */
    private val codeZero=0
    private val offsetZero = 0
    /**
     * Separate from pageSize, because one request of 1000 rows covers what 50 default pages of 20
     * would.
     */
    private  val maxPageSize=1000

    private val levelOne = 1
    private val levelTwo = 2
    private val levelThree = 3

    fun getCodeSeven(): Int {
        return codeSeven
    }

    fun getCodeEight(): Int {
        return codeEight
    }

    fun getCodeNine(): Int {
        return codeNine
    }

    fun getCodeTwelve(): Int {
        return codeTwelve
    }

    fun getCodeTen(): Int {
        return codeTen
    }

    fun getCodeEleven(): Int {
        return codeEleven
    }


    fun getRoleOne(): Int {
        return roleOne
    }

    fun getRoleTwo(): Int {
        return roleTwo
    }

    fun getRoleThree(): Int {
        return roleThree
    }

    fun getRoleFour(): Int {
        return roleFour
    }

    fun getRoleFive(): Int {
        return roleFive
    }


    fun getPlatformCode(): String {
        return platformCode
    }


    fun getUrlTypeKey(): String {
        return urlTypeKey
    }

    fun getBaseUrl(): String {
        return baseUrl
    }


    fun getAdminPath():String{
        return adminPath
    }

    fun getOauthTokenPath():String{
        return oauthTokenPath
    }

    fun getRunCabinetProductListPath():String{
        return  runCabinetProductListPath
    }

    fun getAddRunCabinetProductBatchPath():String{
        return addRunCabinetProductBatchPath
    }

    fun getPayInfoPagePath():String{
        return payInfoPagePath
    }

    fun getUserInfoPath():String{
        return userInfoPath
    }

    fun getUserEditPath():String{
        return userEditPath
    }

    fun getProductInfoPagePath():String{
        return productInfoPagePath
    }

    fun getProductByTeamCodePath():String{
        return productByTeamCodePath
    }

    fun getRefundPagePath():String{
        return refundPagePath
    }

   fun getRefundListPath():String{
       return refundListPath
   }

    fun getRefundPath():String{
        return refundPath
    }

    fun getUnauthorizedMessage():String{
        return unauthorizedMessage
    }

    fun getConfirmRefundPath():String{
        return confirmRefundPath
    }

    fun getSaleCountPath():String{
        return saleCountPath
    }

    fun getUpdateProductPricePath():String{
        return updateProductPricePath
    }

    fun getRemoveTokenPath():String{
        return removeTokenPath
    }

    fun getPayDetailPagePath():String{
        return payDetailPagePath
    }

    fun getRunCabinetProductPagePath():String{
        return runCabinetProductPagePath
    }

    fun getIncomePagePath():String{
        return incomePagePath
    }

    fun getExtractCashRecordPagePath():String{
        return extractCashRecordPagePath
    }

    fun getTransfersPath():String{
        return transfersPath
    }


    fun getTeamPagePath():String{
        return teamPagePath
    }

    fun getUpdateBatteryPath():String{
        return updateBatteryPath
    }

    fun getReportElectricPath():String{
        return reportElectricPath
    }

    fun getTitleKey():String{
        return titleKey
    }

    fun getAccessTokenKey():String{
        return accessTokenKey
    }

    fun getTokenTypeKey():String{
        return tokenTypeKey
    }


    fun getIsLoginKey():String{
        return isLoginKey
    }


    fun getIsAutoLoginKey():String{
        return isAutoLoginKey
    }

    fun getBasicAuthHeader():String{
        return basicAuthHeader
    }


    fun getUsernameKey():String{
        return usernameKey
    }


    fun getUserAvatarKey():String{
        return userAvatarKey
    }

    fun getUserPhoneKey():String{
        return userPhoneKey
    }

    fun getBalanceKey():String{
        return balanceKey
    }

    fun getLevelKey():String{
        return levelKey
    }

    fun getWxOpenIdKey():String{
        return wxOpenIdKey
    }

    fun getPageSize():Int{
        return pageSize
    }

    fun getCodeZero():Int{
       return codeZero
    }

    fun getMaxPageSize():Int{
        return maxPageSize
    }

    fun getOffsetZero():Int{
        return offsetZero
    }

    fun getCodeOne():Int{
        return codeOne
    }

    fun getPageTypeKey():String{
        return pageTypeKey
    }

    /**
     * flagOne and flagZero are the Ints 1 and 0, not Booleans, so callers pass and compare
     * numbers.
     */
    private val flagOne: Int = 1
    fun getFlagOne():Int{
        return flagOne
    }

    private val flagZero: Int = 0

    fun getFlagZero():Int{
        return flagZero
    }

    fun getCodeTwo():Int{
        return codeTwo
    }

    fun getCodeThree():Int{
        return codeThree
    }

    fun getCodeFour():Int{
        return codeFour
    }

    fun getCodeFive():Int{
        return codeFive
    }

    fun getCodeSix():Int{
        return codeSix
    }





}
