package com.fenletia.app.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenletia.app.android.MiaomiaoApplication;

public class UserInfoStorageManager {

	private static UserInfoStorageManager userInfoManager;
	public static final String USER_INFO = "user_info";

	private UserInfoStorageManager() {
	}

	public static synchronized UserInfoStorageManager instance() {
		if (null == userInfoManager) {
			userInfoManager = new UserInfoStorageManager();
		}
		return userInfoManager;
	}

	/**
	 * 保存登陆状态
	 * 
	 * @param context
	 * @param isLogin
	 */
	public void saveIsLogin(Context context, Boolean isLogin) {
		MiaomiaoApplication.getInstance().isLogin = isLogin;
		if(!isLogin){
			saveUserId(context,String.valueOf(101)+Tools.getDeviceId(context));
			LogPrinter.d("游客USER_ID========UserInfoStorageManager========"+101+Tools.getDeviceId(context));
		}
	}

	/**
	 * 获取登陆状态
	 * 
	 * @param context
	 */
	public boolean getIsLogin(Context context) {
		boolean isLogin = false;
		String user_id = String.valueOf(101) +Tools.getDeviceId(context);
		if(!getUserInfoSP(context).getString("user_id",user_id).equals(user_id)){
			if(MiaomiaoApplication.getInstance().isLogin){
				isLogin = true;
			}else if(getIsAutoLogin(context)){
				MiaomiaoApplication.getInstance().isLogin = true;
				isLogin = true;
			}
		}
		return isLogin;
	}
	
	/**
	 * 保存登录密码
	 * 
	 * @param context
	 * @param loginPassword
	 */
	public void saveLoginPassword(Context context,String loginPassword){
		getUserInfoSP(context).edit().putString("login_password", loginPassword).commit();
	}
	/**
	 * 获取登录密码
	 * 
	 * @param context
	 */
	public String getLoginPassword(Context context){
		return getUserInfoSP(context).getString("login_password","");
	}
	/**
	 * 保存自动登录状态
	 * 
	 * @param context
	 * @param isAutoLogin
	 */
	public void saveIsAutoLogin(Context context, boolean isAutoLogin) {
		getUserInfoSP(context).edit().putBoolean("is_auto_login", isAutoLogin).commit();
	}

	/**
	 * 获取是否自动登录状态
	 * 
	 * @param context
	 */
	public Boolean getIsAutoLogin(Context context) {
		return getUserInfoSP(context).getBoolean("is_auto_login", false);
	}

	/**
	 * 保存用户ID
	 * 
	 * @param context
	 * @param userId
	 */
	public void saveUserId(Context context, String userId) {
		getUserInfoSP(context).edit().putString("user_id", userId).commit();
	}

	/**
	 * 获取用户ID
	 * 
	 * @param context
	 */
	public String getUserId(Context context) {
		String userId = "";
		if (getIsLogin(context)) {
			userId = getUserInfoSP(context).getString("user_id", "");
		}
		return userId;
	}

	/**
	 * 保存真实姓名
	 * 
	 * @param context
	 * @param realName
	 */
	public void saveRealName(Context context, String realName) {
		getUserInfoSP(context).edit().putString("real_name", realName).commit();
	}

	/**
	 * 获取真实姓名
	 * 
	 * @param context
	 */
	public String getRealName(Context context) {
		return getUserInfoSP(context).getString("real_name", "");
	}

	/**
	 * 保存昵称
	 * 
	 * @param context
	 * @param nickName
	 */
	public void saveNickName(Context context, String nickName) {
		getUserInfoSP(context).edit().putString("nick_name", nickName).commit();
	}

	/**
	 * 获取昵称
	 * 
	 * @param context
	 */
	public String getNickName(Context context) {
		return getUserInfoSP(context).getString("nick_name", "");
	}

	/**
	 * 保存性别
	 * 
	 * @param context
	 * @param sex
	 */
	public void saveSex(Context context, boolean sex) {
		if (sex) {
			getUserInfoSP(context).edit().putString("sex", "男").commit();
		} else {
			getUserInfoSP(context).edit().putString("sex", "女").commit();
		}
	}

	/**
	 * 获取性别
	 * 
	 * @param context
	 */
	public String getSex(Context context) {
		return getUserInfoSP(context).getString("sex", "");
	}

	/**
	 * 保存手机号码
	 * 
	 * @param context
	 * @param mobileNumber
	 */
	public void saveMobileNumber(Context context, String mobileNumber) {
		getUserInfoSP(context).edit().putString("mobile_number", mobileNumber)
				.commit();
	}

