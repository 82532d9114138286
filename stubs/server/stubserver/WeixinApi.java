/*
 * 替身：代替微信开放平台的登录接口（网页授权 /sns/oauth2/access_token 与 /sns/userinfo），真的接口在测试里用不了。
 * 简单替身：AppServer 在同一端口上回答它（GetWeiXinInformationUtil 以 http://weixin.example:6767 调用，
 * stubs/hosts 把 weixin.example 指到本机）。一个 code 换一次 access_token，openid 由 code 算出，资料由 openid 算出。
 */
package stubserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers WeChat's two login calls from memory, ignoring appid and secret, which WeChat checks.
 */
final class WeixinApi {
	private static final Map<String, String> tokens = new HashMap<>(); // access_token -> openid
	private static final Set<String> usedCodes = new HashSet<>();

	static synchronized void reset() {
		tokens.clear();
		usedCodes.clear();
	}

	/** 回答 /sns/ 下的 GET，返回 JSON；不认识的路径返回 null。 */
	static synchronized String answer(String path, Map<String, String> q) {
		if (path.equals("/sns/oauth2/access_token")) {
			String code = q.get("code");
			if (code == null || code.isEmpty() || !usedCodes.add(code))
				return error(40029, "invalid code");
			// Unlike WeChat, which keeps one openid per user and app, the openid here follows the
			// code.
			String openid = String.format("wx%08x", code.hashCode());
			String token = UUID.randomUUID().toString().replace("-", "");
			tokens.put(token, openid);
			return "{\"access_token\":\"" + token + "\",\"expires_in\":7200,\"refresh_token\":\""
					+ UUID.randomUUID().toString().replace("-", "") + "\",\"openid\":\"" + openid
					+ "\",\"scope\":\"snsapi_userinfo\"}";
		}
		if (path.equals("/sns/userinfo")) {
			String openid = tokens.get(q.get("access_token"));
			if (openid == null || !openid.equals(q.get("openid")))
				return error(40014, "invalid access_token");
			return "{\"openid\":\"" + openid + "\",\"nickname\":\"微信用户" + openid.substring(openid.length() - 4)
					+ "\",\"sex\":1,\"headimgurl\":\"" + AppServer.BASE + "/img/wx-" + openid + ".png\"}";
		}
		return null;
	}

	private static String error(int code, String msg) {
		return "{\"errcode\":" + code + ",\"errmsg\":\"" + msg + "\"}";
	}
}
