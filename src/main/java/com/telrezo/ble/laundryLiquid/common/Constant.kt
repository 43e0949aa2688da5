/*
 * Holds compile-time constants shared across the app: numeric codes, role and level numbers,
 * preference keys, server base URLs, API paths and paging limits. Several entries are defined as
 * other entries, so their values change together when the source value changes. Each getter
 * returns one constant unchanged, giving callers a function form of the same value. BaseURL takes
 * urlTypeKey and baseUrl from here to look up the stored server address.
 */
package com.telrezo.ble.laundryLiquid.common

/**
 * Every value is a const val, read as a property, so nothing here changes at runtime.
 */
object Constant {
    const val usernameKey = "username"

    /**
     * The codes run from one to twelve, but codeTen and codeEleven are declared after codeTwelve;
     * the order of declaration has no effect on a const value.
     */
    const val codeOne: Int = 1
    const val codeTwo: Int = 2
    const val codeThree: Int = 3
    const val codeFour: Int = 4
    const val codeFive: Int = 5
    const val codeSix: Int = 6
    const val codeSeven: Int = 7
    const val codeEight: Int = 8
    const val codeNine: Int = 9
    const val codeTwelve: Int = 12
    const val codeTen: Int = 10
    const val codeEleven:Int=11
    // Page types of CommonActivity: distinct from the other codes it switches on.
    const val codeFive2: Int = 52
    const val codeSix2: Int = 62
    // What the managers set as code on a successful answer.
    const val successCode: Int = codeEleven

    /**
     * Roles one to five reuse the numbers of codeOne to codeFive, so a role and a code with the
     * same number compare equal as plain Ints.
     */
    const val roleOne: Int = 1
    const val roleTwo: Int = 2
    const val roleThree: Int = 3
    const val roleFour: Int = 4
    const val roleFive: Int = 5
    /**
     * Aliases roleThree, so its value is 3 and follows any change to roleThree;
     * userInfoSuccessCode likewise aliases roleFour and equals 4.
     */
    const val teamsSuccessCode: Int = roleThree
    const val userInfoSuccessCode: Int = roleFour


    const val pageTypeKey = "page_type"





    /**
     * Held as the string "3" rather than an Int, so comparing it with the numeric codes needs a
     * conversion first.
     */
    const val platformCode = "3"

    /**
     * BaseURL reads the stored server address under this key and passes baseUrl below as the
     * default.
     */
    const val urlTypeKey = "url_type"
    const val typeA1 = "A1"
    const val typeA7 = "A7"
    /**
     * Has no trailing slash and every path below starts with one, so plain concatenation puts a
     * single slash between host and path.
     */
    const val baseUrl = "https://xyg.cabinet.example"
    const val altBaseUrl = "https://ya.cabinet.example"
    const val adminPath = "/admin/"
    const val oauthTokenPath = "/auth/oauth/token"
    const val runCabinetProductListPath = "/sellCabinet/runcabinetproduct/getRunCabinetProductList"
    const val addRunCabinetProductBatchPath = "/sellCabinet/runcabinetproduct/addRunCabinetProductBatch"
    /**
     * Alias of addRunCabinetProductBatchPath, so saving a product list and adding a batch use the
     * same path.
     */
    const val saveProductListPath = addRunCabinetProductBatchPath
    const val payInfoPagePath = "/sellCabinet/payinfo/page"

    const val userInfoPath = "/admin/user/info"

    const val userEditPath="/admin/user/edit"

    const val productInfoPagePath="/sellCabinet/productinfo/page"

    const val productByTeamCodePath="/sellCabinet/productinfo/getProductByTeamCode"

    const val refundPagePath="/sellCabinet/refund/page"

    const val refundListPath="/sellCabinet/refund/getRefundList"

    const val refundPath="/sellCabinet/refund"



   const val confirmRefundPath="/sellCabinet/refund/confirmRefund"

   const val saleCountPath="/sellCabinet/payinfo/getSaleCount"

    const val unauthorizedMessage="Unauthorized"


    const val updateProductPricePath="/sellCabinet/runcabinetproduct/updateProductPrice"

    const val removeTokenPath="/auth/oauth/removeToken"

    const val payDetailPagePath="/sellCabinet/paydetail/page"

    const val runCabinetProductPagePath="/sellCabinet/runcabinetproduct/page"

    const val incomePagePath="/sellCabinet/income/page"

    const val extractCashRecordPagePath="/sellCabinet/extractcashrecord/page"

    const val transfersPath="/sellCabinet/extractcashrecord/transfers"

    const val teamPagePath="/sellCabinet/team/page"

    const val updateBatteryPath="/sellCabinet/wechat/updateBattery"

    const val reportElectricPath="/sellCabinet/cabinetinfo/reportElectric"

    // 常量键
    const val titleKey = "title"
    const val accessTokenKey = "access_token"
    const val tokenTypeKey = "token_type"
    /**
     * Unlike the lower-case keys around them, these two keys are upper case, and any stored entry
     * must use this exact case to be found.
     */
    const val isLoginKey = "IS_LOGIN"
    const val isAutoLoginKey = "IS_AUTO_LOGIN"
    /**
     * Holds the whole header value, including the scheme word Basic, so it is used as is and not
     * prefixed again.
     */
    const val basicAuthHeader = "Basic YXBwOmFwcA=="
    const val userAvatarKey = "user_avatar"
    const val userPhoneKey = "user_phone"
    const val passwordKey = "password"
    const val balanceKey = "balance"
    const val levelKey = "level"
    const val wxOpenIdKey = "wx_openid"
    // 分页参数
    const val pageSize = 20
    /**
     * codeZero and offsetZero both equal 0, as does flagZero further down; they are separate names
     * for the same value.
     */
    const val codeZero=0
    const val offsetZero = 0
    /**
     * Upper bound for a page request, fifty times pageSize (1000 / 20 = 50).
     */
    const val maxPageSize=1000

    /**
     * Levels one to three reuse the values 1 to 3 already taken by the codes and roles.
     */
    const val levelOne = 1
    const val levelTwo = 2
    const val levelThree = 3

    /**
     * Each getter returns its constant unchanged; code that reads the const directly has the value
     * inlined at compile time, while a getter call reads it from this object at run time.
     */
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


    /**
     * Returns a String, unlike the Int code getters, because platformCode is declared as text.
     */
    fun getPlatformCode(): String {
        return platformCode
    }


    fun getUrlTypeKey(): String {
        return urlTypeKey
    }

    /**
     * Returns the fixed default only, not the preference-backed value that BaseURL.baseUrl reads.
     */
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

    /**
     * Default page size of 20; getMaxPageSize below returns the cap of 1000.
     */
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
     * flagOne and flagZero are declared among the getters; as const vals, their position does not
     * change their values.
     */
    const val flagOne: Int = 1
    fun getFlagOne():Int{
        return flagOne
    }

    const val flagZero: Int = 0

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

    /**
     * Returns 6, the same number as roleFive's neighbour codeSix and not codeSix2, which is 62.
     */
    fun getCodeSix():Int{
        return codeSix
    }





}