	/**
	 * 获取手机号码
	 * 
	 * @param context
	 */
	public String getMobileNumber(Context context) {
		return getUserInfoSP(context).getString("mobile_number", "");
	}

	/**
	 * 保存邮箱地址
	 * 
	 * @param context
	 * @param email
	 */
	public void saveEmail(Context context, String email) {
		getUserInfoSP(context).edit().putString("email", email).commit();
	}

	/**
	 * 获取邮箱地址
	 * 
	 * @param context
	 */
	public String getEmail(Context context) {
		return getUserInfoSP(context).getString("email", "");
	}

	/**
	 * 保存证件号
	 * 
	 * @param context
	 * @param identityId
	 */
	public void saveIdentityId(Context context, String identityId) {
		getUserInfoSP(context).edit().putString("identity_id", identityId).commit();
	}

	/**
	 * 获取证件号
	 * 
	 * @param context
	 */
	public String getIdentityId(Context context) {
		return getUserInfoSP(context).getString("identity_id", "");
	}

	/**
	 * 保存生日
	 * 
	 * @param context
	 * @param birthDate
	 */
	public void saveBirthDate(Context context, String birthDate) {
		getUserInfoSP(context).edit().putString("birth_date", birthDate).commit();
	}

	/**
	 * 获取生日
	 * 
	 * @param context
	 */
	public String getBirthDate(Context context) {
		return getUserInfoSP(context).getString("birth_date", "");
	}

	/**
	 * 保存地址
	 * 
	 * @param context
	 * @param address
	 */
	public void saveAddress(Context context, String address) {
		getUserInfoSP(context).edit().putString("address", address).commit();
	}

	/**
	 * 获取地址
	 * 
	 * @param context
	 */
	public String getAddress(Context context) {
		return getUserInfoSP(context).getString("address", "");
	}

    /**
     * 保存推广意见状态
     * 
     * @param context
     * @param opinion
     */
    public void saveOpinion(Context context, boolean opinion) {
        getUserInfoSP(context).edit().putBoolean("opinion", opinion).commit();
    }
    
	/**
	 * 获取推广意见状态
	 * 
	 * @param context
	 */
	public boolean getOpinion(Context context) {
		return getUserInfoSP(context).getBoolean("opinion", false);
	}
    
	/**
	 * 保存第一次进入状态
	 * 
	 * @param context
	 * @param isFirst
	 */
	public void saveFirst(Context context,boolean isFirst){
		getUserInfoSP(context).edit().putBoolean("isFirst",isFirst).commit();
	}
	
	/**
	 * 获取第一次进入状态
	 * 
	 * @param context
	 * @return 是否第一次进入
	 */
	public boolean getFirst(Context context){
		return getUserInfoSP(context).getBoolean("isFirst",true);
	}

	/**
	 * 保存账户状态
	 * 
	 * @param context
	 * @param accountState
	 */
	public void saveAccountState(Context context, String accountState) {
		getUserInfoSP(context).edit().putString("account_state", accountState)
				.commit();
	}

	/**
	 * 获取账户状态
	 * 
	 * @param context
	 */
	public String getAccountState(Context context) {
		return getUserInfoSP(context).getString("account_state", "");
	}

	/**
	 * 保存头像路径
	 * 
	 * @param context
	 * @param portraitUrl
	 */
	public void savePortraitURL(Context context, String portraitUrl) {
		getUserInfoSP(context).edit().putString("portrait_path", portraitUrl)
				.commit();
	}

	/**
	 * 获取头像路径
	 * 
	 * @param context
	 */
	public String getPortraitURL(Context context) {
		return getUserInfoSP(context).getString("portrait_path", "");
	}
	
	/**
	 * 保存第三方授权token
	 * 
	 * @param context
	 * @param thirdPartyToken
	 */
	public void savethirdPartyToken(Context context, String thirdPartyToken) {
		getUserInfoSP(context).edit().putString("third_party_token", thirdPartyToken)
				.commit();
	}

	/**
	 * 获取第三方授权token
	 * 
	 * @param context
	 */
	public String getThirdPartyToken(Context context) {
		return getUserInfoSP(context).getString("third_party_token", "");
	}
	
	/**
	 * 
	 * info SP文件
	 * 
	 * @param context
	 */
	public SharedPreferences getUserInfoSP(Context context) {
		return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
	}

	/**
	 * 存储删除
	 * 
	 * @param context
	 */
	public boolean removeShare(Context context) {
		getUserInfoSP(context).edit().clear().commit();
		return true;
	}
}
